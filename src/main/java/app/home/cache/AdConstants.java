/*
 * Two string flag constants, "1" and "2", for shared use.
 */
package app.home.cache;

public class AdConstants {

    public static final String FLAG_ONE = "1";

    public static final String FLAG_TWO = "2";
}
