/*
 * Derives a download id as the hashCode of the MD5 string of path, a literal p and url, with @dir
 * appended for directory paths; the id may be negative.
 */
package v6;

import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

/**
 * 文件Id生成器
 */
public class b implements FileDownloadHelper.IdGenerator {

    @Override
    public int generateId(String path, String url, boolean pathAsDirectory) {
        if (pathAsDirectory) {
            return FileDownloadUtils.md5(FileDownloadUtils.formatString("%sp%s@dir", path, url)).hashCode();
        } else {
            return FileDownloadUtils.md5(FileDownloadUtils.formatString("%sp%s", path, url)).hashCode();
        }
    }

    /**
     * Ignores the old id and recomputes from the same inputs.
     */
    @Override
    public int transOldId(int id, String path, String url, boolean pathAsDirectory) {
        return generateId(path, url, pathAsDirectory);
    }
}
