package com.bradaro.worker.view.dialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DialogForCalendar extends BottomSheetDialog {
    /**
     * The base dialog receives a null context. The constructor is protected, so only subclasses
     * and the package can call it.
     */
    protected DialogForCalendar() {
        super(null);
    }
}
