/*
 * Dialog listener for the storage-rationale case: onStart does nothing, and onStop calls saveImage
 * on the given DocumentsImageOrderActivity.
 */
package com.bradaro.worker.activity;

import com.bradaro.worker.listener.StartStopListener;

public class SaveStorageListener implements StartStopListener {

    private final DocumentsImageOrderActivity activity;

    public SaveStorageListener(DocumentsImageOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        activity.saveImage();
    }
}
