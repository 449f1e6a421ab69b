/*
 * Keeps two full-screen copies of one background image stacked vertically: load scales both to the
 * canvas size, setCoordinates places them, and draw paints them at the stored coordinates, so
 * setCoordinates must run before draw shows the intended layout.
 */
package dalrazo.resource;

import dalrazo.LoadingCanvas;
import dalrazo.MyGameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Background {

    MyGameCanvas GC;
    Image  BG1 , BG2;
    int  BGTempX1,BGTempX2,BGTempY1,BGTempY2,BGmove;
    
    public Background(MyGameCanvas GC) {               //Background constructor
        this.GC = GC;
    }
    
    public void setCoordinates() {
        BGTempX1 = 0;
        BGTempY1 = 0;

        BGTempX2 = 0;
        // The second copy starts one screen height above the first, e.g. at -320 on a
        // 320-pixel-high screen.
        BGTempY2 = BGTempY1 - GC.ScreenH;
        
        BGmove = GC.ScreenH/40;            
    }
    
    public void load(){
        try{
            BG1 = LoadingCanvas.scaleImage(Image.createImage ("/res/items/backgrounds/bg1.png"), GC.ScreenW,GC.ScreenH);    
            BG2 = LoadingCanvas.scaleImage(Image.createImage ("/res/items/backgrounds/bg1.png"), GC.ScreenW,GC.ScreenH);
        }catch (Exception e){
            System.out.println("Exception in loading Background "+e);
        }     
        
    }
    
    public void draw(Graphics g) { 
        g.drawImage(BG1, BGTempX1, BGTempY1, 0);
        g.drawImage(BG2, BGTempX2, BGTempY2, 0);

    }    
    
    
}
