/*
 * Loads the game-over picture scaled to 0.325 of the screen width and 0.1875 of its height and
 * hands it out through getImage, which returns null if loading failed.
 */
package dalrazo.resource;

import dalrazo.LoadingCanvas;
import dalrazo.MyGameCanvas;

import javax.microedition.lcdui.Image;

public class GameOver {

    MyGameCanvas GC;
    Image mGameOverImage;
    
    public GameOver(MyGameCanvas GC) {
        this.GC = GC;
    }
    
    public void load(){
        try {
            int TempGameOverX, TempGameOverY;
            // At width 240 this is 78 pixels.
            TempGameOverX = (int)(GC.ScreenW*0.3250);  
            TempGameOverY = (int)(GC.ScreenH*0.1875);
            mGameOverImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/gameover.png"), TempGameOverX, TempGameOverY); 

        }catch (Exception e){
            System.out.println("Exception loading Bomb "+e);
        }     
    }
    
    public Image getImage(){
        return mGameOverImage;
    }
}
