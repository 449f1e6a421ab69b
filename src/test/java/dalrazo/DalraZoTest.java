/*
 * Starts the MIDlet once for the whole class in a windowless emulator and drives it only through
 * the emulator's display, sending key and pointer events and then waiting for the event thread to
 * handle them before asserting. All tests share that one MIDlet and its one game canvas, so each
 * begins with play(), which goes back to the menu if needed and starts a fresh round. Messages
 * from the emulator are collected, and the ad tests find the opened links among them. The menu
 * test ends the MIDlet and starts a new one so the tests that follow still find a running game.
 */
package dalrazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.Sprite;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.Rectangle;
import org.microemu.device.j2se.J2SEDeviceDisplay;

/**
 * Runs DalraZo in MicroEmulator with no window and plays it through the emulator's display, as the
 * phone does.
 */
public class DalraZoTest {

    /**
     * Device key codes passed straight to keyPressed; digits, '*' and '#' are sent as their own
     * character codes instead.
     */
    static final int SOFT_LEFT = -6, SOFT_RIGHT = -7, UP = -1, DOWN = -2, FIRE = -5;
    /**
     * Copy-on-write because the listener adds from emulator threads while waitFor streams over the
     * list on the test thread.
     */
    static final List<String> messages = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startEmulator() {
        Message.addListener((level, title, text, throwable) -> messages.add(text));
        // The manifest serves as the application descriptor, so getAppProperty finds the ad link
        // settings the ad test expects.
        Headless.main(new String[] {"--usesystemclassloader", "--device", "org/microemu/device/large/device.xml",
                "--propertiesjad", "src/main/manifest/MANIFEST.MF", "dalrazo.DalraZo"});
        // startApp builds both canvases before showing the menu, so waiting for the menu also
        // waits for the images to load.
        waitFor("the menu", () -> midlet() != null && display().getCurrent() == midlet().menuCanvas);
    }

