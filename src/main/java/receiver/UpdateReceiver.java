/*
 * Matches broadcasts by action suffix and takes the URL from the intent extra or from the one
 * remembered statically. A download starts only when no other is running, and a flag shared by all
 * receiver instances tracks this. A background thread streams the response into update.apk and
 * reports each change in percent. It clears the flag before it reports either the finished file or
 * the I/O error.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import log.UpdateLog;
import updater.UpdateDialog;

/**
 * UpdateAppService's receiver, which downloads the update package. "<package>teprinciple.update"
 * carries the URL in the "url" extra; "<package>action_re_download" downloads the last URL again.
 * The package is saved as update.apk in the app's download folder, and progress, errors and the
 * finished file are reported to UpdateDialog.
 */
public class UpdateReceiver extends BroadcastReceiver {

    /**
     * Static, so a re-download broadcast, which a new receiver instance handles, still finds the
     * URL of the last download started.
     */
    private static String lastUrl;
    /**
     * volatile because onReceive sets it on the main thread and the download thread clears it.
     */
    private static volatile boolean downloading;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        String url;
        if (action.endsWith(UpdateDialog.ACTION_UPDATE)) {
            url = intent.getStringExtra(UpdateDialog.EXTRA_URL);
        } else if (action.endsWith("action_re_download")) {
            url = lastUrl;
        } else {
            return;
        }
        if (TextUtils.isEmpty(url) || downloading) {
            return;
        }
        lastUrl = url;
        downloading = true;
        // The application context, because the thread outlives this onReceive call.
        Context appContext = context.getApplicationContext();
        new Thread(() -> download(appContext, url), "update-download").start();
    }

    private static void download(Context context, String url) {
        UpdateDialog dialog = UpdateDialog.getInstance();
        dialog.onDownloadStart();
        // Null when external storage is unavailable; the package then goes to the internal cache.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        File apk = new File(dir, "update.apk");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            // Any status other than 200 becomes an IOException, so it takes the same error path as
            // a network failure.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            // -1 when the server sends no length; no progress is reported then.
            long total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        // Computed in long arithmetic, so 3 MB done of 12 MB gives 25; only a
                        // changed percent is reported.
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            dialog.onDownloadProgress(percent);
                        }
                    }
                }
            }
            UpdateLog.log("下载完成：" + apk);
            // Cleared before onDownloadFinish, so a new request made from that callback is not
            // ignored.
            downloading = false;
            dialog.onDownloadFinish(apk);
        } catch (IOException e) {
            downloading = false;
            // Removes the partial file, so an incomplete package is not left as update.apk.
            apk.delete();
            dialog.onDownloadError(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
