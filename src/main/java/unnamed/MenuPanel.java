package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.zendator.smsgame.main.ActionBase;

/**
 * A panel that displays a menu with options and handles user input.
 */
public final class MenuPanel extends Panel {

    /**
     * The background image of the main menu.
     */
    public static Image menuBackground;

    /**
     * Array of animated title images for the main menu screen.
     */
    private static Image[] titleImages;

    /**
     * Array of menu item labels.
     */
    private String[] items;

    /**
     * Array of actions associated with each menu item.
     */
    private ActionBase[] actions;

    /**
     * The current menu mode (0 for item list, 1 for item selection).
     */
    private int mode = 0;

    /**
     * The currently selected menu item.
     */
    private int selected;

    /**
     * The top position of the menu.
     */
    private int top = 0;

    /**
     * The height of the title image.
     */
    private static int titleHeight;

    /**
     * The frame counter used to animate the title screen.
     */
    private static int frameCounter;

    /**
     * The index of the current title image being displayed.
     */
    private static int titleIndex;

    /**
     * Creates a new MenuPanel instance with the specified menu items and
     * actions.
     *
     * @param labels Array of menu item labels.
     * @param itemActions Array of actions associated with each menu item.
     * @param layout Unused; the mode always starts at 0.
     */
    public MenuPanel(String[] labels, ActionBase[] itemActions, int layout) {
        this.items = labels;
        this.actions = itemActions;
        this.mode = 0;

        try {
            if (menuBackground == null) {
                menuBackground = Image.createImage("/bkg/menu.png");
            }

            if (titleImages == null) {
                titleImages = new Image[4];

                // Loads title frames /title/0.png to /title/3.png once and shares them among
                // menus.
                for (int i = 0; i < titleImages.length; ++i) {
                    titleImages[i] = Image.createImage("/title/" + i + ".png");
                }
            }
        } catch (Exception e) {
        }

        // Throws if loading failed, because the catch above is empty.
        titleHeight = titleImages[0].getHeight();
        if (this.mode == 0) {
            // Both modes start the menu in the middle of the area above the 20 px button bar.
            this.top = (this.height - 20) / 2;
        } else if (this.mode == 1) {
            this.top = (this.height - 20) / 2;
        }

        this.leftButton = new Button(Labels.startLabel[0], new StartAction(this));
        this.rightButton = new Button(Labels.exitLabel[0], new ExitPromptAction(this));
    }

    /**
     * Paints the main menu screen graphics.
     *
     * @param g The Graphics object to paint on.
     */
    protected final void paintContent(Graphics g) {
        if (menuBackground != null) {
            // The background is centred, and the title's bottom sits at y = titleHeight + 20.
            g.drawImage(menuBackground, this.width / 2, this.height / 2, Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(titleImages[titleIndex], this.width / 2, titleHeight + 20, Graphics.HCENTER | Graphics.BOTTOM);
        } else {
            g.setColor(0xFFFFFF);
            g.fillRect(0, 0, this.width, this.height);
        }
    }

    /**
     * Paints the menu items and updates the frame counter.
     *
     * @param g The Graphics object to paint on.
     */
    protected final void paintExtras(Graphics g) {
        // The counter wraps to 0 after 9999 and never reaches 10000.
        if (frameCounter < 10000) {
            frameCounter = (frameCounter + 1) % 10000;
        }

        if (frameCounter % 2 == 0) {
            // The title cycles through its 4 frames, moving on every second paint.
            titleIndex = (titleIndex + 1) % 4;
        }

        if (this.mode == 0) {
            // Rows are 20 px apart, starting at top.
            for (int row = 0; row < this.items.length; ++row) {
                if (row != this.selected) {
                    Fonts.unselected.draw(g, this.items[row], this.width / 2, this.top + row * 20, 1);
                } else {
                    Fonts.selected.draw(g, this.items[row], this.width / 2, this.top + row * 20, 1);
                }
            }
        } else if (this.tick / 4 % 2 == 0) {
            Fonts.unselected.draw(g, "< " + this.items[this.selected] + " >", this.width / 2, this.top, 1);
        } else {
            Fonts.unselected.draw(g, "<  " + this.items[this.selected] + "  >", this.width / 2, this.top, 1);
        }

    }

    /**
     * Activates the currently selected menu item and executes its associated
     * action.
     */
    private void activateSelected() {
        if (this.actions[this.selected] != null) {
            this.actions[this.selected].execute();
        }

        // Goes back after every activation, even when the item has no action.
        ScreenManager.goBack();
    }

    /**
     * Handles key press events for the main menu screen.
     *
     * @param key The index of the pressed key.
     */
    public final void onKeyPressed(int key) {
        super.onKeyPressed(key);
        // Keys 12 and 14 move up, 13 and 15 move down, and 16 activates; selection wraps at both
        // ends.
        if (key != 12 && key != 14) {
            if (key != 13 && key != 15) {
                if (key == 16) {
                    this.activateSelected();
                }
            } else {
                this.selected = (this.selected + 1) % this.items.length;
            }
        } else {
            // Adding items.length keeps the modulo non-negative; for example 3 items with
            // selection 0 give (0 - 1 + 3) % 3 = 2.
            this.selected = (this.selected - 1 + this.items.length) % this.items.length;
        }

    }

    /**
     * Handles pointer press events for the main menu screen.
     *
     * @param x The x-coordinate of the pointer press event.
     * @param y The y-coordinate of the pointer press event.
     */
    public final void onPointerPressed(int x, int y) {
        super.onPointerPressed(x, y);
        // y must lie strictly inside the rows; the first tap selects a row and a second tap on it
        // activates it.
        if (this.mode == 0 && y > this.top && y < this.top + this.items.length * 20) {
            int row = (y - this.top) / 20;
            if (row != this.selected) {
                this.selected = row;
            } else {
                this.activateSelected();
            }
        } else if (this.mode == 1 && y > this.top && y < this.top + 20) {
            // In mode 1, tapping left of the label acts like key 14 and tapping right like key 15.
            if (x < (this.width - Fonts.selected.stringWidth(this.items[this.selected])) / 2) {
                this.onKeyPressed(14);
            } else if (x > (this.width + Fonts.selected.stringWidth(this.items[this.selected])) / 2) {
                this.onKeyPressed(15);
            } else {
                this.activateSelected();
            }
        }

    }

    /**
     * Called when the main menu screen is hidden.
     */
    public final void onHide() {
        // Drops the arrays when hidden; the panel must not get input after onHide.
        this.items = null;
        this.actions = null;
        super.onHide();
    }

    /**
     * Activates the selected item of the given menu.
     */
    static void activateItem(MenuPanel menu) {
        menu.activateSelected();
    }
}
