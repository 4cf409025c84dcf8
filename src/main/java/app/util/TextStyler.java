package app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bradaro.worker.bean.H5Url;

/**
 * Builds the styled texts of a few labels: highlighted figures, and agreement names that open
 * their page when tapped.
 */
public class TextStyler {
    /** The highlight colour of figures and links. */
    private static final int HIGHLIGHT = Color.parseColor("#269EFF");
    /**
     * Used for real-time steps and time limits; everything else is HIGHLIGHT.
     */
    private static final int WARN = Color.parseColor("#FF6E50");

    /** "请签署《…》": the cooperation agreement of a city captain or of a rider, tappable. */
    public static void bindPlaceholder(String prefix, boolean isLeader, TextView textView, Context context) {
        // A null prefix shows just the agreement names.
        SpannableStringBuilder sb = new SpannableStringBuilder(prefix == null ? "" : prefix);
        appendLink(sb, "《众包平台注册协议》", H5Url.platformRegistrationAgreement, context);
        sb.append("、");
        if (isLeader) {
            appendLink(sb, "《城市队长合作协议》", H5Url.cityCaptainCooperationAgreement, context);
        } else {
            appendLink(sb, "《合作协议》", H5Url.cooperationAgreement, context);
        }
        textView.setText(sb);
        // Without LinkMovementMethod, taps never reach the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** "余额 X元  保证金 Y元" from two cent amounts; an empty amount leaves its part out. */
    public static void setDepositAndBalanceText(TextView textView, String balance, String deposit) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(balance)) {
            sb.append("余额 ");
            appendColored(sb, AppUtils.formatCentsString(balance), HIGHLIGHT);
            sb.append("元");
        }
        if (!TextUtils.isEmpty(deposit)) {
            // The two-space gap appears only when a balance part came first.
            if (sb.length() > 0) {
                sb.append("  ");
            }
            sb.append("保证金 ");
            appendColored(sb, AppUtils.formatCentsString(deposit), HIGHLIGHT);
            sb.append("元");
        }
        textView.setText(sb);
    }

    /** "我已阅读并同意《用户协议》和《隐私协议》", each name opening its page. */
    public static void setAgreementText(TextView textView, Context context) {
        SpannableStringBuilder sb = new SpannableStringBuilder("我已阅读并同意");
        appendPage(sb, "《用户协议》", H5Url.userAgreementUrl, "用户协议", context);
        sb.append("和");
        appendPage(sb, "《隐私协议》", H5Url.privateUrl, "隐私协议", context);
        textView.setText(sb);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Transparent so a tapped name is not shaded after the tap.
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * A route step, e.g. "顺序1：" then "[实时]" and "取1" in bold: the step, the time type of the
     * order, and the action with its number.
     */
    public static void setStepText(TextView textView, String step, String action, String number, String timeType) {
        SpannableStringBuilder sb = new SpannableStringBuilder(step == null ? "" : step);
        // Only "实时" gets WARN; any other time type is shown in HIGHLIGHT.
        appendColored(sb, "[" + timeType + "]", "实时".equals(timeType) ? WARN : HIGHLIGHT);
        int start = sb.length();
        sb.append(action).append(number);
        sb.setSpan(new StyleSpan(Typeface.BOLD), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(sb);
    }

    /** "N分钟内送达" with the minutes highlighted. */
    public static void setTimeLimitText(TextView textView, String minutes) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // A null minute count shows only "分钟内送达".
        appendColored(sb, minutes == null ? "" : minutes, WARN);
        sb.append("分钟内送达");
        textView.setText(sb);
    }

    /** "预约 <time> <action>", e.g. "预约 明天 10:00 取单", with the time highlighted. */
    public static void setBookingText(TextView textView, String time, String action) {
        SpannableStringBuilder sb = new SpannableStringBuilder("预约 ");
        appendColored(sb, time == null ? "" : time, HIGHLIGHT);
        sb.append(" ").append(action == null ? "" : action);
        textView.setText(sb);
    }

    /** The 1-based position of an order in the route plan, in bold. */
    public static CharSequence buildOrderIndexText(int index) {
        // The number is shown as passed; callers supply the 1-based position.
        SpannableStringBuilder sb = new SpannableStringBuilder(String.valueOf(index));
        sb.setSpan(new StyleSpan(Typeface.BOLD), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    private static void appendColored(SpannableStringBuilder sb, String text, int color) {
        int start = sb.length();
        sb.append(text);
        // Exclusive spans keep text appended later from taking this colour.
        sb.setSpan(new ForegroundColorSpan(color), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** An H5 route (IntentRouter.openDetail). */
    private static void appendLink(SpannableStringBuilder sb, String text, final String route, final Context context) {
        // The span keeps a reference to context for as long as the text holds it.
        appendClickable(sb, text, new Runnable() {
            @Override
            public void run() {
                IntentRouter.openDetail(context, route);
            }
        });
    }

    /** A static page under a native title (IntentRouter.openWebView). */
    private static void appendPage(SpannableStringBuilder sb, String text, final String path, final String title, final Context context) {
        appendClickable(sb, text, new Runnable() {
            @Override
            public void run() {
                IntentRouter.openWebView(context, path, title);
            }
        });
    }

    private static void appendClickable(SpannableStringBuilder sb, String text, final Runnable action) {
        int start = sb.length();
        sb.append(text);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                action.run();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overrides the default link look: HIGHLIGHT colour and no underline.
                ds.setColor(HIGHLIGHT);
                ds.setUnderlineText(false);
            }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
