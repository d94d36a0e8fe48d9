/*
 * Every text the game shows, each held as a one-entry array that callers read at index 0, such as
 * Navigator's menu rows, GameState's Exit key and the Close button of SmsConnections' message
 * dialog.
 */
package unnamed;

/**
 * The texts shown by the game, one entry per label.
 */
public final class Labels {

    public static String[] soundPrompt = {"Enable sound?"};
    public static String[] yesLabel = {"Yes"};
    public static String[] noLabel = {"No"};
    public static String[] downloadTitle = {"Download"};
    public static String[] downloadMessage = {"Get the full game?"};
    public static String[] closeLabel = {"Close"};
    public static String[] downloadLabel = {"Download"};
    public static String[] startLabel = {"Start"};
    public static String[] exitLabel = {"Exit"};
    public static String[] exitTitle = {"Exit"};
    public static String[] exitMessage = {"Quit the game?"};
    public static String[] playLabel = {"Play"};
    public static String[] moreGamesLabel = {"More games"};
}
