// Stand-in for URLAsset of the video editing SDK, which is not served: reads a media file's duration, size and rotation with MediaMetadataRetriever.
package com.tencent.tav.asset;

import android.media.MediaMetadataRetriever;

public class URLAsset extends com.tencent.tav.asset.Asset {
    public URLAsset(java.lang.Object a0) { this(String.valueOf(a0)); }
    public URLAsset(java.lang.String a0) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(a0);
            duration = com.tencent.tav.coremedia.CMTime.fromUs(parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000L);
            naturalSize = new com.tencent.tav.coremedia.CGSize((float) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                    (float) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
            // rotation in quarter turns, so an odd value means width and height swap
            preferRotation = (int) (parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)) / 90);
        } catch (RuntimeException e) {
            // unreadable file: zero duration and size
        } finally {
            try { retriever.release(); } catch (Exception ignored) { }
        }
    }
    protected URLAsset() { }
    private static long parse(String s) {
        try { return s == null ? 0L : Long.parseLong(s.trim()); } catch (NumberFormatException e) { return 0L; }
    }
}
