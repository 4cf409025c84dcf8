package app.view;

/**
 * PasswordPresenter's view: the forgotten-password screen.
 */
public interface PasswordView {
    /**
     * The SMS code was sent; the argument is the code value from the server's answer.
     */
    void onCodeSent(String codeUuid);

    /**
     * Sending the SMS code failed.
     */
    void onRequestFailed();

    /**
     * The server accepted the new password.
     */
    void onPasswordChanged();
}
