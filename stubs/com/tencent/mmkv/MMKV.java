// Stand-in for MMKV (com.tencent:mmkv; its JNI store cannot load on a JVM): only initialize(Context), the one
// member the app calls, which sets up the store's root folder under the app's files dir.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {

    private static String rootDir = null;

    private MMKV() {
    }

    /** Creates files/mmkv and returns its path, as the real initialize does. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("Cannot create MMKV root " + dir);
        }
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }
}
