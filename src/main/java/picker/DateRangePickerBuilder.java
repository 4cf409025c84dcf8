/*
 * Collects options through chained setters, then builds a RangeDialog whose views are made in code
 * from the builder's fields. Each of the two DateWheels owns three NumberPickers. A year change
 * rebuilds the month bounds and then the day bounds, and a month change rebuilds the day bounds.
 * Every rebuild clamps the wheel values to the optional rangeStart and rangeEnd. On confirm, the
 * two wheel values are widened to whole days and passed to the DateRangeListener.
 */
package picker;

import android.app.Dialog;
import android.content.Context;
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

import androidx.core.content.ContextCompat;

import com.bradaro.worker.listener.DateRangeListener;

import java.util.Calendar;

/**
 * Builds a bottom dialog for picking a date range: a start and an end date, each as year, month
 * and day wheels. Confirm reports the start at 00:00:00.000 and the end at 23:59:59.999 of the
 * chosen days; an end before the start is not reported as a range but as a message.
 */
public class DateRangePickerBuilder {

    /** The mode the app uses: a start date and an end date, each as year, month and day. */
    public static final int TYPE_DATE_RANGE = 5;

    private final Context context;
    /**
     * Gets either the chosen range or, when the end falls before the start, a message through
     * onTimeSelected.
     */
    private final DateRangeListener listener;

    private int type = TYPE_DATE_RANGE;
    /**
     * The wheel formatter appends these labels to every value, so empty labels show bare numbers.
     */
    private String yearLabel = "";
    private String monthLabel = "";
    private String dayLabel = "";
    /**
     * The first dates of the start and end wheels. Null starts a wheel on the current date, and
     * either value is clamped into the range before use.
     */
    private Calendar selectedStart;
    private Calendar selectedEnd;
    private int textSizeSp = 18;
    private String titleText = "";
    /**
     * Without a bound on a side, the year wheel reaches 100 years past the initial date on that
     * side.
     */
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private int highlightColor = 0xFF057DFF;
    private int textColor = 0xFF2A2A2A;
    private String divider = "";
    private float lineSpacing = 1.6F;
    private boolean horizontal = false;
    private int backgroundColor = 0xFFFFFFFF;
    /**
     * Applied through setBounds every time a wheel's bounds are rebuilt.
     */
    private boolean cyclic = false;

    public DateRangePickerBuilder(Context context, DateRangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The picker mode; TYPE_DATE_RANGE (5) is the one mode there is. */
    public DateRangePickerBuilder setType(int type) {
        this.type = type;
        return this;
    }

    /** Units shown after the year, month and day values, e.g. "年", "月", "日". */
    public DateRangePickerBuilder setLabels(String year, String month, String day) {
        this.yearLabel = year == null ? "" : year;
        this.monthLabel = month == null ? "" : month;
        this.dayLabel = day == null ? "" : day;
        return this;
    }

    /** The dates the wheels start on; a null one starts on today. */
    public DateRangePickerBuilder setSelectedRange(Calendar start, Calendar end) {
        this.selectedStart = start;
        this.selectedEnd = end;
        return this;
    }

    /** Wheel text size in sp. */
    public DateRangePickerBuilder setTextSize(int sizeSp) {
        this.textSizeSp = sizeSp;
        return this;
    }

    public DateRangePickerBuilder setTitleText(String titleText) {
        this.titleText = titleText == null ? "" : titleText;
        return this;
    }

    /** The earliest and the latest day that can be picked; null leaves that side open. */
    public DateRangePickerBuilder setRange(Calendar start, Calendar end) {
        this.rangeStart = start;
        this.rangeEnd = end;
        return this;
    }

    /** Colour (a colour value) behind the confirm button. */
    public DateRangePickerBuilder setHighlightColor(int color) {
        this.highlightColor = color;
        return this;
    }

    /** Colour resource of the texts: the buttons, title, the start/end captions, the divider and the wheel values. */
    public DateRangePickerBuilder setTextColorRes(int colorRes) {
        // Takes a resource id, unlike the other colour setters, which take colour values. The id
        // is resolved at once, so the context must be able to resolve resources when this runs.
        this.textColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    /** Text shown between the start group and the end group. */
    public DateRangePickerBuilder setDivider(String divider) {
        this.divider = divider == null ? "" : divider;
        return this;
    }

    /** Space around each wheel row, as a multiple of the text size. */
    public DateRangePickerBuilder setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        return this;
    }

    /** true puts the start and end groups side by side, false one above the other. */
    public DateRangePickerBuilder setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
        return this;
    }

    public DateRangePickerBuilder setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    /** Whether a wheel wraps round from its last value to its first. */
    public DateRangePickerBuilder setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    /**
     * Each call makes a new dialog with its own views, which the caller then shows.
     */
    public Dialog build() {
        return new RangeDialog();
    }

    private final class RangeDialog extends Dialog implements View.OnClickListener {

