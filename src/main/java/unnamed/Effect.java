package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A puff at the hero's feet, drawn through the hero's five puff frames while it
 * drifts back.
 */
public final class Effect extends Sprite {

    /**
     * Added to the drift once the score reaches 20.
     */
    public static int speedBonus;

    /**
     * Set after the last frame; the hero then frees the slot.
     */
    public boolean finished;

    private int frame;

    /**
     * @param x the x of the hero
     * @param y the offset below the ground line
     */
    public Effect(int x, int y) {
        this.posX = x;
        // y is measured from the ground line, so the puff moves with the ground.
        this.posY = ScrollOffset.groundY + y;
    }

    /**
     * Drifts back and moves on a frame every second tick.
     */
    public void update() {
        // It moves at least 1 pixel a tick. At speedBonus 5 it moves 6.
        this.posX -= 1 + speedBonus;
        // Thanks to the short-circuit, the frame only advances on even ticks, so five frames last
        // ten ticks.
        if (GameState.frameCount % 2 == 0 && ++this.frame == Hero.frames.length) {
            // frame now equals the array length, so the effect must be dropped before paint
            // indexes with it.
            this.finished = true;
        }
    }

    /**
     * Draws the current frame with its bottom at the ground.
     *
     * @param g the graphics to paint on
     */
    public void paint(Graphics g) {
        g.drawImage(Hero.frames[this.frame], GameState.cameraX + this.posX, this.posY, Graphics.HCENTER | Graphics.BOTTOM);
    }
}
