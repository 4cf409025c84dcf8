/*
 * Underlined input field that draws its own bottom line, optional icons at a fixed right-hand
 * spot, a required-field asterisk and a hint label that either rests beside the text or floats
 * above it. The constructor reads the LineEditText attributes and prepares paints and icon
 * bitmaps. Focus and text callbacks keep labelFloating current, and onDraw combines it with
 * lineColor to choose the label text, colour and padding. setHighLightLine(true) switches line and
 * label to the primary colour, and a watcher added in the constructor switches them back on the
 * next text change.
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

public class LineEditText extends AppCompatEditText {
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint asteriskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint largeAsteriskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int lineColor;
    /**
     * Half a density unit cast to int: 0 whenever the scale is below 2, so the line then starts
     * one pixel above the bottom.
     */
    public int lineOffset = (int) (0.5f * DensityHelper.getScale());
    public boolean required;
    public boolean showIcon;
    public boolean showSecondIcon;
    /**
     * Kept so onTextChanged, which has no focus parameter, can still include focus when deciding
     * whether the label floats.
     */
    public boolean hasFocus;
    /**
     * Insets counted in density-independent units and scaled in onDraw.
     */
    public float lineStartX;
    public float lineEndX;
    /**
     * onDraw treats lineColor equal to focusedColor as the highlighted state.
     */
    public int focusedColor;
    public int normalColor;
    public boolean enableLabel;
    /**
     * 标签X坐标
     */
    public float labelX = 20f;
    /**
     * Overwritten on every draw while enableLabel is true.
     */
    public String labelText = "";
    /**
     * 是否浮空标签
     */
    public boolean labelFloating;

    public Bitmap iconBitmap;
    public Bitmap secondIconBitmap;

    public LineEditText(Context context) {
        this(context, null);
    }

    public LineEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public LineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Missing attributes fall back to a grey line, required true, icons hidden, label enabled
        // and 20-unit insets on each side.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineEditText);
        lineColor = typedArray.getColor(R.styleable.LineEditText_lineColor, ContextCompat.getColor(getContext(), R.color.colorLineGray));
        required = typedArray.getBoolean(R.styleable.LineEditText_required, true);
        showIcon = typedArray.getBoolean(R.styleable.LineEditText_showIcon, false);
        enableLabel = typedArray.getBoolean(R.styleable.LineEditText_enableLabel, true);
        showSecondIcon = typedArray.getBoolean(R.styleable.LineEditText_showSecondIcon,false);
        lineStartX = typedArray.getInteger(R.styleable.LineEditText_lineOffsetStartX, 20);
        lineEndX = typedArray.getInteger(R.styleable.LineEditText_lineOffsetEndX, 20);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Theme background removed and replaced by white, leaving the line from onDraw as the only
        // underline.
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
        // Every text change calls setHighLightLine(false), so a highlight set by a caller lasts
        // only until the next edit.
        addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                setHighLightLine(false);
            }
        });
        // The casts require both drawables to be bitmap resources.
        iconBitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.icon_hint)).getBitmap();
        secondIconBitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.icon_close_blue)).getBitmap();
        focusedColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        normalColor = ContextCompat.getColor(getContext(), R.color.colorLineGray);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An icon forces the grey line colour even while lineColor holds the highlight.
        if (showIcon) {
            linePaint.setColor(normalColor);
        } else {
            linePaint.setColor(lineColor);
        }
        // Line runs from the left inset to the view width minus the right inset, both scaled, at
        // the bottom edge.
        canvas.drawLine(lineStartX * DensityHelper.getScale(), getHeight() - lineOffset - 1, getWidth() - lineEndX * DensityHelper.getScale(), getHeight(), linePaint);
        if (showIcon) {
            canvas.drawBitmap(iconBitmap, 339 * DensityHelper.getScale(), 23.5f * DensityHelper.getScale(), bitmapPaint);
        }
        // Drawn where the first icon goes, so it covers that icon when both flags are on.
        if(showSecondIcon){
            //右侧点击X
            canvas.drawBitmap(secondIconBitmap, 339 * DensityHelper.getScale(), 23.5f * DensityHelper.getScale(), bitmapPaint);
        }
        if (!enableLabel) {
            return;
        }
        // Highlighted: label floats regardless of focus, in focusedColor, reading hint plus
        // is_required when empty or please_enter plus the lower-cased hint otherwise; getHint()
        // must be non-null.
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
        // Floating: label drawn near the top with 20 units of top padding for the text; required
        // moves labelX to 29 to clear the small asterisk, and it is not reset afterwards.
        if (labelFloating) {
            if(required) {
                labelX = 29f;
                canvas.drawText("*", 20f * DensityHelper.getScale(), 26.5f * DensityHelper.getScale(), asteriskPaint);
            }
            canvas.drawText(labelText, labelX * DensityHelper.getScale(), 24.5f * DensityHelper.getScale(), labelPaint);
            setPadding((int) (20f * DensityHelper.getScale()), (int) (20f * DensityHelper.getScale()), 0, 0);
        } else {
            // Resting: no top padding, and 32 units of left padding keep the text clear of the
            // large asterisk at x 20.
            setPadding((int) (32f * DensityHelper.getScale()), 0, 0, 0);
            if (required) {
                canvas.drawText("*", 20f * DensityHelper.getScale(), 40f * DensityHelper.getScale(), largeAsteriskPaint);

            }
        }
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The value set here may be overridden in onDraw, which forces floating while highlighted.
        hasFocus = focused;
        labelFloating = !TextUtils.isEmpty(Objects.requireNonNull(getText()).toString()) || focused;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // The label floats once there is text, or while focused, e.g. empty and unfocused gives
        // false.
        labelFloating = !TextUtils.isEmpty(Objects.requireNonNull(getText()).toString()) || hasFocus;
    }

    /**
     * Only the primary colour matches focusedColor and so triggers the prompt label; false
     * restores grey.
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

    /**
     * Returns the trimmed text, or "" when there is none.
     */
    @Override
    public String toString() {
        return getText() == null ? "" : getText().toString().trim();
    }
}
