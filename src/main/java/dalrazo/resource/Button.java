/*
 * Models one menu button as a two-frame sprite that can be placed on a circle around a centre
 * point: the constructor fixes the circle radius from the screen height and button count, load and
 * createSprite build the sprite, and rotate turns the stored angle into a position. Frame
 * flipping, upward movement and a stored speed value are kept alongside.
 */
package dalrazo.resource;

import dalrazo.LoadingCanvas;
import dalrazo.MyGameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Button {

    private MyGameCanvas mGC;
    private Image mButtonImage;
    private Sprite mButtonSprite;
    private int mRadius;
    private int mTempX,mTempY;
    private float mInitialAngle;     
    private float mAngle;    
    private String xyz="";  
    int myrotateincrement;
    
    public Button(MyGameCanvas GC, int maxButton, int screenH) {
        mGC = GC;
        // A maxButton of 1 divides by zero; with height 320 and five buttons the radius is 80.
        mRadius = screenH / (maxButton-1);
        myrotateincrement = 5;
    }
    
    public void load(int imageIndex){
        try {
            int TempButtonX, TempButtonY;
            TempButtonX = 2*(int)(mGC.getWidth()*0.125);
            TempButtonY = (int)(mGC.getHeight()*0.0875);            
            mButtonImage = LoadingCanvas.scaleImage(Image.createImage ("/res/items/button/" + imageIndex + ".png"), TempButtonX, TempButtonY);            
        }catch (Exception e){
            System.out.println("Exception in loading Buttons "+e);
        }     
    }
    
    public void createSprite(){
        mButtonSprite = new Sprite(Image.createImage(mButtonImage), mButtonImage.getWidth()/2, mButtonImage.getHeight());
    }
    
    public Sprite getSprite(){
        return  mButtonSprite;
    }
    
    public void setInitialAngle(float angle){
        mInitialAngle = angle;
        mAngle = mInitialAngle;
    }
    
    public void setPosition(int x, int y){
       mButtonSprite.setPosition(x, y);         
    }     

    // places the button on a circle of radius mRadius around (cx, cy)
    public void rotate(int cx,int cy){
        // The angle is in degrees and 0.017453292 converts it to radians; sine drives x and cosine
        // drives y, so angle 0 sits directly below the centre and angle 90 with radius 80 lands 80
        // pixels to its right.
        mTempX = cx + (int)(Math.sin((mAngle)*0.017453292f)*mRadius);
        mTempY = cy + (int)(Math.cos((mAngle)*0.017453292f)*mRadius);        
        setPosition(mTempX, mTempY);        
    }
    
    public void draw(Graphics g){
        mButtonSprite.paint(g);
    }
    
    public void repeatFrame(){           
        // With two frames each call toggles between them, since Sprite wraps back to the first
        // frame after the last.
        mButtonSprite.nextFrame();             
    } 
    
    public void move(int dx,int dy) {
        // Shifts the sprite upward by ScreenH/53, which is 6 pixels on a 320-high screen.
        mButtonSprite.move(0,  -mGC.ScreenH/53);        
    }  
    
    public void Increment(int myrotateincrement){
        this.myrotateincrement=myrotateincrement;
    }
    
    public void resetSpeed(){                   //reseting the speed of buttons
        myrotateincrement=5;    
    }
    
    public int getX() {         
            return mButtonSprite.getX();   
    }
    
    public int getY() {         
            return mButtonSprite.getY();   
    } 
   
}
