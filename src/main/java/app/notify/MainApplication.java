package app.notify;

/**
 * Holds the value that the screens read when they start.
 */
public final class MainApplication {
    public static final int INITIAL_VALUE = 0;
}
