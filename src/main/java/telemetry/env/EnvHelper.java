package telemetry.env;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import alverex.crypto.CryptoUtils;
import alverex.storage.FileUtils2;

import org.json.JSONObject;

/**
 * Keeps the last id request body on the device, encrypted with the SDK's default key, in the app's files dir.
 */
public class EnvHelper {
    public static final String FILE_NAME = "alverex_env";

    private final Context context;

    public EnvHelper(Context context) {
        this.context = context;
    }

    public boolean encode(JSONObject report) {
        byte[] encrypted = CryptoUtils.encryptDefault(report.toString().getBytes(StandardCharsets.UTF_8));
        return encrypted != null && FileUtils2.writeFileContent(context.getFilesDir().getAbsolutePath(), FILE_NAME,
                Base64.encodeToString(encrypted, Base64.NO_WRAP));
    }
}
