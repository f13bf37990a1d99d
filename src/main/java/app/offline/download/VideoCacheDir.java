/*
 * Finds or creates one video cache directory under the app's external files directory and returns
 * its name. A directory counts only if it is named "videos_" plus five letters or digits, and that
 * suffix serves as its group id. listVideoDirs filters by that pattern, findVideoDir takes the
 * first match, and createVideoDir reuses that match or makes a new directory with a random suffix.
 */
package app.offline.download;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

// 视频缓存目录的工具类
public class VideoCacheDir {
    public static final String VIDEO_DIR_NAME = "videos";
    public static final int RANDOM_SUFFIX_LENGTH = 5; // 随机后缀长度
    /**
     * For example, "videos_a1B2c" matches, while "videos_abc" (too short) or "videos_a_b_c" does
     * not.
     */
    public static final String VIDEO_DIR_PATTERN = "^" + VIDEO_DIR_NAME + "_[A-Za-z0-9]{" + RANDOM_SUFFIX_LENGTH + "}$";

    public static String getGroupIdFromDir(File dir){

        if (dir.exists() && Pattern.matches(VIDEO_DIR_PATTERN, dir.getName())) {
            // The suffix has no underscore, so the split always gives two parts: "videos_a1B2c"
            // becomes ["videos", "a1B2c"].
            String[] items = dir.getName().split("_");

            if(items.length >= 2){
                return items[1];
            }
        }
        // Returns an empty string when the directory is missing or its name does not match.
        return "";
    }

    public static String generateRandomString(int length) {
        String chars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        StringBuilder uuidBuilder = new StringBuilder(chars);
        StringBuilder randomString = new StringBuilder();
        Random random = new Random();
        int charactersLength = uuidBuilder.length();
        for (int i = 0; i < length; i++) {
            // Each character is drawn from the 62 letters and digits, so the result always fits
            // VIDEO_DIR_PATTERN.
            char randomChar = uuidBuilder.charAt(random.nextInt(charactersLength));
            randomString.append(randomChar);
        }
        return randomString.toString();
    }

    // 获取或创建视频缓存目录
    public static String createVideoDir(Context context) {

        File videoDir = context.getExternalFilesDir("");
        File dir = findVideoDir(videoDir);
        String groupId;
        if(dir != null){
            groupId = getGroupIdFromDir(dir);
        }else{
            groupId = generateRandomString(RANDOM_SUFFIX_LENGTH);
            dir = new File(videoDir + File.separator + VIDEO_DIR_NAME + "_" + groupId);
            if (!dir.mkdirs()) {
                // Returns null when the directory cannot be created.
                return null;
            }
        }
        // Returns only the directory name, not its full path.
        return VIDEO_DIR_NAME + "_" + groupId;
    }

    public static File findVideoDir(File videoDir){
        List<File> dirs = listVideoDirs(videoDir);
        if (dirs != null && !dirs.isEmpty()) {
            // Takes the first match in listFiles order, which the platform does not specify.
            return dirs.get(0);
        }
        return null;
    }

    // 列举所有视频缓存目录
    public static List<File> listVideoDirs(File videoDir) {
        List<File> videoDirs = new ArrayList<>();
        if (videoDir == null) {
            return videoDirs;
        }
        File[] dirs = videoDir.listFiles();
        if (dirs == null) {
            return videoDirs;
        }
        for (File dir : dirs) {
            // The !isFile check keeps only directories, so a plain file with a matching name is
            // skipped.
            if (dir.exists() && !dir.isFile() && Pattern.matches(VIDEO_DIR_PATTERN, dir.getName())) {
                videoDirs.add(dir);
            }
        }
        return videoDirs;
    }

}
