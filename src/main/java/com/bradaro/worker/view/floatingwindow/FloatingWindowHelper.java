/*
 * Looks up the system WindowManager from the supplied Context once at construction and exposes it
 * through a public field.
 */
package com.bradaro.worker.view.floatingwindow;

import android.content.Context;
import android.view.WindowManager;

/**
 * 悬浮窗帮助类
 */
public class FloatingWindowHelper {

    /**
     * windowManager相关
     */
    public WindowManager windowManager;

    public FloatingWindowHelper(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
