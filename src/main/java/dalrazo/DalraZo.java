package dalrazo;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: shows the loading screen while the menu and the game canvas load, then the menu.
 */
public class DalraZo extends MIDlet {

    // "true": Sound loads and plays the music
    public static String isSoundOn = "true";
    Display display;
    MenuCanvas menuCanvas;
    MyGameCanvas gameCanvas;

    /**
     * Every call to startApp, including one after a pause, builds new canvases and shows the menu.
     */
    public void startApp() {
        display = Display.getDisplay(this);
        display.setCurrent(new LoadingCanvas());
        // The menu loads the ad images that the game canvas reads while it loads.
        menuCanvas = new MenuCanvas(this);
        gameCanvas = new MyGameCanvas(this);
        StartMenuScreen();
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    public void StartMenuScreen() {
        display.setCurrent(menuCanvas);
    }

    // The game canvas is built once; each Play starts a new round on it.
    void StartGameScreen() {
        gameCanvas.setInitials();
        display.setCurrent(gameCanvas);
    }

    void ExitGame() {
        // notifyDestroyed does not call destroyApp, so the cleanup runs here first.
        destroyApp(true);
        notifyDestroyed();
    }
}
