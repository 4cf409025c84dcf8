/*
 * Only attaches to the activity and holds a SettingsView; it defines no requests, so any other
 * behaviour comes from RequestPresenter.
 */
package app.presenter;

import app.base.RequestPresenter;
import app.view.SettingsView;

import com.bradaro.worker.base.BaseCoreActivity;

public class SettingsPresenter extends RequestPresenter {

    public SettingsView view;

    public SettingsPresenter(BaseCoreActivity activity) {
        attach(activity);
    }

    public void setView(SettingsView view) {
        this.view = view;
    }
}
