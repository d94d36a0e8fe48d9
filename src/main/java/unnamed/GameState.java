package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game screen: the hero runs on the scrolling ground and jumps on fire.
 */
public final class GameState extends Panel {

    /**
     * Horizontal offset added to every sprite's x.
     */
    public static int cameraX;

    /**
     * Ticks since the game screen opened; sprites animate on it.
     */
    public static int frameCount;

    public static ScrollOffset[] scrollers;
    public static Hero hero;

    /**
     * The sprite that trails the hero.
     */
    private AnimatedSprite follower;
    private BackgroundDecor decor;

    /**
     * Creates the hero idling on the ground near the bottom, and the rest of the
     * scene; resets the score.
     */
    public GameState() {
        // The hero starts a sixth of the way in, where its turning point on the left lies.
        hero = new Hero(this.width / 6, this.height - 40);
        // The sheet is static, so only the first game screen loads it and later screens reuse it.
        if (AnimatedSprite.sheet == null) {
            try {
                AnimatedSprite.sheet = Image.createImage("/actor/pet.png");
            } catch (IOException e) {
                System.out.println("error load pet");
            }
            // The sheet is one column of 3 frames.
            AnimatedSprite.sheetFrameWidth = AnimatedSprite.sheet.getWidth();
            AnimatedSprite.sheetFrameHeight = AnimatedSprite.sheet.getHeight() / 3;
        }
        this.follower = new AnimatedSprite(hero.posX, hero.posY);
        this.decor = new BackgroundDecor(this.width, this.height / 2);
        // The ground stands still until the hero runs.
        ScrollOffset.frameOffset = 0;
        // There is one ground layer. Every loop below walks the whole array.
        scrollers = new ScrollOffset[]{new ScrollOffset()};
        IconImages.load();
        // Each new game screen starts the score again from 0.
        ScoreBoard.score = 0;
        // The right soft key asks before quitting.
        this.rightButton = new Button(Labels.exitLabel[0], new ExitPromptAction(null));
    }

    /**
     * Advances the frame count and every sprite.
     */
    protected void onTick() {
        // Effects step on even values of frameCount, so it advances before any sprite updates.
        ++frameCount;
        // The ground updates before the hero, so it slides by the phase the hero set on the
        // previous tick.
        for (int i = 0; i < scrollers.length; ++i) {
            scrollers[i].update();
        }
        hero.update();
        this.follower.update();
        this.decor.update();
        BlinkIcon.advanceFrame();
    }

    /**
     * Paints the sky, the ground, the sprites and the score.
     *
     * @param g the graphics to paint on
     */
    protected void paintContent(Graphics g) {
        g.setColor(0x80C0FF);
        g.fillRect(0, 0, this.width, this.height);
        // Painted back to front: the sky, then the ground, then the decor, and the hero last, over
        // the follower.
        for (int i = 0; i < scrollers.length; ++i) {
            scrollers[i].paint(g);
        }
        this.decor.paintBackground(g);
        this.follower.paint(g);
        hero.paint(g);
        // The icons blink until the first fire starts the run.
        if (hero.state == 3) {
            BlinkIcon.paintIcons(g);
        }
        ScoreBoard.paint(g);
    }

    /**
     * Fire starts an idle hero running and makes a running hero jump, which
     * scores a point.
     *
     * @param key the key index
     */
    public void onKeyPressed(int key) {
        super.onKeyPressed(key);
        // Index 16 is fire. State 3 is idle and state 0 is running.
        if (key == 16 && hero.state == 3) {
            hero.state = 0;
        } else if (key == 16 && hero.state == 0) {
            hero.state = 1;
            // A negative velocity moves the hero up, since y shrinks while it is below 0.
            hero.velocity = -10;
            ++ScoreBoard.score;
        }
    }
}
