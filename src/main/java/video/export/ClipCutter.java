/*
 * Trims a sequence of clips, laid end to end from time zero, down to the part inside a requested
 * time range. cutClips2 walks the clips in order and tracks where each begins on that joined
 * timeline. It drops clips wholly outside the range and adds a clone of each clip the range fully
 * contains. For a clip the range only partly covers, it adds a clone with its resource's source
 * range narrowed. Both methods defer to a redirector when PatchRedirectCenter returns one.
 */
package video.export;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.tav.coremedia.CMTime;
import com.tencent.tav.coremedia.CMTimeRange;
import com.tencent.tavkit.composition.TAVClip;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ClipCutter {
    public static final String TAG = "VideoEditHelper";

    public static List<TAVClip> cutClips2(CMTimeRange resultTimeRange, List<TAVClip> tavClips) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8239, (short) 2);
        if (redirector != null) {
            return (List) redirector.redirect((short) 2, resultTimeRange, tavClips);
        } else {
            CMTime currentTime = CMTime.CMTimeZero;
            List<TAVClip> resultClips = new ArrayList<>();

            Iterator<TAVClip> iterator = tavClips.iterator();
            while (iterator.hasNext()) {
                TAVClip oldCure = iterator.next();
                // Length comes from the clip's time range (end minus start), while the timeline
                // position advances by getDuration(). An empty tavClips yields an empty list.
                CMTime duration = oldCure.getTimeRange().getEnd().sub(oldCure.getTimeRange().getStart());
                // range the clip occupies on the joined timeline
                CMTimeRange t2 = new CMTimeRange(currentTime, duration);

                // Advanced before the overlap test, so the next clip starts where this one ends
                // whether or not this one is kept.
                currentTime = currentTime.add(oldCure.getDuration());
                // A clip is skipped only if it ends before the requested range starts or starts
                // after it ends.
                if (!t2.getEnd().smallThan(resultTimeRange.getStart()) && !t2.getStart().bigThan(resultTimeRange.getEnd())) {
                    if (resultTimeRange.containsTimeRange(t2)) {
                        resultClips.add(oldCure.clone());
                    } else {
                        TAVClip newCut;
                        CMTime start;
                        CMTime end;
                        CMTimeRange sourceSourceTimeRange;
                        // The requested range starts inside this clip, so keep from that offset up
                        // to whichever end comes first. Offsets are measured from the clip's start
                        // on the joined timeline. E.g. clip at 10–20 s, range 12–15 s: start = 2
                        // s, end = min(20, 15) − 10 = 5 s, giving a source range starting at 2 s
                        // lasting 3 s.
                        if (t2.containsTime(resultTimeRange.getStart())) {
                            newCut = oldCure.clone();
                            start = resultTimeRange.getStart().sub(t2.getStart());
                            end = CMTime.min(t2.getEnd(), resultTimeRange.getEnd()).sub(t2.getStart());
                            sourceSourceTimeRange = new CMTimeRange(start, end.sub(start));
                            newCut.getResource().setSourceTimeRange(sourceSourceTimeRange);
                            resultClips.add(newCut);
                        } else if (t2.containsTime(resultTimeRange.getEnd())) {
                            newCut = oldCure.clone();
                            start = CMTime.fromUs(0L);
                            end = resultTimeRange.getEnd().sub(t2.getStart());
                            sourceSourceTimeRange = new CMTimeRange(start, end);
                            newCut.getResource().setSourceTimeRange(sourceSourceTimeRange);
                            resultClips.add(newCut);
                        } else {
                            // Neither endpoint lies inside the clip and the range does not contain
                            // it, so nothing is added for this clip.
                            String error = "export: 条件覆盖不全，超出预期 resultTimeRange = " + resultTimeRange.toSimpleString() + "currentTimeRange = " + t2.toSimpleString();
                        }
                    }
                }
            }

            String debug = "cutClips() returned: " + resultClips;
            return resultClips;

        }

    }

    public ClipCutter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8239, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
