package worker.view;

import base.BaseView;

public interface ReportExceptionView extends BaseView {
    void onSubmitSuccess();

    void onSubmitFailed();

    /**
     * Unlike onSubmitFailed, this variant carries a message string.
     */
    void showReportError(String message);
}
