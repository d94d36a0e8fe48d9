package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import com.zendator.smsgame.main.GameMIDlet;

/**
 * The splash screen shown first: the distributor's name, then, about two
 * seconds later, the sound prompt.
 */
public final class SplashScreen extends Canvas implements Runnable {

    /**
     * Creates the splash and starts its timer.
     */
    public SplashScreen() {
        setFullScreenMode(true);
        // The timer runs on its own thread, so the constructor returns and the splash can paint.
        new Thread(this).start();
    }

    /**
     * Waits two seconds, then moves on to the sound prompt.
     */
    public void run() {
        try {
            // An interrupt only cuts the wait short, and the prompt still follows.
            Thread.sleep(2000L);
        } catch (InterruptedException e) {
        }
        // This runs on the timer thread, not the UI thread.
        GameMIDlet.showSoundPrompt();
    }

    /**
     * Paints the distributor's name in the middle of a black screen.
     *
     * @param g the graphics to paint on
     */
    protected void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0xFFFFFF);
        // The name must be set before the first paint, since drawString throws on null. BASELINE
        // puts the name's baseline on the middle line.
        g.drawString(Config.distributor, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
    }
}
