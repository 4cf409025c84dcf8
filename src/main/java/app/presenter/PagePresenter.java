package app.presenter;

import app.base.TypedPresenter;
import app.view.PictureCallback;

import com.bradaro.worker.base.BaseCoreActivity;

/**
 * The view field comes from the typed base class rather than a local field.
 */
public class PagePresenter extends TypedPresenter<PictureCallback> {

    public PagePresenter(BaseCoreActivity activity) {
        init(activity);
    }

    public void setView(PictureCallback view) {
        this.view = view;
    }
}
