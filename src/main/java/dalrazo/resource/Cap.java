/*
 * Builds the cap overlay as a seven-frame sprite: load scales the cap image for the screen width,
 * createSprite splits it into frames stored in a shared static field, setPosition places it, and
 * draw paints it. Width 176 and any width other than 320 share the same sizing and placement.
 */
package dalrazo.resource;

import dalrazo.LoadingCanvas;
import dalrazo.MyGameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Cap {

    MyGameCanvas GC;
    Image mCapImage;
    public static Sprite mCapSprite;
    
    private int playerPosition;
    
    public Cap(MyGameCanvas GC) {
        this.GC = GC;
    }
    
    public void load(){
        try {
            int TempCapX, TempCapY;


                if (GC.ScreenW==176){
      
                    // Truncating before the multiply keeps the requested width divisible by 7; at
                    // width 176 it is 7*44 = 308.
                    TempCapX = 7*(int)(GC.ScreenW*0.25);
                    TempCapY = (int)(GC.ScreenH*0.1125);
                    mCapImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/player/cap.png"),TempCapX, TempCapY); 
                }  
                else if (GC.ScreenW==320){
     
                    // At width 320 the factor is scaled by four fifths, giving 64 per frame and
                    // 448 in total.
                    TempCapX = 7*(int)(4*GC.ScreenW*0.25/5.0);
                    TempCapY = (int)(4*GC.ScreenH*0.1125/5.0);
                    mCapImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/player/cap.png"),TempCapX, TempCapY);             
                }
                else {
     
                     TempCapX = 7*(int)(GC.ScreenW*0.25);
                     TempCapY = (int)(GC.ScreenH*0.1125);
                    mCapImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/player/cap.png"),TempCapX, TempCapY); 
                }
        }catch (Exception e){
            System.out.println("Exception in loading Cap "+e);
        }     
    }  
    
    public void createSprite() {
        // Requires load to have succeeded, otherwise mCapImage is still null and this call fails.
        mCapSprite = new Sprite(Image.createImage(mCapImage), mCapImage.getWidth()/7, mCapImage.getHeight());
    }
    
    public Sprite getSprite(){
        return mCapSprite;
    }
    
    public void setPosition() {
        if (GC.ScreenW==176){
            // Multiplying before dividing keeps integer precision: at width 176 the x is
            // 87*176/240 = 63.
            mCapSprite.setPosition(87*GC.ScreenW/240, 56*GC.ScreenH/320);  
        } 
        else if (GC.ScreenW==320){
            mCapSprite.setPosition(99*GC.ScreenW/240, 85*GC.ScreenH/320); 
        }
        else{      
            mCapSprite.setPosition(87*GC.ScreenW/240, 56*GC.ScreenH/320);  
        }
    }
    
    public void draw(Graphics g) {
        mCapSprite.paint(g);        
    }    
}
