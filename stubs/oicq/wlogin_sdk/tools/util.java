// Stand-in for the wtlogin SDK's util: tells which result codes mean the stored sign-in must be cleared.
package oicq.wlogin_sdk.tools;

public class util {
    /** The stand-in's code for "no signed-in user is stored for this uin". */
    public static final int E_NO_LOGIN_DATA = -1000;

    public static boolean x1(int result) {
        return result == E_NO_LOGIN_DATA;
    }
}
