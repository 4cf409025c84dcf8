/*
 * Detects the soft keyboard appearing and disappearing by checking the visible height of an
 * activity's window on every global layout pass. The first pass sets the baseline height. After
 * that, a drop of more than 200 px counts as the keyboard showing and a rise of more than 200 px
 * as it hiding. Each is reported to the listener and becomes the new baseline. The last shown
 * height is also kept in a static field shared by all watchers.
 */
package app.util;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardWatcher  {

    public KeyboardListener listener;
    public View decorView; //activity的根视图
    public int windowHeight = 0; //记录当前窗口的高度
    private boolean baselineSet = false;

    //最近一次弹出的键盘高度
    public static int keyboardHeight = 0;


    public interface KeyboardListener{
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);
    }

    //通过activity初始化
    public KeyboardWatcher(Activity activity){
        decorView = activity.getWindow().getDecorView();
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(screenSize);
        // Starts at the physical screen height until the first layout pass replaces it with the
        // visible height, so the status and navigation bars are not counted as a keyboard.
        windowHeight = screenSize.y;
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //判断窗口可见区域大小
                Rect r = new Rect();
                getDecorView(KeyboardWatcher.this).getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (!baselineSet){
                    baselineSet = true;
                    windowHeight = visibleHeight;
                    return;
                }
                if (windowHeight == visibleHeight){ //可见区域高度未变化
                    return; //只要键盘状态不改变，则直接return
                }
               //根据窗口可见区域的变化算出键盘的大小
                if (windowHeight - visibleHeight > 200){ //当前键盘高度大于200说明键盘弹出,才会回调
                    setKeyboardHeight(windowHeight - visibleHeight);
                    if (getListener(KeyboardWatcher.this) != null){
                        getListener(KeyboardWatcher.this).onKeyboardShown(windowHeight - visibleHeight);
                    }
                    windowHeight = visibleHeight;//更新窗口高度
                    return;
                }
                //这里是判断键盘收回时是否回调键盘隐藏的方法
                if (visibleHeight - windowHeight > 200){ //当前键盘高度大于200说明键盘隐藏,才会回调
                    if (getListener(KeyboardWatcher.this) != null){
                        getListener(KeyboardWatcher.this).onKeyboardHidden(visibleHeight - windowHeight);
                    }
                    windowHeight = visibleHeight;//更新窗口高度
                }
            }
        });
    }

    /**
     * Keeps no reference to the watcher; the layout listener registered in the constructor holds
     * it. The listener can be set after construction because it is read on each pass.
     */
    public static void attach(Activity activity ,KeyboardListener listener){
        KeyboardWatcher keyboardWatcher = new KeyboardWatcher(activity);
        keyboardWatcher.setListener(listener);
    }

    public final void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public static View getDecorView(KeyboardWatcher keyboardWatcher) {
        return keyboardWatcher.decorView;
    }

    public static KeyboardListener getListener(KeyboardWatcher keyboardWatcher) {
        return keyboardWatcher.listener;
    }

    public static int setKeyboardHeight(int keyboardHeight){
        KeyboardWatcher.keyboardHeight = keyboardHeight;
        return keyboardHeight;
    }

}
