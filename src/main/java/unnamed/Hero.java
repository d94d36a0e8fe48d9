package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Represents the hero character in the game.
 */
public final class Hero extends Sprite {

    /**
     * The width of the stage.
     */
    private static int stageWidth = 240;

    /**
     * Sprite sheet for the hero character.
     */
    private static Image spriteSheet;

    /**
     * Array of images for the hero character's frames.
     */
    public static Image[] frames;

    /**
     * The current frame index of the hero character.
     */
    public int frameIndex;

    /**
     * The base y-coordinate of the hero character.
     */
    private int baseY;

    /**
     * The current state of the hero character.
     */
    public int state;

    /**
     * The direction the hero character is facing. 1 for right, -1 for left.
     */
    public int facing = 1;

    /**
     * When set, landing switches the hero into the bouncing state.
     */
    public boolean jumpRequested;

    /**
     * Array of effects associated with the hero character.
     */
    private static Effect[] effects;

    /**
     * The number of effects associated with the hero character.
     */
    private static int effectCount;

    /**
     * Speed factor applied to the hero character's movement. Jump steps run
     * only on frames divisible by this factor.
     */
    public static int speedFactor = 1;

    /**
     * Constructor for the Hero class.
     *
     * @param x The x-coordinate of the hero character.
     * @param y The y-coordinate of the hero character.
     */
    public Hero(int x, int y) {
        this.posX = x;
        this.posY = y;
        // Publishes the starting y as the ground line.
        ScrollOffset.groundY = y;
        this.baseY = y;
        this.speed = 3;
        this.frameIndex = 0;
        // State 0 runs, 1 rises, 2 falls, 3 idles and 4 bounces.
        this.state = 3;

        try {
            if (spriteSheet == null) {
                spriteSheet = Image.createImage("/actor/actor.png");
            }

            if (frames == null) {
                frames = new Image[5];

                for (int i = 0; i < frames.length; ++i) {
                    frames[i] = Image.createImage("/actor/s" + i + ".png");
                }
            }
        } catch (Exception e) {
            System.out.println("error load actor");
        }

        if (effects == null) {
            effects = new Effect[5];
        }

        // The sheet is one column of 6 frames stacked vertically, so frameIndex runs from 0 to 5.
        this.frameHeight = spriteSheet.getHeight() / 6;
        this.frameWidth = spriteSheet.getWidth();
    }

    /**
     * Paints the hero character on the screen.
     *
     * @param g The graphics context to paint on.
     */
    public final void paint(Graphics g) {
        if (this.facing == 1) {
            // The hero faces left by mirroring; the anchor puts the feet at posY.
            g.drawRegion(spriteSheet, 0, this.frameHeight * this.frameIndex, this.frameWidth, this.frameHeight, javax.microedition.lcdui.game.Sprite.TRANS_NONE, GameState.cameraX + this.posX, this.posY, Graphics.HCENTER | Graphics.BOTTOM);
        } else {
            g.drawRegion(spriteSheet, 0, this.frameHeight * this.frameIndex, this.frameWidth, this.frameHeight, javax.microedition.lcdui.game.Sprite.TRANS_MIRROR, GameState.cameraX + this.posX, this.posY, Graphics.HCENTER | Graphics.BOTTOM);
        }

        for (int i = 0; i < effects.length; ++i) {
            if (effects[i] != null) {
                effects[i].paint(g);
            }
        }

    }

