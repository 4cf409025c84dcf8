package ui;

import com.bradaro.worker.bean.QueryLatestVersionRequestBean;

/**
 * The start-up screen's side of the version check (VersionPresenter).
 */
public interface VersionView {

    /**
     * Called with the answer of the version check.
     */
    void onLatestVersion(QueryLatestVersionRequestBean bean);

    /**
     * Called instead of onLatestVersion when the check fails.
     */
    void onCheckFailed();
}
