/*
 * Draws a small overlay window that shows whether the user is listening for orders. The window
 * follows the finger while dragged and snaps to the left or right screen edge on release. init
 * creates the overlay LayoutParams, inflates the icon, dot and status text, and reads the screen
 * width. show and hide add and remove the view through WindowManager, guarded by attached.
 * onTouchEvent moves the window by each finger delta, docks it through dockToEdge on release, and
 * sets clicked when the finger travelled under 10 pixels on both axes.
 */
package com.bradaro.worker.view.floatingwindow;

import app.util.DensityHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradaro.worker.R;

import app.session.UserSession;

/**
 * 拖至屏幕边缘会自动吸边的悬浮窗
 */
public class VoiceFloatingView extends LinearLayout {

    public final String TAG = VoiceFloatingView.class.getSimpleName();
    /**
     * left and right mean docked at that edge; move means the view has been dragged since it last
     * docked.
     */
    public enum DockSide {
        left,
        right,
        move
    }

    public DockSide dockSide = DockSide.right;
    public ImageView newOrderDot;
    public ImageView iconView;
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    /**
     * Set only on ACTION_UP and read through isClicked after the touch ends.
     */
    public boolean clicked = false;
    /**
     * Previous move position, so each ACTION_MOVE applies only the change since the last event.
     */
    public int lastRawX;
    public int lastRawY;
    /**
     * Press position, compared with the release position to tell a tap from a drag.
     */
    public int downRawX;
    public int downRawY;
    /** 布局状态，是否被添加到WindowManager */
    public boolean attached;
    /** 屏幕方向 */
    public int orientation;
    /** 屏幕宽度(像素) */
    public int screenWidth;
    /** 折叠高度(像素) */
    public int collapsedHeight;
    /** 折叠宽度(像素) */
    public int collapsedWidth;
    /** 控制测量方法使用 */
    public int measuredWidth;
    /** 控制测量方法使用 */
    public int measuredHeight;
    /** 当前状态 */
    public TextView statusText;

    public VoiceFloatingView(Context context) {
        super(context);
        init();
    }

    /**
     * The online check wins over status: when offline, the idle icon shows whatever status is.
     * When online, 1 plays the new-order GIF and shows the dot, and any other value shows the
     * listening icon.
     */
    public void updateStatus(int status) {
        if (!UserSession.INSTANCE.getInstance().isOnline()){
            statusText.setText("未听单");
            iconView.setImageResource(R.mipmap.ic_voice_float_idle);
            newOrderDot.setVisibility(GONE);
        }  else {
            if(status == 1){
                Glide.with(getContext()).asGif().load(R.drawable.ksh_float_have_new_anim).into(iconView);
                statusText.setText("有新单");
                newOrderDot.setVisibility(View.VISIBLE);
            }else{
                statusText.setText("听单中");
                iconView.setImageResource(R.mipmap.ic_voice_float_listening);
                newOrderDot.setVisibility(GONE);
            }

        }
    }