    /**
     * Updates the hero character's state and position.
     */
    public final void update() {
        switch (this.state) {
            case 0:
                if (GameState.frameCount % 2 == 0) {
                    ++this.frameIndex;
                    // Loops frames 2 to 5 and spawns an effect each time the cycle restarts.
                    if (this.frameIndex > 5) {
                        this.frameIndex = 2;
                        spawnEffect(this.posX, 0);
                    }
                }

                // Walks in at speed and moves back 1 px until it rests at one sixth of the stage
                // width, 40 px for 240.
                if (this.posX < stageWidth / 6) {
                    this.posX += this.speed;
                } else if (this.posX > stageWidth / 6) {
                    --this.posX;
                } else {
                    this.speed = 0;
                    this.posX = stageWidth / 6;
                }

                // Feeds the animation phase, from 0 to 3, to the scroller.
                ScrollOffset.frameOffset = this.frameIndex - 2;
                if (ScrollOffset.frameOffset < 0) {
                    ScrollOffset.frameOffset = 0;
                }

                if (this.posY > this.baseY) {
                    this.posY = this.baseY;
                    this.velocity = 0;
                }
                break;
            case 1:
                // Rising: velocity starts negative and goes up by 1 per step; the fall begins when
                // it reaches 0.
                if (GameState.frameCount % speedFactor == 0) {
                    this.posY += this.velocity;
                    ++this.velocity;
                    if (this.velocity == 0) {
                        this.state = 2;
                        this.frameIndex = 3;
                        // A score of 20 or more raises the effect bonus when the jump peaks.
                        if (ScoreBoard.score >= 20) {
                            Effect.speedBonus = 5;
                        }
                    }

                    // The hero drifts right during the jump, up to two thirds of the screen width.
                    if (this.posX < ScreenManager.width * 2 / 3) {
                        ++this.posX;
                    }
                }
                break;
            case 2:
                if (GameState.frameCount % speedFactor == 0) {
                    ++this.velocity;
                    this.posY += this.velocity;
                    // On landing it either returns to running at normal speed or, if a jump was
                    // requested, starts bouncing.
                    if (this.posY > this.baseY) {
                        this.posY = this.baseY;
                        if (!this.jumpRequested) {
                            this.velocity = 0;
                            this.state = 0;
                            speedFactor = 1;
                        } else {
                            this.state = 4;
                            this.speed = 10;
                            this.velocity = -5;
                        }
                    }

                    if (this.posX < ScreenManager.width * 2 / 3) {
                        ++this.posX;
                    }
                }
                break;
            case 3:
                if (GameState.frameCount % 3 == 0) {
                    this.frameIndex = (this.frameIndex + 1) % 2;
                }
                break;
            case 4:
                if (GameState.frameCount % 2 == 0) {
                    ++this.frameIndex;
                    if (this.frameIndex > 5) {
                        this.frameIndex = 2;
                    }
                }

                // Bounces between one sixth and five sixths of the screen width at 7 px per frame,
                // turning at each bound.
                if (this.posX >= ScreenManager.width * 5 / 6) {
                    this.facing = -1;
                    this.speed = -7;
                } else if (this.posX <= ScreenManager.width / 6) {
                    this.facing = 1;
                    this.speed = 7;
                }

                ++this.velocity;
                this.posY += this.velocity;
                // Each landing relaunches with velocity -5, so the bounce repeats endlessly.
                if (this.posY > this.baseY) {
                    this.posY = this.baseY;
                    this.velocity = -5;
                }

                this.posX += this.speed;
        }

        // Finished effects free their slot for spawnEffect.
        for (int i = 0; i < effects.length; ++i) {
            if (effects[i] != null) {
                effects[i].update();
                if (effects[i].finished) {
                    effects[i] = null;
                    --effectCount;
                }
            }
        }

    }

    /**
     * Spawns an effect at the specified position.
     *
     * @param x The x-coordinate of the effect.
     * @param y The y-coordinate of the effect.
     */
    public static void spawnEffect(int x, int y) {
        int slot;
        // Finds the first free slot; when all 5 are in use the new effect is dropped.
        for (slot = 0; slot < effects.length && effects[slot] != null; ++slot) {
        }

        if (slot < effects.length) {
            effects[slot] = new Effect(x, y);
            ++effectCount;
        }

    }

    /**
     * Returns the hero's reference point in screen coordinates.
     *
     * @return an array containing the x and y coordinates
     */
    public final int[] getPosition() {
        return new int[]{this.posX + 16 + GameState.cameraX, this.posY - 14};
    }

}
