package dalrazo;

import java.util.TimerTask;

/**
 * Scheduled by MyGameCanvas.startTimer: each run repaints the game canvas, which also steps the
 * game.
 */
public class GameAnimation extends TimerTask {

    MyGameCanvas GC;

    GameAnimation(MyGameCanvas GC) {
        this.GC = GC;
    }

    /**
     * Runs on the timer thread. repaint only asks for a paint, and the display thread runs it
     * later.
     */
    public void run() {
        GC.repaint();
    }
}
