package worker.view;

import base.BaseView;

public interface ReportExceptionView extends BaseView {
    void onSubmitSuccess();

    /**
     * ReportExceptionActivity does not react to a failed report, so this does nothing unless a
     * screen overrides it.
     */
    default void onSubmitFailed() {
    }

    /**
     * Unlike onSubmitFailed, this carries a string: the url of an uploaded proof picture.
     */
    void onUploadSuccess(String url);

    /**
     * Upload start, progress and failure: ReportExceptionActivity does not react to them, so they
     * do nothing unless a screen overrides them.
     */
    default void onUploadStarted(String key) {
    }

    default void onUploadProgress(String key) {
    }

    default void onUploadFailed() {
    }
}
