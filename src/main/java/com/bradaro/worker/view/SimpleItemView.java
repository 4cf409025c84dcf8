/*
 * A row layout with up to four text labels and two optional icons, inflated from lay_item_view
 * into this RelativeLayout. The attribute constructor fills the fields through parseAttributes
 * before initViews applies them, so parsing must come first. The single-argument constructor skips
 * parsing, which leaves every label and both icons hidden. Text setters show a label using its
 * stored color and size, but an empty value leaves the previous view state as it was.
 */
package com.bradaro.worker.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradaro.worker.R;

public class SimpleItemView extends RelativeLayout {

    public String leftTopText;
    public String leftBottomText;
    public String rightTopText;
    public String rightBottomText;
    public int leftTopTextColor;
    public int leftBottomTextColor;
    public int rightTopTextColor;
    public int rightBottomTextColor;
    /**
     * Fallback for text colors missing from XML. Nothing here assigns it, so it is 0 when
     * parseAttributes reads the colors.
     */
    public int defaultColor;
    public float leftTopTextSize;
    public float leftBottomTextSize;
    public float rightTopTextSize;
    public float rightBottomTextSize;
    public Drawable leftIcon;//左侧图标
    public Drawable rightIcon;//右侧图标
    /**
     * Forced to false by parseAttributes when no left drawable is given.
     */
    public boolean hasLeftIcon;//是否有左侧图标
    public boolean hasRightIcon;//是否有右侧图标
    /**
     * A Typeface style value passed to defaultFromStyle, such as 0 for normal or 1 for bold. It
     * applies only to the left top label.
     */
    public int leftTopTextStyle;
    /**
     * Edge length in pixels, used as both width and height of the icon view.
     */
    public int leftIconSize;
    public int rightIconSize;


    public View rootView;
    public TextView leftTopTextView;
    public TextView leftBottomTextView;
    public TextView rightTopTextView;
    public TextView rightBottomTextView;
    public ImageView leftIconView;
    public ImageView rightIconView;

    public LinearLayout leftContainer, rightContainer;

