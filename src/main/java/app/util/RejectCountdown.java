/*
 * A CountDownTimer that shows the remaining whole seconds on a 拒绝 label at each tick and calls
 * Callback.onFinished when time runs out.
 */
package app.util;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.TextView;

public class RejectCountdown extends CountDownTimer {
    public Callback callback;

    public TextView label;
    public RejectCountdown(TextView label, long millisInFuture, long countDownInterval, Callback callback) {
        super(millisInFuture, countDownInterval);
        this.label = label;
        this.callback = callback;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onFinish() {
        callback.onFinished();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 9,800 ms left shows "拒绝（9s)".
        label.setText("拒绝（" + millisUntilFinished / 1000 + "s)");
    }

    public interface Callback {
        void onFinished();
    }
}
