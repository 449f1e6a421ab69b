package dalrazo;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The full-screen ad that MyGameCanvas draws on FSAScreen. Its image is a placeholder standing in
 * for the ad service's; a key or a tap leaves it and resumes the game.
 */
public class FullScreenAd {

    static Image addImg;

    FullScreenAd(DalraZo appMidlet) {
    }

    // addImg stays null when the image can't load, and the game then skips the ad.
    void LoadImages(int w, int h) {
        try {
            // Scaled to the size passed in, so it covers the whole area drawn from 0, 0.
            addImg = LoadingCanvas.scaleImage(Image.createImage("/res/ads/fullscreen.png"), w, h);
        } catch (IOException ex) {
            System.out.println("Exception LoadImages--FullScreenAd " + ex);
        }
    }

    void DrawFullScreenAd(Graphics g) {
        g.drawImage(addImg, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Any key, whatever its code, returns to the game screen and sets gameBeginB.
     */
    void keyPressed(int keyCode) {
        MyGameCanvas.CurrentScreen = MyGameCanvas.GScreen;
        MyGameCanvas.gameBeginB = true;
    }

    /**
     * A tap anywhere does the same as a key.
     */
    void pointerReleased(int x, int y) {
        MyGameCanvas.CurrentScreen = MyGameCanvas.GScreen;
        MyGameCanvas.gameBeginB = true;
    }
}
