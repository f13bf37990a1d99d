/*
 * Decodes Base64 image data, writes it to a file under an app storage folder and returns the
 * file's path. saveBase64Image passes the output of decodeImageData, which strips a PNG or JPEG
 * data-URI prefix before decoding, to saveImageBytes. saveImageBytes names the file by the current
 * time inside the h5Share folder, then renames it with an extension detected from its contents.
 * The folder comes from getSaveDirectory through getCacheDirectory, which picks external cache,
 * external files or internal files storage from a preference flag, storage availability and
 * permission, and creates the folder if it is absent. Each method first defers to a
 * PatchRedirectCenter redirector under class id 4366 when one is returned.
 */
package app.ai.digest.markdown;

import android.text.TextUtils;
import android.util.Base64;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basicapi.utils.BitmapUtil;
import com.tencent.videolite.android.component.log.LogTools;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;

import permission.PermissionManager;
import app.ui.util.FileUtils2;
import app.ui.util.IoUtils;
import app.config.flags.AppContextHolder;

public class ExternalStorageUtil {
    /**
     * Log tag passed to every LogTools call in this class.
     */
    public static final String TAG = "ExternalStorageUtil";

    /**
     * Returns null for null or empty input, and also when both decode attempts fail. Only the two
     * listed data-URI prefixes are removed; any other prefix stays and reaches the decoder.
     */
    public static byte[] decodeImageData(String base64String) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4366, (short) 3);
        if (patchRedirector != null) {
            return (byte[]) patchRedirector.redirect((short) 3, base64String);
        }
        if (TextUtils.isEmpty(base64String)) {
            return null;
        }
        if (base64String.startsWith("data:image/png;base64,")) {
            base64String = base64String.substring("data:image/png;base64,".length());
        } else if (base64String.startsWith("data:image/jpeg;base64,")) {
            base64String = base64String.substring("data:image/jpeg;base64,".length());
        }
        // decodeSuccess is set only after Base64.decode returns. An exception on the US-ASCII
        // bytes therefore triggers a second attempt with the UTF-8 bytes.
        boolean decodeSuccess = false;
        byte[] decodeResult = null;
        try {
            decodeResult = Base64.decode(base64String.getBytes("US-ASCII"), Base64.DEFAULT);
            decodeSuccess = true;
        } catch (UnsupportedEncodingException e) {
            LogTools.logThrowable(TAG, e);
        } catch (IllegalArgumentException e) {
            LogTools.logThrowable(TAG, e);
        }
        if (!decodeSuccess) {
            try {
                // Second attempt; if it also throws, decodeResult stays null and null is returned.
                decodeResult = Base64.decode(base64String.getBytes("UTF-8"), Base64.DEFAULT);
            } catch (UnsupportedEncodingException e) {
                LogTools.logThrowable(TAG, e);
            } catch (IllegalArgumentException e) {
                LogTools.logThrowable(TAG, e);
            }
        }
        return decodeResult;
    }

    /**
     * Returns the share folder path plus the current time in milliseconds, for example '<save
     * dir>/h5Share/123456789', with no extension. The folder is created first, so the caller can
     * open the file directly.
     */
    public static String createImageFileName() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4366, (short) 5);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 5);
        }
        String sharePath = getH5SharePath();
        if (!TextUtils.isEmpty(sharePath)) {
            File shareDir = new File(sharePath);
            if (!shareDir.exists()) {
                shareDir.mkdirs();
            }
        }
        return sharePath + System.currentTimeMillis();
    }

    public static String getH5SharePath() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4366, (short) 6);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 6);
        }
        // The result ends with a separator, so createImageFileName can append the timestamp
        // directly.
        return getSaveDirectory() + File.separator + "h5Share" + File.separator;
    }

    /**
     * Three cases decide the base folder. If preferExternal is set, external storage is available
     * and permission is granted, the external cache dir plus externalSubDir is used. The same case
     * without permission uses the external files dir plus internalSubDir. Otherwise the internal
     * files dir plus externalSubDir is used. An empty string is returned only if cachePath is
     * still null.
     */
    public static String getCacheDirectory(String externalSubDir, String internalSubDir, boolean preferExternal) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4366, (short) 8);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 8, externalSubDir, internalSubDir, Boolean.valueOf(preferExternal));
        }
        String cachePath = null;
        if (preferExternal && FileUtils2.isExternalStorageAvailable()) {
            if (PermissionManager.getInstance().hasStoragePermission()) {
                // This fixed path is kept as the result if getExternalCacheDir throws, because
                // cachePath is assigned before the try.
                cachePath = "/storage/sdcard0/" + externalSubDir;
                try {
                    File cacheDir = AppContextHolder.getContext().getExternalCacheDir();
                    cachePath = cacheDir.getPath() + File.separator + externalSubDir;
                } catch (Throwable e) {
                    LogTools.logError(TAG, e.getMessage());
                }
            } else {
                // This branch has no fallback, so a thrown error leaves cachePath null and the
                // method returns an empty string.
                try {
                    cachePath = AppContextHolder.getContext().getExternalFilesDir("").getAbsolutePath() + File.separator + internalSubDir;
                } catch (Throwable e) {
                    LogTools.logError(TAG, e.getMessage());
                }
            }
        } else {
            cachePath = AppContextHolder.getContext().getFilesDir().getAbsolutePath() + File.separator + externalSubDir;
        }
        if (cachePath != null) {
            File cacheDir = new File(cachePath);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            // getAbsolutePath drops any trailing separator that externalSubDir carries, so callers
            // such as getH5SharePath add their own separator.
            return cacheDir.getAbsolutePath();
        }
        return "";
    }

    public static String getSaveDirectory() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4366, (short) 7);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 7);
        }
        // externalDir is used on the permitted external-cache branch and on the internal files
        // branch; internalDir is used only on the external files branch without permission.
        String externalDir = "Broadcaster" + File.separator + "VideoApp" + File.separator + "SavePic" + File.separator;
        String internalDir = "VA" + File.separator;
        return getCacheDirectory(externalDir, internalDir, true);
    }

    /**
     * Input that fails to decode yields an empty string, because saveImageBytes rejects the null
     * array that decodeImageData returns.
     */
    public static String saveBase64Image(String base64String) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4366, (short) 2);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 2, base64String);
        }
        byte[] imageData = decodeImageData(base64String);
        return saveImageBytes(imageData);
    }

    public static String saveImageBytes(byte[] imageData) {
        String res;
        FileOutputStream fos;
        BufferedOutputStream bos;
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4366, (short) 4);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 4, imageData);
        }
        // Null or empty data writes no file and returns an empty string.
        if (imageData == null || imageData.length <= 0) {
            return "";
        }
        res = createImageFileName();
        File imageFile = new File(res);
        fos = null;
        bos = null;
        try {
            fos = new FileOutputStream(imageFile);
            bos = new BufferedOutputStream(new FileOutputStream(imageFile));
            bos.write(imageData, 0, imageData.length);
            bos.flush();
            String ext;
            // Append the detected image type when the file name has no extension yet
            int lastSeparatorPos = res.lastIndexOf("/");
            int lastDotPos = res.lastIndexOf(".");
            // For names from createImageFileName, no dot follows the last '/', so this test passes
            // and the type is detected from the written bytes. For example, '.../h5Share/123'
            // becomes '.../h5Share/123.png' when the detector returns png.
            if (lastDotPos < lastSeparatorPos) {
                ext = BitmapUtil.detectImageType(imageFile);
                String targetPath = res + "." + ext;
                // If the rename fails, the file keeps no extension and the extensionless path is
                // returned.
                if (FileUtils2.renameFile(res, targetPath)) {
                    res = targetPath;
                }
            }
        } catch (Exception e) {
            // On any exception while writing or renaming, the file is deleted, a long toast is
            // shown and an empty string is returned.
            imageFile.delete();
            ToastHelper.showLongToast(AppContextHolder.getContext(), "生成图片失败");
            e.printStackTrace();
            res = "";
        } finally {
            // Both streams are closed quietly in finally, so errors on close do not replace the
            // returned path.
            IoUtils.closeQuietly(fos);
            IoUtils.closeQuietly(bos);
        }
        return res;
    }

    public ExternalStorageUtil() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4366, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
        }
    }
}
