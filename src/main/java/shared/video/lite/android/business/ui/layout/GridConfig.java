/*
 * Shared static grid item width and margin, which stay 0 until assigned.
 */
package shared.video.lite.android.business.ui.layout;

public class GridConfig {

    public static int itemWidth;

    public static int itemMargin;
}
