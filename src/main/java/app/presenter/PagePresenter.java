package app.presenter;

import app.base.BaseViewPresenter;
import worker.view.PictureCallback;

import com.bradaro.worker.base.BaseCoreActivity;

/**
 * The view field comes from the typed base class rather than a local field.
 */
public class PagePresenter extends BaseViewPresenter<PictureCallback> {

    public PagePresenter(BaseCoreActivity activity) {
        attach(activity);
    }

    public void setView(PictureCallback view) {
        this.view = view;
    }
}
