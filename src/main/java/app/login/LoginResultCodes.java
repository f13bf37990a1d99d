/*
 * Named int result codes for login, with 0 as the default.
 */
package app.login;

public class LoginResultCodes {
    public static final int defaultCode = 0;
    public static final int code1006 = 1006;
    public static final int code1107 = 1107;
    public static final int code1119 = 1119;
}
