// Stand-in for the UTDID SDK's external storage directory (not served): a folder, created on first use, holding the
// preference files that mirror the app's SharedPreferences outside the app's private storage.
package com.ta.utdid2.b.a;

import java.io.File;

public class StorageDirectory {
    private final File dir;

    public StorageDirectory(String path) {
        this.dir = new File(path);
    }

    /** The preferences stored in <dir>/<name>.xml; null when the folder cannot be made. */
    public ExternalPreferences getPreferences(String name, int mode) {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return new ExternalPreferences(new File(dir, name + ".xml"));
    }
}
