/*
 * Attaches to the activity and holds a TaskView; it defines no requests of its own.
 */
package app.presenter;

import app.base.RequestPresenter;
import worker.view.TaskView;

import com.bradaro.worker.base.BaseCoreActivity;

public class TaskPresenter extends RequestPresenter {

    public TaskView view;

    public TaskPresenter(BaseCoreActivity activity) {
        attach(activity);
    }

    public void setView(TaskView view) {
        this.view = view;
    }
}
