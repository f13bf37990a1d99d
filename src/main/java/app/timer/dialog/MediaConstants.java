/*
 * Holds one shared integer constant, DEFAULT_VALUE, fixed at 3.
 */
package app.timer.dialog;

public final class MediaConstants {
    public static final int DEFAULT_VALUE = 3;
}
