package presenter;

import app.base.BaseViewPresenter;
import upload.UploadCallback;
import upload.UploadManager;
import worker.view.RefcodeView;

/**
 * A presenter whose screen picks a picture: savePath uploads the saved file and hands its URL to
 * the view's onImageUploaded. WatermarkHelper shows the loading dialog before the picture is
 * saved; it is dismissed here once the upload has ended.
 */
public class ImagePresenter<V extends RefcodeView> extends BaseViewPresenter<V> {

    /**
     * path is the saved picture. Its URL reaches the view through onImageUploaded, and a failure
     * message reaches it through showToast.
     */
    public void savePath(String path) {
        UploadManager.getInstance().uploadFile(path, path, new UploadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String url) {
                view.onImageUploaded(url);
            }

            @Override
            public void onError(String msg) {
                view.showToast(msg);
            }

            @Override
            public void onFinish() {
                // Only onFinish closes the loading dialog; onSuccess and onError leave that to
                // this call.
                view.dismissLoading();
            }
        });
    }
}
