package base;

/**
 * What every screen offers its presenter: a loading dialog and a toast. BaseCoreActivity and
 * BaseCoreFagment implement it; the interfaces in worker/view extend it.
 */
public interface BaseView {

    /**
     * loadingText is the message shown inside the loading dialog.
     */
    void showLoading(String loadingText);

    void dismissLoading();

    void showToast(String msg);
}
