/*
 * Builds the hair overlay as a seven-frame sprite: load scales the hair image for the screen
 * width, createSprite splits it into frames held in a shared static field, setPosition places it,
 * and draw paints it.
 */
package dalrazo.resource;

import dalrazo.LoadingCanvas;
import dalrazo.MyGameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Hair {

    MyGameCanvas GC;
    Image mHairImage;
    public static Sprite mHairSprite;
    
    private int playerPosition;
    
    public Hair(MyGameCanvas GC) {
        this.GC = GC;
    }
    
    public void load(){
        try {
            int TempHairX, TempHairY;     

                if(GC.ScreenW == 176 )
                {
      
                    // At width 176, 176*0.15 truncates to 26, so the seven-frame strip is 182
                    // wide.
                    TempHairX = 7*(int)(GC.ScreenW*0.15);
                    TempHairY = (int)(GC.ScreenH*0.165625);
                    mHairImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/player/hair.png"),TempHairX, TempHairY);
                }                      
                // This is a separate test rather than an else branch, so at width 176 the else
                // below also runs and reloads the image at the same size computed above.
                if(GC.ScreenW==320)
                {
      
                    // At width 320 four fifths of the factor gives 38 per frame, 266 in total.
                    TempHairX = 7*(int)(4*GC.ScreenW*0.15/5.0);
                    TempHairY = (int)(4*GC.ScreenH*0.165625/5.0);
                    mHairImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/player/hair.png"),TempHairX, TempHairY);
                }
                else
                {
                    TempHairX = 7*(int)(GC.ScreenW*0.15);
                    TempHairY = (int)(GC.ScreenH*0.165625);
                    mHairImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/player/hair.png"),TempHairX, TempHairY);
                }

        } catch( Exception e) {

            System.out.println("Exception in loading Hair " + e );	
        }

    }
    
    public void createSprite() {
        mHairSprite = new Sprite(Image.createImage(mHairImage), mHairImage.getWidth()/7, mHairImage.getHeight());
    }
    
    public Sprite getSprite(){
        return mHairSprite;
    }
    
    public void setPosition() {   
          if (GC.ScreenW == 176){
              // At width 176 this puts the sprite at x = 99*176/240 = 72.
              mHairSprite.setPosition(99*GC.ScreenW/240, 63*GC.ScreenH/320);  
          }  
          else if (GC.ScreenW==320){
               mHairSprite.setPosition(109 * GC.ScreenW / 240, 92 * GC.ScreenH / 320);
          }
          else {
           mHairSprite.setPosition(99*GC.ScreenW/240, 63*GC.ScreenH/320);  
          }
    }
    
    public void draw(Graphics g) {
        mHairSprite.paint(g);        
    }    
}
