package app.view;

/**
 * SettingsPresenter's view. The presenter calls nothing on it.
 */
public interface SettingsView {
}
