/*
 * Builds the bag overlay as a seven-frame sprite: load scales the purse image for the current
 * screen, createSprite cuts it into frames, setPosition places it by screen-relative fractions,
 * and draw paints it. The sprite lives in a static field, so the most recent createSprite call
 * sets what every Bag instance draws and getSprite returns.
 */
package dalrazo.resource;

import dalrazo.LoadingCanvas;
import dalrazo.MyGameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Bag {

    MyGameCanvas GC;
    Image mBagImage;
    public static Sprite mBagSprite;
    
    private int playerPosition;
    
    public Bag(MyGameCanvas GC) {
        this.GC = GC;
    }
    
    public void load(){
        try {
            int TempBagX, TempBagY;
            
            
             if (GC.ScreenW==176){
                // Truncating before multiplying by 7 keeps the requested width a multiple of the
                // frame count; at width 176 this gives 7*45 = 315.
                TempBagX = 7*(int)(GC.ScreenW*0.25833333333333336);
                TempBagY = (int)(GC.ScreenH*0.25); 
                mBagImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/player/purse.png"),TempBagX, TempBagY); 
            }             
            else if (GC.ScreenW==320){
      
                // A 320-wide screen uses four fifths of the usual factor: 4*320*0.2583/5 truncates
                // to 66, so the strip is 462 wide.
                TempBagX = 7*(int)(4*GC.ScreenW*0.25833333333333336/5.0);
                TempBagY = (int)(4*GC.ScreenH*0.25/5.0);
                mBagImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/player/purse.png"),TempBagX, TempBagY);             
            }
            else {
    
                TempBagX = 7*(int)(GC.ScreenW*0.25833333333333336);
                TempBagY = (int)(GC.ScreenH*0.25);
                mBagImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/player/purse.png"),TempBagX, TempBagY); 
            }
        }catch (Exception e){
            System.out.println("Exception in loading Bag "+e);
        }     
    }  
    
    public void createSprite() {
        // Needs a successful load first; each frame is one seventh of the scaled width.
        mBagSprite = new Sprite(Image.createImage(mBagImage), mBagImage.getWidth()/7, mBagImage.getHeight());
    }
    
    public Sprite getSprite(){
        return mBagSprite;
    }
    
    public void setPosition() { 
         if (GC.ScreenW==176){
            mBagSprite.setPosition(105*GC.ScreenW/240, 170*GC.ScreenH/320);  
        }   
        else if (GC.ScreenW==320){
          
               mBagSprite.setPosition(110*GC.ScreenW/240, 175*GC.ScreenH/320); 
        } 
        else {
            mBagSprite.setPosition(105*GC.ScreenW/240, 170*GC.ScreenH/320); 
        }
    }
    
    public void draw(Graphics g) {
        mBagSprite.paint(g);        
    }    
    
}
