/*
 * Builds and shows the app's modal dialogs, each from its own layout, and reports button taps back
 * to the caller through a StartStopListener. Most show methods follow the same sequence: create a
 * Dialog with the AppCompat dialog theme, inflate a layout with no parent, fill its TextViews
 * (often with coloured spans placed at character offsets), attach click handlers, then make the
 * window background transparent, set the content view and show it. Where a listener is used, the
 * left, cancel or close control usually calls onStart and the right or confirm control calls
 * onStop, always after dismissing the dialog. The create*Bean helpers produce DialogMessageBean
 * objects that showMessageDialog turns into a two-button dialog. The only shared state is the
 * lazily created singleton.
 */
package app.dialog;

import app.util.AppUtils;
import app.util.IntentRouter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.R;

import com.bradaro.worker.activity.PayActivity;
import com.bradaro.worker.activity.UpdateEmergencyContactActivity;
import com.bradaro.worker.activity.WebViewActivity;
import com.bradaro.worker.bean.DialogMessageBean;
import com.bradaro.worker.listener.StartStopListener;

import java.util.Objects;

/**
 * Stateless apart from the singleton, so one instance can serve every screen; each call builds a
 * fresh Dialog tied to the Context it is given.
 */
public class DialogFactory {

    /**
     * Volatile so that a thread reading a non-null value in getInstance also sees a fully
     * constructed object, which the double-checked locking below relies on.
     */
    public static volatile DialogFactory instance = null;

    /**
     * Double-checked locking: the unsynchronized first check keeps later calls lock-free, and the
     * second check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static DialogFactory getInstance() {
        if (instance == null) {
            synchronized (DialogFactory.class) {
                if (instance == null) {
                    instance = new DialogFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Shortcut for a prompt with fixed left and right labels, using the cancel and confirm colours
     * from createDialogBean.
     */
    public DialogMessageBean createSetupPromptBean(Context context, String title, String msg) {
        return createDialogBean(context, title, msg, "稍后", "去设置");
    }

    /**
     * Fills a bean for showMessageDialog. The left button gets the cancel colour and the right
     * button the confirm colour. Empty or null texts are stored as given and later hide the
     * matching view.
     */
    public DialogMessageBean createDialogBean(Context context, String title, String msg, String left, String right) {
        DialogMessageBean dialogMessageBean = new DialogMessageBean();
        dialogMessageBean.setLeftText(left);
        dialogMessageBean.setRightText(right);
        dialogMessageBean.setTitle(title);
        dialogMessageBean.setLeftColor(context.getResources().getColor(com.bradaro.worker.R.color.app_color_cancel));
        dialogMessageBean.setRightColor(context.getResources().getColor(com.bradaro.worker.R.color.app_color_confirm));
        dialogMessageBean.setMessage(msg);

        return dialogMessageBean;
    }

    /**
     * Same as createDialogBean except the right button uses the warning colour, and the Context
     * comes last in the parameter list.
     */
    public DialogMessageBean createWarningDialogBean(String title, String msg, String left, String right,
                                                     Context context) {
        DialogMessageBean dialogMessageBean = new DialogMessageBean();
        dialogMessageBean.setLeftText(left);
        dialogMessageBean.setRightText(right);
        dialogMessageBean.setTitle(title);
        dialogMessageBean.setLeftColor(context.getResources().getColor(com.bradaro.worker.R.color.app_color_cancel));
        dialogMessageBean.setRightColor(context.getResources().getColor(com.bradaro.worker.R.color.app_color_warning));
        dialogMessageBean.setMessage(msg);

        return dialogMessageBean;
    }

