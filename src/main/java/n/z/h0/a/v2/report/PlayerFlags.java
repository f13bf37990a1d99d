/*
 * Holds one int constant, DEFAULT_FLAG, equal to 1.
 */
package n.z.h0.a.v2.report;

public class PlayerFlags {
    public static final int DEFAULT_FLAG = 1;
}
