// Stand-in for TAVExporter of the video editing SDK, which is not served: nothing is re-encoded (the output
// keeps the source's frame size and bit rate). On a worker thread it cuts each clip's part out of its MP4
// file, from the key frame at or before the part's start, joins the parts track by track and writes the
// output file (mp4parser), telling the listener of the start, the progress, the end, an error or a cancel.
package com.tencent.tavkit.component;

import com.tencent.tav.asset.URLAsset;
import com.tencent.tav.coremedia.CMTimeRange;
import com.tencent.tavkit.composition.TAVClip;

import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.AppendTrack;
import org.mp4parser.muxer.tracks.ClippedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TAVExporter {
    private ExportListener listener;
    private volatile boolean cancelled;
    public void cancelExport() { cancelled = true; }
    public void export(final com.tencent.tavkit.composition.TAVComposition a0, final java.lang.String a1, com.tencent.tav.decoder.EncoderWriter.OutputConfig a2) {
        final ExportListener to = listener;
        new Thread(() -> write(a0.getClips(), a1, to), "TAVExporter").start();
    }
    public void setExportListener(com.tencent.tavkit.component.TAVExporter.ExportListener a0) { listener = a0; }

    private void write(List<TAVClip> clips, String outputPath, ExportListener to) {
        to.onExportStart();
        List<Movie> sources = new ArrayList<>();
        try {
            // the parts of each kind of track (video, sound), in clip order
            Map<String, List<Track>> parts = new LinkedHashMap<>();
            for (int i = 0; i < clips.size(); i++) {
                TAVClip clip = clips.get(i);
                Movie source = MovieCreator.build(((URLAsset) clip.getResource().getAsset()).getSourcePath());
                sources.add(source);
                for (Track track : source.getTracks()) {
                    parts.computeIfAbsent(track.getHandler(), k -> new ArrayList<>()).add(cut(track, clip.getResource().getSourceTimeRange()));
                }
                to.onExporting((i + 1f) / (clips.size() + 1));
            }
            Movie output = new Movie();
            for (List<Track> tracks : parts.values()) {
                output.addTrack(tracks.size() == 1 ? tracks.get(0) : new AppendTrack(tracks.toArray(new Track[0])));
            }
            if (cancelled) {
                to.onExportCancel();
                return;
            }
            File file = new File(outputPath);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                new DefaultMp4Builder().build(output).writeContainer(out.getChannel());
            }
            to.onExporting(1f);
            to.onExportCompleted(outputPath);
        } catch (Exception e) {
            to.onExportError(null);
        } finally {
            for (Movie source : sources) {
                for (Track track : source.getTracks()) {
                    try { track.close(); } catch (Exception ignored) { }
                }
            }
        }
    }

    /** The samples of a track that fall in a time range, from the key frame at or before the range's start. */
    private static Track cut(Track track, CMTimeRange range) {
        long timescale = track.getTrackMetaData().getTimescale();
        long startTicks = range.getStartUs() * timescale / 1000000L;
        long endTicks = range.getEndUs() * timescale / 1000000L;
        long[] durations = track.getSampleDurations();
        long[] keyFrames = track.getSyncSamples(); // numbered from 1; null when every sample is one
        int from = 0;
        int to = durations.length;
        long ticks = 0;
        for (int i = 0; i < durations.length; i++) {
            if (ticks >= endTicks) {
                to = i;
                break;
            }
            if (ticks <= startTicks && (keyFrames == null || Arrays.binarySearch(keyFrames, i + 1) >= 0)) {
                from = i;
            }
            ticks += durations[i];
        }
        return new ClippedTrack(track, from, to);
    }

    public interface ExportListener {
        void onExportCancel();
        void onExportCompleted(java.lang.String a0);
        void onExportError(com.tencent.tav.core.AssetExportSession a0);
        void onExportStart();
        void onExporting(float a0);
    }
}
