package app.view;

/**
 * InsureArrearsPresenter's view: the city captain insurance arrears dialog.
 */
public interface InsureArrearsView {
    /**
     * The arrears have been settled, so the dialog can close.
     */
    void onClosed();
}
