// Stand-in for URLAsset of the video editing SDK, which is not served: reads a media file's duration, size and rotation from its MP4 header (mp4parser).
package com.tencent.tav.asset;

import org.mp4parser.IsoFile;
import org.mp4parser.boxes.iso14496.part12.MovieHeaderBox;
import org.mp4parser.boxes.iso14496.part12.TrackBox;
import org.mp4parser.boxes.iso14496.part12.TrackHeaderBox;

import java.util.Arrays;
import java.util.List;

public class URLAsset extends com.tencent.tav.asset.Asset {
    /** The header's matrices for no turn and a quarter, half and three quarters clockwise. */
    private static final List<org.mp4parser.support.Matrix> TURNS = Arrays.asList(org.mp4parser.support.Matrix.ROTATE_0,
            org.mp4parser.support.Matrix.ROTATE_90, org.mp4parser.support.Matrix.ROTATE_180, org.mp4parser.support.Matrix.ROTATE_270);
    private String sourcePath;
    public URLAsset(java.lang.Object a0) { this(String.valueOf(a0)); }
    public URLAsset(java.lang.String a0) {
        sourcePath = a0;
        try (IsoFile file = new IsoFile(a0)) {
            MovieHeaderBox header = file.getMovieBox().getMovieHeaderBox();
            duration = new com.tencent.tav.coremedia.CMTime(header.getDuration(), (int) header.getTimescale());
            for (TrackBox track : file.getMovieBox().getBoxes(TrackBox.class)) {
                TrackHeaderBox trackHeader = track.getTrackHeaderBox();
                if (trackHeader.getWidth() > 0 && trackHeader.getHeight() > 0) {
                    naturalSize = new com.tencent.tav.coremedia.CGSize((float) trackHeader.getWidth(), (float) trackHeader.getHeight());
                    // rotation in quarter turns, so an odd value means width and height swap
                    preferRotation = Math.max(TURNS.indexOf(trackHeader.getMatrix()), 0);
                    break;
                }
            }
        } catch (Exception e) {
            // unreadable file: zero duration and size
        }
    }
    protected URLAsset() { }
    /** The file this asset reads, which the exporter cuts. */
    public String getSourcePath() { return sourcePath; }
}
