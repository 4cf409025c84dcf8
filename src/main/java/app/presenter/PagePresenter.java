/*
 * Attaches to the activity and stores a PictureCallback as the view used by the inherited
 * ImagePresenter; it adds no requests of its own.
 */
package app.presenter;

import presenter.ImagePresenter;
import worker.view.PictureCallback;

import com.bradaro.worker.base.BaseCoreActivity;

public class PagePresenter extends ImagePresenter<PictureCallback> {

    public PagePresenter(BaseCoreActivity activity) {
        attach(activity);
    }

    public void setView(PictureCallback view) {
        this.view = view;
    }
}
