/*
 * Drives an app-update prompt from one shared instance: init stores the context, the chained
 * setters fill in text, style, settings and callbacks, and show builds the dialog from that state.
 * The confirm button broadcasts the download URL to the receiver that UpdateAppService registers,
 * and that receiver calls the onDownload methods back from any thread. Each report is posted to
 * the main looper before it touches the button or a callback. A finished package is installed at
 * once, or, with verification on, only when its signature matches.
 */
package updater;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bradaro.worker.R;

import java.io.File;
import java.util.Arrays;

import callback.InterceptCallback;
import callback.ProgressCallback;
import callback.SignatureCallback;
import config.DialogSettings;
import config.DialogStyle;
import global.GlobalContext;
import log.UpdateLog;

/**
 * The app update dialog. show() opens it over the activity given to init and starts
 * UpdateAppService, whose UpdateReceiver does the download when the confirm button hands it the
 * URL (broadcast "<package>teprinciple.update" with the "url" extra). The receiver reports back
 * here: progress goes to the ProgressCallback, and the finished package is installed, after a
 * signature check against the installed app when the settings ask for one.
 */
public class UpdateDialog {

    /** The broadcast action UpdateAppService listens to, after the package name. */
    public static final String ACTION_UPDATE = "teprinciple.update";
    public static final String EXTRA_URL = "url";
    /** com.brirelio.app.update.update.UpdateAppService, named so this class does not need it to build. */
    private static final String UPDATE_SERVICE = "com.brirelio.app.update.update.UpdateAppService";

    /**
     * Every static call and setter works on this one instance, so values set for one show stay in
     * place for the next.
     */
    private static final UpdateDialog INSTANCE = new UpdateDialog();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private String downloadUrl;
    private String title;
    private String content;
    private DialogStyle style = new DialogStyle();
    private DialogSettings settings = new DialogSettings();
    private SignatureCallback signatureCallback;
    private ProgressCallback progressCallback;
    private InterceptCallback interceptCallback;
    /**
     * The dialog that is currently open, or null; onDownloadProgress writes to the button only
     * while this is set.
     */
    private Dialog dialog;
    /**
     * Kept from the last show so that startDownload and the download reports can change its text
     * and enabled state.
     */
    private TextView sureButton;

    public static void init(Context context) {
        INSTANCE.context = context;
        // GlobalContext is the fallback that onDownloadFinish uses when this instance's context is
        // null.
        GlobalContext.setContext(context);
    }

    public static UpdateDialog getInstance() {
        return INSTANCE;
    }

    public UpdateDialog setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public UpdateDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public UpdateDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public UpdateDialog setStyle(DialogStyle style) {
        this.style = style;
        return this;
    }

    public UpdateDialog setSettings(DialogSettings settings) {
        this.settings = settings;
        return this;
    }

    public UpdateDialog setSignatureCallback(SignatureCallback signatureCallback) {
        this.signatureCallback = signatureCallback;
        return this;
    }

