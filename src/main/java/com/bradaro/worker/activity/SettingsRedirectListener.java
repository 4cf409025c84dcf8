/*
 * Dialog listener for a storage refusal without rationale: onStart does nothing, and onStop opens
 * the app's settings page through openAppSettings.
 */
package com.bradaro.worker.activity;

import com.bradaro.worker.listener.StartStopListener;

public class SettingsRedirectListener implements StartStopListener {
    private final DocumentsImageOrderActivity activity;

    public SettingsRedirectListener(DocumentsImageOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        activity.openAppSettings();
    }
}