    public SimpleItemView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public SimpleItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs);
        initViews(context);
    }

    /**
     * Scales by the current display density and truncates. For example, 16 dp on a 2.0-density
     * screen gives 32 px.
     */
    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public final void initViews(Context context) {
        // With this view as the root, the layout's children are attached here and inflate returns
        // this same view, so the lookups search its new children.
        rootView = View.inflate(context, R.layout.lay_item_view, this);
        leftIconView = rootView.findViewById(R.id.iv_icon);
        leftTopTextView = rootView.findViewById(R.id.tv_left_top);
        leftBottomTextView = rootView.findViewById(R.id.tv_left_bottom);
        rightTopTextView = rootView.findViewById(R.id.tv_right_top);
        rightBottomTextView = rootView.findViewById(R.id.tv_right_bottom);
        rightIconView = rootView.findViewById(R.id.iv_right_icon);
        leftContainer = rootView.findViewById(R.id.left_container);
        rightContainer = rootView.findViewById(R.id.right_container);
        // Each label is hidden when its text is null or empty, so a label set in XML without text
        // never shows until its setter runs.
        if (TextUtils.isEmpty(leftTopText)) {
            leftTopTextView.setVisibility(GONE);
        } else {
            leftTopTextView.setText(leftTopText);
            leftTopTextView.setTextColor(leftTopTextColor);
            // Sizes are already in pixels from parseAttributes, so COMPLEX_UNIT_PX keeps them from
            // being scaled again as sp.
            leftTopTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTopTextSize);
            leftTopTextView.setTypeface(Typeface.defaultFromStyle(leftTopTextStyle));
        }
        if (TextUtils.isEmpty(leftBottomText)) {
            leftBottomTextView.setVisibility(GONE);
        } else {
            leftBottomTextView.setText(leftBottomText);
            leftBottomTextView.setTextColor(leftBottomTextColor);
            leftBottomTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftBottomTextSize);
        }

        if (TextUtils.isEmpty(rightTopText)) {
            rightTopTextView.setVisibility(GONE);
        } else {
            rightTopTextView.setText(rightTopText);
            rightTopTextView.setTextColor(rightTopTextColor);
            rightTopTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTopTextSize);
        }
        if (TextUtils.isEmpty(rightBottomText)) {
            rightBottomTextView.setVisibility(GONE);
        } else {
            rightBottomTextView.setText(rightBottomText);
            rightBottomTextView.setTextColor(rightBottomTextColor);
            rightBottomTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightBottomTextSize);
        }
        if (!hasLeftIcon) {
            leftIconView.setVisibility(GONE);
            // The cast needs the container's parent to be a RelativeLayout. Its left margin is
            // zeroed once the icon is hidden.
            LayoutParams params = (LayoutParams) leftContainer.getLayoutParams();
            params.leftMargin = 0;
            leftContainer.setLayoutParams(params);
        } else {
            // This branch runs only when hasLeftIcon is true, and for XML input parseAttributes
            // has already cleared the flag when the drawable is null.
            if (leftIcon != null) {
                ViewGroup.LayoutParams params = leftIconView.getLayoutParams();
                params.width = leftIconSize;
                params.height = leftIconSize;
                leftIconView.setLayoutParams(params);
                leftIconView.setImageDrawable(leftIcon);
            }
        }
        if (!hasRightIcon) {
            rightIconView.setVisibility(GONE);
            LayoutParams params = (LayoutParams) rightContainer.getLayoutParams();
            // The right container is pinned to the parent's right edge with no margin once the
            // right icon is gone.
            params.addRule(ALIGN_PARENT_RIGHT);
            params.rightMargin = 0;
            rightContainer.setLayoutParams(params);
        } else {
            // A missing right drawable does not clear hasRightIcon, so the icon view stays visible
            // with whatever the layout gives it.
            if (rightIcon != null) {
                ViewGroup.LayoutParams params = rightIconView.getLayoutParams();
                params.width = rightIconSize;
                params.height = rightIconSize;
                rightIconView.setLayoutParams(params);
                rightIconView.setImageDrawable(rightIcon);
            }
        }
    }

    public final void parseAttributes(Context context, AttributeSet attrs) {
        // Attributes are read by position in the common_item styleable, so each index must match
        // that styleable's order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.common_item);
        leftTopText = typedArray.getString(6);
        leftBottomText = typedArray.getString(0);
        rightTopText = typedArray.getString(16);
        rightBottomText = typedArray.getString(10);
        leftTopTextStyle = typedArray.getInt(9, 0);
        // Each text size defaults to 16 dp in pixels, for example 48 px at density 3.0.
        leftTopTextSize = typedArray.getDimensionPixelSize(8, dpToPx(16));
        leftBottomTextSize = typedArray.getDimensionPixelSize(2, dpToPx(16));
        rightTopTextSize = typedArray.getDimensionPixelSize(18, dpToPx(16));
        rightBottomTextSize = typedArray.getDimensionPixelSize(12, dpToPx(16));
        leftTopTextColor = typedArray.getColor(7, defaultColor);
        leftBottomTextColor = typedArray.getColor(1, defaultColor);
        rightTopTextColor = typedArray.getColor(17, defaultColor);
        rightBottomTextColor = typedArray.getColor(11, defaultColor);
        leftIcon = typedArray.getDrawable(3);
        rightIcon = typedArray.getDrawable(13);
        hasLeftIcon = typedArray.getBoolean(5, true);
        hasRightIcon = typedArray.getBoolean(15, true);
        // Only the left flag is tied to its drawable here.
        if (leftIcon == null) {
            hasLeftIcon = false;
        }
        // Each icon size defaults to 20 dp in pixels, for example 40 px at density 2.0.
        leftIconSize = typedArray.getDimensionPixelSize(4, dpToPx(20));
        rightIconSize = typedArray.getDimensionPixelSize(14, dpToPx(20));
        // Recycling returns the TypedArray to the system, so every read must come before this
        // call.
        typedArray.recycle();
    }

    public String getLeftBottomText() {
        return leftBottomText;
    }

    public Drawable getLeftIcon() {
        return leftIcon;
    }

    public String getLeftTopText() {
        return leftTopText;
    }

    public String getRightBottomText() {
        return rightBottomText;
    }

    public String getRightTopText() {
        return rightTopText;
    }

    /**
     * A null or empty value updates the field but neither hides nor clears the label.
     */
    public void setLeftBottomText(String leftBottomText) {
        this.leftBottomText = leftBottomText;
        if (!TextUtils.isEmpty(leftBottomText)) {
            leftBottomTextView.setVisibility(VISIBLE);
            leftBottomTextView.setText(leftBottomText);
            leftBottomTextView.setTextColor(leftBottomTextColor);
            leftBottomTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftBottomTextSize);
        }
    }

    /**
     * Only the image and size change. Visibility is untouched, so an icon hidden during initViews
     * stays GONE.
     */
    public void setLeftIcon(Drawable leftIcon) {
        this.leftIcon = leftIcon;
        if (leftIcon != null) {
            ViewGroup.LayoutParams params = leftIconView.getLayoutParams();
            params.width = leftIconSize;
            params.height = leftIconSize;
            leftIconView.setLayoutParams(params);
            leftIconView.setImageDrawable(this.leftIcon);
        }
    }

    /**
     * A null or empty value updates the field but neither hides nor clears the label.
     */
    public void setLeftTopText(String leftTopText) {
        this.leftTopText = leftTopText;
        if (!TextUtils.isEmpty(leftTopText)) {
            leftTopTextView.setVisibility(VISIBLE);
            leftTopTextView.setText(leftTopText);
            leftTopTextView.setTextColor(leftTopTextColor);
            leftTopTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTopTextSize);
        }
    }

    public void setRightBottomText(String rightBottomText) {
        this.rightBottomText = rightBottomText;
        if (!TextUtils.isEmpty(rightBottomText)) {
            rightBottomTextView.setVisibility(VISIBLE);
            rightBottomTextView.setText(rightBottomText);
            rightBottomTextView.setTextColor(rightBottomTextColor);
            rightBottomTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightBottomTextSize);
        }
    }

    /**
     * Only the image and size change, so a right icon hidden during initViews stays GONE.
     */
    public void setRightIcon(Drawable rightIcon) {
        this.rightIcon = rightIcon;
        if (rightIcon != null) {
            ViewGroup.LayoutParams params = rightIconView.getLayoutParams();
            params.width = rightIconSize;
            params.height = rightIconSize;
            rightIconView.setLayoutParams(params);
            rightIconView.setImageDrawable(this.rightIcon);
        }
    }

    /**
     * A null or empty value updates the field but leaves the label's text and visibility as they
     * were.
     */
    public void setRightTopText(String rightTopText) {
        this.rightTopText = rightTopText;
        if (!TextUtils.isEmpty(rightTopText)) {
            rightTopTextView.setVisibility(VISIBLE);
            rightTopTextView.setText(rightTopText);
            rightTopTextView.setTextColor(rightTopTextColor);
            rightTopTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTopTextSize);
        }
    }

    /**
     * Only stores the color. The label changes on the next setRightTopText call with non-empty
     * text.
     */
    public void setRightTopTextColor(int color) {
        rightTopTextColor = color;
    }

}
