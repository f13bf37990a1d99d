/*
 * Serves the requests that PrefsIpcClient builds. For command 268435457 it opens the store named
 * by sp_name through KvStoreManager. It then writes sp_data for act_type 1, or for act_type 2
 * reads a value or runs the control operation chosen by sp_type, putting any answer into result
 * under the request's key. Because stores are cached per name, state such as batch mode set by one
 * request stays on that store for later requests.
 */
package shark;

import android.os.Bundle;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Map;

public final class PrefsIpcServer implements BundleCommandHandler {

    /**
     * Does nothing beyond the redirector check.
     */
    public PrefsIpcServer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13820, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Failures while handling are reported through ErrorLogger and still answer 0, leaving no
     * entry in result; any other command answers 5.
     */
    @Override
    public final int handleCall(int cmd, Bundle params, Bundle result) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13820, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(cmd), params, result});
        }
        switch (cmd) {
            case 268435457:
                try {
                    int action = params.getInt("act_type");
                    String name = params.getString("sp_name");
                    String key = params.getString("sp_key");
                    int dataType = params.getInt("sp_type");
                    params.get("sp_data");

                    // The store comes from the shared cache, so a null or empty sp_name maps to
                    // "kcsdk" as in KvStoreManager.
                    ConnectionMonitor provider = KvStoreManager.getStore(
                            ApplyUrlProvider.getContext(), name);
                    if (result == null) {
                        result = new Bundle();
                    }

                    switch (action) {
                        case 1: //action_set
                            // The codes match PrefsIpcClient.sendValue: 1 String, 2 int, 3 long, 4
                            // float, 5 boolean; any other code writes nothing.
                            switch (dataType) {
                                case 1:
                                    provider.putString(key, params.getString("sp_data"));
                                    break;
                                case 2:
                                    provider.putInt(key, params.getInt("sp_data"));
                                    break;
                                case 3:
                                    provider.putLong(key, params.getLong("sp_data"));
                                    break;
                                case 4:
                                    provider.putFloat(key, params.getFloat("sp_data"));
                                    break;
                                case 5:
                                    provider.putBoolean(key, params.getBoolean("sp_data"));
                                    break;
                            }
                            break;
                        case 2: //action_get
                            switch (dataType) {
                                case 1:
                                    // Each typed read answers only when the key exists, so the
                                    // client falls back to its own default rather than getting 0,
                                    // false or null from here.
                                    if (provider.contains(key)) {
                                        result.putString(key, provider.getStringOrNull(key));
                                    }
                                    break;
                                case 2:
                                    if (provider.contains(key)) {
                                        result.putInt(key, provider.getIntOrZero(key));
                                    }
                                    break;
                                case 3:
                                    if (provider.contains(key)) {
                                        result.putLong(key, provider.getLongOrZero(key));
                                    }
                                    break;
                                case 4:
                                    if (provider.contains(key)) {
                                        result.putFloat(key, provider.getFloatOrZero(key));
                                    }
                                    break;
                                case 5:
                                    if (provider.contains(key)) {
                                        result.putBoolean(key, provider.getBooleanOrFalse(key));
                                    }
                                    break;
                                // For type 6, only a present key puts true; an absent key leaves
                                // nothing, which the client reads as its Boolean.FALSE default.
                                case 6:
                                    if (provider.contains(key)) {
                                        result.putBoolean(key, provider.contains(key));
                                    }
                                    break;
                                // Types 7 and 9 put no answer; the client passes Void.class and
                                // ignores the result.
                                case 7:
                                    provider.clear();
                                    break;
                                // remove and commit return the store's own result, so a remove
                                // inside a batch answers true before anything is saved.
                                case 8:
                                    result.putBoolean(key, provider.remove(key));
                                    break;
                                case 9:
                                    provider.beginBatch();
                                    break;
                                case 10:
                                    result.putBoolean(key, provider.commit());
                                    break;
                                case 11:
                                    // Only Integer, String, Long, Float and Boolean values are
                                    // copied; null values and any other type, such as a string
                                    // set, are skipped. A null or empty map still sends an empty
                                    // bundle, so the client gets an empty map rather than null.
                                    Map<String, Object> mapObj = (Map) provider.getAll();
                                    Bundle bundle = new Bundle();
                                    if (mapObj != null && mapObj.size() > 0) {
                                        for (Map.Entry<String, Object> entry : mapObj.entrySet()) {
                                            String key1 = entry.getKey();
                                            Object value = entry.getValue();
                                            if (value != null) {
                                                if (value instanceof Integer) {
                                                    bundle.putInt(key1, ((Integer) value).intValue());
                                                } else if (value instanceof String) {
                                                    bundle.putString(key1, (String) value);
                                                } else if (value instanceof Long) {
                                                    bundle.putLong(key1, ((Long) value).longValue());
                                                } else if (value instanceof Float) {
                                                    bundle.putFloat(key1, ((Float) value).floatValue());
                                                } else if (value instanceof Boolean) {
                                                    bundle.putBoolean(key1, ((Boolean) value).booleanValue());
                                                }
                                            }
                                        }
                                    }
                                    result.putBundle(key, bundle);
                                    break;
                            }
                            break;
                    }
                } catch (Throwable th) {
                    ErrorLogger.report();
                }
                return 0;
            default:
                return 5;
        }
    }
}
