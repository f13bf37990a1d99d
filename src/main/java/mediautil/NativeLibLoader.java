/*
 * Searches a directory tree depth-first for files ending in .so, either loading each through
 * System.load or reporting whether any exists.
 */
package mediautil;

import java.io.File;

/**
 * Utilities about loading native libs
 */

public class NativeLibLoader {

    public final void loadNativeLibs(String path) {
        File file = new File(path);
        // listFiles returns null for a missing path or a non-directory, so that subtree is skipped
        // silently.
        File[] files = file.listFiles();
        if (files != null) {
            for (File fileItem : files) {
                if (fileItem.isDirectory()) {
                    String subPath = fileItem.getAbsolutePath();
                    loadNativeLibs(subPath);
                } else {
                    String name = fileItem.getName();
                    if (name.endsWith(".so")) {
                        System.load(fileItem.getAbsolutePath());
                    }
                }
            }
        }
    }

    public final boolean containsNativeLib(String path) {
        File file = new File(path);
        File[] files = file.listFiles();
        if (files != null) {
            for (File fileItem : files) {
                if (fileItem.isDirectory()) {
                    String subLibPath = fileItem.getAbsolutePath();
                    // Returns at the first match without scanning the remaining entries.
                    if (containsNativeLib(subLibPath)) {
                        return true;
                    }
                } else {
                    String name = fileItem.getName();
                    if (name.endsWith(".so")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
