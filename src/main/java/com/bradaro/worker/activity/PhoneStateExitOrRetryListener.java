/*
 * Dialog callback used when phone-state access is refused but can be asked again: onStart closes
 * PermissionActivity, and onStop requests both permissions again.
 */
package com.bradaro.worker.activity;

import com.bradaro.worker.listener.StartStopListener;

public class PhoneStateExitOrRetryListener implements StartStopListener {

    private final PermissionActivity activity;

    public PhoneStateExitOrRetryListener(PermissionActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onStop() {

        PermissionActivity.requestPermissionsFrom(activity);
    }
}
