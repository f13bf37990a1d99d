/*
 * Keeps type 0 ids as files in a .alverex/dirs/ folder under the shared external storage root, as
 * storage type 2. Type 1 is never read or written, and other types map to no folder. Writes follow
 * the same pattern as PrivateSdcardStorage: a temporary file prefixed with the process name, a
 * rename, and a skip when today's file already holds the value. Availability needs
 * READ_EXTERNAL_STORAGE from API 19, and needsPermission reports whether WRITE_EXTERNAL_STORAGE is
 * granted.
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
 * SDCard 存储, OmgId 存储在SDCard根目录下 .alverex/dirs/filesname
 * <p>
 * 在 android 4.4 及以上版本, 读Sdcard需要 READ_EXTERNAL_STORAGE 权限.
 */
public class SdcardStorage extends StorageBase {
    public String packageName = "";
    public String dirPath;

    @Override
    public int getStorageType() {
        return 2;
    }

    /**
     * Only type 0 has a folder; the empty string for other types makes readValue and writeValue
     * return early.
     */
    private String selectDirPath(int type) {
        if (type == 0) {
            return dirPath;
        } else {
            return "";
        }
    }

    private void renameAndDelete(String dirPath, String prefix, String fileName) {
        File file = new File(dirPath + File.separator + prefix);
        File toFile = new File(dirPath + File.separator + fileName);
        boolean success = file.renameTo(toFile);
        if (success) {
            Log2.info("rename ok");
        }
        success = file.delete();
        if (success) {
            Log2.info("delete ok");
        }
    }

    @Override
    public String readValue(int type) {
        // Type 1 is turned away before any storage check, so it returns "" even when storage is
        // mounted.
        if (type == 1) {
            return "";
        }

        if (!FileUtils2.isExternalStorageAvailable()) {
            return "";
        }

        String dirPath = selectDirPath(type);

        if (TextUtils.isEmpty(dirPath)) {
            return "";
        }

        String fileName = getFileName(type);

        synchronized (this) {
            String id = FileUtils2.readFileContent(dirPath + fileName);
            Log2.debug("read " + getTypeName(type) + "  from sdcard, id is  " + (TextUtils.isEmpty(id)?"empty":"not empty"));
            return id;
        }
    }

    @Override
    public void writeValue(String value) {

        if (TextUtils.isEmpty(value)) {
            return;
        }

        if (!FileUtils2.isExternalStorageAvailable() ) {
            return;
        }

        // Type 1 values are dropped here, and other non-zero types are dropped by the empty-path
        // check below.
        int type = OmgId.parse(CommonUtils.normalize(value)).getType();
        if (type == 1) {
            return;
        }

        String dirPath = selectDirPath(type);

        if (TextUtils.isEmpty(dirPath)) {
            return;
        }

        Log2.debug("write " + getTypeName(type) + "  to sdcard");

        String fileName = getFileName(type);

        synchronized (this) {

            // The process name is joined to the file name with no separator, so process com.app
            // and file f give a temporary file com.appf in the same folder.
            String tempFileName = packageName + fileName;

            File file = new File(dirPath, fileName);
            // if file was written today with the same content, do not rewrite.
            if (file.exists()) {
                long lastModified = file.lastModified();
                if (CommonUtils.isToday(lastModified)) {
                    String content = FileUtils2.readFileContent(file.getAbsolutePath());
                    Log2.info("write private last content : " + content + " new content : " + value);
                    if (value.equals(content)) {
                        Log2.info("no need write sdcard today");
                        return;
                    }
                }
            }

            // else write
            FileUtils2.writeFileContent(dirPath, tempFileName, value);
            // Renaming over the target puts the new content under the final name in one step. The
            // later delete removes the temporary file only if the rename failed.
            renameAndDelete(dirPath, tempFileName, fileName);
        }
    }

    @Override
    public boolean isAvailable() {
        // From API 19, reading the shared root requires READ_EXTERNAL_STORAGE; below that, no
        // permission is checked here.
        if (Build.VERSION.SDK_INT >= 19) {
            return CommonUtils.hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
        } else {
            return true;
        }
    }

    @Override
    public boolean needsPermission() {
        return CommonUtils.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public SdcardStorage(Context context) {
        super(context);
        // getSdcardRootPath ends with a separator, so the folder name is appended directly.
        dirPath = FileUtils2.getSdcardRootPath(context) + ".alverex/dirs/";
        packageName = CommonUtils.getProcessName(context);
    }
}
