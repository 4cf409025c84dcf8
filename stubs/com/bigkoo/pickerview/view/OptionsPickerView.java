// Stand-in for Android-PickerView (com.contrarywind, not served by any registry): a bottom dialog with up to three
// linked NumberPicker wheels that reports the chosen indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> implements View.OnClickListener {

    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private final TextView submitView;
    private final TextView cancelView;

    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.options = builder;
        float density = builder.context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColorWheel);

        LinearLayout titleBar = new LinearLayout(builder.context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(builder.bgColorTitle);
        int pad = (int) (16 * density);
        cancelView = makeText(builder.context, builder.textContentCancel, builder.textColorCancel, 16, pad);
        cancelView.setOnClickListener(this);
        TextView titleView = makeText(builder.context, builder.textContentTitle, builder.textColorTitle,
                builder.textSizeTitle, pad);
        titleView.setGravity(Gravity.CENTER);
        submitView = makeText(builder.context, builder.textContentConfirm, builder.textColorConfirm, 16, pad);
        submitView.setOnClickListener(this);
        titleBar.addView(cancelView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, (int) (44 * density)));
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submitView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, (int) (44 * density)));
        root.addView(titleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(builder.context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheel1 = makeWheel(builder, wheels);
        wheel2 = makeWheel(builder, wheels);
        wheel3 = makeWheel(builder, wheels);
        root.addView(wheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshWheel2();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshWheel3();
            }
        });

        // The picker always lives in a Dialog, at the bottom unless isDialog is set, whereas
        // Android-PickerView attaches it to the activity's decor view when isDialog is false.
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(builder.bgColorWheel));
            window.setGravity(builder.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView makeText(android.content.Context context, String text, int color, int sizeSp, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, 0, pad, 0);
        return view;
    }

    private static NumberPicker makeWheel(OptionsPickerBuilder builder, LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(builder.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // Center text color and content size reach the wheels only from API 29, where NumberPicker
        // has these setters, so older systems show platform defaults; Android-PickerView applies
        // them on every level.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(builder.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSizeContent,
                    builder.context.getResources().getDisplayMetrics()));
        }
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheel.setVisibility(View.GONE);
        return wheel;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** Linked wheels: options2Items.get(i) belongs to option i of the first wheel, and so on. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(wheel1, options1Items, 0);
        refreshWheel2();
    }

    private void refreshWheel2() {
        if (options2Items == null) {
            wheel2.setVisibility(View.GONE);
            wheel3.setVisibility(View.GONE);
            return;
        }
        int i1 = wheel1.getValue();
        fill(wheel2, i1 < options2Items.size() ? options2Items.get(i1) : null, wheel2.getValue());
        refreshWheel3();
    }

    private void refreshWheel3() {
        if (options3Items == null) {
            wheel3.setVisibility(View.GONE);
            return;
        }
        int i1 = wheel1.getValue();
        int i2 = wheel2.getValue();
        List<T> items = null;
        if (i1 < options3Items.size() && options3Items.get(i1) != null && i2 < options3Items.get(i1).size()) {
            items = options3Items.get(i1).get(i2);
        }
        fill(wheel3, items, wheel3.getValue());
    }

    private void fill(NumberPicker wheel, List<T> items, int keepIndex) {
        wheel.setVisibility(View.VISIBLE);
        wheel.setDisplayedValues(null);
        if (items == null || items.isEmpty()) {
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            wheel.setDisplayedValues(new String[]{""});
            wheel.setValue(0);
            wheel.setEnabled(false);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            // Every item is labelled with String.valueOf, unlike Android-PickerView, which shows
            // an IPickerViewData item through getPickerViewText().
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setEnabled(true);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.max(0, Math.min(keepIndex, labels.length - 1)));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    @Override
    public void onClick(View v) {
        if (v == submitView) {
            if (options.optionsSelectListener != null) {
                options.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                        options2Items == null ? 0 : wheel2.getValue(),
                        options3Items == null ? 0 : wheel3.getValue(), v);
            }
            dismiss();
        } else if (v == cancelView) {
            // The cancel listener runs after the dialog is dismissed here; Android-PickerView
            // calls it first and dismisses afterwards.
            dismiss();
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
        }
    }
}
