/*
 * Draws a two-item menu between a top and a bottom banner image and passes the chosen item to the
 * MIDlet: item 0 starts the game screen and item 1 exits. Up or Down toggles the selection and
 * fire picks it, while a tap on an item's text row selects and picks that item at once. The banner
 * images, their links and the banner offset are static fields filled in by the constructor, so the
 * loaded values stay on the class for other code to read.
 */
package dalrazo;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Main menu: Play and Exit, picked with Up/Down and fire or a tap, between the top and bottom ad
 * banners. The banners are placeholders for the ad service's images, and their links are the
 * Ad-URL-Top and Ad-URL-Bottom settings of the jar's manifest.
 */
public class MenuCanvas extends Canvas {

    /**
     * Set to 15 on screens 320 or fewer pixels tall, which puts the top banner's bottom edge at y
     * 35 and the bottom banner's top edge at ScreenH - 35, so 285 on a 320 screen; taller screens
     * keep 50.
     */
    public static int AdsHeightDisplacement = 0;
    public static Image iFScreen, addImg1, addImg;
    public static String addURL, addURL1;
    DalraZo AppMidlet;
    String[] MenuItems = {"Play", "Exit"};
    int selectedMenu = 0;
    int ScreenW, ScreenH;
    Font MenuFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);

    MenuCanvas(DalraZo appMidlet) {
        setFullScreenMode(true);
        AppMidlet = appMidlet;
        // Read once here, after full-screen mode is set; nothing in this class updates them if the
        // size changes later.
        ScreenW = getWidth();
        ScreenH = getHeight();
        // for handling advertisement ad for display
        if (ScreenH <= 320) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }
        // MIDP's getAppProperty returns null when the attribute is absent.
        addURL = AppMidlet.getAppProperty("Ad-URL-Top");
        addURL1 = AppMidlet.getAppProperty("Ad-URL-Bottom");
        try {
            // If one image fails to load, the images after it are not loaded and stay null.
            iFScreen = Image.createImage("/res/items/menu/iFScreen.png");
            addImg1 = Image.createImage("/res/ads/top.png");
            addImg = Image.createImage("/res/ads/bottom.png");
        } catch (IOException ex) {
            System.out.println("Exception loadImage--MenuCanvas " + ex);
        }
    }

    /**
     * Item 0's row starts one font height above the middle and item 1's one font height below,
     * e.g. ScreenH 320 with a 20-pixel font gives 140 and 180, a line's gap apart; paint and the
     * tap test use the same rows.
     */
    int itemY(int item) {
        return ScreenH / 2 + (2 * item - 1) * MenuFont.getHeight();
    }

    protected void paint(Graphics g) {
        g.setColor(0x191919);
        g.fillRect(0, 0, ScreenW, ScreenH);
        // the ad bands are the same as in the game
        g.drawImage(addImg1, (ScreenW / 2) - (addImg1.getWidth() / 2), 50 - AdsHeightDisplacement, Graphics.LEFT | Graphics.BOTTOM);
        g.drawImage(addImg, (ScreenW / 2) - (addImg.getWidth() / 2), ScreenH - 50 + AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);
        g.setFont(MenuFont);
        for (int i = 0; i < MenuItems.length; i++) {
            if (i == selectedMenu) {
                g.setColor(0x00ff00);
            } else {
                g.setColor(0xffffff);
            }
            g.drawString(MenuItems[i], ScreenW / 2, itemY(i), Graphics.TOP | Graphics.HCENTER);
        }
    }

    void selectItem() {
        if (selectedMenu == 0) {
            AppMidlet.StartGameScreen();
        } else {
            AppMidlet.ExitGame();
        }
    }

    protected void keyPressed(int keyCode) {
        int action = getGameAction(keyCode);
        if (action == UP || action == DOWN) {
            // Toggling between 0 and 1 serves both directions only because the menu has exactly
            // two items.
            selectedMenu = 1 - selectedMenu;
        } else if (action == FIRE) {
            selectItem();
        }
        repaint();
    }

    protected void pointerReleased(int x, int y) {
        // The rows don't overlap, so at most one item matches; a tap outside both rows changes
        // nothing and doesn't repaint.
        for (int i = 0; i < MenuItems.length; i++) {
            if (y >= itemY(i) && y < itemY(i) + MenuFont.getHeight()) {
                selectedMenu = i;
                selectItem();
            }
        }
    }
}
