/*
 * Launches the game with a Distributor-Name property and follows it from the splash screen to the
 * sound prompt to the menu. At each step it checks which music tracks are playing. startedTracks
 * is also used by SilentStartTest.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.media.Player;

import org.junit.Test;

import com.zendator.smsgame.main.GameMIDlet;

/**
 * The game's start: splash, sound prompt, Yes, and the music it turns on.
 */
public class StartTest {

    /**
     * @return the indices of the tracks now playing, run together
     */
    static String startedTracks() throws Exception {
        // players is a private static array, so it is read by reflection with a null target.
        Field field = GameMIDlet.class.getDeclaredField("players");
        field.setAccessible(true);
        Player[] players = (Player[]) field.get(null);
        String started = "";
        // Indices are joined with no separator: if only tracks 0 and 3 were started the result
        // would be "03", and with none started it is "".
        for (int i = 0; i < players.length; ++i) {
            if (players[i].getState() == Player.STARTED) {
                started += i;
            }
        }
        return started;
    }

    @Test
    public void splashThenPromptAndYesOpenMenuWithMusic() throws Exception {
        // This is set before launch because the assert right after expects Config to have read it.
        Phone.properties.put("Distributor-Name", "Acme");
        Phone.launch(GameMIDlet.class);
        assertEquals("Acme", Config.distributor);
        assertTrue(Phone.waitFor(() -> GameMIDlet.display.getCurrent() instanceof SplashScreen));

        assertTrue(Phone.waitFor(() -> GameMIDlet.display.getCurrent() == ScreenManager.currentScreen()));
        assertTrue(ScreenManager.dialog instanceof DialogPanel);
        assertNull(ScreenManager.screen);

        Phone.press(-6);
        assertTrue(Phone.waitFor(() -> ScreenManager.screen instanceof MenuPanel));
        assertNull(ScreenManager.dialog);
        assertEquals("0", startedTracks());

        // One track at a time; stopMusic stops them all.
        GameMIDlet.playMusic(3);
        assertEquals("3", startedTracks());
        GameMIDlet.stopMusic();
        assertEquals("", startedTracks());
    }
}
