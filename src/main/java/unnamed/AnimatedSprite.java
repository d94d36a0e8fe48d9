package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This class represents an animated sprite in the game. It handles its own
 * animation and position updates.
 */
public final class AnimatedSprite extends Sprite {

    /**
     * The sprite sheet image.
     */
    public static Image sheet;

    /**
     * The current frame of the animation.
     */
    private int frame;

    /**
     * The height of each frame in the sprite sheet.
     */
    public static int sheetFrameHeight;

    /**
     * The width of each frame in the sprite sheet.
     */
    public static int sheetFrameWidth;

    /**
     * Constructor for the AnimatedSprite class.
     *
     * @param x The initial x-coordinate of the sprite.
     * @param y The initial y-coordinate of the sprite.
     */
    public AnimatedSprite(int x, int y) {
        this.posX = x;
        this.posY = y;
        this.frame = 0;
    }

    /**
     * Paints the sprite on the screen.
     *
     * @param g The graphics object used for painting.
     */
    public final void paint(Graphics g) {
        // Tracks the hero's facing; the anchor's side keeps the sprite trailing the hero.
        if (GameState.hero.facing == 1) {
            g.drawRegion(sheet, 0, this.frame * sheetFrameHeight, sheetFrameWidth, sheetFrameHeight, javax.microedition.lcdui.game.Sprite.TRANS_NONE, this.posX + GameState.cameraX, this.posY, Graphics.RIGHT | Graphics.BOTTOM);
        } else {
            g.drawRegion(sheet, 0, this.frame * sheetFrameHeight, sheetFrameWidth, sheetFrameHeight, javax.microedition.lcdui.game.Sprite.TRANS_MIRROR, this.posX + GameState.cameraX, this.posY, Graphics.LEFT | Graphics.BOTTOM);
        }

    }

    /**
     * Updates the sprite's position and animation frame.
     */
    public final void update() {
        if (GameState.frameCount % 2 == 0) {
            // Loops through 3 frames, moving on every second frame.
            this.frame = (this.frame + 1) % 3;
        }

        // Follows 10 px behind the hero and 5 px above it; GameState.hero must be set before
        // update or paint.
        this.posX = GameState.hero.posX - 10 * GameState.hero.facing;
        this.posY = GameState.hero.posY - 5;
    }
}