    public UpdateDialog setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
        return this;
    }

    public UpdateDialog setInterceptCallback(InterceptCallback interceptCallback) {
        this.interceptCallback = interceptCallback;
        return this;
    }

    public void show() {
        // A missing init stops here with a clear message rather than a null pointer at
        // startService.
        if (context == null) {
            throw new IllegalStateException("UpdateDialog.init(context) must be called first");
        }
        // A finishing activity gets no dialog, and the service is not started either.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // The service registers the receiver that downloads; it is started now so the receiver is
        // in place by the time the confirm button is pressed.
        context.startService(new Intent().setClassName(context, UPDATE_SERVICE));

        // A custom layout is used only when the style asks for CUSTOM and names a layout; any view
        // it lacks is skipped by the null checks below.
        int layout = "CUSTOM".equals(style.styleType) && style.layoutRes != 0
                ? style.layoutRes : R.layout.dialog_update_app;
        View view = LayoutInflater.from(context).inflate(layout, null);
        ImageView logo = view.findViewById(R.id.iv_update_logo);
        TextView titleView = view.findViewById(R.id.tv_update_title);
        TextView contentView = view.findViewById(R.id.tv_update_content);
        TextView cancelButton = view.findViewById(R.id.btn_update_cancel);
        sureButton = view.findViewById(R.id.btn_update_sure);

        if (logo != null) {
            if (settings.iconRes != 0) {
                logo.setImageResource(settings.iconRes);
            } else {
                logo.setVisibility(View.GONE);
            }
        }
        if (titleView != null) {
            titleView.setText(title);
        }
        if (contentView != null) {
            contentView.setText(content);
        }
        if (cancelButton != null) {
            cancelButton.setText(style.cancelText);
            cancelButton.setOnClickListener(v -> {
                // An intercept callback that returns true keeps the dialog open; with no callback,
                // cancel always closes it.
                if (interceptCallback == null || !interceptCallback.onIntercept()) {
                    dismiss();
                }
            });
        }
        if (sureButton != null) {
            sureButton.setText(style.confirmText);
            if (style.mainColor != 0) {
                sureButton.setTextColor(style.mainColor);
            }
            if (style.accentColor != 0) {
                sureButton.setBackgroundColor(style.accentColor);
            }
            sureButton.setOnClickListener(v -> startDownload());
        }

        // Any earlier dialog is closed first, so a second show replaces it instead of stacking
        // another.
        dismiss();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // A persistent dialog ignores both the back key and touches outside it.
        dialog.setCancelable(!settings.persistent);
        dialog.setCanceledOnTouchOutside(!settings.persistent);
        Window window = dialog.getWindow();
        if (window != null) {
            // 80% of the screen width: 1080 pixels give 864.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private void dismiss() {
        // The field is cleared even when the dialog was not showing, which tells
        // onDownloadProgress that no dialog is open.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /** Hands the URL to UpdateAppService's receiver. A forced update keeps the dialog up to show the progress. */
    private void startDownload() {
        // With no URL nothing is sent and the dialog stays as it is.
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        // The action is the package name followed by ACTION_UPDATE, and setPackage keeps the
        // broadcast inside this app.
        Intent intent = new Intent(context.getPackageName() + ACTION_UPDATE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_URL, downloadUrl);
        context.sendBroadcast(intent);
        UpdateLog.log("开始下载：" + downloadUrl);
        // A forced update leaves the dialog open with the confirm button disabled, so a second
        // request cannot be sent while the progress shows on it.
        if (settings.forceUpdate) {
            if (sureButton != null) {
                sureButton.setEnabled(false);
            }
        } else {
            dismiss();
        }
    }

    // ---- reports from UpdateReceiver, on any thread ----

    public void onDownloadStart() {
        mainHandler.post(() -> {
            if (progressCallback != null) {
                progressCallback.onStart();
            }
        });
    }

    public void onDownloadProgress(int progress) {
        mainHandler.post(() -> {
            // The confirm button shows, for example, "42%", but only while a dialog is open.
            if (sureButton != null && dialog != null) {
                sureButton.setText(progress + "%");
            }
            if (progressCallback != null) {
                progressCallback.onProgress(progress);
            }
        });
    }

    public void onDownloadError(Throwable throwable) {
        mainHandler.post(() -> {
            UpdateLog.log("下载出错：" + throwable);
            // The button is enabled again and gets back its confirm text, so the download can be
            // retried.
            if (sureButton != null) {
                sureButton.setEnabled(true);
                sureButton.setText(style.confirmText);
            }
            // The toast appears only when the style gives an error text.
            if (!TextUtils.isEmpty(style.downloadErrorText) && context != null) {
                Toast.makeText(context, style.downloadErrorText, Toast.LENGTH_SHORT).show();
            }
            if (progressCallback != null) {
                progressCallback.onError(throwable);
            }
        });
    }

    public void onDownloadFinish(File apk) {
        mainHandler.post(() -> {
            // onFinish fires before verification, so it runs even when the package is then
            // rejected.
            if (progressCallback != null) {
                progressCallback.onFinish();
            }
            // The context that GlobalContext holds is the fallback, and nothing is installed when
            // neither is set.
            Context ctx = context != null ? context : GlobalContext.getContext();
            if (ctx == null) {
                return;
            }
            // With verification on, the callback hears the result either way, and a mismatch ends
            // here without installing.
            if (settings.verifyEnabled) {
                boolean same = hasSameSignature(ctx, apk);
                if (signatureCallback != null) {
                    signatureCallback.onSignatureChecked(same);
                }
                if (!same) {
                    return;
                }
            }
            install(ctx, apk);
        });
    }

    /** Whether the package file is signed like the installed app. */
    @SuppressWarnings("deprecation")
    static boolean hasSameSignature(Context ctx, File apk) {
        try {
            PackageManager pm = ctx.getPackageManager();
            // The signatures of the downloaded file and of the installed app are read;
            // GET_SIGNATURES is deprecated, hence the suppressed warning.
            PackageInfo downloaded = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            // An unreadable file or missing signatures count as a mismatch.
            if (downloaded == null || downloaded.signatures == null || installed.signatures == null) {
                return false;
            }
            Signature[] a = downloaded.signatures;
            Signature[] b = installed.signatures;
            // Arrays.equals compares element by element in order, so both arrays must hold the
            // same signatures in the same order.
            return Arrays.equals(a, b);
        } catch (Exception e) {
            // Any failure, such as the app not being found, is logged and treated as a mismatch.
            UpdateLog.log("签名校验失败：" + e);
            return false;
        }
    }

    static void install(Context ctx, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        ctx.startActivity(intent);
    }
}
