/*
 * Reads the ID string for a type from a file whose name is the getKeyName key, kept under a fixed
 * subdirectory of the app's external files directory.
 */
package com.tencent.odk.client.storage;

import android.content.Context;
import android.text.TextUtils;

public class FileStorage extends BaseStorage {
    public String rootDir;

    @Override
    public boolean isAvailable() {
        return true;
    }

    public FileStorage(Context context) {
        super(context);
        // This is empty when external storage was not mounted at construction, and readId then
        // always returns "".
        this.rootDir = FileUtil2.getFileRootPath(this.context);
    }

    @Override
    public String readId(int i) {
        if (FileUtil2.isExternalStorageAvailable()) {
            if (!TextUtils.isEmpty(this.rootDir)) {
                // Reads <root>.alverex/dirs/<key>.
                return FileUtil2.readFile(this.rootDir + ".alverex/dirs/" + getKeyName(i));
            }
        }
        // Returns "", not null, when storage is unmounted or no root directory was found.
        return "";
    }
}
