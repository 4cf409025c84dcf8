/*
 * Dialog callback used when location stays refused with no rationale: onStart does nothing, and
 * onStop opens this app's system settings page through PermissionActivity.
 */
package com.bradaro.worker.activity;

import com.bradaro.worker.listener.StartStopListener;

public class LocationSettingsListener implements StartStopListener {

    private final PermissionActivity activity;

    public LocationSettingsListener(PermissionActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onStart() {
        // No specific action needed
    }

    @Override
    public void onStop() {

        PermissionActivity.openAppSettingsFrom(activity);
    }
}
