package mediautil;

/**
 * Utilities about orientation
 */

public class OrientationUtils {

    /**
     * Returns true if degrees is of a quarter turn (90, 270 degrees)
     */
    public static boolean isQuarterTurn(int degrees) {
        // Only these exact values count; -90 and 450 return false.
        return (degrees == 90 || degrees == 270);
    }

}
