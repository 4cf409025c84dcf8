/*
 * Underlined input field that draws its own bottom line, optional right-side icons, a
 * required-field asterisk and a hint label that floats above the text, and regroups typed
 * characters with spaces into a 3-4-rest pattern. The constructor reads layout attributes and
 * prepares the paints. Focus and text callbacks keep labelFloating current, and onDraw reads it
 * together with lineColor to pick the label text, colour and padding. setHighLightLine(true) turns
 * the line to the primary colour, and the watcher added in the constructor turns it back to grey
 * on the next edit.
 */
package com.bradaro.worker.view;

import app.util.DensityHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import app.dialog.SimpleTextWatcher;

import com.bradaro.worker.R;

import java.util.Objects;

public class IdNumberEditText extends AppCompatEditText {
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint asteriskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint largeAsteriskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int lineColor;
    /**
     * Half a density unit truncated to int, so on any scale below 2 this is 0 and the line starts
     * one pixel above the bottom edge.
     */
    public int lineOffset = (int) (0.5f * DensityHelper.getScale());
    public boolean required;
    public boolean showIcon;
    public boolean showSecondIcon;
    /**
     * Stored because onTextChanged gets no focus argument but needs the focus state to recompute
     * labelFloating.
     */
    public boolean hasFocus;
    /**
     * Insets in density-independent units; onDraw multiplies them by DensityHelper.getScale().
     */
    public float lineStartX;
    public float lineEndX;
    public int focusedColor;
    public int normalColor;
    public boolean enableLabel;
    /**
     * 标签X坐标
     */
    public float labelX = 20f;
    /**
     * With enableLabel set, every draw rebuilds this from the hint, so values assigned from
     * outside do not last.
     */
    public String labelText = "";
    /**
     * 是否浮空标签
     */
    public boolean labelFloating;

    public Bitmap iconBitmap;
    public Bitmap secondIconBitmap;

    public final char separatorChar = ' ';

    public IdNumberEditText(Context context) {
        this(context, null);
    }

    /**
     * Returns the text with every separator removed, e.g. "123 4567 8901" gives "12345678901";
     * empty text gives "".
     */
    public String getPhone(){
        String str = getText().toString();
        if(TextUtils.isEmpty(str)){
            return "";
        }
        str = str.replace(String.valueOf(separatorChar),"");
        return str;
    }

    public IdNumberEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public IdNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults when an attribute is absent: grey line, required on, both icons off, label on,
        // 20-unit insets.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineEditText);
        lineColor = typedArray.getColor(R.styleable.LineEditText_lineColor, ContextCompat.getColor(getContext(), R.color.colorLineGray));
        required = typedArray.getBoolean(R.styleable.LineEditText_required, true);
        showIcon = typedArray.getBoolean(R.styleable.LineEditText_showIcon, false);
        enableLabel = typedArray.getBoolean(R.styleable.LineEditText_enableLabel, true);
        showSecondIcon = typedArray.getBoolean(R.styleable.LineEditText_showSecondIcon,false);
        lineStartX = typedArray.getInteger(R.styleable.LineEditText_lineOffsetStartX, 20);
        lineEndX = typedArray.getInteger(R.styleable.LineEditText_lineOffsetEndX, 20);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Drops the theme background and paints plain white, so the line drawn in onDraw is the
        // only underline.
        setBackground(null);
        setBackgroundColor(getResources().getColor(R.color.colorWhite));
        asteriskPaint.setColor(getResources().getColor(R.color.colorPrimary));
        asteriskPaint.setTextSize(14f * DensityHelper.getScale());
        largeAsteriskPaint.setColor(getResources().getColor(R.color.colorPrimary));
        largeAsteriskPaint.setTextSize(19f * DensityHelper.getScale());

        labelPaint.setColor(getResources().getColor(R.color.colorSubTitle));
        labelPaint.setTextSize(11f * DensityHelper.getScale());

