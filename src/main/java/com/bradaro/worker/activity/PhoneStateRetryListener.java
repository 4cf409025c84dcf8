/*
 * Dialog callback used when location is refused but can be asked again: onStart does nothing, and
 * onStop requests both permissions again through PermissionActivity.
 */
package com.bradaro.worker.activity;

import com.bradaro.worker.listener.StartStopListener;

public class PhoneStateRetryListener implements StartStopListener {

    private final PermissionActivity activity;

    public PhoneStateRetryListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // No specific action needed
    }

    @Override
    public void onStop() {
        PermissionActivity.requestPermissionsFrom(activity);
    }
}
