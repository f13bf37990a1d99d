/*
 * Detects the Beacon SDK, reads its version and, only when that version passes the string check
 * against "3.1.2", registers one tunnel and sets the static registered flag. report then forwards
 * events to that tunnel and drops them while the flag is false, so init must run before report for
 * anything to be sent.
 */
package app.garlaria.beacon;

import android.content.Context;

import com.tencent.beacon.event.UserAction;
import com.tencent.beacon.upload.TunnelInfo;

import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * 腾讯上报工具类
 */
public class BeaconReporter {
    public static final String TUNNEL_ID = "YOUR_BEACON_APP_KEY";

    public static boolean registered = false;

    public static void init(Context context) {
        String beaconVersion = null;
        try {
            // Loading the class by name first means a missing SDK ends in the
            // ClassNotFoundException handler below, with registered left false.
            Class.forName("com.tencent.beacon.event.UserAction");
            try {
                beaconVersion = UserAction.getSDKVersion();
            } catch (Exception e) {
                e.printStackTrace();
                try{
                    // 从异常信息中解析出类名和方法名，再通过反射读取版本号
                    String msg = e.getMessage();
                    // Takes the text from the first "com" to the first "(", so "com.x.Y.m(" yields
                    // class com.x.Y and method m. A message lacking either marker throws, and the
                    // inner catch leaves the version null.
                    String minSdkName = msg.substring(msg.indexOf("com"), msg.indexOf("("));
                    String innerClassName = minSdkName.substring(0, minSdkName.lastIndexOf('.'));
                    String method = minSdkName.substring(minSdkName.lastIndexOf('.') + 1);
                    Class<?> cls = Class.forName(innerClassName);
                    Object innerObj;
                    try{
                        Constructor<?> constructor = cls.getConstructor(Context.class);
                        constructor.setAccessible(true);
                        innerObj = constructor.newInstance(context);
                    }catch (Exception ex){
                        // Used when no public Context constructor exists: the static method
                        // a(Context) on the same class supplies the object.
                        innerObj = cls.getDeclaredMethod("a", Context.class).invoke(null, context);
                    }
                    beaconVersion = (String) cls.getMethod(method).invoke(innerObj);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
            if (!isVersionAtLeast(beaconVersion, "3.1.2")) {
                return;
            }

            registered = true;
            // 注册 tunnel
            UserAction.registerTunnel(new TunnelInfo(TUNNEL_ID, "", ""));

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void report(String eventName, Map<String, String> params, boolean isRealTime, boolean canInstantReporting) {
        if (!registered) {
            return;
        }
        UserAction.onUserActionToTunnel(TUNNEL_ID, eventName, params, isRealTime, canInstantReporting);
    }

    public static boolean isVersionAtLeast(String current, String target) {
        // Compares as plain strings, character by character, so "3.2.0" passes because '2' exceeds
        // '1' at the third character; a null version always fails.
        return current != null && current.compareTo(target) >= 0;
    }
}
