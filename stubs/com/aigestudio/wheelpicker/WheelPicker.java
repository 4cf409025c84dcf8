// Stand-in for WheelPicker (not served by any registry): a working wheel on Android's NumberPicker
// with the members DialogForBalance calls (setData, setCyclic, selected position, item listener).
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Built on NumberPicker, while the real WheelPicker extends View, so NumberPicker's public methods
 * are callable here too.
 */
public class WheelPicker extends NumberPicker {

    /** Told the position and item the wheel has settled on. */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final List<Object> data = new ArrayList<>();
    private boolean cyclic;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The items are shown as text only; no keyboard editing of the wheel.
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (onItemSelectedListener != null && newVal < data.size()) {
                onItemSelectedListener.onItemSelected(this, data.get(newVal), newVal);
            }
        });
        applyData(0);
    }

    /**
     * Shows the items (their toString()). The list is copied, so a caller may clear and refill
     * the same list and set it again. The selection is kept where it still fits, else the last item.
     */
    public void setData(List data) {
        int keep = getValue();
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        applyData(keep);
    }

    public List getData() {
        return new ArrayList<>(data);
    }

    /** Whether the wheel wraps round from the last item to the first. */
    public void setCyclic(boolean isCyclic) {
        cyclic = isCyclic;
        setWrapSelectorWheel(isCyclic);
    }

    public int getSelectedItemPosition() {
        return data.isEmpty() ? 0 : getValue();
    }

    public void setSelectedItemPosition(int position) {
        if (!data.isEmpty()) {
            setValue(Math.max(0, Math.min(position, data.size() - 1)));
        }
    }

    /** The listener hears of each new position the user turns the wheel to. */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private void applyData(int keep) {
        String[] labels;
        if (data.isEmpty()) {
            // NumberPicker needs one row at least; an empty list shows one blank row.
            labels = new String[] {""};
        } else {
            labels = new String[data.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = String.valueOf(data.get(i));
            }
        }
        // The old labels must go before the range shrinks, and the range must grow before
        // longer labels come.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setValue(Math.max(0, Math.min(keep, labels.length - 1)));
        setWrapSelectorWheel(cyclic);
    }
}
