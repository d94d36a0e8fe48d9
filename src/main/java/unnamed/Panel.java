package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * This class represents a panel in the game interface. It provides functionality
 * for rendering, updating, and handling user input events.
 */
public abstract class Panel {

    /**
     * The width of the panel in pixels.
     */
    public int width = ScreenManager.width;

    /**
     * The height of the panel in pixels.
     */
    public int height = ScreenManager.height;

    /**
     * The state of the panel, which determines the rendering behavior.
     */
    private int state = 1;

    /**
     * The left button on the panel.
     */
    public Button leftButton;

    /**
     * The right button on the panel.
     */
    public Button rightButton;

    /**
     * The center button on the panel.
     */
    public Button centerButton;

    private int leftPressTimer = 0;
    private int rightPressTimer = 0;
    private int centerPressTimer = 0;

    /**
     * The tick count used for animation purposes.
     */
    protected int tick = 0;

    private int pointerY;

    /**
     * Renders the panel using the given graphics context.
     *
     * @param g the graphics context used for rendering
     */
    public final void paint(Graphics g) {
        // A full redraw repaints everything, whatever the state.
        if (ScreenManager.fullRedraw) {
            this.paintFrame(g);
        } else if (this.state == 1) {
            this.paintFrame(g);
            this.state = 0;
        } else if (this.state == 2) {
            this.paintContent(g);
            this.paintExtras(g);
            this.paintButtons(g);
            this.state = 0;
        }
    }

    /**
     * Paints the entire frame of the panel.
     *
     * @param g the graphics object used for drawing
     */
    private void paintFrame(Graphics g) {
        this.paintContent(g);
        this.paintExtras(g);
        this.paintButtons(g);
    }

    /**
     * Updates the panel's state and responds to user input.
     */
    public final void update() {
        // A press sets the timer to 3, so the action fires two updates later, when the timer
        // reaches 1; meanwhile the label is drawn pressed.
        if (this.leftPressTimer > 0) {
            --this.leftPressTimer;
        }

        if (this.leftPressTimer == 1) {
            // Runs once per press, because the timer passes 1 only once.
            this.leftButton.action.execute();
        }

        if (this.rightPressTimer > 0) {
            --this.rightPressTimer;
        }

        if (this.rightPressTimer == 1) {
            rightButton.action.execute();
        }

        if (this.centerPressTimer > 0) {
            --this.centerPressTimer;
        }

        if (this.centerPressTimer == 1) {
            this.centerButton.action.execute();
        }

        // Key indices run from 0 to 20; the arrays in ScreenManager must hold at least 21 entries.
        for (int key = 0; key < 21; ++key) {
            if (ScreenManager.keyPending[key]) {
                this.onKeyPressed(key);
                // Cleared after handling, so each press is delivered once.
                ScreenManager.keyPending[key] = false;
            }

            if (ScreenManager.keyTimers[key] > 0) {
                ++ScreenManager.keyTimers[key];
                // Auto-repeat begins once the timer passes 10 and then fires every second tick, at
                // 12, 14 and so on.
                if (ScreenManager.keyTimers[key] > 10 && (ScreenManager.keyTimers[key] - 10) % 2 == 0) {
                    this.onKeyRepeated(key);
                }
            }
        }

        // The tick advances after input, so onTick sees the updated count.
        ++this.tick;
        this.onTick();
    }

    /**
     * Called on each game tick.
     */
    protected void onTick() {
    }

    /**
     * Paints the panel's content.
     *
     * @param g the graphics object to paint with
     */
    protected void paintContent(Graphics g) {
    }

    /**
     * Paints the panel's extra elements.
     *
     * @param g the graphics object to paint with
     */
    protected void paintExtras(Graphics g) {
    }

