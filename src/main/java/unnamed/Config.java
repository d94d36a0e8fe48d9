package unnamed;

/**
 * Settings read at start-up.
 */
public final class Config {

    /**
     * The distributor's name, shown on the splash screen.
     */
    public static String distributor;
}