    /**
     * Renders a DialogMessageBean. Each of the title, message and two buttons is shown only when
     * its text is non-empty. The left button calls onStart and the right calls onStop, each after
     * dismissing. The listener may be null.
     */
    @SuppressLint("ResourceAsColor")
    public Dialog showMessageDialog(Context context, DialogMessageBean bean, final StartStopListener listener) {
        final Dialog dialog = new Dialog(context, R.style.Theme_AppCompat_Dialog);
        View contentView =
                LayoutInflater.from(context).inflate(com.bradaro.worker.R.layout.dialog_base_layout, null);
        TextView tv_title = contentView.findViewById(com.bradaro.worker.R.id.tv_dialog_title);
        TextView tv_message = contentView.findViewById(com.bradaro.worker.R.id.tv_dialog_message);
        final TextView btn_left = contentView.findViewById(com.bradaro.worker.R.id.tv_dialog_left);
        final TextView btn_right = contentView.findViewById(com.bradaro.worker.R.id.tv_dialog_right);

        // With a null bean the method returns before any content view is set or show is called, so
        // the caller gets an empty, unshown Dialog.
        if (bean == null) {
            return dialog;
        }

        if (TextUtils.isEmpty(bean.getTitle())) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setText(bean.getTitle());
            tv_title.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(bean.getMessage())) {
            tv_message.setVisibility(View.GONE);
        } else {
            tv_message.setText(bean.getMessage());
            tv_message.setVisibility(View.VISIBLE);
        }

