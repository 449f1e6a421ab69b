package dalrazo;

/**
 * The screen size that the game's layouts are given for: the 240 by 320 device.
 */
public class Constants {

    /**
     * Layouts assume this 240 by 320 screen; the game checks the screen against it.
     */
    public static final int CANVAS_WIDTH = 240;
    public static final int CANVAS_HEIGHT = 320;
}
