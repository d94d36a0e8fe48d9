package unnamed;

/**
 * Writes progress lines to the console.
 */
public final class Logger {

    /**
     * Prints one line.
     *
     * @param line the text to print
     */
    public static void log(String line) {
        // This goes to standard output only and draws nothing.
        System.out.println(line);
    }
}
