/*
 * Starts the game with key -7 at the sound prompt and no Distributor-Name given, then checks the
 * default distributor, the menu, the music flag and that no track plays.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.zendator.smsgame.main.GameMIDlet;

/**
 * The game's start answered No, without a Distributor-Name property.
 */
public class SilentStartTest {

    @Test
    public void noOpensSilentMenuAndDefaultDistributor() throws Exception {
        Phone.startGame(-7);
        assertEquals("examplecorp", Config.distributor);
        assertTrue(ScreenManager.screen instanceof MenuPanel);
        assertTrue(GameMIDlet.musicError);
        assertEquals("", StartTest.startedTracks());
    }
}
