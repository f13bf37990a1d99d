/*
 * Keeps id strings as files in a .alverex/dirs/ folder under the app's private external files
 * directory, as storage type 3. A write goes to a temporary file prefixed with the process name,
 * which is then renamed over the target. The write is skipped when the target was already modified
 * today and holds the same content. Reads and writes return early when external storage is not
 * mounted or the folder path is empty, and the file work synchronizes on the instance.
 */
package alverex.storage;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;

import alverex.sdk.core.util.CommonUtils;
import alverex.sdk.core.util.Log2;
import telemetry.env.OmgId;

/**
 * 在 android 4.4 以下版本, 写Sdcard需要 {@link android.Manifest.permission#WRITE_EXTERNAL_STORAGE}
 * 权限; 4.4及以上版本写sdcard私有目录无需权限.
 */
public class PrivateSdcardStorage extends StorageBase {
    /**
     * The process name, used as the prefix of the temporary file, so each process writes its own
     * temporary file name.
     */
    public String packagePrefix = "";

    public String privateDirPath; // 私有目录
    public String externalDirPath;

    @Override
    public int getStorageType() {
        return 3;
    }

    /**
     * Type 0 uses privateDirPath and every other type uses externalDirPath. With the values set in
     * the constructor, both resolve to the same folder.
     */
    private String selectDirPath(int type) {
        if (type == 0) {
            return privateDirPath;
        } else {
            return externalDirPath;
        }
    }

    /**
     * Moves the temporary file onto the final name, then deletes the temporary path. After a
     * successful rename nothing is left there; after a failed one the temporary file is removed
     * and the old target stays.
     */
    private void renameAndDelete(String dirPath, String prefix, String fileName) {
        File file = new File(dirPath + File.separator + prefix);
        File toFile = new File(dirPath + File.separator + fileName);
        boolean success = file.renameTo(toFile);
        if (success) {
            Log2.info("private rename ok");
        }
        success = file.delete();
        if (success) {
            Log2.info("private delete ok");
        }
    }

    @Override
    public String readValue(int type) {
        // Returns "" rather than null when storage is unmounted or no folder is known.
        // readFileContent also returns "" for a missing file.
        if (!FileUtils2.isExternalStorageAvailable()) {
            return "";
        }

        String dirPath = selectDirPath(type);
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        }

        String fileName = getFileName(type);

        synchronized (this) {
            // The folder path already ends with a separator, so the file name is appended
            // directly.
            String id = FileUtils2.readFileContent(dirPath + fileName);
            Log2.debug("read " + getTypeName(type) + "  from sdcard private , id is  " + (TextUtils.isEmpty(id)?"empty":"not empty"));
            return id;
        }
    }

    @Override
    public void writeValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }

        if (!FileUtils2.isExternalStorageAvailable()) {
            return;
        }

        // The target file is picked by the type parsed from the value itself.
        int type = OmgId.parse(CommonUtils.normalize(value)).getType();

        String dirPath = selectDirPath(type);
        if (TextUtils.isEmpty(dirPath)) {
            return;
        }
        Log2.debug("write " + getTypeName(type) + "  to sdcard private");

        String fileName = getFileName(type);
        synchronized (this) {
            String tempFileName = this.packagePrefix + fileName;

            File file = new File(dirPath, fileName);
            // Skips the write when the file was last changed today and already holds exactly this
            // value, so repeated writes of the same id in one day cost only a read.
            if (file.exists()) {
                long lastModified = file.lastModified();
                if (CommonUtils.isToday(lastModified)) {
                    String content = FileUtils2.readFileContent(file.getAbsolutePath());
                    Log2.info("write private last content : " + content + " new content : " + value);
                    if (value.equals(content)) {
                        Log2.info("no need write sdcard private today");
                        return;
                    }
                }
            }

            // The result of writeFileContent is not checked; that call creates the folder if
            // needed, and the rename follows either way.
            FileUtils2.writeFileContent(dirPath, tempFileName, value);
            renameAndDelete(dirPath, tempFileName, fileName);
        }
    }

    @Override
    public boolean isAvailable() {
        // API 19 is the Android 4.4 threshold named in the class comment. Below it, availability
        // depends on WRITE_EXTERNAL_STORAGE being granted.
        if (Build.VERSION.SDK_INT >= 19) {
            return true;
        } else {
            return CommonUtils.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    @Override
    public boolean needsPermission() {
        if (Build.VERSION.SDK_INT >= 19) {
            return true;
        } else {
            return CommonUtils.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    public PrivateSdcardStorage(Context context) {
        super(context);
        // getSdcardPrivatePath ends with a separator, so the folder name is appended directly. The
        // same path fills both fields.
        privateDirPath = FileUtils2.getSdcardPrivatePath(context) + ".alverex/dirs/";
        externalDirPath = FileUtils2.getSdcardPrivatePath(context) + ".alverex/dirs/";
        packagePrefix = CommonUtils.getProcessName(context);
    }
}