        private final DateWheels startWheels;
        private final DateWheels endWheels;
        private final TextView submitView;
        private final TextView cancelView;

        RangeDialog() {
            super(context);
            // 16 dp in pixels, for example 32 px at density 2; it is used as the side padding of
            // the title-bar texts.
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (16 * density);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(backgroundColor);

            LinearLayout titleBar = new LinearLayout(context);
            titleBar.setOrientation(LinearLayout.HORIZONTAL);
            titleBar.setGravity(Gravity.CENTER_VERTICAL);
            cancelView = makeText("取消", textColor, 16, pad);
            cancelView.setOnClickListener(this);
            TextView titleView = makeText(titleText, textColor, 18, pad);
            submitView = makeText("确定", textColor, 16, pad);
            // The highlight colour fills only the background of the confirm view.
            submitView.setBackgroundColor(highlightColor);
            submitView.setOnClickListener(this);
            titleBar.addView(cancelView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, (int) (44 * density)));
            titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            titleBar.addView(submitView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, (int) (44 * density)));
            root.addView(titleBar, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout groups = new LinearLayout(context);
            groups.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            groups.setGravity(Gravity.CENTER);
            // Each group gets its own wheels, started from its own initial date and clamped to the
            // same range.
            startWheels = new DateWheels(selectedStart);
            endWheels = new DateWheels(selectedEnd);
            // Side by side, the two groups split the width equally by weight; stacked, each group
            // takes the full width.
            LinearLayout.LayoutParams groupParams = horizontal
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            groups.addView(startWheels.makeGroup("开始"), groupParams);
            // The divider view is added only when its text is not empty.
            if (divider.length() > 0) {
                groups.addView(makeText(divider, textColor, textSizeSp, 0), new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Uses a copy of the params, so the two groups never share one LayoutParams instance.
            groups.addView(endWheels.makeGroup("结束"), new LinearLayout.LayoutParams(groupParams));
            root.addView(groups, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // This has to come before setContentView, because the platform rejects window features
            // requested after content is added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(root);
            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
                // Bottom gravity, full width and wrapped height place the dialog as a sheet along
                // the bottom edge of the screen.
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }

        private TextView makeText(String text, int color, int sizeSp, int pad) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(color);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            view.setGravity(Gravity.CENTER);
            view.setPadding(pad, 0, pad, 0);
            return view;
        }

        @Override
        public void onClick(View v) {
            // Only the cancel and confirm views carry this listener, so any click that is not
            // cancel is a confirm.
            if (v == cancelView) {
                dismiss();
                return;
            }
            // value() builds a fresh Calendar on every call, so setting the time fields here never
            // touches the wheels.
            Calendar start = startWheels.value();
            start.set(Calendar.HOUR_OF_DAY, 0);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);
            Calendar end = endWheels.value();
            end.set(Calendar.HOUR_OF_DAY, 23);
            end.set(Calendar.MINUTE, 59);
            end.set(Calendar.SECOND, 59);
            end.set(Calendar.MILLISECOND, 999);
            // A single day passes this check: 00:00:00.000 to 23:59:59.999 of the same day puts
            // the end after the start.
            if (end.before(start)) {
                // The dialog stays open so the range can be corrected.
                listener.onTimeSelected("结束时间不能早于开始时间");
                return;
            }
            dismiss();
            listener.onDateRangeSelected(start.getTime(), end.getTime());
        }

        /** Year, month and day wheels of one date, kept inside the allowed range. */
        private final class DateWheels {
            private final NumberPicker year;
            private final NumberPicker month;
            private final NumberPicker day;

            DateWheels(Calendar initial) {
                year = makeWheel(yearLabel);
                month = makeWheel(monthLabel);
                day = makeWheel(dayLabel);
                // Clamps the starting date into rangeStart..rangeEnd, so the year set below falls
                // inside the year wheel's bounds.
                Calendar value = initial == null ? Calendar.getInstance() : (Calendar) initial.clone();
                if (rangeStart != null && value.before(rangeStart)) {
                    value = (Calendar) rangeStart.clone();
                }
                if (rangeEnd != null && value.after(rangeEnd)) {
                    value = (Calendar) rangeEnd.clone();
                }
                // With no bound, the year wheel spans 100 years on each side of the clamped value;
                // a value in year Y gives Y-100 to Y+100.
                int minYear = rangeStart != null ? rangeStart.get(Calendar.YEAR) : value.get(Calendar.YEAR) - 100;
                int maxYear = rangeEnd != null ? rangeEnd.get(Calendar.YEAR) : value.get(Calendar.YEAR) + 100;
                year.setMinValue(minYear);
                year.setMaxValue(maxYear);
                year.setValue(value.get(Calendar.YEAR));
                // Months come before days because refreshDays reads the month wheel to find the
                // month's length and its range cut. Calendar.MONTH is zero-based, hence the +1.
                refreshMonths(value.get(Calendar.MONTH) + 1);
                refreshDays(value.get(Calendar.DAY_OF_MONTH));
                // A year change can narrow the months in the range's first or last year and can
                // change the length of February. So the months are rebuilt first, keeping the
                // current month where it fits, and then the days.
                year.setOnValueChangedListener((picker, oldVal, newVal) -> {
                    refreshMonths(month.getValue());
                    refreshDays(day.getValue());
                });
                // A month change affects only the day count and the day cut.
                month.setOnValueChangedListener((picker, oldVal, newVal) -> refreshDays(day.getValue()));
            }

            View makeGroup(String caption) {
                LinearLayout group = new LinearLayout(context);
                group.setOrientation(LinearLayout.HORIZONTAL);
                group.setGravity(Gravity.CENTER_VERTICAL);
                // Half of textSize × lineSpacing, taken in sp and turned into pixels; the defaults
                // give 18 × 1.6 / 2 = 14.4 sp above and below each row.
                int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp * lineSpacing / 2,
                        context.getResources().getDisplayMetrics());
                group.setPadding(0, space, 0, space);
                group.addView(makeText(caption, textColor, textSizeSp, space), new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Equal weights split the width left after the caption three ways; each wheel gets
                // its own copy of these params.
                LinearLayout.LayoutParams wheelParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                group.addView(year, wheelParams);
                group.addView(month, new LinearLayout.LayoutParams(wheelParams));
                group.addView(day, new LinearLayout.LayoutParams(wheelParams));
                return group;
            }

            private NumberPicker makeWheel(final String label) {
                NumberPicker wheel = new NumberPicker(context);
                // Keeps focus out of the NumberPicker's inner edit field, so values change by
                // scrolling instead of by typing.
                wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                // Shows each value with its label appended; for example, 5 with the label "月"
                // reads "5月".
                wheel.setFormatter(value -> value + label);
                // NumberPicker has setTextColor and setTextSize only from API 29, and setTextSize
                // takes pixels, hence the conversion; older versions keep the platform style.
                if (Build.VERSION.SDK_INT >= 29) {
                    wheel.setTextColor(textColor);
                    wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                            context.getResources().getDisplayMetrics()));
                }
                return wheel;
            }

