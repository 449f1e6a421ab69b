/*
 * Loads a seven-frame strip image scaled to the screen, wraps it in a sprite kept in a static
 * field, places that sprite at a screen-proportional point and paints it. Calls must run in order:
 * load, then createSprite, then setPosition or draw, since each uses what the step before built.
 */
package dalrazo.resource;

import dalrazo.LoadingCanvas;
import dalrazo.MyGameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Top {

    MyGameCanvas GC;
    Image mTopImage;
    /**
     * Static, so every Top instance shares the sprite made by the latest createSprite call.
     */
    public static Sprite mTopSprite;
    private int playerPosition;

    public Top(MyGameCanvas GC) {
        this.GC = GC;
    }

    // The top image is a strip of seven frames laid side by side.
    public void load() {
        try {
            if(GC.ScreenW==176 )
            {
                // The width is cast to int before multiplying, so the strip is an exact multiple
                // of 7. For example, 176 gives 39.6, then 39, then 273.
                int TempTopX = (int)(GC.ScreenW*0.225)*7;
                int TempTopY = (int)(GC.ScreenH*0.215625);
                mTopImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/player/top.png"), TempTopX, TempTopY);
            }
            else if(GC.ScreenW==320)
            {
                // 320-wide screens get frames four-fifths the size: 4*320*0.225/5 = 57.6, then 57,
                // so the strip is 399 wide.
                int TempTopX = (int)(4*GC.ScreenW*0.225/5)*7;
                int TempTopY = (int)(4*GC.ScreenH*0.215625/5);
                mTopImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/player/top.png"), TempTopX, TempTopY);
            }
            else
            {
                int TempTopX = (int)(GC.ScreenW*0.225)*7;
                int TempTopY = (int)(GC.ScreenH*0.215625);
                mTopImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/player/top.png"), TempTopX, TempTopY);
            }
        } catch (Exception e) {
            // Errors are only printed, and mTopImage keeps whatever value it had before.
            System.out.println("Exception in loading Top " + e);
        }
    }

    public void createSprite() {
        // Each frame is one seventh of the strip's width and its full height.
        mTopSprite = new Sprite(Image.createImage(mTopImage), mTopImage.getWidth() / 7, mTopImage.getHeight());
    }

    public Sprite getSprite() {
        return mTopSprite;
    }

    public void setPosition() {
        if(GC.ScreenW==176)
        {
            // Coordinates are scaled from a 240x320 layout, so 176 wide gives x = 88*176/240 = 64.
            mTopSprite.setPosition(88*GC.ScreenW/240, 91*GC.ScreenH/320);
        }
        else if(GC.ScreenW==320)
        {
            // At 320 wide, x is 99*320/240 = 132.
            mTopSprite.setPosition(99*GC.ScreenW/240, 115*GC.ScreenH/320);
        }
        else
        {
            mTopSprite.setPosition(88*GC.ScreenW/240, 91*GC.ScreenH/320);
        }
    }

    public void draw(Graphics g) {
        mTopSprite.paint(g);
    }
}
