package v6;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.liulishuo.filedownloader.services.FileDownloadService;

import java.lang.ref.WeakReference;

/**
 * Forwards each call to the g_2 passed in and broadcasts events to registered remote callbacks.
 */
public class d_2 extends s6.b.a_2 implements t6.f_2.b, j_2 {
    /**
     * Held weakly so this binder does not keep the service alive; the foreground calls do nothing
     * once it is cleared.
     */
    public final WeakReference<FileDownloadService> c;

    public final g_2 b;
    public final RemoteCallbackList<s6.a_2> a = new RemoteCallbackList<>();

    public d_2(WeakReference<FileDownloadService> serviceRef, g_2 downloader) {
        this.c = serviceRef;
        this.b = downloader;

        // Registration happens in the constructor, so every instance is registered as soon as it
        // exists.
        t6.f_2.a().c(this);
    }

    @Override
    public byte a(int downloadId) throws RemoteException {
        return b.f(downloadId);
    }

    @Override
    public boolean b(int downloadId) throws RemoteException {
        return b.k(downloadId);
    }

    @Override
    public void c(boolean includeNotification) throws RemoteException {
        if (c != null && c.get() != null) {
            c.get().stopForeground(includeNotification);
        }
    }

    @Override
    public void d(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean isWifiRequired, u6.b callback, boolean isForceReDownload) throws RemoteException {
        b.n(url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinIntervalMillis, autoRetryTimes, isWifiRequired, callback, isForceReDownload);
    }

    @Override
    public void f(s6.a_2 callback) throws RemoteException {
        a.unregister(callback);
    }

    @Override
    public void g() throws RemoteException {
        b.c();
    }

    @Override
    public boolean h(String path, String url) throws RemoteException {
        return b.i(path, url);
    }

    @Override
    public boolean i(int downloadId) throws RemoteException {
        return b.m(downloadId);
    }

    @Override
    public IBinder n(Intent intent) {
        // Returns itself, so a binding receives this object as the binder.
        return this;
    }

    @Override
    public boolean o() throws RemoteException {
        return b.j();
    }

    @Override
    public long p(int downloadId) throws RemoteException {
        return b.e(downloadId);
    }

    @Override
    public void q(Intent intent, int flags, int startId) {

    }

    @Override
    public void r(s6.a_2 callback) throws RemoteException {
        // RemoteCallbackList drops callbacks whose hosting process dies, so no manual cleanup is
        // needed.
        a.register(callback);
    }

    @Override
    public void s(int id, Notification notification) throws RemoteException {
        if (c != null && c.get() != null) {
            c.get().startForeground(id, notification);
        }
    }

    @Override
    public void t() throws RemoteException {
        b.l();
    }

    @Override
    public long m(int downloadId) throws RemoteException {
        return b.g(downloadId);
    }

    @Override
    public void j(t6.e_2 event) {
        // Each event is passed unchanged to v for broadcast.
        v(event);
    }

    // Stops notifying the remaining callbacks after the first failed one.
    public final synchronized int v(t6.e_2 message) {
        // Only one broadcast may be active per RemoteCallbackList; the synchronized method
        // serializes callers.
        final int count = a.beginBroadcast();
        try {
            for (int i = 0; i < count; i++) {
                a.getBroadcastItem(i).e(message);
            }
        } catch (RemoteException e) {
            x6.d_2.c(this, e, "callback error");
        } finally {
            // Must run even after a RemoteException, or the next beginBroadcast would throw
            // because a broadcast is still open.
            a.finishBroadcast();
        }
        // Returns the number of callbacks registered when the broadcast began, even if delivery
        // stopped early.
        return count;
    }

    @Override
    public boolean l(int downloadId) throws RemoteException {
        return b.d(downloadId);
    }
}
