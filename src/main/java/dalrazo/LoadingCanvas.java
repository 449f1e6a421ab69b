package dalrazo;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shown while the images load. Also holds the back icon and the image scaling that every resource
 * class uses.
 */
public class LoadingCanvas extends Canvas {

    public static Image back;

    LoadingCanvas() {
        // Set before the size is read in paint, so the fill covers the whole screen.
        setFullScreenMode(true);
        try {
            // back stays null if the image can't load.
            back = Image.createImage("/res/items/menu/back.png");
        } catch (IOException ex) {
            System.out.println("Exception loadImage--LoadingCanvas " + ex);
        }
    }

    protected void paint(Graphics g) {
        g.setColor(0x191919);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0xffffff);
        g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * Returns src scaled to exactly w by h, nearest neighbour, keeping transparency.
     */
    public static Image scaleImage(Image src, int w, int h) {
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int[] srcRGB = new int[srcW * srcH];
        src.getRGB(srcRGB, 0, srcW, 0, 0, srcW, srcH);
        int[] rgb = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Integer division rounds down, so x < w keeps the column below srcW. With srcW
                // 120 and w 240, x 5 reads source column 2.
                rgb[y * w + x] = srcRGB[(y * srcH / h) * srcW + x * srcW / w];
            }
        }
        // true keeps the source's alpha in the scaled image.
        return Image.createRGBImage(rgb, w, h, true);
    }
}
