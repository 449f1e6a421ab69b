/*
 * Builds the girl figure as a single-frame sprite: load scales the girl image to a fraction of the
 * screen, createSprite wraps the whole image as one frame in a shared static field, setPosition
 * places it, and draw paints it.
 */
package dalrazo.resource;

import dalrazo.LoadingCanvas;
import dalrazo.MyGameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Poonam {

    MyGameCanvas GC;
    Image mMariaImage;
    public static Sprite mMariaSprite;
    
    private int playerPosition;
    
    public Poonam(MyGameCanvas GC) {
        this.GC = GC;
    }
    
    public void load(){
        try {
            int TempMariaX, TempMariaY;
 
            if (GC.ScreenW==176){               
                // No frame multiple is needed because the sprite has one frame; at width 176 the
                // image is 50 wide.
                TempMariaX = (int)(GC.ScreenW*0.2875);
                TempMariaY = (int)(GC.ScreenH*0.675);
                mMariaImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/player/girl.png"), TempMariaX, TempMariaY);
            }
            else if (GC.ScreenW==320){
      
                // At width 320 the factor shrinks by four fifths: 4*320*0.2875/5 truncates to 73.
                TempMariaX = (int)(4*GC.ScreenW*0.2875/5.0);
                TempMariaY = (int)(4*GC.ScreenH*0.675/5.0);
                mMariaImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/player/girl.png"),TempMariaX, TempMariaY);                
            }
            else {
                TempMariaX = (int)(GC.ScreenW*0.2875);
                TempMariaY = (int)(GC.ScreenH*0.675);
                mMariaImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/player/girl.png"), TempMariaX, TempMariaY);             
            }
        }catch (Exception e){
            System.out.println("Exception in loading Maria "+e);
        }     
    }
    
    public void createSprite() {
        // The frame size equals the whole image, so the sprite has exactly one frame; load must
        // have succeeded first.
        mMariaSprite = new Sprite(Image.createImage(mMariaImage), mMariaImage.getWidth(), mMariaImage.getHeight());
    }
    
    public Sprite getSprite(){
        return mMariaSprite;
    }
    
    public void setPosition() {   
        if (GC.ScreenW==176){
            // At width 176 x is 78*176/240 = 57; the width-320 branch gives 90*320/240 = 120.
            mMariaSprite.setPosition(78*GC.ScreenW/240, 58*GC.ScreenH/320);               
        }
        else if (GC.ScreenW==320){
            mMariaSprite.setPosition(90*GC.ScreenW/240, 88*GC.ScreenH/320);   
        } 
        else {
            mMariaSprite.setPosition(78*GC.ScreenW/240, 58*GC.ScreenH/320);             
        }
    }

    
    public void draw(Graphics g) {
        mMariaSprite.paint(g);        
    }    
}
