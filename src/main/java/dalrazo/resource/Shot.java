/*
 * Builds the shot overlay as a seven-frame sprite: load scales the shot image for the screen
 * width, createSprite splits it into frames held in a shared static field, setPosition places it,
 * and draw paints it.
 */
package dalrazo.resource;

import dalrazo.LoadingCanvas;
import dalrazo.MyGameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Shot {

    MyGameCanvas GC;
    Image mShotImage;
    public static Sprite mShotSprite;
    
    private int playerPosition;
    
    public Shot(MyGameCanvas GC) {
        this.GC = GC;
    }
    
    public void load(){
        try {
            int TempShotX, TempShotY;
            

             if (GC.ScreenW == 176){
                // 176*0.2708 truncates to 47 before the multiply, giving a 329-wide strip that
                // divides evenly into 7 frames.
                TempShotX = 7*(int)(GC.ScreenW*0.2708333333333333);
                TempShotY = (int)(GC.ScreenH*0.1625);
                mShotImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/player/shot.png"),TempShotX, TempShotY); 
            }     
            else if (GC.ScreenW==320){
      
                // At width 320 four fifths of the factor gives 69 per frame, 483 in total.
                TempShotX = 7*(int)(4*GC.ScreenW*0.2708333333333333/5.0);
                TempShotY = (int)(4*GC.ScreenH*0.1625/5.0);
                mShotImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/player/shot.png"),TempShotX, TempShotY);
            }    
            else {
     
                TempShotX = 7*(int)(GC.ScreenW*0.2708333333333333);
                TempShotY = (int)(GC.ScreenH*0.1625);
                mShotImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/player/shot.png"),TempShotX, TempShotY);
            }
        }catch (Exception e){
            System.out.println("Exception in loading Shot "+e);
        }     
    }  
    
    public void createSprite() {
        // Needs a successful load; each frame is one seventh of the scaled width.
        mShotSprite = new Sprite(Image.createImage(mShotImage), mShotImage.getWidth()/7, mShotImage.getHeight());
    }
    
    public Sprite getSprite(){
        return mShotSprite;
    }
    
    public void setPosition() { 
        if (GC.ScreenW == 176){
            // At width 176 x is 77*176/240 = 56; the width-320 branch uses 90*320/240 = 120 and a
            // lower y of 157/320 of the height.
            mShotSprite.setPosition(77*GC.ScreenW/240, 140*GC.ScreenH/320);  
        }   
         else if (GC.ScreenW==320){
               mShotSprite.setPosition(90*GC.ScreenW/240, 157*GC.ScreenH/320);
            }
        else{
           mShotSprite.setPosition(77*GC.ScreenW/240, 140*GC.ScreenH/320);  
        }
    }
    
    public void draw(Graphics g) {
        mShotSprite.paint(g);        
    }    
    
}
