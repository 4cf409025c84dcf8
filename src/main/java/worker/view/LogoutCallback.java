/*
 * View notified once a logout has succeeded.
 */
package worker.view;

import base.BaseView;

public interface LogoutCallback extends BaseView {
    void onLogoutSuccess();
}
