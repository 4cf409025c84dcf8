/*
 * Dialog callback used when phone-state access is refused with no rationale: onStart closes
 * PermissionActivity, and onStop opens this app's settings page.
 */
package com.bradaro.worker.activity;

import com.bradaro.worker.listener.StartStopListener;

public class PhoneStateSettingsListener implements StartStopListener {

    private final PermissionActivity activity;

    public PhoneStateSettingsListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onStop() {
        PermissionActivity.openAppSettingsFrom(activity);
    }
}