    /**
     * Null while no DalraZo is running, e.g. just after Exit, so waitFor conditions can check it
     * without a cast failing.
     */
    static DalraZo midlet() {
        return MIDletBridge.getCurrentMIDlet() instanceof DalraZo ? (DalraZo) MIDletBridge.getCurrentMIDlet() : null;
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static MyGameCanvas game() {
        return midlet().gameCanvas;
    }

    /**
     * Polls every 20 ms for up to 10 seconds and fails the test on timeout; the condition runs on
     * the test thread, reading game fields without locking.
     */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    // waits until the display has handled every event sent before
    static void sync() {
        CountDownLatch done = new CountDownLatch(1);
        // callSerially queues countDown behind the events already queued, so the latch opens only
        // after they have been handled; five seconds bounds a stalled event thread.
        display().getDisplay().callSerially(done::countDown);
        try {
            assertTrue(done.await(5, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends both halves of a key press, as a phone does, then syncs so the next assertion sees the
     * effect.
     */
    static void press(int key) {
        display().keyPressed(key);
        display().keyReleased(key);
        sync();
    }

    static void tap(int x, int y) {
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
        sync();
    }

    static void tap(Sprite sprite) {
        // Taps the sprite's centre, e.g. a 40 by 30 sprite at (10, 20) is tapped at (30, 35).
        tap(sprite.getX() + sprite.getWidth() / 2, sprite.getY() + sprite.getHeight() / 2);
    }

    static void showMenu() {
        if (display().getCurrent() != midlet().menuCanvas) {
            // The right soft key leaves the game for the menu.
            press(SOFT_RIGHT);
            waitFor("the menu", () -> display().getCurrent() == midlet().menuCanvas);
        }
    }

    // from the menu's Play to the end of the ready banner
    static MyGameCanvas play() {
        showMenu();
        // Play is item 0, and since Up toggles between the two items, one press from Exit reaches
        // it.
        if (midlet().menuCanvas.selectedMenu != 0) {
            press(UP);
        }
        press(FIRE);
        waitFor("the game", () -> display().getCurrent() == game());
        // Returns only after the ready banner has gone, so the key presses and taps that follow
        // reach active play.
        waitFor("play", () -> !game().gameReadyB);
        return game();
    }

    static Sprite[] parts(MyGameCanvas game) {
        // Listed in the order of gameButton indices 0 to 5, matching the tap test where button i
        // changes part i.
        return new Sprite[] {game.gameHair.getSprite(), game.gameTop.getSprite(), game.gameShot.getSprite(),
                game.gameShoes.getSprite(), game.gameCap.getSprite(), game.gameBag.getSprite()};
    }

    static void assertFrames(MyGameCanvas game, int... frames) {
        Sprite[] parts = parts(game);
        for (int i = 0; i < parts.length; i++) {
            assertEquals("part " + i, frames[i], parts[i].getFrame());
        }
    }

    static void assertHighlight(MyGameCanvas game, int button) {
        for (int i = 0; i < 6; i++) {
            // The highlighted button shows frame 0 and the others frame 1; passing -1 checks that
            // no button is highlighted.
            assertEquals("button " + i, i == button ? 0 : 1, game.gameButton[i].getSprite().getFrame());
        }
    }

    @Test
    public void startEndsOnTheMenuAndPlayShowsTheReadyBannerThenPlay() {
        showMenu();
        press(FIRE);
        waitFor("the game", () -> display().getCurrent() == game());
        assertTrue(game().gameReadyB);
        waitFor("the banner to go", () -> !game().gameReadyB);
        assertTrue(MyGameCanvas.gameBeginB);
    }

    @Test
    public void keysMoveTheHighlightAndChangeTheHighlightedPart() {
        MyGameCanvas game = play();
        // With no button highlighted yet, 5 changes nothing; the first 6 highlights button 0, 5
        // advances the highlighted part by one frame and 4 moves back.
        press(Canvas.KEY_NUM5);
        assertFrames(game, 0, 0, 0, 0, 0, 0);
        press(Canvas.KEY_NUM6);
        assertHighlight(game, 0);
        press(Canvas.KEY_NUM6);
        assertHighlight(game, 1);
        press(Canvas.KEY_NUM5);
        assertFrames(game, 0, 1, 0, 0, 0, 0);
        press(Canvas.KEY_NUM4);
        assertHighlight(game, 0);
        press(Canvas.KEY_NUM5);
        assertFrames(game, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void aTapOnRingButtonIChangesPartI() {
        MyGameCanvas game = play();
        for (int i = 0; i < 6; i++) {
            tap(game.gameButton[i].getSprite());
            for (int j = 0; j < 6; j++) {
                // Taps accumulate within the round, so after button i parts 0 to i are at frame 1
                // and the rest at 0.
                assertEquals("part " + j, j <= i ? 1 : 0, parts(game)[j].getFrame());
            }
        }
    }

    @Test
    public void sevenAndTheResetButtonPutEveryPartBack() {
        MyGameCanvas game = play();
        for (int i = 0; i < 6; i++) {
            tap(game.gameButton[i].getSprite());
        }
        press(Canvas.KEY_NUM7);
        assertFrames(game, 0, 0, 0, 0, 0, 0);
        tap(game.gameButton[2].getSprite());
        tap(game.gameButton[5].getSprite());
        assertFrames(game, 0, 0, 1, 0, 0, 1);
        tap(game.ResetSprite);
        assertFrames(game, 0, 0, 0, 0, 0, 0);
    }

    @Test
    public void submitWinsOnlyWhenHairTopShotAndShoesAreChanged() {
        MyGameCanvas game = play();
        for (int i = 0; i < 4; i++) {
            tap(game.gameButton[i].getSprite());
        }
        press(Canvas.KEY_NUM9);
        assertTrue(game.gameWinB);
        assertFalse(game.gameOverB);

        // play() starts a new round on the same canvas, so every part is back at frame 0 before
        // these taps.
        game = play();
        // Every part except the shoes is changed, and the submit ends in game over, not a win.
        for (int i : new int[] {0, 1, 2, 4, 5}) {
            tap(game.gameButton[i].getSprite());
        }
        tap(game.SubmitSprite);
        assertTrue(game.gameOverB);
        assertFalse(game.gameWinB);
    }

    @Test
    public void backShowsTheMenuAndPlayStartsANewRound() {
        MyGameCanvas game = play();
        tap(game.gameButton[0].getSprite());
        press(Canvas.KEY_NUM9);
        assertTrue(game.gameOverB);
        press(SOFT_RIGHT);
        waitFor("the menu", () -> display().getCurrent() == midlet().menuCanvas);

        game = play();
        assertFrames(game, 0, 0, 0, 0, 0, 0);
        assertFalse(game.gameOverB || game.gameWinB);
        tap(game.gameButton[3].getSprite());
        // The bottom-right corner of the 240 by 320 screen, where the back icon is tapped.
        tap(239, 319);
        waitFor("the menu after the back icon", () -> display().getCurrent() == midlet().menuCanvas);
        // A round left mid-play also starts over with every part at frame 0.
        assertFrames(play(), 0, 0, 0, 0, 0, 0);
    }

    @Test
    public void starPausesAndPoundResumes() {
        MyGameCanvas game = play();
        // The '*' and '#' character codes are the same as Canvas.KEY_STAR and Canvas.KEY_POUND;
        // while paused, 6 and 9 change nothing.
        press('*');
        assertTrue(game.gamePauseB);
        press(Canvas.KEY_NUM6);
        press(Canvas.KEY_NUM9);
        assertHighlight(game, -1);
        assertFalse(game.gameOverB || game.gameWinB);
        press('#');
        assertFalse(game.gamePauseB);
        press(Canvas.KEY_NUM6);
        assertHighlight(game, 0);
    }

    @Test
    public void leftSoftKeyAndTheSoundIconToggleTheSound() {
        MyGameCanvas game = play();
        press(SOFT_LEFT);
        assertEquals(1, game.sound.getFrame());
        press(SOFT_LEFT);
        assertEquals(0, game.sound.getFrame());
        tap(game.sound);
        assertEquals(1, game.sound.getFrame());
    }

    @Test
    public void theAdSlotsOpenTheirLinksAndPauseTheGame() {
        MyGameCanvas game = play();
        // Down then fire opens the bottom link; the emulator reports the opened URL in a message
        // that ends with it.
        press(DOWN);
        press(FIRE);
        waitFor("the bottom link", () -> messages.stream().anyMatch(m -> m.endsWith(": http://localhost/ads/bottom")));
        assertTrue(game.gamePauseB);
        // Near the top centre of the screen, on the top banner.
        tap(120, 5);
        waitFor("the top link", () -> messages.stream().anyMatch(m -> m.endsWith(": http://localhost/ads/top")));
        assertTrue(game.gamePauseB);
    }

    @Test
    public void anotherScreenSizeShowsTheNoticeAndIgnoresKeys() {
        MyGameCanvas game = play();
        J2SEDeviceDisplay device = (J2SEDeviceDisplay) DeviceFactory.getDevice().getDeviceDisplay();
        // The screen is swapped to 320 by 240, the game's screen_size flag goes false and keys are
        // ignored; finally restores the size for the other tests even if an assertion fails.
        device.setDisplayRectangle(new Rectangle(0, 0, 320, 240));
        try {
            display().sizeChanged();
            press(Canvas.KEY_NUM6);
            assertFalse(game.screen_size);
            assertHighlight(game, -1);
        } finally {
            device.setDisplayRectangle(new Rectangle(0, 0, 240, 320));
            display().sizeChanged();
        }
        press(Canvas.KEY_NUM6);
        assertHighlight(game, 0);
    }

    @Test
    public void theMenuPicksPlayOrExitAndExitEndsTheMidlet() {
        showMenu();
        DalraZo midlet = midlet();
        press(DOWN);
        press(UP);
        press(FIRE);
        waitFor("the game", () -> display().getCurrent() == game());
        showMenu();
        press(DOWN);
        // Only the press is sent, with no sync, because Exit ends the MIDlet; the test waits for
        // midlet() to change instead.
        display().keyPressed(FIRE);
        // Passes once midlet() is null or a different instance from the one captured above.
        waitFor("the MIDlet to end", () -> midlet() != midlet);
        // start it again for the other tests
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        waitFor("the menu", () -> midlet() != null && display().getCurrent() == midlet().menuCanvas);
    }
}
