// Part of the backend stand-in (stubs/server): draws a captcha's digits as seven-segment figures into a PNG.
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

final class Captcha {
    /** Segments a-g of each digit, as bits 0-6. */
    private static final int[] SEGMENTS = {0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f};
    private static final int W = 18, H = 32, T = 4, GAP = 8;

    private Captcha() {
    }

    static byte[] draw(String code) {
        BufferedImage img = new BufferedImage(code.length() * (W + GAP) + GAP, H + 2 * GAP, BufferedImage.TYPE_INT_RGB);
        fill(img, 0, 0, img.getWidth(), img.getHeight(), 0xf2f2f2);
        for (int i = 0; i < code.length(); i++) {
            int s = SEGMENTS[code.charAt(i) - '0'];
            int x = GAP + i * (W + GAP), y = GAP, mid = y + H / 2 - T / 2;
            if ((s & 0x01) != 0) fill(img, x, y, W, T, 0x1a3c8c);
            if ((s & 0x02) != 0) fill(img, x + W - T, y, T, H / 2, 0x1a3c8c);
            if ((s & 0x04) != 0) fill(img, x + W - T, mid, T, H / 2, 0x1a3c8c);
            if ((s & 0x08) != 0) fill(img, x, y + H - T, W, T, 0x1a3c8c);
            if ((s & 0x10) != 0) fill(img, x, mid, T, H / 2, 0x1a3c8c);
            if ((s & 0x20) != 0) fill(img, x, y, T, H / 2, 0x1a3c8c);
            if ((s & 0x40) != 0) fill(img, x, mid, W, T, 0x1a3c8c);
        }
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void fill(BufferedImage img, int x, int y, int w, int h, int rgb) {
        for (int i = x; i < Math.min(x + w, img.getWidth()); i++) {
            for (int j = y; j < Math.min(y + h, img.getHeight()); j++) img.setRGB(i, j, rgb);
        }
    }
}
