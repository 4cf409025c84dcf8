package com.bradaro.worker.view.dialog;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DialogForCalendar extends BottomSheetDialog {
    /**
     * The constructor is protected, so only subclasses and the package can call it.
     */
    protected DialogForCalendar(Context context) {
        super(context);
    }
}
