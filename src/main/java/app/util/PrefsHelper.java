/*
 * Reads and writes values in one shared preferences file. The SharedPreferences object is static
 * and is replaced on each construction, while each instance keeps its own editor; getInstance
 * returns a new instance every time.
 */
package app.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

public class PrefsHelper {
    public static SharedPreferences sharedPrefs;
    public Context context;
    public android.content.SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public PrefsHelper(Context context) {
        // A new object's context field is always null here, so this just stores the argument. A
        // null argument leaves any earlier instance's static prefs in place and leaves the editor
        // null.
        if (this.context == null) {
           this.context = context;
        }

        if (this.context != null) {
            sharedPrefs = this.context.getSharedPreferences("yp", Context.MODE_MULTI_PROCESS);
            editor = sharedPrefs.edit();
        }
    }

    public static PrefsHelper getInstance(Context context) {
        return new PrefsHelper(context);
    }

    public boolean getBoolean(String key) {
        boolean rst = false;
        if (sharedPrefs != null) {
            rst = sharedPrefs.getBoolean(key, false);
        }
        return rst;
    }

    public String getString(String key) {
        String rst = null;
        if (sharedPrefs != null) {
            // A missing key reads as an empty string; null comes back only when no prefs were ever
            // loaded.
            rst = sharedPrefs.getString(key, "");
        }
        return rst;
    }

    public void putBoolean(String key, boolean value) {
        if (editor != null) {
            editor.putBoolean(key, value);
            // commit writes synchronously, so the value is stored when putBoolean returns.
            editor.commit();
        }
    }

    /**
     * 根据key删除存储数据
     */
    public void remove(String key){
        // Null or empty keys are ignored, and a fresh editor is used rather than this instance's
        // editor.
        if (sharedPrefs != null && !TextUtils.isEmpty(key)){
            sharedPrefs.edit().remove(key).commit();
        }
    }

}
