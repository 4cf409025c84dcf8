/*
 * A CountDownTimer that keeps a TextView unclickable and grey while counting, filling tickFormat
 * with the seconds left, then restores finishText, finishColor and clickability at the end. Each
 * change of clickability is also reported through Callback.onClickableChanged.
 */
package app.util;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class SendCodeTimer extends CountDownTimer {
    public Callback callback;

    public TextView view;
    public String tickFormat;
    public String finishText;
    public int finishColor;
    /**
     * countDownInterval comes before millisInFuture here, the reverse of CountDownTimer's own
     * constructor, and they are passed to super in its order.
     */
    public SendCodeTimer(TextView view, long countDownInterval, long millisInFuture, Callback callback,String tickFormat, String finishText, int finishColor) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.callback = callback;
        this.tickFormat = tickFormat;
        this.finishText = finishText;
        this.finishColor = finishColor;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onFinish() {
        view.setText(finishText);
        view.setTextColor(finishColor);
        view.setClickable(true);
        callback.onClickableChanged(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        // Runs on every tick, so the callback hears false once per interval, not only once.
        view.setClickable(false);
        callback.onClickableChanged(false);
        // tickFormat must take one integer conversion such as %d, because a long is passed.
        view.setText(String.format(tickFormat,millisUntilFinished / 1000));
        view.setTextColor(0xff666666);
        SpannableString spannableString = new SpannableString(view.getText().toString());  //获取TextView中的文字
        ForegroundColorSpan span = new ForegroundColorSpan(Color.rgb(170,171,171));
        // The span covers the whole text, so its colour is the one shown over the text colour set
        // above.
        spannableString.setSpan(span, 0, view.getText().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);
    }

    public interface Callback {
        void onClickableChanged(boolean clickable);
    }
}
