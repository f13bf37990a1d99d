/*
 * Builds the Bundle requests that SharedPrefsStore sends through PollingController when it does
 * not touch preferences directly, and decodes their replies. Both senders use command 268435457
 * and the keys act_type, sp_name, sp_key, sp_type and sp_data. act_type 1 writes, while act_type 2
 * carries reads and the control types 6 to 11.
 */
package shark;

import android.os.Bundle;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class PrefsIpcClient {

    public static <T> void sendValue(String spName, String spKey, int spType, T spData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13818, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{spName, spKey, Integer.valueOf(spType), spData});
            return;
        }
        Bundle paramBundle = new Bundle();
        paramBundle.putInt("act_type", 1);
        paramBundle.putString("sp_name", spName);
        paramBundle.putString("sp_key", spKey);
        paramBundle.putInt("sp_type", spType);

        // spData must match the type code: 1 String, 2 Integer, 3 Long, 4 Float, 5 Boolean. A
        // mismatch throws ClassCastException, a null for codes 2 to 5 fails on unboxing, and any
        // other code sends no sp_data.
        switch (spType) {
            case 1:
                paramBundle.putString("sp_data", (String) spData);
                break;
            case 2:
                paramBundle.putInt("sp_data", ((Integer) spData).intValue());
                break;
            case 3:
                paramBundle.putLong("sp_data", ((Long) spData).longValue());
                break;
            case 4:
                paramBundle.putFloat("sp_data", ((Float) spData).floatValue());
                break;
            case 5:
                paramBundle.putBoolean("sp_data", ((Boolean) spData).booleanValue());
                break;
        }
        // The reply bundle is never read, so a remote write reports nothing back.
        Bundle resdata = new Bundle();
        ServiceLocator.getService(PollingController.class).sendRequest(2, 268435457, paramBundle, resdata);
    }

    public static <T> T extractValue(Bundle rdata, String spKey, int spType, Class<T> dataTye, T defaultVal) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13818, (short) 3);
        if (redirector != null) {
            return (T) redirector.redirect((short) 3, rdata, spKey, Integer.valueOf(spType), dataTye, defaultVal);
        }
        T result = null;
        // An absent key means the other side put no answer. For example, a type-2 read of a key
        // stored as a String fails there, nothing is put, and defaultVal comes back.
        if (!rdata.containsKey(spKey)) {
            return defaultVal;
        }
        try {
            // Type 11 replies carry the map as a nested Bundle under "key", the name queryValue
            // uses for a null key, so the containsKey check above matches it. A null nested bundle
            // ends in defaultVal.
            if (spType == 11) {
                Bundle bundle = rdata.getBundle("key");
                if (bundle != null) {
                    Map<String, Object> data = new HashMap<>();
                    for (String key : bundle.keySet()) {
                        data.put(key, bundle.get(key));
                    }
                    return (T) data;
                }
            } else {
                // A value of another class makes cast throw; the error is reported and defaultVal
                // is returned.
                result = dataTye.cast(rdata.get(spKey));
            }
        } catch (Throwable e) {
            ErrorLogger.report();
        }
        if (result != null) {
            return result;
        }
        return defaultVal;
    }

    public static <T> T queryValue(String spName, String spKey, int spType, Class<T> dataTye, T defaultVal) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13818, (short) 2);
        if (redirector != null) {
            return (T) redirector.redirect((short) 2, spName, spKey, Integer.valueOf(spType), dataTye, defaultVal);
        }
        Bundle paramBundle = new Bundle();
        paramBundle.putInt("act_type", 2);
        paramBundle.putString("sp_name", spName);
        paramBundle.putInt("sp_type", spType);
        // Control calls such as clear, commit and getAll pass a null key, which is replaced by
        // "key" so the reply can still be found by name.
        if (spKey == null) {
            spKey = "key";
        }
        paramBundle.putString("sp_key", spKey);
        Bundle resdata = new Bundle();
        ServiceLocator.getService(PollingController.class).sendRequest(2, 268435457, paramBundle, resdata);
        return extractValue(resdata, spKey, spType, dataTye, defaultVal);
    }
}
