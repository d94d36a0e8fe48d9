/*
 * Launches the portal MIDlet and checks that Phone recorded one request, to the portal address,
 * and one end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The portal MIDlet.
 */
public class PortalTest {

    @Test
    public void opensPortalPageAndEnds() throws Exception {
        Phone.launch(CaldaRex.mobi.class);
        assertEquals("[http://portal.example]", Phone.requests.toString());
        assertEquals(1, Phone.ended);
    }
}
