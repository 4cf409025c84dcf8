/*
 * Supplies the file downloader's pluggable components. Each overridable create method returns the
 * result of a matching final createDefault method, so a subclass can replace one component and
 * still call the default. Every call builds a new object, and nothing is cached between calls. The
 * default id generator is b, and the thread count comes from FileDownloadProperties.
 */
package v6;

import com.liulishuo.filedownloader.connection.DefaultConnectionCountAdapter;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.database.RemitDatabase;
import com.liulishuo.filedownloader.services.ForegroundServiceConfig;
import com.liulishuo.filedownloader.stream.FileDownloadRandomAccessFile;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadProperties;

public class c_2 {
    public ForegroundServiceConfig createForegroundServiceConfig() {
        return createDefaultForegroundServiceConfig();
    }

    public FileDownloadHelper.IdGenerator createIdGenerator() {
        return createDefaultIdGenerator();
    }

    public FileDownloadHelper.OutputStreamCreator createOutputStreamCreator() {
        return createDefaultOutputStreamCreator();
    }

    public FileDownloadHelper.ConnectionCountAdapter createConnectionCountAdapter() {
        return createDefaultConnectionCountAdapter();
    }

    public FileDownloadHelper.ConnectionCreator createConnectionCreator() {
        return createDefaultConnectionCreator();
    }

    public FileDownloadDatabase createDatabase() {
        return createDefaultDatabase();
    }

    public final FileDownloadHelper.ConnectionCountAdapter createDefaultConnectionCountAdapter() {
        return new DefaultConnectionCountAdapter();
    }

    public final FileDownloadHelper.ConnectionCreator createDefaultConnectionCreator() {
        return new FileDownloadUrlConnection.Creator();
    }

    public final FileDownloadDatabase createDefaultDatabase() {
        return new RemitDatabase();
    }

    /**
     * Asks for the notification channel to be recreated; the builder's other settings keep their
     * defaults.
     */
    public final ForegroundServiceConfig createDefaultForegroundServiceConfig() {
        return new ForegroundServiceConfig.Builder()
                .needRecreateChannelId(true)
                .build();
    }

    /**
     * Returns a fresh b, whose ids hash the path, the url and the directory flag.
     */
    public final FileDownloadHelper.IdGenerator createDefaultIdGenerator() {
        return new b();
    }

    public final FileDownloadHelper.OutputStreamCreator createDefaultOutputStreamCreator() {
        return new FileDownloadRandomAccessFile.Creator();
    }

    /**
     * Final, so the configured value stays reachable even when getMaxNetworkThreadCount is
     * overridden.
     */
    public final int getDefaultMaxNetworkThreadCount() {
        return FileDownloadProperties.getImpl().downloadMaxNetworkThreadCount;
    }

    public int getMaxNetworkThreadCount() {
        // Reads FileDownloadProperties.getImpl().downloadMaxNetworkThreadCount anew on each call.
        return getDefaultMaxNetworkThreadCount();
    }
}
