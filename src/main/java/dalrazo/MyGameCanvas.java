/*
 * Runs one round of a dress-up game on a full-screen MIDP canvas with six garment sprites and six
 * buttons that rotate around a centre point. The constructor must call loadImage, then
 * createSprite, then setInitials, then startTimer, because each step uses objects built by the one
 * before. Each paint call draws the frame and also moves the game forward: the ready countdown,
 * button rotation and the timed win or game-over display. Keys and taps change garment frames or
 * the highlighted button, or press Reset and Submit. Submit wins only when hair, top, shot and
 * shoes are all off frame 0. Static flags such as gameBeginB, CurrentScreen and score are shared
 * with other classes.
 */
package dalrazo;

import dalrazo.resource.Background;
import dalrazo.resource.Bag;
import dalrazo.resource.Button;
import dalrazo.resource.Cap;
import dalrazo.resource.GameOver;
import dalrazo.resource.Hair;
import dalrazo.resource.Poonam;
import dalrazo.resource.Shoes;
import dalrazo.resource.Shot;
import dalrazo.resource.Sound;
import dalrazo.resource.Top;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class MyGameCanvas extends Canvas {

    /**
     * Created only once, by startTimer; the null check there keeps a second timer from being
     * scheduled.
     */
    Timer timer1;
    /**
     * Only one in-game menu entry exists, so selection values 0 and MaxMenuItem + 1 (that is, 2)
     * stand for the top and bottom ad bands.
     */
    int MaxMenuItem = 1;
    public int p;
    public int ScreenH = Constants.CANVAS_HEIGHT;
    public int ScreenW = Constants.CANVAS_WIDTH;
    /**
     * Set by the constructor to 15 when the screen height is 320 or less. This moves the ad bands
     * 15 px toward the screen edges, so the top band ends at y 35 instead of 50.
     */
    public static int AdsHeightDisplacement = 0;
    /**
     * Index of the button that is set back to frame 1 when a tap misses all six buttons.
     */
    public static int k = 0;
    int selectedMenu = 1;
    int tempScreenW = 0;
    int tempScreenH = 0;
    int selectedMenuMinValue, selectedMenuMaxValue;
    /**
     * Index 0 enables the top ad band and index 1 the bottom one. selectedMenuMinMaxValue reads
     * these flags to widen the menu selection range.
     */
    public static boolean isAdsOn[] = {true, true};//for advertisement
    /**
     * Becomes false when sizeChanged reports any size other than the canvas constants. While
     * false, paint shows only the orientation notice and key and pointer input is ignored.
     */
    boolean screen_size = true;
    public static boolean boolmanmoveright = true;
    public static boolean boolexit = false;
    public static boolean boolPause = false;
    public static boolean boolReady = true;
    /**
     * True while normal play runs. It gates background music and key-release handling, and it is
     * cleared when the game pauses, an ad is selected, the menu opens or the full-screen ad takes
     * over.
     */
    public static boolean gameBeginB = true;
    public Font ResultFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    public Image imgovr;
    public int t = 0;
    public static int GScreen = 1;
    public static int RScreen = 2;
    public static int FSAScreen = 3;
    /**
     * Chooses what paint draws and where keys go. pointerReleased also treats RScreen like
     * GScreen.
     */
    public static int CurrentScreen = GScreen;
    /**
     * Button index i maps to one garment, in the order hair, top, shot, shoes, cap, bag. Both key
     * 5 and tap handling use this mapping.
     */
    int mMaxBullets = 1, mMaxButtons = 6;
    DalraZo AppMidlet;
    Background gameBackground;
    Poonam gameMaria;
    Hair gameHair;
    Top gameTop;
    Shot gameShot;
    Shoes gameShoes;
    Cap gameCap;
    Bag gameBag;
    private Sound gameSound;
    Button[] gameButton = new Button[mMaxButtons];
    Timer GameTimer;
    GameOver gameOver;
    FullScreenAd fsa;
    /**
     * mTimer counts gameDrawSection frames for the ready, level-clear, win and game-over displays.
     * They share one counter, and each display resets it when it ends.
     */
    int mTimer, mButtonNo, mButtonRandomNo, mBulletTimer, mNoOfBullet;
    Random mRandomVar;
    boolean moveLeftB, moveRightB;
    int mBoundLeftX, mBoundRightX, mBoundUpY, mBoundDownY;
    String str_score = "";
    public static double score;
    public static double MAXscore = 0;
    Sprite sound;
    Sprite ResetSprite;
    Sprite SubmitSprite;
    Sprite pauseSprite;
    Image balloonLeftImage, totalScoreImage;
    int balloonLeft;
    boolean nextLevelB;
    Image levelClearImage, gameOverImage;
    int stageNo, mTimerRange;
    /**
     * gameReadyB shows the ready image and blocks garment input. gamePauseB shows the pause image.
     * gameWinB and gameOverB start the timed result display.
     */
    boolean gameWinB, gamePauseB, gameReadyB, dressUpB, resetB, submitB, gameOverB;
    Image imgReady, imgReset, imgSubmit, imgPause, rockpartyImage;
    /**
     * centerX and centerY are the pivot the buttons rotate around. highLight is -1 when no button
     * is chosen by key, otherwise a button index from 0 to 5.
     */
    int centerX, centerY, frameNo, highLight;

    MyGameCanvas(DalraZo appMidlet) {
        setFullScreenMode(true);
        AppMidlet = appMidlet;
        // for handling advertisement ad for display
        if (ScreenH <= 320) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }
        // tempScreenW and tempScreenH hold the short and long sides whatever the orientation. For
        // example, both 240x320 and 320x240 give 240 and 320, and the long side goes to each
        // Button.
        if (ScreenW < ScreenH) {
            tempScreenW = ScreenW;
            tempScreenH = ScreenH;
        } else {
            tempScreenW = ScreenH;
            tempScreenH = ScreenW;
        }

        // Must exist before loadImage, which calls fsa.LoadImages.
        fsa = new FullScreenAd(AppMidlet);

        gameBackground = new Background(this);
        gameMaria = new Poonam(this);
        gameHair = new Hair(this);
        gameTop = new Top(this);
        gameShot = new Shot(this);
        gameShoes = new Shoes(this);
        gameCap = new Cap(this);
        gameBag = new Bag(this);
        gameSound = new Sound();
        for (int i = 0; i < mMaxButtons; i++) {
            gameButton[i] = new Button(this, mMaxButtons, tempScreenH);
        }
        // Computes the selection range once, before HandleUp and HandleDown use it. Later changes
        // to isAdsOn are not picked up by this canvas.
        selectedMenuMinMaxValue();
        loadImage();
        createSprite();
        setInitials();
        startTimer();
    }

    // menu range includes the top (0) and bottom (MaxMenuItem + 1) ad slots when enabled
    void selectedMenuMinMaxValue() {
        // Example: with both ads on the range is 0 to 2; with both off it is 1 to 1.
        if (isAdsOn[0] == true) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAdsOn[1] == true) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    /**
     * Resets every per-game value and sprite frame for a new round. It needs the sprites from
     * loadImage and createSprite (sound, pauseSprite, ResetSprite), so it must run after them.
     */
    public void setInitials() {
        selectedMenu = 1;

        gameReadyB = true;
        gamePauseB = false;
        gameWinB = false;
        gameOverB = false;
        nextLevelB = false;

        mBoundLeftX = 0;
        mBoundRightX = ScreenW;
        // These bounds use MenuCanvas.AdsHeightDisplacement, not this class's static field. Both
        // are set from screen height the same way.
        mBoundUpY = 50 - MenuCanvas.AdsHeightDisplacement;
        mBoundDownY = ScreenH - 50 + MenuCanvas.AdsHeightDisplacement;
        mRandomVar = new Random();

        gameBackground.setCoordinates();

        mTimer = 0;
        stageNo = 0;
        mButtonNo = 40;
        // At stage 0 this gives 40 + 0 * 15 = 40.
        balloonLeft = mButtonNo + stageNo * 15;
        mTimerRange = 20;
        // Starting at -1 makes the first press of 4 or 6 select button 0 instead of stepping.
        highLight = -1;

        sound.setFrame(0);

        gameMaria.setPosition();
        gameHair.setPosition();
        gameTop.setPosition();
        gameShot.setPosition();
        gameShoes.setPosition();
        gameCap.setPosition();
        gameBag.setPosition();
        // Centres the pause image. For example, on a 240x320 screen with a 135x45 image, the
        // position is (53, 138).
        pauseSprite.setPosition(ScreenW / 2 - pauseSprite.getWidth() / 2, ScreenH / 2 - pauseSprite.getHeight() / 2);
        for (int i = 0; i < mMaxButtons; i++) {
            // Frame 1 is a button's normal look and frame 0 its highlighted look, as the key 4 and
            // key 6 handlers use them.
            gameButton[i].getSprite().setFrame(1);
        }

        // Frame 0 is each garment's starting look; Submit treats frame 0 as not yet changed.
        frameNo = 0;
        gameHair.getSprite().setFrame(frameNo);
        gameTop.getSprite().setFrame(frameNo);
        gameShoes.getSprite().setFrame(frameNo);
        gameShot.getSprite().setFrame(frameNo);
        gameCap.getSprite().setFrame(frameNo);
        gameBag.getSprite().setFrame(frameNo);

        centerX = ScreenW / 2 - gameButton[0].getSprite().getWidth() / 2;
        // The rotation centre's height depends on screen width. A 320-wide screen uses half the
        // height, a 176-wide screen two fifths, and any other width one third. For example, height
        // 320 with a 40-px button in the last case gives 106 - 20 = 86.
        if (ScreenW == 320) {
            centerY = ScreenH / 2 - gameButton[0].getSprite().getHeight() / 2;
        } else if (ScreenW == 176) {
            centerY = 2 * ScreenH / 5 - gameButton[0].getSprite().getHeight() / 2;
        } else {
            centerY = ScreenH / 3 - gameButton[0].getSprite().getHeight() / 2;
        }
        // The six starting angles are 50 apart, from 302 down to 52, which spreads the buttons
        // evenly around the pivot.
        gameButton[0].setInitialAngle(302);
        gameButton[1].setInitialAngle(252);
        gameButton[2].setInitialAngle(202);
        gameButton[3].setInitialAngle(152);
        gameButton[4].setInitialAngle(102);
        gameButton[5].setInitialAngle(52);
        for (int i = 0; i < mMaxButtons; i++) {
            gameButton[i].getSprite().setVisible(true);
        }

        score = 0.0;

        // Reset sits at the left edge and Submit at the right edge, both at 23/32 of the height.
        // For example, a height of 320 gives y 230.
        ResetSprite.setPosition(0, 23 * ScreenH / 32);
        SubmitSprite.setPosition((ScreenW - imgSubmit.getWidth()), 23 * ScreenH / 32);

        gameBeginB = true;
    }

    /**
     * Compares against the fixed canvas constants, not the previous size, so returning to the
     * original size sets screen_size true again.
     */
    protected void sizeChanged(int w, int h) {
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            screen_size = true;
        } else {
            screen_size = false;
        }
    }

    /**
     * Draws four centred lines at y 55, 75, 95 and 115 over a dark fill covering the canvas's
     * current size.
     */
    private void showisOrientationChange(Graphics g) {
        int W = this.getWidth();
        int H = this.getHeight();
        g.setColor(0x191919);
        g.fillRect(0, 0, W, H);

        g.setColor(0xffffff);
        g.drawString("screen orientation change", W / 2, 55, g.TOP | g.HCENTER);
        g.drawString("is not supported", W / 2, 75, g.TOP | g.HCENTER);
        g.drawString("Please switch back to", W / 2, 95, g.TOP | g.HCENTER);
        g.drawString("previous screen orientation", W / 2, 115, g.TOP | g.HCENTER);
    }

    protected void paint(Graphics g) {
        if (screen_size == false) {
            // Clearing gameBeginB stops music and key-release handling while the notice shows. It
            // stays false until a key or tap sets it again.
            gameBeginB = false;
            showisOrientationChange(g);
            return;
        }
        // fill background with gray
        g.setColor(0x191919);
        g.fillRect(0, 0, ScreenW, ScreenH);
        // The clip is reset on every paint, so drawing is limited to the configured screen size.
        g.setClip(0, 0, ScreenW, ScreenH);
        // set color to white
        g.setColor(0xffffff);
        if (CurrentScreen == GScreen) {
            gameDrawSection(g);
        } else if (CurrentScreen == FSAScreen) {
            fsa.DrawFullScreenAd(g);
        }
    }

    /**
     * Draws in back-to-front order: background, figure, garments, buttons, then overlays. It also
     * moves the game state forward on each frame, so the game's timings are counted in paint
     * calls.
     */
    public void gameDrawSection(Graphics g) {
        gameBackground.draw(g);
        gameMaria.draw(g);
        gameHair.draw(g);
        gameShot.draw(g);
        gameShoes.draw(g);
        gameTop.draw(g);
        gameCap.draw(g);
        gameBag.draw(g);

        for (int i = 0; i < mMaxButtons; i++) {
            gameButton[i].draw(g);
        }
        if (gamePauseB) {
            pauseSprite.paint(g);
            // Music is stopped on every frame while paused, so a play call elsewhere does not last
            // past the next frame.
            gameSound.stop(Sound.BG_SOUND);
        }
        if (gameReadyB) {
            drawReady(g);
            // The test runs before the increment, so the ready image shows while mTimer goes from
            // 0 to 41. At 41 the counter is reset to 0 and then incremented, which leaves mTimer
            // at 1 when play starts.
            if (mTimer > 40) {
                gameReadyB = false;
                mTimer = 0;
            }
            mTimer++;
        }

        // Buttons keep rotating on every frame, even when paused or showing a result.
        for (int i = 0; i < mMaxButtons; i++) {
            gameButton[i].rotate(centerX, centerY);
        }
        ResetSprite.paint(g);
        SubmitSprite.paint(g);

        sound.paint(g);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        g.setColor(0);
        // Music plays only in plain play with the sound sprite on frame 0, which means sound is
        // on.
        if (gameBeginB && !nextLevelB && !gameWinB && !gamePauseB && !gameReadyB && !gameOverB && sound.getFrame() == 0) {
            gameSound.play(Sound.BG_SOUND);
        }
        if (nextLevelB) {
            g.drawImage(levelClearImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            gameSound.stop(Sound.BG_SOUND);
            // Leaves the level-clear image when mTimer reaches a multiple of 50. It then switches
            // to the full-screen ad if one loaded, otherwise it resumes play.
            if (mTimer % 50 == 0) {
                mTimer = 0;
                nextLevelB = false;

                if (FullScreenAd.addImg != null) {
                    gameBeginB = false;
                    CurrentScreen = FSAScreen;
                } else {
                    gameBeginB = true;
                    if (sound.getFrame() == 0) {
                        gameSound.play(Sound.BG_SOUND);
                    }
                }
            } else {
                mTimer++;
            }
        }
        if (gameWinB) {
            gameSound.stop(Sound.BG_SOUND);
            g.drawImage(levelClearImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            // Counts from the current mTimer to the next multiple of 70; for example, from 1 this
            // takes 69 frames. After that, exit resets mTimer to 0, and since 0 % 70 is 0, the
            // result screen is drawn again on every later frame.
            if (mTimer % 70 == 0) {
                exit(g);
                mTimer = 0;
            } else {
                mTimer++;
            }
        }
        if (gameOverB) {
            gameSound.stop(Sound.BG_SOUND);
            g.drawImage(gameOverImage, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
            // Same scheme as the win display, with a 40-frame step.
            if (mTimer % 40 == 0) {
                exit(g);
                mTimer = 0;
            } else {
                mTimer++;
            }
        }
        // Ads and the back icon are drawn last, so they stay on top even over the result screen.
        drawAdd(g);
        drawBack(g);

    }

    public void drawReady(Graphics g) {
        g.drawImage(imgReady, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void drawTotalScore(Graphics g) {
    }

    /**
     * Scales the overlay images relative to the screen. For example, 240x320 gives 135x45 for the
     * game-over, pause and ready images and 50x50 for Reset and Submit.
     */
    public void loadImage() {
        try {
            levelClearImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/WIN.png"), ScreenW, ScreenH);
            gameOverImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/GAMEOVER.png"), (int) (0.5625 * ScreenW), (int) (0.140625 * ScreenH));
            imgReset = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/RESET.png"), (int) (0.20833333333333337 * ScreenW), (int) (0.15625 * ScreenH));
            imgSubmit = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/SUBMIT.png"), (int) (0.20833333333333337 * ScreenW), (int) (0.15625 * ScreenH));
            imgPause = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/PAUSE.png"), (int) (0.5625 * ScreenW), (int) (0.140625 * ScreenH));
            imgReady = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/READY.png"), (int) (0.5625 * ScreenW), (int) (0.140625 * ScreenH));
            // Two-frame toggle in 26x25 cells: frame 0 means music on and frame 1 means music off.
            // It sits at the right edge, at a y equal to the height of MenuCanvas.addImg.
            sound = new Sprite(Image.createImage("/res/items/score/sound.png"), 26, 25);
            sound.setPosition(ScreenW - sound.getWidth(), MenuCanvas.addImg.getHeight());
            sound.setFrame(0);
        } catch (IOException ex) {
            // A failed load is only printed, and the method goes on with the remaining loads
            // below.
            System.out.println("Exception loadImage--MyGameCanvas " + ex);
        }

        // These loads run outside the try block, so their own exceptions are not caught here.
        fsa.LoadImages(ScreenW, ScreenH);
        gameBackground.load();
        gameHair.load();
        gameMaria.load();
        gameTop.load();
        gameShot.load();
        gameShoes.load();
        gameCap.load();
        gameBag.load();
        for (int i = 0; i < mMaxButtons; i++) {
            // Buttons are numbered from 1 when loading, so index i loads asset i + 1.
            gameButton[i].load(i + 1);
        }
    }

    /**
     * Must run after loadImage, because the pause, Reset and Submit sprites are built from the
     * scaled images. Reset and Submit get one frame each, the size of the whole image.
     */
    public void createSprite() {
        gameMaria.createSprite();
        gameHair.createSprite();
        gameTop.createSprite();
        gameShot.createSprite();
        gameShoes.createSprite();
        gameCap.createSprite();
        gameBag.createSprite();
        for (int i = 0; i < mMaxButtons; i++) {
            gameButton[i].createSprite();
        }
        pauseSprite = new Sprite(imgPause);
        ResetSprite = new Sprite(imgReset, imgReset.getWidth(), imgReset.getHeight());
        SubmitSprite = new Sprite(imgSubmit, imgSubmit.getWidth(), imgSubmit.getHeight());
    }

    /**
     * Key handling for the game screen. Negative codes are device soft and navigation keys. Up and
     * Down pause the game before moving the menu selection.
     */
    public void keyPressedMenu(int keyCode) {
        switch (keyCode) {
            // Right soft key: returns to the menu and stops the music.
            case -7: // For Mobiles
                AppMidlet.StartMenuScreen();
                gameSound.stop(Sound.BG_SOUND);
                break;
            case -6:
                // Sprite.nextFrame wraps past the last frame, so each press toggles between on (0)
                // and off (1).
                sound.nextFrame();
                if (sound.getFrame() == 1) {
                    gameSound.stop(Sound.BG_SOUND);
                } else {
                    gameSound.play(Sound.BG_SOUND);
                }
                break;

            case -1:
                // Up and Down force a pause first, so moving through the ad bands never leaves the
                // game running.
                if (!gamePauseB) {
                    gamePauseB = true;
                }
                HandleUp();
                break;

            case -2:
                if (!gamePauseB) {
                    gamePauseB = true;
                }

                HandleDown();
                break;
            // Key # resumes play and resets the selection to the game entry.
            case KEY_POUND:
                if (gamePauseB) {
                    gamePauseB = false;
                }
                selectedMenu = 1;
                gameBeginB = true;
                break;

            // Key * pauses and stops normal play.
            case KEY_STAR:
                if (!gamePauseB) {
                    gamePauseB = true;
                }
                gameBeginB = false;
                break;

            case -5:
                HandleOkKey();
                break;

            // Key 4 moves the highlight left. Only the highlighted button shows frame 0, and
            // nothing happens during the ready display or a pause.
            case KEY_NUM4: {
                moveLeftB = true;
                if (!gameReadyB && !gamePauseB) {
                    if (highLight == -1) {
                        highLight = 0;
                    } else {
                        // Key 4 steps left and stops at 0.
                        if (highLight > 0) {
                            highLight--;
                        }
                    }
                    for (int i = 0; i < mMaxButtons; i++) {
                        if (i == highLight) {
                            gameButton[i].getSprite().setFrame(0);
                        } else {
                            gameButton[i].getSprite().setFrame(1);
                        }
                    }
                }
            }
            break;
            // Key 5 cycles the garment of the highlighted button through its frames. It does not
            // check pause or ready, and does nothing while highLight is -1.
            case KEY_NUM5: {
                if (highLight == 0) {
                    gameHair.getSprite().nextFrame();
                } else if (highLight == 1) {
                    gameTop.getSprite().nextFrame();
                } else if (highLight == 2) {
                    gameShot.getSprite().nextFrame();
                } else if (highLight == 3) {
                    gameShoes.getSprite().nextFrame();
                } else if (highLight == 4) {
                    gameCap.getSprite().nextFrame();
                } else if (highLight == 5) {
                    gameBag.getSprite().nextFrame();
                }
            }
            break;
            case KEY_NUM6: {
                moveRightB = true;
                if (!gameReadyB && !gamePauseB) {
                    if (highLight == -1) {
                        highLight = 0;
                    } else {
                        // Key 6 steps right and stops at 5, the last button.
                        if (highLight < 5) {
                            highLight++;
                        } else if (highLight > 5) {
                            highLight = 5;
                        }
                    }
                    for (int i = 0; i < mMaxButtons; i++) {
                        if (i == highLight) {
                            gameButton[i].getSprite().setFrame(0);
                        } else {
                            gameButton[i].getSprite().setFrame(1);
                        }
                    }
                }
            }
            break;
            // Key 7 puts all six garments back to frame 0, the same as tapping Reset.
            case KEY_NUM7: {
                resetB = true;
                if (!gameReadyB && !gamePauseB) {
                    gameHair.getSprite().setFrame(0);
                    gameTop.getSprite().setFrame(0);
                    gameShot.getSprite().setFrame(0);
                    gameShoes.getSprite().setFrame(0);
                    gameCap.getSprite().setFrame(0);
                    gameBag.getSprite().setFrame(0);
                }
            }
            break;
            case KEY_NUM9:
                // submit: hair, top, shot and shoes must all be changed to win
                if (!gameReadyB && !gamePauseB) {
                    if (gameHair.getSprite().getFrame() != 0 && gameTop.getSprite().getFrame() != 0 && gameShot.getSprite().getFrame() != 0 && gameShoes.getSprite().getFrame() != 0) {
                        // Only sets the flag; gameDrawSection then shows the timed result and the
                        // exit screen. Cap and bag do not count toward the result.
                        gameWinB = true;
                    } else {
                        gameOverB = true;
                    }
                }
            default:
                break;
        }
    }

    /**
     * Routes keys to the game or to the full-screen ad, then asks for a repaint after each key.
     */
    protected void keyPressed(int keyCode) {
        if (screen_size == true) {
            if (CurrentScreen == GScreen) {
                keyPressedMenu(keyCode);
            } else {
                fsa.keyPressed(keyCode);
            }
            repaint();
        }
    }

    /**
     * Clears the hold flags set on key press. Releasing the right soft key also opens the menu.
     */
    public void keyReleasedMenu(int key) {
        switch (key) {
            case -7:
                gameBeginB = false;
                AppMidlet.StartMenuScreen();
                break;
            case KEY_NUM4:
                moveLeftB = false;
                break;
            case KEY_NUM6:
                moveRightB = false;
                break;
            case KEY_NUM7:
                resetB = false;
                break;
            case KEY_NUM9:
                submitB = false;
                break;
            default:
                break;
        }
    }

    protected void keyReleased(int keyCode) {
        if (screen_size == true) {
            // Releases are ignored unless normal play runs, so hold flags set before a pause stay
            // set.
            if (gameBeginB) {
                keyReleasedMenu(keyCode);
            }
        }
    }

    /**
     * Example with both ads on (range 0 to 2): from 1 the selection goes to 0, which clears
     * gameBeginB and selects the top band. From 0 it becomes -1, gameBeginB stays false, and it
     * wraps to 2. gameBeginB is decided before the wrap.
     */
    public void HandleUp() {
        selectedMenu--;

        if (selectedMenu != MaxMenuItem) {
            gameBeginB = false;
        }
        if (selectedMenu == MaxMenuItem) {
            gameBeginB = true;
        }

        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }

        if (selectedMenu == 1) {
            if (!gamePauseB) {
                gamePauseB = true;
            }
        }
    }

    /**
     * Example with both ads on: from 1 the selection goes to 2, the bottom band. From 2 it becomes
     * 3 and wraps to 0. Landing on 1 sets the pause and gameBeginB, so it marks the game entry
     * without leaving the pause.
     */
    public void HandleDown() {
        selectedMenu++;

        if (selectedMenu != MaxMenuItem) {
            gameBeginB = false;
        }
        if (selectedMenu == MaxMenuItem) {
            gameBeginB = true;
        }

        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }

        if (selectedMenu == 1) {

            if (!gamePauseB) {
                gamePauseB = true;
            }

            selectedMenu = 1;
            gameBeginB = true;
        }
    }

    /**
     * Selection 0 opens the top ad link and MaxMenuItem + 1 opens the bottom one. Any other value
     * resumes play.
     */
    public void HandleOkKey() {
        if (selectedMenu == 0) {
            openTopURL();
        } else if (selectedMenu == MaxMenuItem + 1) {
            openBottomURL();
        } else {
            if (gamePauseB) {
                gamePauseB = false;
            }
            selectedMenu = 1;
            gameBeginB = true;
        }
    }

    //==================================Back IMage=============================
    public void drawBack(Graphics g) {
        // With a LEFT|TOP anchor, subtracting the image size places the back icon flush with the
        // bottom-right corner.
        g.drawImage(LoadingCanvas.back, (ScreenW - LoadingCanvas.back.getWidth()), (ScreenH - LoadingCanvas.back.getHeight()), Graphics.LEFT | Graphics.TOP);
    }
    //=========================================================================

    public void drawGameover(Graphics g) {
        // imgovr is not loaded in this class.
        g.drawImage(imgovr, ScreenW / 2, ScreenH / 3, Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * Covers the screen with a black fill and a centred image, then adds the result line and a
     * replay hint above and below the centre. gameOverB takes precedence if both result flags are
     * set.
     */
    public void exit(Graphics g) {
        g.setFont(ResultFont);
        g.setColor(0x000000);
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setColor(0xffffff);
        g.drawImage(MenuCanvas.iFScreen, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        if (gameOverB) {
            g.drawString("Please dress up Poonam. ", ScreenW / 2, ScreenH / 2 - ResultFont.getHeight(), Graphics.TOP | Graphics.HCENTER);
        } else if (gameWinB) {
            g.drawString("Congrats! Poonam is ready. ", ScreenW / 2, ScreenH / 2 - ResultFont.getHeight(), Graphics.TOP | Graphics.HCENTER);
        }
        g.drawString("Press Back to Play Again", ScreenW / 2, ScreenH / 2 + ResultFont.getHeight(), Graphics.TOP | Graphics.HCENTER);
    }

    //=================================advrtisment=============================
    private void drawAdd(Graphics g) {
        try {
            if (selectedMenu == 0) {
                g.setColor(0, 255, 0);
                g.fillRect(0, 50 - AdsHeightDisplacement, ScreenW, 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(0, 255, 0);
                g.fillRect(0, ScreenH - 50 - 2 + AdsHeightDisplacement, ScreenW, 2);
            }
            g.drawImage(MenuCanvas.addImg1, (getWidth() / 2) - (MenuCanvas.addImg1.getWidth() / 2), 50 - AdsHeightDisplacement, Graphics.LEFT | Graphics.BOTTOM);
            g.drawImage(MenuCanvas.addImg, (getWidth() / 2) - (MenuCanvas.addImg.getWidth() / 2), ScreenH - 50 + AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);
        } catch (Exception e) {
            System.out.println("Exception drawAdd with GameCanvas : " + e);
        }
    }

    //============================================================================
    public void startTimer() {
        if (timer1 == null) {
            timer1 = new Timer();
            timer1.schedule(new GameAnimation(this), 100, 50);
        }
    }

    //stop the music
    public void stopMusic() {
        gameSound.stop(Sound.BG_SOUND);
    }

    //==============================================================================
    protected void pointerPressed(int x, int y) {
        // Taps are ignored while the orientation notice or the full-screen ad shows. Otherwise the
        // back icon in the bottom-right corner takes priority, then the sound toggle, then game taps.
        if (screen_size == false || CurrentScreen != GScreen) {
            return;
        }
        // The strict > tests leave the icon's own top and left edge pixels out of the back hit
        // area.
        if ((x > ScreenW - LoadingCanvas.back.getWidth()) && (y > ScreenH - LoadingCanvas.back.getHeight()))//check for back
        {
            AppMidlet.StartMenuScreen();
            gameSound.stop(Sound.BG_SOUND);
        } else if ((x >= sound.getX()) && (x <= ScreenW) && (y >= sound.getY()) && (y <= sound.getY() + sound.getHeight())) {
            sound.nextFrame();
            if (sound.getFrame() == 1) {
                stopMusic();
            } else {
                gameSound.play(Sound.BG_SOUND);
            }
        } else {
            // Game taps are handled only during play or while paused.
            if (gameBeginB || gamePauseB) {
                calculateSelectionitem(x, y);
            }
        }
    }

    //====================================================================================
    void calculateSelectionitem(int x, int y) {
        if (y >= ScreenH - 50 + AdsHeightDisplacement) {
            selectedMenu = MaxMenuItem + 1;
            HandleOkKey();
        } else if (y < 50 - AdsHeightDisplacement) {
            selectedMenu = 0;
            HandleOkKey();
        }

        if (!gameReadyB && !gamePauseB) {

            // Buttons are tested in index order and the first hit wins. Each box includes its left
            // edge but not its top edge.
            if ((x >= gameButton[0].getSprite().getX()) && (x < gameButton[0].getSprite().getX() + gameButton[0].getSprite().getWidth()) && (y > gameButton[0].getSprite().getY()) && (y < gameButton[0].getSprite().getY() + gameButton[0].getSprite().getHeight())) {
                gameHair.getSprite().nextFrame();
            } else if ((x >= gameButton[1].getSprite().getX()) && (x < gameButton[1].getSprite().getX() + gameButton[1].getSprite().getWidth()) && (y > gameButton[1].getSprite().getY()) && (y < gameButton[1].getSprite().getY() + gameButton[1].getSprite().getHeight())) {
                gameTop.getSprite().nextFrame();
            } else if ((x >= gameButton[2].getSprite().getX()) && (x < gameButton[2].getSprite().getX() + gameButton[2].getSprite().getWidth()) && (y > gameButton[2].getSprite().getY()) && (y < gameButton[2].getSprite().getY() + gameButton[2].getSprite().getHeight())) {
                gameShot.getSprite().nextFrame();
            } else if ((x >= gameButton[3].getSprite().getX()) && (x < gameButton[3].getSprite().getX() + gameButton[3].getSprite().getWidth()) && (y > gameButton[3].getSprite().getY()) && (y < gameButton[3].getSprite().getY() + gameButton[3].getSprite().getHeight())) {
                gameShoes.getSprite().nextFrame();
            } else if ((x >= gameButton[4].getSprite().getX()) && (x < gameButton[4].getSprite().getX() + gameButton[4].getSprite().getWidth()) && (y > gameButton[4].getSprite().getY()) && (y < gameButton[4].getSprite().getY() + gameButton[4].getSprite().getHeight())) {
                gameCap.getSprite().nextFrame();
            } else if ((x >= gameButton[5].getSprite().getX()) && (x < gameButton[5].getSprite().getX() + gameButton[5].getSprite().getWidth()) && (y > gameButton[5].getSprite().getY()) && (y < gameButton[5].getSprite().getY() + gameButton[5].getSprite().getHeight())) {
                gameBag.getSprite().nextFrame();
            } else {
                gameButton[k].getSprite().setFrame(1);
            }
            // Reset and Submit are tested whether or not a button was hit. Reset sets highLight to
            // 0 without changing button frames, so the next press of 6 moves to button 1.
            if ((x >= ResetSprite.getX()) && (x < ResetSprite.getX() + ResetSprite.getWidth()) && (y > ResetSprite.getY()) && (y < ResetSprite.getY() + ResetSprite.getHeight())) {
                gameHair.getSprite().setFrame(0);
                gameTop.getSprite().setFrame(0);
                gameShot.getSprite().setFrame(0);
                gameShoes.getSprite().setFrame(0);
                gameCap.getSprite().setFrame(0);
                gameBag.getSprite().setFrame(0);
                highLight = 0;
            } else if ((x >= SubmitSprite.getX()) && (x < SubmitSprite.getX() + SubmitSprite.getWidth()) && (y > SubmitSprite.getY()) && (y < SubmitSprite.getY() + SubmitSprite.getHeight())) {
                if (gameHair.getSprite().getFrame() != 0 && gameTop.getSprite().getFrame() != 0 && gameShot.getSprite().getFrame() != 0 && gameShoes.getSprite().getFrame() != 0) {
                    gameWinB = true;
                } else {
                    gameOverB = true;
                }
            }
        }
    }

    protected void pointerReleased(int x, int y) {
        if (screen_size == true) {
            if (CurrentScreen == GScreen || CurrentScreen == RScreen) {
                moveLeftB = false;
                moveRightB = false;
                // Releasing over the pause image resumes play, whether or not the game was paused.
                // The extra lower bound of ScreenH / 4 minus the image height only matters when it
                // is larger than the sprite's y.
                if (x > pauseSprite.getX() && x < pauseSprite.getX() + pauseSprite.getWidth() && y > ScreenH / 4 - imgPause.getHeight() && y > pauseSprite.getY() && y < pauseSprite.getY() + pauseSprite.getHeight()) {
                    if (gamePauseB) {
                        gamePauseB = false;
                    }
                    selectedMenu = 1;
                    gameBeginB = true;
                }
                if ((x > ScreenW - LoadingCanvas.back.getWidth()) && (y > ScreenH - LoadingCanvas.back.getHeight()))//check for back
                {
                    gameBeginB = false;
                    AppMidlet.StartMenuScreen();
                }
            } else {
                // While the full-screen ad shows, releases go to it.
                fsa.pointerReleased(x, y);
            }
        }
    }

    protected void pointerDragged(int x, int y) {
    }

    //==================================================================================
    void openBottomURL() {
        // Pauses and stops play before handing the link to the platform. Any exception from
        // platformRequest, such as ConnectionNotFoundException, is dropped and the game stays
        // paused.
        gamePauseB = true;
        gameBeginB = false;
        try {
            AppMidlet.platformRequest(MenuCanvas.addURL1);
        } catch (Exception ee) {
        }
    }
    //===================================================================================

    void openTopURL() {
        // Same as openBottomURL, but opens the top ad's link.
        gamePauseB = true;
        gameBeginB = false;

        try {
            AppMidlet.platformRequest(MenuCanvas.addURL);
        } catch (Exception ee) {
        }
    }
}
