package com.zendator.smsgame.main;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.PushRegistry;
import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.MessageConnection;

import unnamed.Config;
import unnamed.Fonts;
import unnamed.Labels;
import unnamed.Logger;
import unnamed.ScreenManager;
import unnamed.SmsConnections;
import unnamed.SplashScreen;

public class GameMIDlet extends MIDlet {

    /**
     * The display of this MIDlet.
     */
    public static Display display;
    public static GameMIDlet instance;
    private static boolean smsOpened = false;
    public static boolean musicError = false;
    public static boolean musicMuted = false;
    /**
     * Number of MIDI tracks available for background music
     */
    private static final int MUSIC_COUNT = 5;
    /**
     * Array storing MIDI players for each track
     */
    private static Player[] players;

    /**
     * Constructor for GameMIDlet Initializes the distributor property and sets
     * up SMS connections. Registers SMS connection for receiving SMS messages.
     * Initializes music players and shows the splash screen.
     */
    public GameMIDlet() {
        String distributor = getAppProperty("Distributor-Name");
        // A missing or empty Distributor-Name property falls back to a fixed default.
        if (distributor == null || distributor.length() == 0) {
            distributor = "examplecorp";
        }
        Config.distributor = distributor;
        String[] connections = PushRegistry.listConnections(false);
        // Registers the SMS push entry only when no push connections exist yet, so a second launch
        // does not register it again.
        if (connections == null || connections.length == 0) {
            try {
                // Registration failures are ignored; the game runs without push delivery.
                PushRegistry.registerConnection("sms://:17502", getClass().getName(), "*");
            } catch (Exception e) {
            }
        }
        // Players are created before the first screen is shown, so music can start from the menu.
        initPlayers();
        display = Display.getDisplay(this);
        display.setCurrent(new SplashScreen());
        // The instance is set last; actions that use GameMIDlet.instance must not run before the
        // constructor returns.
        GameMIDlet.instance = this;
    }

    /**
     * This method is called when the application is being destroyed. It is
     * currently empty/not implemented.
     *
     * @param unconditional unused parameter
     */
    protected void destroyApp(boolean unconditional) {
    }

    /**
     * This method is called when the application is being paused. It is
     * currently empty/not implemented.
     */
    protected void pauseApp() {
    }

    /**
     * This method is called when the application is starting. It initializes
     * SMS connections and handles SMS messages.
     */
    protected void startApp() {
        // Opens the SMS port at most once per run; startApp may be called again after a pause.
        if (!smsOpened) {
            String[] connections = PushRegistry.listConnections(true);
            // With pending push connections the flag is set so later resumes skip reopening;
            // without them the flag stays false and the port is opened again on each resume.
            if (connections != null && connections.length > 0) {
                try {
                    SmsConnections.register((MessageConnection) Connector.open("sms://:17502"));
                    smsOpened = true;
                } catch (IOException e) {
                }
            } else {
                try {
                    SmsConnections.register((MessageConnection) Connector.open("sms://:17502"));
                    smsOpened = false;
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * This method initializes the music players.
     */
    private static void initPlayers() {
        try {
            // One player per track, loaded from /audio/mus0.mid to /audio/mus4.mid.
            players = new Player[MUSIC_COUNT];
            for (int i = 0; i < MUSIC_COUNT; ++i) {
                players[i] = Manager.createPlayer("".getClass().getResourceAsStream("/audio/mus" + i + ".mid"), "audio/midi");
                players[i].realize();
                ((VolumeControl) players[i].getControl("VolumeControl")).setLevel(100);
                players[i].prefetch();
            }
        } catch (Exception e) {
            musicError = true;
            e.printStackTrace();
            System.out.println("MidErr");
        }
    }

    /**
     * Plays the specified background music track.
     *
     * @param track The index of the music track to play.
     */
    public static void playMusic(int track) {
        // Music stays silent while musicError is set, whether from a load failure or from the user
        // declining sound.
        if (musicError) {
            return;
        }
        try {
            // Stops every track first so only one plays at a time.
            for (int i = 0; i < MUSIC_COUNT; ++i) {
                if (players[i] != null) {
                    players[i].stop();
                }
            }
            // track must be in 0 to MUSIC_COUNT - 1.
            if (players[track] != null) {
                players[track].setLoopCount(200);
                players[track].start();
            }
        } catch (MediaException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops all currently playing background music tracks.
     */
    public static void stopMusic() {
        // The first null player ends the loop with an exception, and the catch skips the rest.
        try {
            for (int i = 0; i < MUSIC_COUNT; ++i) {
                players[i].stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads fonts and shows the sound prompt dialog.
     */
    public static void showSoundPrompt() {
        Logger.log("End Splash Screen");
        Fonts.load();
        // Yes clears the music flag and No sets it, so this prompt decides whether playMusic makes
        // any sound.
        ScreenManager.showDialog("", Labels.soundPrompt[0], Labels.yesLabel[0], new SoundOnAction(), Labels.noLabel[0], new SoundOffAction(), 0);
        display.setCurrent(ScreenManager.currentScreen());
    }
}