        // An empty left text hides the button and also leaves it without a click handler, so the
        // caller can never receive onStart from it.
        if (TextUtils.isEmpty(bean.getLeftText())) {
            btn_left.setVisibility(View.GONE);
        } else {
            btn_left.setText(bean.getLeftText());
            btn_left.setVisibility(View.VISIBLE);

            btn_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismiss comes before the callback so that a listener which opens another
                    // dialog or finishes the activity does not act while this one is still on
                    // screen.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onStart();
                    }
                }
            });
        }

        if (TextUtils.isEmpty(bean.getRightText())) {
            btn_right.setVisibility(View.GONE);
        } else {
            btn_right.setText(bean.getRightText());
            btn_right.setVisibility(View.VISIBLE);
            btn_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onStop();
                    }
                }
            });
        }

        // The layout supplies its own rounded or styled background, so the window's default
        // background is replaced with transparency. requireNonNull makes a missing window fail
        // here with a clear NullPointerException.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(com.bradaro.worker.R.color.color_transparent);
        dialog.setContentView(contentView);
        // Non-cancelable, so the back key and taps outside do nothing and only the buttons can
        // close the dialog.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Shows the agreement text with two clickable six-character ranges that open WebViewActivity
     * with a title and URL. The left button calls onStart and the right calls onStop, each after
     * dismissing.
     */
    @SuppressLint("ResourceAsColor")
    public Dialog showAgreementDialog(Context context, String detail,
                                      final StartStopListener listener) {
        final Dialog dialog = new Dialog(context, R.style.Theme_AppCompat_Dialog);
        View contentView =
                LayoutInflater.from(context).inflate(com.bradaro.worker.R.layout.dialog_agreement_layout, null);
        final TextView tv_message = contentView.findViewById(com.bradaro.worker.R.id.tv_dialog_message);
        TextView btn_left = contentView.findViewById(com.bradaro.worker.R.id.tv_dialog_left);
        TextView btn_right = contentView.findViewById(com.bradaro.worker.R.id.tv_dialog_right);
        TextView tv_title = contentView.findViewById(com.bradaro.worker.R.id.tv_dialog_title);
        tv_title.setText("用户协议和隐私协议");
        btn_left.setText("暂不使用");
        btn_right.setText("同意");

        // The two agreement titles sit at fixed offsets inside the text
        SpannableStringBuilder style = new SpannableStringBuilder(detail);
        // SpannableStringBuilder.setSpan throws IndexOutOfBoundsException when an end offset
        // exceeds the text length, so detail must be at least 53 characters long. The ranges 40 to
        // 46 and 47 to 53 each cover six characters, with one character between them left
        // unstyled.
        style.setSpan(new ForegroundColorSpan(
                        Color.parseColor("#2474FF")), 40, 46,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(
                        Color.parseColor("#2474FF")), 47, 53,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The click span reuses the Context passed to this method to start the web page, so that
        // Context must be able to start activities.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "https://docs.example/agreement/worker/WorkerUserAgreement.html");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 40, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", "隐私协议");
                intent.putExtra("url", "https://docs.example/agreement/worker/WorkerPrivacyAgreement.html");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 47, 53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpans, and the
        // two links would never fire.
        tv_message.setMovementMethod(LinkMovementMethod.getInstance());
        tv_message.setText(style);

        // The dialog cannot be cancelled, so these two buttons are the only way out. The caller
        // learns which one was pressed from whether onStart or onStop is called.
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onStart();
                }
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onStop();
                }
            }
        });
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(com.bradaro.worker.R.color.color_transparent);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Returns nothing, so the caller cannot dismiss this dialog in code. The confirm button calls
     * onStop. The close image only dismisses and sends no callback.
     */
    @SuppressLint("ResourceAsColor")
    public void showDismissableNoticeDialog(Context context,
                                            final StartStopListener listener) {
        final Dialog dialog = new Dialog(context, R.style.Theme_AppCompat_Dialog);
        View contentView = LayoutInflater.from(context).inflate(com.bradaro.worker.R.layout.dialog_base_bond_hint_layout,
                null);

        TextView btn_confirm = contentView.findViewById(com.bradaro.worker.R.id.btn_bond_confirm);
        ImageView closeButton = contentView.findViewById(com.bradaro.worker.R.id.back_image);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onStop();
                }
            }
        });
        // Closing through the image gives no callback, so a caller waiting on the listener sees
        // nothing when the user backs out this way.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(com.bradaro.worker.R.color.color_transparent);
        dialog.setContentView(contentView);
        // Unlike the other dialogs here, this one stays cancelable. A tap outside or the back key
        // also closes it without any callback.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Takes no listener. The confirm text opens UpdateEmergencyContactActivity, and the close
     * image only dismisses.
     */
    public Dialog showEmergencyContactDialog(Context context) {
        final Dialog dialog = new Dialog(context, R.style.Theme_AppCompat_Dialog);
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(context).inflate(com.bradaro.worker.R.layout.dialog_emergency_contact_layout,
                null);

        TextView btn_confirm = contentView.findViewById(com.bradaro.worker.R.id.value_text);
        ImageView closeButton = contentView.findViewById(com.bradaro.worker.R.id.back_image);

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UpdateEmergencyContactActivity.class);
                context.startActivity(intent);
                // The activity is started before the dismiss, so the new screen is already on its
                // way while the dialog closes.
                dialog.dismiss();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(com.bradaro.worker.R.color.color_transparent);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Shows the delivery confirmation with the fee highlighted. Cancel only dismisses. Confirm
     * calls onStop without a null check, so a listener is required here, unlike in
     * showMessageDialog.
     */
    @SuppressLint("ResourceAsColor")
    public Dialog showConfirmReceiptDialog(Context context, String fee,
                                            final StartStopListener listener) {
        final Dialog dialog = new Dialog(context, R.style.Theme_AppCompat_Dialog);
        // The fixed prefix before fee is 10 characters and a single character follows it. That is
        // why the span below runs from 10 to length - 1.
        String feeDetail = "此状态付费签收扣款：" + fee + "元";
        View contentView =
                LayoutInflater.from(context).inflate(com.bradaro.worker.R.layout.dialog_base_layout, null);
        TextView tv_title = contentView.findViewById(com.bradaro.worker.R.id.tv_dialog_title);
        TextView tv_message = contentView.findViewById(com.bradaro.worker.R.id.tv_dialog_message);

        tv_title.setText("请确认物品已经送达。");
        SpannableStringBuilder style = new SpannableStringBuilder(feeDetail);
        // Worked example: with fee "12.50" the text is 10 + 5 + 1 = 16 characters long. The span
        // covers offsets 10 to 15, which is exactly "12.50", and leaves the trailing unit
        // character uncoloured.
        style.setSpan(new ForegroundColorSpan(
                        Color.parseColor("#F3311C")), 10, feeDetail.length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_message.setText(style);
        final TextView btn_left = contentView.findViewById(com.bradaro.worker.R.id.tv_dialog_left);
        btn_left.setText("取消");
        final TextView btn_right = contentView.findViewById(com.bradaro.worker.R.id.tv_dialog_right);
        btn_right.setText("确认");

        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onStop();
            }
        });

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(com.bradaro.worker.R.color.color_transparent);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.show();

        return dialog;
    }

    /**
     * The close image calls onStart and the confirm text calls onStop, each after dismissing. A
     * null listener is accepted.
     */
    @SuppressLint("ResourceAsColor")
    public Dialog showPurchaseFeeDialog(Context context, String fee,
                                        final StartStopListener listener) {
        final Dialog dialog = new Dialog(context, R.style.Theme_AppCompat_Dialog);
        View contentView =
                LayoutInflater.from(context).inflate(com.bradaro.worker.R.layout.dialog_help_buy_tip_layout, null);
        ImageView closeButton = contentView.findViewById(com.bradaro.worker.R.id.back_image);
        TextView btn_confirm = contentView.findViewById(com.bradaro.worker.R.id.value_text);
        TextView tv_message = contentView.findViewById(com.bradaro.worker.R.id.tv_help_buy_message);

        // The fee is reformatted by AppUtils.formatCentsString before display. The span length
        // below comes from this formatted value, not from the raw fee.
        String value = AppUtils.formatCentsString(fee);
        String feeDetail = "本次帮买商品费用" + value + "元需与用户线下结算。";
        SpannableStringBuilder style = new SpannableStringBuilder(feeDetail);
        // The prefix is 8 characters, so the span runs from 8 to 8 + value.length(). For example,
        // a formatted value of "3.00" is coloured over offsets 8 to 12.
        style.setSpan(new ForegroundColorSpan(
                        Color.parseColor("#F3311C")), 8, 8 + value.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_message.setText(style);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onStart();
                }
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onStop();
                }
            }
        });

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(com.bradaro.worker.R.color.color_transparent);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Shows a title and two buttons with the message hidden. Cancel only dismisses. What the right
     * button does depends on buttonText rather than on a listener.
     */
    @SuppressLint("ResourceAsColor")
    public Dialog showPaymentDialog(Context context, String payAmount, String title,
                                    String buttonText) {
        final Dialog dialog = new Dialog(context, R.style.Theme_AppCompat_Dialog);
        View contentView =
                LayoutInflater.from(context).inflate(com.bradaro.worker.R.layout.dialog_base_layout, null);
        TextView tv_title = contentView.findViewById(com.bradaro.worker.R.id.tv_dialog_title);
        TextView tv_message = contentView.findViewById(com.bradaro.worker.R.id.tv_dialog_message);

        tv_title.setText(title);
        // Only the title carries content here. Hiding the message view removes its space from the
        // layout.
        tv_message.setVisibility(View.GONE);
        final TextView btn_left = contentView.findViewById(com.bradaro.worker.R.id.tv_dialog_left);
        btn_left.setText("取消");
        btn_left.setVisibility(View.VISIBLE);
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final TextView btn_right = contentView.findViewById(com.bradaro.worker.R.id.tv_dialog_right);
        btn_right.setText(buttonText);
        btn_right.setVisibility(View.VISIBLE);

        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // String equality on the label decides the route. A matching label opens
                // PayActivity, and any other label, including null, goes to the support-centre
                // page through IntentRouter.
                if ("去支付".equals(buttonText)) {
                    Intent intent = new Intent(context, PayActivity.class);
                    try {
                        // payAmount must be a whole-number string. Null, empty, decimal or
                        // out-of-range input throws NumberFormatException, which the catch turns
                        // into 0L, so PayActivity always receives a long extra.
                        intent.putExtra("payAmount", Long.parseLong(payAmount));
                    } catch (Exception e) {
                        e.printStackTrace();
                        intent.putExtra("payAmount", 0L);
                    }
                    intent.putExtra("isNeedQuery", true);
                    context.startActivity(intent);
                } else {
                    // Any non-payment label sends the user to this fixed in-app path.
                    IntentRouter.openDetail(context, "/#/supportCenter/index");
                }
            }
        });

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(com.bradaro.worker.R.color.color_transparent);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.show();

        return dialog;
    }

    /**
     * Shows a title, message and single confirm button built from dialog_ksh_layout. Confirm calls
     * onStop, and the close image calls onStart.
     */
    @SuppressLint("ResourceAsColor")
    public Dialog showInfoDialog(Context context, String title, String message, String button,
                                 final StartStopListener listener) {
        final Dialog dialog = new Dialog(context, R.style.Theme_AppCompat_Dialog);
        View contentView =
                LayoutInflater.from(context).inflate(com.bradaro.worker.R.layout.dialog_ksh_layout, null);
        TextView tv_title = contentView.findViewById(com.bradaro.worker.R.id.tv_dialog_title);
        TextView tv_message = contentView.findViewById(com.bradaro.worker.R.id.tv_dialog_message);
        final TextView btn_confirm = contentView.findViewById(com.bradaro.worker.R.id.value_text);
        ImageView closeButton = contentView.findViewById(com.bradaro.worker.R.id.back_image);

        tv_title.setText(title);
        tv_message.setText(message);
        btn_confirm.setText(button);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onStop();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Both the confirm button and the close button check for null, so a null
                // listener is allowed.
                if (listener != null) {
                    listener.onStart();
                }
            }
        });

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(com.bradaro.worker.R.color.color_transparent);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.show();

        return dialog;
    }

    /**
     * Same as showInfoDialog except that the message text is left-aligned.
     */
    @SuppressLint({"ResourceAsColor", "RtlHardcoded"})
    public Dialog showLeftAlignedInfoDialog(Context context, String title, String message,
                                            String button,
                                            final StartStopListener listener) {
        final Dialog dialog = new Dialog(context, R.style.Theme_AppCompat_Dialog);
        View contentView =
                LayoutInflater.from(context).inflate(com.bradaro.worker.R.layout.dialog_ksh_layout, null);
        TextView tv_title = contentView.findViewById(com.bradaro.worker.R.id.tv_dialog_title);
        TextView tv_message = contentView.findViewById(com.bradaro.worker.R.id.tv_dialog_message);
        final TextView btn_confirm = contentView.findViewById(com.bradaro.worker.R.id.value_text);
        ImageView closeButton = contentView.findViewById(com.bradaro.worker.R.id.back_image);

        // Gravity.LEFT is an absolute direction and does not flip for right-to-left locales, which
        // is why RtlHardcoded is suppressed above.
        tv_message.setGravity(Gravity.LEFT);
        tv_title.setText(title);
        tv_message.setText(message);
        btn_confirm.setText(button);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onStop();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Both the confirm button and the close button check for null, so a null
                // listener is allowed.
                if (listener != null) {
                    listener.onStart();
                }
            }
        });

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(com.bradaro.worker.R.color.color_transparent);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.show();

        return dialog;
    }

    /**
     * Renders content as HTML in a non-cancelable dialog with no listener. Both the confirm text
     * and the close image only dismiss.
     */
    public Dialog showHtmlDialog(Context context, String content) {
        final Dialog dialog = new Dialog(context, R.style.Theme_AppCompat_Dialog);
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(context).inflate(com.bradaro.worker.R.layout.dialog_log_off_tip_layout,
                null);
        final TextView tvContent = contentView.findViewById(com.bradaro.worker.R.id.tv_html_content);
        final TextView confirmBtn = contentView.findViewById(com.bradaro.worker.R.id.tv_html_confirm);
        ImageView closeButton = contentView.findViewById(com.bradaro.worker.R.id.back_image);

        // Html.fromHtml turns tags into spans. Links in the result are not clickable, because no
        // movement method is set on this TextView.
        tvContent.setText(Html.fromHtml(content));
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(com.bradaro.worker.R.color.color_transparent);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Shows the transfer fee in red bold. Cancel only dismisses. Confirm calls onStop without a
     * null check, so a listener is required.
     */
    @SuppressLint("ResourceAsColor")
    public Dialog showTransferFeeDialog(Context context, String fee,
                                        final StartStopListener listener) {
        final Dialog dialog = new Dialog(context, R.style.Theme_AppCompat_Dialog);
        String feeDetail = "转单扣费：" + fee + "元";
        @SuppressLint("InflateParams")
        View contentView =
                LayoutInflater.from(context).inflate(com.bradaro.worker.R.layout.dialog_transfer_order_layout, null);
        TextView tv_message = contentView.findViewById(com.bradaro.worker.R.id.tv_dialog_message);

        SpannableStringBuilder style = new SpannableStringBuilder(feeDetail);
        // The prefix is 5 characters. Unlike showConfirmReceiptDialog, this span runs to the full
        // length, so the trailing unit character is styled too. For example, fee "8" gives a
        // 7-character text with offsets 5 to 7 coloured.
        style.setSpan(new ForegroundColorSpan(
                        Color.parseColor("#FF7E7E")), 5, feeDetail.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Bold is a separate span over the same range. The two spans stack, so the fee appears
        // both coloured and bold.
        style.setSpan(new StyleSpan(Typeface.BOLD), 5, feeDetail.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_message.setText(style);

        final TextView btn_left = contentView.findViewById(com.bradaro.worker.R.id.tv_dialog_left);
        btn_left.setText("取消");
        final TextView btn_right = contentView.findViewById(com.bradaro.worker.R.id.tv_dialog_right);
        btn_right.setText("确认");

        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onStop();
            }
        });

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(com.bradaro.worker.R.color.color_transparent);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.show();

        return dialog;
    }

    /**
     * Shows the rider's name and masked phone number. Both buttons call the listener without a
     * null check, so it must be non-null: cancel calls onStart and confirm calls onStop.
     */
    @SuppressLint("ResourceAsColor")
    public Dialog showRiderInfoDialog(Context context, String rider, String phone,
                                      final StartStopListener listener) {
        final Dialog dialog = new Dialog(context, R.style.Theme_AppCompat_Dialog);
        View contentView =
                LayoutInflater.from(context).inflate(com.bradaro.worker.R.layout.dialog_transfer_order_with_worker_info, null);
        TextView tvRider = contentView.findViewById(com.bradaro.worker.R.id.tv_dialog_rider);
        TextView tvPhone = contentView.findViewById(com.bradaro.worker.R.id.tv_rider_phone);

        String riderString = "骑手姓名：" + rider;
        SpannableStringBuilder style = new SpannableStringBuilder(riderString);
        // Colour the name that follows the five-character prefix
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 5, riderString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRider.setText(style);
        // The phone number goes through AppUtils.maskPhone before display, so the raw number never
        // reaches the TextView here.
        tvPhone.setText(AppUtils.maskPhone(phone));

        final TextView btn_left = contentView.findViewById(com.bradaro.worker.R.id.tv_dialog_left);
        btn_left.setText("取消");
        final TextView btn_right = contentView.findViewById(com.bradaro.worker.R.id.tv_dialog_right);
        btn_right.setText("确认");

        // Unlike the cancel buttons in the other fee dialogs, cancel here also reports back,
        // calling onStart so the caller can tell a decline from a confirm.
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onStart();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onStop();
            }
        });

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(com.bradaro.worker.R.color.color_transparent);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.show();

        return dialog;
    }
}
