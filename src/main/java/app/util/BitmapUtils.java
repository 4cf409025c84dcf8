/*
 * Turns bitmaps into PNG bytes and decodes image files at a lower resolution. The two compress
 * entry points fix a target of 8192000 bytes and differ only in color mode. Both hand off to
 * decodeScaledBitmap, which picks a sample size from a Bitmap already in memory and then decodes
 * the file at the given path again. Logging goes through Logger, so nothing is printed unless
 * Logger.enabled is set.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    public static byte[] toPngBytes(Bitmap bitmap, boolean isNeedRecycled) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on the output. Compression
        // must finish before the optional recycle below, because it reads the pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (isNeedRecycled) bitmap.recycle();// 判断是否需要回收（避免重复清理）
        byte[] result = output.toByteArray(); // 把压缩后的数据存放到bytes中
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    //图片压缩接口方式一：直接对指定文件路径文件进行压缩
    public static Bitmap compressBitmap(Bitmap bitmap, String pathName) {
        // With isColor false the file is decoded as RGB_565: two bytes per pixel and no alpha.
        return decodeScaledBitmap(bitmap, pathName, 8192000, false);
    }

    //图片压缩接口方式二：可选择ARGB_8888颜色模式
    public static Bitmap compressBitmapKeepRatio(Bitmap bitmap, String pathName, boolean isColor) {
        return decodeScaledBitmap(bitmap, pathName, 8192000, isColor);
    }

    /**
     * 按采样率压缩图片分辨率：压缩后，图片真实尺寸、占用内存会减小（但是会保持原画面比例）
     *
     * @param bitmap  源Bitmap，用于计算采样率
     * @param pathName 图片文件源路径
     * @param maxSize 压缩后Bitmap最大大小（字节单位）
     */
    public static Bitmap decodeScaledBitmap(Bitmap bitmap, String pathName, int maxSize, boolean isColor) {
        // bitmap must be non-null. Only its byte count is used here, to pick the sample size; this
        // method neither recycles nor returns it.
        Logger.logDebug("log", "bitmap原始图片内存大小：" + bitmap.getAllocationByteCount() / 1024 + "kb");
        //  1、计算采样率inSampleSize
        BitmapFactory.Options outOptions = new BitmapFactory.Options();

        //inPreferredConfig属性来设置图片解码的颜色模式，ARGB_8888是默认的颜色设置，即用32位模式，即4个通道，
        // 一个像素点需要占4个字节的内存；RGB_565是用16位0.565模式，只需要2个字节，只包含RGB三个通道而没有ALPHA通道，注意这个是不能显示透明色的；
        // ARGB_4444，使用16位模式，一个像素点占2个字节，但是这种模式丢失精度，图片效果很差（当使用PNG做图标时，最好不要用这个模式，因为PNG图标都会有透明色）
        // ALPHA_8只包含透明通道，不包含RGB通道
        if (isColor){
            outOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }else {
            outOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        }

        //不加载bitmap到内存中
        outOptions.inJustDecodeBounds = true;
        // This bounds-only pass fills outWidth and outHeight for the log below without allocating
        // pixels.
        BitmapFactory.decodeFile(pathName, outOptions);
        Logger.logDebug("log", "原始图片的宽width：" + outOptions.outWidth + "原始图片的高height：" + outOptions.outHeight);

        //计算inSampleSize的大小使得每一个像素点的内存为原图的几分之一
        outOptions.inSampleSize = 1;
        // Finds the smallest n for which the source bitmap's byte count divided by n squared fits
        // maxSize. Example: 40000000 bytes with maxSize 8192000 tries 1 (40000000) and 2
        // (10000000), then stops at 3 (about 4444444), leaving inSampleSize 3. The decoder may
        // round that down to a power of two.
        for (int sampleSize = 1; bitmap.getAllocationByteCount() / (sampleSize * sampleSize) > maxSize; sampleSize++) {
            outOptions.inSampleSize = sampleSize + 1;
            Logger.logDebug("inSampleSize", String.valueOf(sampleSize));
        }

        //  2、采样率压缩图片，降低图片真实大小（注，与第1步联动）
        //加载图片到内存中
        outOptions.inJustDecodeBounds = false;
        // Returns null when the file cannot be decoded.
        bitmap = BitmapFactory.decodeFile(pathName, outOptions);
        if (bitmap == null) return null;
        Logger.logDebug("log", "压缩后图片的宽width：" + outOptions.outWidth + "压缩后图片的高height：" + outOptions.outHeight);
        Logger.logDebug("log", "bitmap压缩后图片内存大小：" + bitmap.getByteCount()/1024  + "kb");
        return bitmap;
    }
}