    public void hide() {
        if (attached) {
            // Removing only while attached keeps each removeView matched to one earlier addView.
            windowManager.removeView(this);
            attached = false;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * 根据x坐标确定吸附在左边或者右边
     */
    public final void dockToEdge(int x, int y) {
        // Only x decides the side and y is unused. With screenWidth 1080, x 600 is past 540, so
        // the view docks right at 1080 minus its measured width.
        if (x > screenWidth / 2) {
            dockSide = DockSide.right;
            layoutParams.x = screenWidth - getMeasuredWidth();
        } else {
            dockSide = DockSide.left;
            layoutParams.x = 0;
        }
    }

    /**
     * Order matters: the views are looked up before updateStatus uses them, and collapsedWidth and
     * screenWidth are set before show needs them.
     */
    public final void init() {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O, app overlays must use TYPE_APPLICATION_OVERLAY, and older releases
            // use TYPE_PHONE; both need the overlay permission.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        // Top-left gravity makes layoutParams.x and y plain pixel offsets from the screen's
        // top-left corner, which the drag and dock math rely on.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        // NOT_FOCUSABLE keeps key input with other windows, and NOT_TOUCH_MODAL lets touches
        // outside this view reach the windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Passing this as the root attaches the inflated children directly to this LinearLayout.
        View view = layoutInflater.inflate(R.layout.view_floating_window, this);
        statusText = view.findViewById(R.id.current_status);

        newOrderDot = view.findViewById(R.id.new_order);
        iconView = view.findViewById(R.id.icon);
        // 设置状态
        updateStatus(0);

        // Converted to pixels through DensityHelper.getScale(); these become the default size in
        // onMeasure, and collapsedWidth is also the right-edge offset in show.
        collapsedHeight = (int) (77 * DensityHelper.getScale());
        collapsedWidth = (int) (65 * DensityHelper.getScale());
        updateScreenInfo();
    }

    public boolean isClicked() {
        return clicked;
    }

    /**
     * 设定测量尺寸
     */
    public final int measureSize(int defaultSize, int measureSpec) {
        // UNSPECIFIED keeps defaultSize, EXACTLY takes the spec size, and AT_MOST caps the
        // default, so a default of 195 under AT_MOST 150 gives 150.
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        }
        return result;
    }

    /**
     * 改变屏幕信息数值
     */
    public final void updateScreenInfo() {
        // The orientation is kept so onTouchEvent can detect a rotation and call this again.
        orientation = getResources().getConfiguration().orientation;
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
    }

    /** 显示悬浮窗 */
    public void show() {
        if (!attached) {
            // x and y both 0 while docked right means no position has been set yet, so the view
            // starts at the top right, collapsedWidth in from the edge.
            if (layoutParams.x == 0 && layoutParams.y == 0 && dockSide == DockSide.right) {
                // 应用默认位置，靠右边
                layoutParams.x = screenWidth - collapsedWidth;
                layoutParams.y = 0;
            }

            // dockSide is still move if the view was hidden during a drag, so it snaps to an edge
            // before it is added again.
            if (dockSide == DockSide.move) {
                dockToEdge(layoutParams.x, layoutParams.y);
            }
            windowManager.addView(this, layoutParams);
            attached = true;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure still measures the children, and setMeasuredDimension below then
        // replaces this view's own size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measuredWidth = measureSize(collapsedWidth, heightMeasureSpec);
        measuredHeight = measureSize(collapsedHeight, widthMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (windowManager == null) {
            return super.onTouchEvent(event);
        }

        // 当屏幕方向改变时更新屏幕参数
        if (getResources().getConfiguration().orientation != orientation) {
            // Rotation changes the screen width, which dockToEdge compares against.
            updateScreenInfo();
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clicked = false;
                lastRawX = (int) event.getRawX();
                downRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                downRawY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                // 计算手指移动了多少
                int dx = rawX - lastRawX;
                int dy = rawY - lastRawY;
                lastRawX = rawX;
                lastRawY = rawY;
                // The compound assignment moves the window and copies the new value. A negative
                // result is pulled back to 0, so x 5 with dx -20 gives -15 and then 0.
                int x = layoutParams.x += dx;
                int y = layoutParams.y += dy;
                if (x < 0){
                    layoutParams.x = 0;
                }
                if (y < 0){
                    layoutParams.y = 0;
                }
                // The first move event marks the view undocked, so show re-docks it if the view is
                // hidden mid-drag.
                if (dockSide != DockSide.move) {
                    // 刷新方向删除贴边
                    dockSide = DockSide.move;
                    invalidate();
                }

                // 应用偏移量
                windowManager.updateViewLayout(this, layoutParams);
                break;
            case MotionEvent.ACTION_UP:
                // 再次判定贴边
                dockToEdge((int) event.getRawX(), (int) event.getRawY());
                invalidate();
                windowManager.updateViewLayout(this, layoutParams);

                int offsetX = (int) (event.getRawX() - downRawX);
                int offsetY = (int) (event.getRawY() - downRawY);
                // Pressed at 100 and released at 106 is a move of 6 pixels, under 10, so it counts
                // as a click; a move of 10 or more on either axis is a drag.
                if (Math.abs(offsetX) < 10 && Math.abs(offsetY) < 10) {
                    clicked = true;
                } else {
                    clicked = false;
                }
                break;
        }

        return super.onTouchEvent(event);
    }

}
