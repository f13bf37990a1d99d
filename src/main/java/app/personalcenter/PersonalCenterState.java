/*
 * Two static fields, shared by all callers in the process, both zero at class load.
 */
package app.personalcenter;

public class PersonalCenterState {

    public static int clickCount = 0;

    public static long lastTimestamp = 0L;
}