        bitmapPaint.setColor(getResources().getColor(R.color.colorSubTitle));
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);
        // Any edit clears the highlight, so a field marked with setHighLightLine(true) goes back
        // to grey and to the plain hint label as soon as its text changes.
        addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                setHighLightLine(false);
            }
        });
        iconBitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.icon_hint)).getBitmap();
        secondIconBitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.icon_close_blue)).getBitmap();
        focusedColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        normalColor = ContextCompat.getColor(getContext(), R.color.colorLineGray);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // While an icon is shown the line stays grey even if lineColor holds the highlight colour.
        if (showIcon) {
            linePaint.setColor(normalColor);
        } else {
            linePaint.setColor(lineColor);
        }
        canvas.drawLine(lineStartX * DensityHelper.getScale(), getHeight() - lineOffset - 1, getWidth() - lineEndX * DensityHelper.getScale(), getHeight(), linePaint);
        if (showIcon) {
            canvas.drawBitmap(iconBitmap, 339 * DensityHelper.getScale(), 23.5f * DensityHelper.getScale(), bitmapPaint);
        }
        // Same coordinates as the first icon, so with both flags set this one is drawn over it.
        if(showSecondIcon){
            //右侧点击X
            canvas.drawBitmap(secondIconBitmap, 339 * DensityHelper.getScale(), 23.5f * DensityHelper.getScale(), bitmapPaint);
        }
        if (!enableLabel) {
            return;
        }
        // Highlighted state: the label floats whatever the focus or content and becomes a prompt
        // built from the hint; getHint() must be non-null here and in the else branch.
        if (lineColor == focusedColor) {
            labelFloating = true;
            labelPaint.setColor(focusedColor);
            if (TextUtils.isEmpty(Objects.requireNonNull(getText()).toString())) {
                labelText = getHint().toString() + " " + getContext().getString(R.string.is_required);
            } else {
                labelText = getContext().getString(R.string.please_enter) + " " + getHint().toString().toLowerCase();
            }
        } else {
            labelPaint.setColor(getResources().getColor(R.color.colorSubTitle));
            labelText = getHint().toString();
        }
        // Floating label sits near the top, and the 20-unit top padding pushes the input below it;
        // once required sets labelX to 29, it stays 29 on later draws.
        if (labelFloating) {
            if(required) {
                labelX = 29f;
                canvas.drawText("*", 20f * DensityHelper.getScale(), 26.5f * DensityHelper.getScale(), asteriskPaint);
            }
            canvas.drawText(labelText, labelX * DensityHelper.getScale(), 24.5f * DensityHelper.getScale(), labelPaint);
            setPadding((int) (20f * DensityHelper.getScale()), (int) (20f * DensityHelper.getScale()), 0, 0);
        } else {
            // Resting state: left padding of 32 units starts the text right of the large asterisk
            // drawn at x 20.
            setPadding((int) (32f * DensityHelper.getScale()), 0, 0, 0);
            if (required) {
                canvas.drawText("*", 20f * DensityHelper.getScale(), 40f * DensityHelper.getScale(), largeAsteriskPaint);

            }
        }
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        hasFocus = focused;
        labelFloating = !TextUtils.isEmpty(Objects.requireNonNull(getText()).toString()) || focused;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
        // Also runs for changes made by setText below.
        labelFloating = !TextUtils.isEmpty(Objects.requireNonNull(getText()).toString()) || hasFocus;

        /**
         * 文本为空时无需分隔格式化
         */
        if(s == null || s.length() == 0){
            return;
        }
        // Spaces are dropped except at input indices 3 and 8, and a space is inserted before the
        // 4th and 9th kept character; "12345678901" becomes "123 4567 8901".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            if (i != 3 && i != 8 && s.charAt(i) == separatorChar) {
                continue;
            } else {
                sb.append(s.charAt(i));
                if ((sb.length() == 4 || sb.length() == 9)
                        && sb.charAt(sb.length() - 1) != separatorChar) {
                    sb.insert(sb.length() - 1, separatorChar);
                }
            }
        }
        if (!sb.toString().equals(s.toString())) {
            // Cursor starts one past the edit start. On a freshly placed space an insertion moves
            // it one further and a deletion one back; a one-character deletion elsewhere moves it
            // back one. Typing 4 into "123" gives start 3 and "123 4", so the cursor lands at 5.
            int index = start + 1;
            if (start < sb.length() && sb.charAt(start) == separatorChar) {
                if (lengthBefore == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (lengthBefore == 1) {
                    index--;
                }
            }
            // setText re-enters this method, but grouped text maps to itself, so the second pass
            // changes nothing.
            setText(sb.toString());
            setSelection(Math.min(index, sb.length()));
        }else if(s.subSequence(s.length()-1,s.length()).toString().equals(String.valueOf(separatorChar))){
            sb.deleteCharAt(s.subSequence(0,s.length()-1).length());
            setText(sb.toString());
            setSelection(sb.length());
        }
    }

    /**
     * The primary colour equals focusedColor, which is what makes onDraw switch to the prompt
     * label.
     */
    public void setHighLightLine(boolean highlight) {
        if (highlight) {
            setLineColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else {
            setLineColor(ContextCompat.getColor(getContext(), R.color.colorLineGray));
        }
    }

    public void setLineColor(int color) {
        lineColor = color;
        invalidate();
    }

    @Override
    public String toString() {
        return getText() == null ? "" : getText().toString().trim();
    }
}
