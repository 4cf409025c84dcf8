/*
 * Puts an outlined badge before a TextView's text by wrapping the tag characters in a
 * ReplacementSpan. setTagText builds the spannable text. TagSpan measures and paints the badge
 * with the same smaller paint and the same padding, so the width it reserves matches what it
 * draws.
 */
package com.bradaro.worker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that can put a small outlined tag (for example "默认") in front of its text.
 */
public class TagTextView extends AppCompatTextView {

    /**
     * This opaque blue is read at each setTagText call and copied into the new span. Set it before
     * calling setTagText, because text already shown keeps its old colour.
     */
    public int tagColor = 0xFF057DFF;

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows tag as a rounded badge followed by text. An empty tag shows the text alone.
     */
    public void setTagText(String text, String tag) {
        // A null text is shown as empty, so a tag with null text shows only the badge and a space.
        String content = text == null ? "" : text;
        if (TextUtils.isEmpty(tag)) {
            setText(content);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(tag);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span to the tag characters only, so the space and
        // text appended after it are drawn normally.
        builder.setSpan(new TagSpan(tagColor, getResources().getDisplayMetrics().density), 0, tag.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(" ").append(content);
        setText(builder);
    }

    /** Draws its characters in a smaller size inside a rounded outline of the tag colour. */
    static class TagSpan extends ReplacementSpan {
        private final int color;
        private final float density;

        TagSpan(int color, float density) {
            this.color = color;
            this.density = density;
        }

        private Paint tagPaint(Paint paint) {
            Paint p = new Paint(paint);
            // Badge text is three quarters of the view's size, so 16 px text gives a 12 px tag. A
            // copy is made so the view's own paint is left unchanged.
            p.setTextSize(paint.getTextSize() * 0.75f);
            return p;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The reserved width is the tag's text width plus 8 dp, which is 4 dp of padding on
            // each side. At density 2 a 24 px tag takes 40 px. fm is left unchanged, so the line
            // height comes from the normal text.
            return (int) (tagPaint(paint).measureText(text, start, end) + 8 * density);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, @NonNull Paint paint) {
            Paint p = tagPaint(paint);
            float width = p.measureText(text, start, end) + 8 * density;
            Paint.FontMetrics fm = p.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            float centerY = (top + bottom) / 2f;
            // The outline is inset 1 dp on the left and right. It stands 1 dp above and below the
            // tag's text height, centred on the middle of the line.
            RectF rect = new RectF(x + density, centerY - textHeight / 2f - density,
                    x + width - density, centerY + textHeight / 2f + density);
            p.setColor(color);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(density);
            canvas.drawRoundRect(rect, 2 * density, 2 * density, p);
            p.setStyle(Paint.Style.FILL);
            // Subtracting half of ascent plus descent from centerY places the baseline so the
            // glyphs sit centred vertically. The 4 dp start matches the left padding in getSize.
            canvas.drawText(text, start, end, x + 4 * density, centerY - (fm.ascent + fm.descent) / 2f, p);
        }
    }
}
