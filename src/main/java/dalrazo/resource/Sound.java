/*
 * Plays one looping MP3 as background music: the constructor prepares a player when the global
 * sound setting is the string "true", and play and stop act on it only for BG_SOUND. Any other
 * code, including MENU_SOUND, falls to the default case and does nothing.
 */
package dalrazo.resource;

import dalrazo.DalraZo;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public class Sound {

    public static final int BG_SOUND              = 1;
    public static final int MENU_SOUND            = 2;
   
    private Player gameBGSound;

    public Sound() {
                
        // The player is only created when sound is on at construction, so play and stop rely on
        // that same setting, and do nothing when no player was created.
        if(DalraZo.isSoundOn.equals("true")) {
            loadSound();
        }
        
    }

    public void play(int play){
        
        // Checking the setting again here means turning sound off later silences play and stop
        // even though the player still exists.
        if(DalraZo.isSoundOn.equals("true") && gameBGSound != null) {
        
            switch(play){

                case BG_SOUND:
                   
                    playMusic();
                    break;

                default:break;
                
            }
        
        }
    }

    public void stop(int stop){

        if(DalraZo.isSoundOn.equals("true") && gameBGSound != null) {
        
            switch(stop){

                case BG_SOUND:
                    
                    stopMusic();
                    break;

                default:break;

            }
            
       }

    }

    //--------------------------------------------------------------------------------------------
    //Private form level functions
     
    private void loadSound(){
        
        try{
            // If creation fails the exception is only printed, and gameBGSound stays null.
            gameBGSound = Manager.createPlayer(getClass().getResourceAsStream("/res/sounds/bg.mp3"),"audio/mpeg");
          System.out.println("Sound Loaded ");
          }catch(IOException ex){
            ex.printStackTrace();
        }catch(MediaException ex){
            ex.printStackTrace();
        }
        if(gameBGSound == null) {
            return;
        }
        // A loop count of -1 makes the player repeat the clip without end.
        gameBGSound.setLoopCount(-1);
        // Realizing and then prefetching acquires the media and resources ahead of time, so start
        // can begin playback with less delay; a failure in either step is only printed.
        try{
            gameBGSound.realize();
        }catch(MediaException ex){
            ex.printStackTrace();
        }
        try{
            gameBGSound.prefetch();
        }catch(MediaException ex){
            ex.printStackTrace();
        }
    
    }
    
  
    private void playMusic(){
        
        try{
            gameBGSound.start();
              System.out.println("Sound is playing :");
        }catch(MediaException ex){
            ex.printStackTrace();
        }
       
    }
    
    private void stopMusic(){
        
        try{
            // Stopping pauses at the current media time, so a later play resumes from there rather
            // than from the start.
            gameBGSound.stop();
            System.out.println("Sound Stopped :");
        }catch(MediaException ex){
            ex.printStackTrace();
        }
        
    }

}
