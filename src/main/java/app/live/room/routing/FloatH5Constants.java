/*
 * Holds the strings LiveRoomRouter uses to detect float H5 urls and read their target.
 */
package app.live.room.routing;

import org.jetbrains.annotations.NotNull;

public final class FloatH5Constants {
    @NotNull
    public static final String URL_KEY = "url";

    @NotNull
    public static final String FLOAT_H5_ACTIVITY = "FloatH5InteractActivity";
}
