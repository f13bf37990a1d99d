/*
 * Two mutable static state codes, set to 1 and 2 at class load.
 */
package app.pager.state;

public class PagerStates {

    public static int STATE_FIRST;
    public static int STATE_SECOND;

    static {
        STATE_FIRST = 1;
        STATE_SECOND = 2;
    }
}