    /**
     * Paints the panel's buttons.
     *
     * @param g the graphics object to paint with
     */
    protected void paintButtons(Graphics g) {
        if (this.leftButton != null && this.leftButton.action != null) {
            if (this.leftPressTimer > 0) {
                // The label sits centred in the bottom 20 px bar and drops 1 px while pressed.
                Fonts.selected.draw(g, this.leftButton.label, 2, this.height - 20 + (20 - Fonts.selected.getHeight()) / 2 + 1, 0);
            } else {
                Fonts.selected.draw(g, this.leftButton.label, 2, this.height - 20 + (20 - Fonts.selected.getHeight()) / 2, 0);
            }
        }

        if (this.rightButton != null && this.rightButton.action != null) {
            if (this.rightPressTimer > 0) {
                Fonts.selected.draw(g, this.rightButton.label, this.width - 2, this.height - 20 + (20 - Fonts.selected.getHeight()) / 2 + 1, 2);
            } else {
                Fonts.selected.draw(g, this.rightButton.label, this.width - 2, this.height - 20 + (20 - Fonts.selected.getHeight()) / 2, 2);
            }
        }

        if (this.centerButton != null && this.centerButton.action != null) {
            if (this.centerPressTimer > 0) {
                Fonts.selected.draw(g, this.centerButton.label, this.width / 2, this.height - 20 + (20 - Fonts.selected.getHeight()) / 2 + 1, 1);
            } else {
                Fonts.selected.draw(g, this.centerButton.label, this.width / 2, this.height - 20 + (20 - Fonts.selected.getHeight()) / 2, 1);
            }
        }

    }

    /**
     * Called when the panel is hidden.
     */
    public void onHide() {
    }

    /**
     * Called when a key is pressed.
     *
     * @param key the index of the key
     */
    public void onKeyPressed(int key) {
        // Key 17 triggers the left button, 18 the right and 16 the centre; a button without an
        // action ignores presses.
        if (this.leftButton != null && key == 17 && this.leftButton.action != null) {
            this.leftPressTimer = 3;
        }

        if (this.rightButton != null && key == 18 && this.rightButton.action != null) {
            this.rightPressTimer = 3;
        }

        if (this.centerButton != null && key == 16 && this.centerButton.action != null) {
            this.centerPressTimer = 3;
        }

    }

    /**
     * Called when a key is pressed repeatedly.
     *
     * @param key the index of the key
     */
    public void onKeyRepeated(int key) {
        this.onKeyPressed(key);
    }

    /**
     * Handles the pointer pressed event.
     *
     * @param x the x-coordinate of the pointer
     * @param y the y-coordinate of the pointer
     */
    public void onPointerPressed(int x, int y) {
        this.pointerY = y;
        if (this.leftButton != null || this.rightButton != null || this.centerButton != null) {
            // Only taps in the bottom 20 px bar can hit buttons.
            if (y >= this.height - 20) {
                // The left button's hit area is the label width plus 4 px from the left edge,
                // capped at half the screen.
                if (this.leftButton != null && x <= this.width / 2 && x < Fonts.selected.stringWidth(this.leftButton.label) + 4 && this.leftButton.action != null) {
                    this.leftPressTimer = 3;
                } else if (this.rightButton != null && x > this.width / 2 && x >= this.width - Fonts.selected.stringWidth(this.rightButton.label) - 4 && this.rightButton.action != null) {
                    this.rightPressTimer = 3;
                } else if (this.centerButton != null && x > (this.width - Fonts.selected.stringWidth(this.centerButton.label)) / 2 && x < (this.width + Fonts.selected.stringWidth(this.centerButton.label)) / 2 && this.centerButton.action != null) {
                    this.centerPressTimer = 3;
                }
            }
        }
    }

    /**
     * Handles the pointer dragged event.
     *
     * @param y the y-coordinate of the pointer
     */
    public final void onPointerDragged(int y) {
        // Passes the movement since the last press or drag, then updates the stored y.
        this.onPointerMoved(y - this.pointerY);
        this.pointerY = y;
    }

    /**
     * Called when the pointer is moved.
     *
     * @param dy the difference in y-coordinate between the last position and
     * the current position
     */
    protected void onPointerMoved(int dy) {
    }
}
