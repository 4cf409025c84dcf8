package v6;

/**
 * 文件Id生成器
 */
public class b implements x6.c_2.c_3 {

    @Override
    public int a(String path, String url, boolean pathAsDirectory) {
        if (pathAsDirectory) {
            // The @dir suffix keeps directory and file inputs distinct for one path and url.
            return x6.f_2.O(x6.f_2.o("%sp%s@dir", path, url)).hashCode();
        } else {
            return x6.f_2.O(x6.f_2.o("%sp%s", path, url)).hashCode();
        }
    }

    @Override
    public int b(int id, String path, String url, boolean pathAsDirectory) {
        // The given id is ignored; the result is recomputed from path and url.
        return a(path, url, pathAsDirectory);
    }
}