            /** Months 1-12, cut to the range in its first and last year; keep is kept if it fits. */
            private void refreshMonths(int keep) {
                int y = year.getValue();
                // The range's months cut only its own first and last year; for example, a
                // rangeStart in March of the shown year gives 3..12, and every other year gives
                // 1..12.
                int min = rangeStart != null && y == rangeStart.get(Calendar.YEAR) ? rangeStart.get(Calendar.MONTH) + 1 : 1;
                int max = rangeEnd != null && y == rangeEnd.get(Calendar.YEAR) ? rangeEnd.get(Calendar.MONTH) + 1 : 12;
                setBounds(month, min, max, keep);
            }

            /** The days of the chosen month, cut to the range in its first and last month. */
            private void refreshDays(int keep) {
                int y = year.getValue();
                int m = month.getValue();
                Calendar first = Calendar.getInstance();
                // clear() drops the current time and other fields, so this is exactly the first of
                // month m. Its actual maximum is then the month's day count, for example 29 for
                // February in a leap year.
                first.clear();
                first.set(y, m - 1, 1);
                int min = 1;
                int max = first.getActualMaximum(Calendar.DAY_OF_MONTH);
                // The range's day cuts apply only in the range's exact first or last month.
                if (rangeStart != null && y == rangeStart.get(Calendar.YEAR) && m == rangeStart.get(Calendar.MONTH) + 1) {
                    min = rangeStart.get(Calendar.DAY_OF_MONTH);
                }
                if (rangeEnd != null && y == rangeEnd.get(Calendar.YEAR) && m == rangeEnd.get(Calendar.MONTH) + 1) {
                    max = rangeEnd.get(Calendar.DAY_OF_MONTH);
                }
                setBounds(day, min, max, keep);
            }

            private void setBounds(NumberPicker wheel, int min, int max, int keep) {
                wheel.setMinValue(min);
                wheel.setMaxValue(max);
                // Set after the bounds, because changing a NumberPicker's min or max can reset its
                // wrap setting.
                wheel.setWrapSelectorWheel(cyclic);
                // Clamps keep into min..max: keep 31 with bounds 1..30 gives 30, and keep 1 with
                // bounds 15..31 gives 15.
                wheel.setValue(Math.max(min, Math.min(keep, max)));
            }

            Calendar value() {
                Calendar calendar = Calendar.getInstance();
                // Cleared so the result is midnight of the picked day in the default time zone,
                // with no time left over from getInstance; the month is zero-based in set.
                calendar.clear();
                calendar.set(year.getValue(), month.getValue() - 1, day.getValue());
                return calendar;
            }
        }
    }
}
