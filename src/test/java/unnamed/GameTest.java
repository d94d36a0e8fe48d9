/*
 * Drives the game through the headless platform in Phone. Once per class it launches the MIDlet
 * and answers the sound prompt with -7. Before each test it closes any dialog, opens the menu and
 * zeroes the frame count and score. The first test plays through key presses and the canvas loop.
 * The others build a Hero and call update by hand. The hero, score and Effect.speedBonus are
 * statics shared across tests, so each test sets the ones it reads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The game screen, and the hero's rules that it rests on.
 */
public class GameTest {

    @BeforeClass
    public static void startGame() throws Exception {
        Phone.startGame(-7);
    }

    @Before
    public void openMenu() {
        // The menu stops the loop from driving the game's sprites.
        ScreenManager.closeDialog();
        Navigator.goTo(1);
        GameState.frameCount = 0;
        // GameState resets the score only when a game screen is built, and the hand-driven Hero
        // tests never build one.
        ScoreBoard.score = 0;
    }

    @Test
    public void playOpensGameWhereFireRunsAndJumpsAndTheHeroLands() throws Exception {
        // The key code comes from the canvas, so keyIndex maps it back to index 16 through
        // getGameAction. On a fresh menu, fire runs the first row, Play.
        int fire = ScreenManager.currentScreen().getKeyCode(Canvas.FIRE);
        Phone.press(fire);
        assertTrue(Phone.waitFor(() -> ScreenManager.screen instanceof GameState));
        // State 3 is idle. GameState.onKeyPressed turns it into 0 on fire.
        assertEquals(3, GameState.hero.state);

        Phone.press(fire);
        // The offsetX check waits until the ground has actually slid, which needs a nonzero
        // ScrollOffset.frameOffset.
        assertTrue(Phone.waitFor(() -> GameState.hero.state == 0 && GameState.scrollers[0].offsetX > 0));
        Phone.press(fire);
        // Fire while running sets state 1 with velocity -10 and adds one to the score.
        assertTrue(Phone.waitFor(() -> GameState.hero.state != 0));
        assertEquals(1, ScoreBoard.score);
        assertTrue(Phone.waitFor(() -> GameState.hero.state == 0));
        assertEquals(ScrollOffset.groundY, GameState.hero.posY);

        // -7 maps to index 18, the right soft key, which on the game screen runs ExitPromptAction.
        Phone.press(-7);
        assertTrue(Phone.waitFor(() -> ScreenManager.dialog instanceof DialogPanel));
    }

    @Test
    public void riseTurnsIntoFallAtVelocityZero() {
        Hero hero = new Hero(40, 150);
        hero.state = 1;
        hero.velocity = -2;
        // The test expects y to move by the velocity each update: 150 - 2 = 148 while rising.
        hero.update();
        assertEquals(1, hero.state);
        assertEquals(148, hero.posY);
        hero.update();
        // Next 148 - 1 = 147, and the state turns to 2 as the velocity reaches zero.
        assertEquals(2, hero.state);
        assertEquals(147, hero.posY);
    }

    @Test
    public void landingWithJumpRequestedBouncesAndTurnsAtBounds() {
        Hero hero = new Hero(40, 150);
        hero.state = 2;
        hero.velocity = 3;
        hero.posY = 148;
        hero.jumpRequested = true;
        // At 148 with velocity 3 the hero would pass 150, so it is expected to land at 150. With
        // jumpRequested set, the expected state is 4, not 0.
        hero.update();
        assertEquals(4, hero.state);
        assertEquals(150, hero.posY);

        hero.posX = ScreenManager.width * 5 / 6;
        hero.update();
        assertEquals(-1, hero.facing);
        // At five sixths of the width the hero turns to -1 and steps 7 left. At one sixth it turns
        // back and steps 7 right.
        assertEquals(ScreenManager.width * 5 / 6 - 7, hero.posX);
        hero.posX = ScreenManager.width / 6;
        hero.update();
        assertEquals(1, hero.facing);
        assertEquals(ScreenManager.width / 6 + 7, hero.posX);
    }

    @Test
    public void finishedEffectsFreeTheirSlotsAndAFullSetDropsNewOnes() throws Exception {
        Hero hero = new Hero(40, 150);
        // The slots are private and static, so they are read by reflection. The test then watches
        // the same array that spawnEffect writes.
        Field field = Hero.class.getDeclaredField("effects");
        field.setAccessible(true);
        Effect[] effects = (Effect[]) field.get(null);
        for (int i = 0; i < effects.length; ++i) {
            Hero.spawnEffect(i, 0);
        }
        Effect last = effects[4];
        // With every slot full, the new effect is dropped and slot 4 keeps the old one.
        Hero.spawnEffect(99, 0);
        assertSame(last, effects[4]);

        // The idle hero's updates run the effects through their five frames.
        for (GameState.frameCount = 0; GameState.frameCount < 10; ++GameState.frameCount) {
            // Effect.update advances a frame only on even counts, so counts 0, 2, 4, 6 and 8 take
            // frame to 5 and set finished.
            hero.update();
        }
        for (int i = 0; i < effects.length; ++i) {
            assertNull(effects[i]);
        }
        Hero.spawnEffect(0, 0);
        assertNotNull(effects[0]);
    }

    @Test
    public void aScoreOfTwentyRaisesTheEffectSpeedAtThePeak() {
        Hero hero = new Hero(40, 150);
        hero.state = 1;
        hero.velocity = -1;
        ScoreBoard.score = 19;
        Effect.speedBonus = 0;
        // Velocity -1 reaches the peak in one update. At score 19 no bonus is expected; at 20, one
        // of 5.
        hero.update();
        assertEquals(0, Effect.speedBonus);

        hero.state = 1;
        hero.velocity = -1;
        ScoreBoard.score = 20;
        hero.update();
        assertEquals(5, Effect.speedBonus);
    }
}
