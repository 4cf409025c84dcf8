package v6;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import com.liulishuo.filedownloader.services.FileDownloadService;

import java.lang.ref.WeakReference;

import m6.m_2;

/**
 * Variant without remote callbacks: it registers with nothing on construction, ignores callback
 * registration and returns no binder.
 */
public class e_2 extends s6.b.a_2 implements j_2 {
    public final WeakReference<FileDownloadService> b;

    public final g_2 a;

    public e_2(WeakReference<FileDownloadService> serviceRef, g_2 downloader) {
        this.b = serviceRef;
        this.a = downloader;
    }

    @Override
    public byte a(int downloadId) {
        return a.f(downloadId);
    }

    @Override
    public boolean b(int downloadId) {
        return a.k(downloadId);
    }

    @Override
    public void c(boolean includeNotification) {
        if (b != null && b.get() != null) {
            b.get().stopForeground(includeNotification);
        }
    }

    @Override
    public void d(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean isWifiRequired, u6.b callback, boolean isForceReDownload) {
        a.n(url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinIntervalMillis, autoRetryTimes, isWifiRequired, callback, isForceReDownload);
    }

    @Override
    public void f(s6.a_2 callback) {

    }

    @Override
    public void g() {
        a.c();
    }

    @Override
    public boolean h(String path, String url) {
        return a.i(path, url);
    }

    @Override
    public boolean i(int downloadId) {
        return a.m(downloadId);
    }

    @Override
    public IBinder n(Intent intent) {
        // A null binder means binding yields no interface from this class.
        return null;
    }

    @Override
    public boolean o() {
        return a.j();
    }

    @Override
    public long p(int downloadId) {
        return a.e(downloadId);
    }

    @Override
    public void q(Intent intent, int flags, int startId) {
        // Each start command hands this instance to m_2.g(); repeated starts pass it again.
        m_2.g().g(this);
    }

    @Override
    public void r(s6.a_2 callback) {

    }

    @Override
    public void s(int id, Notification notification) {
        if (b != null && b.get() != null) {
            b.get().startForeground(id, notification);
        }
    }

    @Override
    public void t() {
        a.l();
    }

    @Override
    public long m(int downloadId) {
        return a.g(downloadId);
    }

    @Override
    public boolean l(int downloadId) {
        return a.d(downloadId);
    }

    /**
     * Receives the instance passed in q on each start command.
     */
    public interface a_2 {
        void g(e_2 binder);
    }
}
