package unnamed;

/**
 * This class represents a sprite in the game. It provides basic properties and
 * methods for movement, rendering, and updating the sprite's state.
 */
public abstract class Sprite {

    /**
     * The x-coordinate of the sprite's position.
     */
    public int posX;
    /**
     * The y-coordinate of the sprite's position.
     */
    public int posY;

    /**
     * The sprite's horizontal speed.
     */
    public int speed;

    /**
     * The sprite's vertical velocity.
     */
    public int velocity;

    /**
     * The width of the sprite's frame.
     */
    public int frameWidth;

    /**
     * The height of the sprite's frame.
     */
    public int frameHeight;

    /**
     * This method is called to retrieve the sprite's current position. It
     * returns an array containing the x and y coordinates of the sprite.
     *
     * @return An array containing the x and y coordinates of the sprite.
     */
    public int[] getPosition() {
        // The base returns null; subclasses that take part in positioning override this.
        return null;
    }
}
