/*
 * Builds the parameter maps sent with requests, filling them from an app id, the package name and
 * signature, and a device string made from IMEI and MAC. Two of the builders put the same seven
 * values under two key sets: buildParams uses short keys and may add a signature, while
 * buildNamedParams uses descriptive keys and never signs. buildExtraParams builds a separate map
 * of notice, user, license and package fields. Each constructor, method and the static initializer
 * first asks the patch redirect center for a redirector (class id 14859, one index per member),
 * and when one is returned its result replaces the body.
 */
package app.request;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.lcm.util.RandomUtil;
import app.lcm.util.SignUtil;
import app.login.privacy.DeviceInfo2;
import app.zalvetia.login.PrivacyConstants;

public class RequestParams {
    /**
     * Volatile is needed by the double-checked locking in getInstance, so a thread never sees a
     * reference to a half-built object.
     */
    public static volatile RequestParams instance;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14859, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
        } else {
            // When a redirector is present this assignment is skipped, but the field still starts
            // as null by default.
            instance = null;
        }
    }


    public RequestParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14859, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static RequestParams getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14859, (short) 2);
        if (redirector != null) {
            return (RequestParams) redirector.redirect((short) 2);
        }
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two racing threads from each constructing one.
        if (instance == null) {
            synchronized (RequestParams.class) {
                if (instance == null) {
                    instance = new RequestParams();
                }
            }
        }
        return instance;
    }


    public Map<String, Object> buildParams(String appId, Context applicationContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14859, (short) 3);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 3, this, appId, applicationContext);
        }
        Map<String, Object> paramsMap = new HashMap<>();
        //随机数 唯一生成，每次请求都不能一致
        String randoms = RandomUtil.generateRandoms();
        //包名
        String packageName = DeviceInfo2.getInstance().getPackageName(applicationContext);
        //包签名
        String packageSign = DeviceInfo2.getInstance().getPackageSign(applicationContext);
        String imeiName = DeviceInfo2.getInstance().getImei();
        String mac = DeviceInfo2.getInstance().getMac();
        // With IMEI "A" and MAC "B" this gives "A|B|-1"; null values become the text "null".
        String device = imeiName + "|" + mac + "|-1";


        // These keys carry the same values that buildNamedParams stores under descriptive names:
        // i9 sign, i1 appId, i3 client, i8 package name, i2 randoms, i5 the literal string, i6
        // device.
        paramsMap.put("i9", packageSign);
        paramsMap.put("i1", appId);
        paramsMap.put("i3", PrivacyConstants.clientType);
        paramsMap.put("i8", packageName);
        paramsMap.put("i2", randoms);
        paramsMap.put("i5", "2.3.6.6");
        paramsMap.put("i6", device);
        //签名只在签名模式为0时加入
        if (PrivacyConstants.signMode == 0) {
            String nowParam = SignUtil.sign(paramsMap, SignUtil.getSignKey(appId));
            paramsMap.put("i7", nowParam);
        }
        return paramsMap;
    }

    public Map<String, Object> buildExtraParams(String noticeType, String userName, JSONObject licInfo, Context context){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14859, (short) 5);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 5, this, noticeType, userName, licInfo, context);
        }
        String pkgName = DeviceInfo2.getInstance().getPackageName(context);
        String pkgSign = DeviceInfo2.getInstance().getPackageSign(context);

        Map<String, Object> paramsMap = new HashMap<>();
        // HashMap accepts null keys and values, so null arguments are stored as they are; licInfo
        // is stored as the JSONObject itself, not as text.
        paramsMap.put("a7",noticeType);
        paramsMap.put("a5",userName);
        paramsMap.put("a8",licInfo);
        paramsMap.put("ab",pkgName);
        paramsMap.put("ac",pkgSign);
        return paramsMap;
    }

    public Map<String, Object> buildNamedParams(String appId, Context applicationContext){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14859, (short) 4);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 4, this, appId, applicationContext);
        }
        //随机数 唯一生成，每次请求都不能一致
        String randoms = RandomUtil.generateRandoms();
        //包名
        String packageName = DeviceInfo2.getInstance().getPackageName(applicationContext);
        //包签名
        String packageSign = DeviceInfo2.getInstance().getPackageSign(applicationContext);
        String imeiName = DeviceInfo2.getInstance().getImei();
        String mac = DeviceInfo2.getInstance().getMac();
        String device = imeiName + "|" + mac + "|-1";

        // No signature is added, whatever signMode is.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("packageSign", packageSign);
        paramsMap.put("appId", appId);
        paramsMap.put("client", PrivacyConstants.clientType);
        paramsMap.put("packageName", packageName);
        paramsMap.put("randoms", randoms);
        paramsMap.put("version", "2.3.6.6");
        paramsMap.put("device", device);
        return paramsMap;
    }
}
