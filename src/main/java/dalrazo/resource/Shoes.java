/*
 * Builds the shoes overlay as a seven-frame sprite: load scales the shoes image for the screen
 * width, createSprite splits it into frames held in a shared static field, setPosition places it
 * low on the screen, and draw paints it.
 */
package dalrazo.resource;

import dalrazo.LoadingCanvas;
import dalrazo.MyGameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Shoes {

    MyGameCanvas GC;
    Image mShoesImage;
    public static Sprite mShoesSprite;
    
    private int playerPosition;
    
    public Shoes(MyGameCanvas GC) {
        this.GC = GC;
    }
    
    public void load(){
        try {
            int TempShoesX, TempShoesY;
   

                if(GC.ScreenW == 176 )
                {

                    // 176*0.175 truncates to 30 before multiplying, so the requested strip is 210
                    // wide and splits evenly into 7 frames.
                    TempShoesX = 7*(int)(GC.ScreenW*0.175);
                    TempShoesY = (int)(GC.ScreenH*0.11875);
                    mShoesImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/player/shoes.png"),TempShoesX, TempShoesY);
                } 
                else if(GC.ScreenW == 320){
                    // At width 320 the factor is cut to four fifths: 44 per frame, 308 in total.
                    TempShoesX = 7*(int)(4*GC.ScreenW*0.175/5.0);
                    TempShoesY = (int)(4*GC.ScreenH*0.11875/5.0);
                    mShoesImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/player/shoes.png"),TempShoesX, TempShoesY);
                    
                }
                else{
                    TempShoesX = 7*(int)(GC.ScreenW*0.175);
                    TempShoesY = (int)(GC.ScreenH*0.11875);
                    mShoesImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/player/shoes.png"),TempShoesX, TempShoesY);
                }
        }catch (Exception e){
            System.out.println("Exception in loading Shoes "+e);
        }     
    }  
    
    public void createSprite() {
        // Depends on load having produced mShoesImage; frames are one seventh of its width.
        mShoesSprite = new Sprite(Image.createImage(mShoesImage), mShoesImage.getWidth()/7, mShoesImage.getHeight());
    }
    
    public Sprite getSprite(){
        return mShoesSprite;
    }
    
    public void setPosition() {   
        if (GC.ScreenW == 176){
            // A y of 237/320 of the height sits about three quarters of the way down the screen;
            // at width 176 x is 87*176/240 = 63.
            mShoesSprite.setPosition(87*GC.ScreenW/240, 237*GC.ScreenH/320);         
        }
        else if (GC.ScreenW==320){
             mShoesSprite.setPosition(96*GC.ScreenW/240, 232*GC.ScreenH/320);
          
        }
        else{
           mShoesSprite.setPosition(87*GC.ScreenW/240, 237*GC.ScreenH/320);      
        } 
    }

    
    public void draw(Graphics g) {
        mShoesSprite.paint(g);        
    }    
    
    
}
