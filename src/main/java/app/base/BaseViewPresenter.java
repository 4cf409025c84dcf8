/*
 * Adds a typed view to RequestPresenter, set alongside the activity that attach records.
 */
package app.base;

import android.app.Activity;

import base.BaseView;

/**
 * A RequestPresenter with a typed view.
 */
public class BaseViewPresenter<V> extends RequestPresenter {

    public V view;

    /**
     * Leaves api, activity and view null until attach is called and view is assigned.
     */
    public BaseViewPresenter() {
    }

    public <A extends Activity & BaseView> BaseViewPresenter(A activity, V view) {
        attach(activity);
        this.view = view;
    }
}
