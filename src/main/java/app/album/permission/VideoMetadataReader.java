/*
 * Reads a video file's duration in milliseconds with MediaMetadataRetriever, and falls back to 0
 * for an empty path or any failure.
 */
package app.album.permission;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class VideoMetadataReader {
    public static  int getVideoDuration(String path) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8442, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, path);
        }
        // TextUtils.isEmpty treats both null and "" as empty, so neither reaches the retriever.
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        try {
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            retr.setDataSource(path);
            String time = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            retr.release();
            // If no duration is found, extractMetadata returns null, and Integer.valueOf then
            // throws NumberFormatException. The catch turns that into the 0 below.
            return Integer.valueOf(time);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    public VideoMetadataReader() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8442, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
