/*
 * Serves the download service's binder interface. onBind returns this object, and query and
 * control calls go straight to the FileDownloadManager. Foreground requests go to the service only
 * while it is still alive. Creating an instance registers it as MessageSnapshotFlow's receiver,
 * and every snapshot that reaches receive is pushed to each client registered through
 * registerCallback. Registration and broadcast share one RemoteCallbackList, which keeps track of
 * client binders across processes.
 */
package v6;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.liulishuo.filedownloader.i.IFileDownloadIPCCallback;
import com.liulishuo.filedownloader.i.IFileDownloadIPCService;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadManager;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.services.IFileDownloadServiceHandler;
import com.liulishuo.filedownloader.util.FileDownloadLog;

import java.lang.ref.WeakReference;

/**
 * Forwards each call to the FileDownloadManager passed in and broadcasts events to registered remote callbacks.
 */
public class d_2 extends IFileDownloadIPCService.Stub implements MessageSnapshotFlow.MessageReceiver, IFileDownloadServiceHandler {
    /**
     * Weak, so this handler does not keep the service alive; foreground calls do nothing once it
     * is collected.
     */
    public final WeakReference<FileDownloadService> c;

    public final FileDownloadManager b;
    /**
     * Holds the remote clients; RemoteCallbackList drops an entry when that client's process dies.
     */
    public final RemoteCallbackList<IFileDownloadIPCCallback> a = new RemoteCallbackList<>();

    public d_2(WeakReference<FileDownloadService> serviceRef, FileDownloadManager downloader) {
        this.c = serviceRef;
        this.b = downloader;

        // Both fields are already set at this point, so a snapshot delivered right after
        // registration can be broadcast at once.
        MessageSnapshotFlow.getImpl().setReceiver(this);
    }

    @Override
    public byte getStatus(int downloadId) throws RemoteException {
        return b.getStatus(downloadId);
    }

    @Override
    public boolean pause(int downloadId) throws RemoteException {
        return b.pause(downloadId);
    }

    @Override
    public void stopForeground(boolean includeNotification) throws RemoteException {
        // Does nothing when no service reference was given or the service has been garbage
        // collected.
        if (c != null && c.get() != null) {
            c.get().stopForeground(includeNotification);
        }
    }

    @Override
    public void start(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean isWifiRequired, FileDownloadHeader callback, boolean isForceReDownload) throws RemoteException {
        b.start(url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinIntervalMillis, autoRetryTimes, isWifiRequired, callback, isForceReDownload);
    }

    @Override
    public void unregisterCallback(IFileDownloadIPCCallback callback) throws RemoteException {
        a.unregister(callback);
    }

    @Override
    public void clearAllTaskData() throws RemoteException {
        b.clearAllTaskData();
    }

    @Override
    public boolean checkDownloading(String path, String url) throws RemoteException {
        return b.isDownloading(path, url);
    }

    @Override
    public boolean setMaxNetworkThreadCount(int downloadId) throws RemoteException {
        return b.setMaxNetworkThreadCount(downloadId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Clients receive this stub itself, so their AIDL calls land on the methods here.
        return this;
    }

    @Override
    public boolean isIdle() throws RemoteException {
        return b.isIdle();
    }

    @Override
    public long getSofar(int downloadId) throws RemoteException {
        return b.getSoFar(downloadId);
    }

    /**
     * Nothing to do on start; the constructor already connected this handler to the snapshot flow.
     */
    @Override
    public void onStartCommand(Intent intent, int flags, int startId) {

    }

    @Override
    public void registerCallback(IFileDownloadIPCCallback callback) throws RemoteException {
        a.register(callback);
    }

    @Override
    public void startForeground(int id, Notification notification) throws RemoteException {
        // Uses the same guard as stopForeground.
        if (c != null && c.get() != null) {
            c.get().startForeground(id, notification);
        }
    }

    @Override
    public void pauseAllTasks() throws RemoteException {
        b.pauseAll();
    }

    @Override
    public long getTotal(int downloadId) throws RemoteException {
        return b.getTotal(downloadId);
    }

    @Override
    public void receive(MessageSnapshot event) {
        // Each event is passed unchanged to callback for broadcast.
        callback(event);
    }

    // Stops notifying the remaining callbacks after the first failed one.
    public final synchronized int callback(MessageSnapshot message) {
        // beginBroadcast takes a snapshot of the registered clients. It must be paired with
        // finishBroadcast, hence the finally block, and it must not nest, which synchronized
        // prevents for calls through this method.
        final int count = a.beginBroadcast();
        try {
            for (int i = 0; i < count; i++) {
                a.getBroadcastItem(i).callback(message);
            }
        } catch (RemoteException e) {
            FileDownloadLog.e(this, e, "callback error");
        } finally {
            a.finishBroadcast();
        }
        // Returns the client count taken when the broadcast began, even if delivery stopped early;
        // it is zero when no client is registered.
        return count;
    }

    @Override
    public boolean clearTaskData(int downloadId) throws RemoteException {
        return b.clearTaskData(downloadId);
    }
}
