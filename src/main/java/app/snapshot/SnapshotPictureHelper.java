package app.snapshot;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.config.flags.AppContextHolder;
import app.config.flags.KvConfig;

/**
 * Cleans up the pictures that deleted go-shoot drafts left behind (their paths are collected in
 * KvConfig.snapshotPictureList when a draft is deleted).
 */
public class SnapshotPictureHelper {

    /**
     * Deletes each listed picture that lies in the app's own storage (the user's album is left
     * alone), then empties the stored list.
     */
    public static void checkPictures(List<String> pictures) {
        if (pictures == null || pictures.isEmpty()) {
            return;
        }
        Context context = AppContextHolder.getAppContext();
        List<String> ownDirs = new ArrayList<>();
        if (context != null) {
            addDir(ownDirs, context.getFilesDir());
            addDir(ownDirs, context.getCacheDir());
            addDir(ownDirs, context.getExternalFilesDir(null));
            addDir(ownDirs, context.getExternalCacheDir());
        }
        for (String path : pictures) {
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            File file = new File(path);
            if (file.isFile() && isUnder(file, ownDirs)) {
                file.delete();
            }
        }
        KvConfig.snapshotPictureList.set(new ArrayList<String>());
    }

    private static void addDir(List<String> dirs, File dir) {
        if (dir != null) {
            dirs.add(dir.getAbsolutePath() + File.separator);
        }
    }

    private static boolean isUnder(File file, List<String> dirs) {
        String path = file.getAbsolutePath();
        for (String dir : dirs) {
            if (path.startsWith(dir)) {
                return true;
            }
        }
        return false;
    }
}
