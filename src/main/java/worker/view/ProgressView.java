/*
 * Base for ExpressPageView and OrderProgressView; it extends RefcodeView, so onImageUploaded is
 * inherited.
 */
package worker.view;

public interface ProgressView extends RefcodeView {
    void showProgress(int index, String data, String time);

    void showProgressMessage(String message);

    void onProgressStep(int step);

    void onProgressUpdate(int index);
}
