/*
 * Shows a numeric code as a row of boxed characters. The typing goes into one transparent EditText
 * laid over the boxes, and each text change is copied into the boxes one character per box. A
 * complete flag remembers whether the code was full, so the listener hears onInputIncomplete only
 * when a full code loses a character, not on every edit. Tapping the view focuses the field and
 * asks for the soft keyboard.
 */
package com.bradaro.worker.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of boxes, one per character of a code, over a transparent EditText that takes the typing.
 * The listener hears onInputComplete once every box is filled and onInputIncomplete when a filled
 * code loses a character.
 */
public class VerificationCodeInputView extends FrameLayout {

    public interface CodeInputListener {
        void onInputComplete(String code);

        void onInputIncomplete();
    }

    /**
     * Sets the number of boxes, the size of the boxes array and the LengthFilter cap, so changing
     * it changes all three together.
     */
    public static final int CODE_LENGTH = 6;

    private final EditText editText;
    private final LinearLayout boxLayout;
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private CodeInputListener listener;
    private boolean complete;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        boxLayout = new LinearLayout(context);
        boxLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(4 * density);
            // Uses at least 1 px, so the border stays visible even when density is below 1.
            border.setStroke((int) Math.max(1, density), 0xFFD5D5D5);
            box.setBackground(border);
            // A width of 0 with weight 1 makes the boxes share the row's width equally. Each box
            // is 48 dp tall.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (48 * density), 1f);
            lp.leftMargin = (int) (4 * density);
            lp.rightMargin = (int) (4 * density);
            boxLayout.addView(box, lp);
            boxes[i] = box;
        }
        addView(boxLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setBackground(null);
        // Transparent text and no cursor mean only the boxes show the digits. Because the field is
        // added after boxLayout, it lies on top and receives the touches.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the field at CODE_LENGTH characters. A longer paste is cut to the first 6, so the
        // code can never be longer than the boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setLongClickable(false);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * density)));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including clear() and setText calls made through
                // getEditText, so the boxes always mirror the field.
                onCodeChanged(s.toString());
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard();
            }
        });
    }

    private void onCodeChanged(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        // Typing the sixth digit fires onInputComplete with the full code. Deleting one digit then
        // fires onInputIncomplete once, and further deletions fire nothing until all 6 are filled
        // again. Setting a full code while one is already complete fires onInputComplete again.
        if (code.length() == CODE_LENGTH) {
            complete = true;
            if (listener != null) {
                listener.onInputComplete(code);
            }
        } else if (complete) {
            complete = false;
            if (listener != null) {
                listener.onInputIncomplete();
            }
        }
    }

    public void setOnInputListener(CodeInputListener listener) {
        this.listener = listener;
    }

    /** The field that takes the typing; callers may change its key listener and input type. */
    public EditText getEditText() {
        return editText;
    }

    /** The code typed so far (up to CODE_LENGTH characters). */
    public String getCode() {
        // This may be shorter than CODE_LENGTH or empty. If a caller changes the input type
        // through getEditText, it may also hold non-digits.
        return editText.getText().toString();
    }

    /** Empties every box so the code can be typed again. */
    public void clear() {
        // This goes through the text watcher, so the boxes empty. If the code was complete, the
        // listener also hears onInputIncomplete.
        editText.setText("");
    }

    private void showKeyboard() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT asks the system to show the keyboard, but the system may still keep it
            // hidden.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
