/*
 * Serves the same download calls as d_2 but with no client callbacks. Each query and control
 * method forwards to the FileDownloadManager, and foreground requests reach the service only while
 * its weak reference still holds it. onBind returns null, so binding yields no binder; instead
 * every onStartCommand hands this object to FileDownloadServiceProxy's connection listener.
 * Callback registration does nothing, and nothing here receives message snapshots.
 */
package v6;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import com.liulishuo.filedownloader.i.IFileDownloadIPCCallback;
import com.liulishuo.filedownloader.i.IFileDownloadIPCService;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.FileDownloadServiceProxy;
import com.liulishuo.filedownloader.services.FileDownloadManager;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.services.IFileDownloadServiceHandler;

import java.lang.ref.WeakReference;

public class e_2 extends IFileDownloadIPCService.Stub implements IFileDownloadServiceHandler {
    /**
     * Weak, so this handler does not keep the service alive.
     */
    public final WeakReference<FileDownloadService> b;

    public final FileDownloadManager a;

    public e_2(WeakReference<FileDownloadService> serviceRef, FileDownloadManager downloader) {
        this.b = serviceRef;
        this.a = downloader;
    }

    @Override
    public byte getStatus(int downloadId) {
        return a.getStatus(downloadId);
    }

    @Override
    public boolean pause(int downloadId) {
        return a.pause(downloadId);
    }

    @Override
    public void stopForeground(boolean includeNotification) {
        // Foreground requests are dropped when the service is gone or no reference was given.
        if (b != null && b.get() != null) {
            b.get().stopForeground(includeNotification);
        }
    }

    @Override
    public void start(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean isWifiRequired, FileDownloadHeader callback, boolean isForceReDownload) {
        a.start(url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinIntervalMillis, autoRetryTimes, isWifiRequired, callback, isForceReDownload);
    }

    /**
     * Empty because no callback list exists here; registerCallback is likewise a no-op.
     */
    @Override
    public void unregisterCallback(IFileDownloadIPCCallback callback) {

    }

    @Override
    public void clearAllTaskData() {
        a.clearAllTaskData();
    }

    @Override
    public boolean checkDownloading(String path, String url) {
        return a.isDownloading(path, url);
    }

    @Override
    public boolean setMaxNetworkThreadCount(int downloadId) {
        return a.setMaxNetworkThreadCount(downloadId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means no binder is offered; the instance is handed out through onStartCommand
        // instead.
        return null;
    }

    @Override
    public boolean isIdle() {
        return a.isIdle();
    }

    @Override
    public long getSofar(int downloadId) {
        return a.getSoFar(downloadId);
    }

    @Override
    public void onStartCommand(Intent intent, int flags, int startId) {
        // Each start command hands this instance to FileDownloadServiceProxy.getConnectionListener(); repeated starts pass it again.
        FileDownloadServiceProxy.getConnectionListener().onConnected(this);
    }

    @Override
    public void registerCallback(IFileDownloadIPCCallback callback) {

    }

    @Override
    public void startForeground(int id, Notification notification) {
        if (b != null && b.get() != null) {
            b.get().startForeground(id, notification);
        }
    }

    @Override
    public void pauseAllTasks() {
        a.pauseAll();
    }

    @Override
    public long getTotal(int downloadId) {
        return a.getTotal(downloadId);
    }

    @Override
    public boolean clearTaskData(int downloadId) {
        return a.clearTaskData(downloadId);
    }

    /**
     * Receives the instance passed in onStartCommand on each start command.
     */
    public interface FileDownloadServiceSharedConnection {
        /**
         * Receives the handler object itself rather than a binder proxy.
         */
        void onConnected(e_2 binder);
    }
}
