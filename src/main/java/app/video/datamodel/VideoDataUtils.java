/*
 * Static lookups over the flat video list from an OptionVideoListProvider and the grouped lists
 * from a VideoNavigationProvider, plus two helpers that merge a PagedVideoList into an existing
 * list and paging state. Lookups fetch their list through getOptionVideos or getNavList, which
 * yield null for a null provider. They match entries by vid and skip entries whose vid is empty.
 * Every method first asks PatchRedirectCenter for a redirector and hands the call to it when one
 * is returned. appendVideos and copyPaging branch on the same total test, so calling both with one
 * PagedVideoList keeps the videos and the paging fields on the same side.
 */
package app.video.datamodel;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.cctvjce.VideoNavigationItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.videodetail.model.PagedVideoList;

public class VideoDataUtils {
    public static ArrayList<VideoData> getVideoList(OptionVideoListProvider optionVideoListProvider) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5454, (short) 3);
        if (iPatchRedirector != null) {
            return (ArrayList) iPatchRedirector.redirect((short) 3, optionVideoListProvider);
        }
        // Same result as getOptionVideos, including null for a null provider or list.
        return getOptionVideos(optionVideoListProvider);
    }

    public static VideoData getFirstVideo(OptionVideoListProvider optionVideoListProvider) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5454, (short) 2);
        if (iPatchRedirector != null) {
            return (VideoData) iPatchRedirector.redirect((short) 2, optionVideoListProvider);
        }
        ArrayList<VideoData> optionVideos = getOptionVideos(optionVideoListProvider);
        // A null provider, a null list and an empty list all yield null rather than throwing.
        if (optionVideos == null || optionVideos.size() <= 0) {
            return null;
        }
        return optionVideos.get(0);
    }

    public static List<VideoData> getVideosAfterVid(String str, OptionVideoListProvider optionVideoListProvider) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5454, (short) 4);
        if (iPatchRedirector != null) {
            return (List) iPatchRedirector.redirect((short) 4, str, optionVideoListProvider);
        }
        ArrayList<VideoData> optionVideos = getOptionVideos(optionVideoListProvider);
        if (optionVideos == null) {
            // Returns an immutable empty list here but a fresh ArrayList below, so callers cannot
            // count on adding to the result.
            return Collections.emptyList();
        }
        Iterator<VideoData> it = optionVideos.iterator();
        // skip up to and including the video with the given vid
        while (it.hasNext()) {
            VideoData next = it.next();
            if (!TextUtils.isEmpty(next.vid) && TextUtils.equals(next.vid, str)) {
                break;
            }
        }
        // For vids [a, b, c] and str b this collects [c]. If no vid matches, the first loop
        // exhausts the iterator and the result is empty, as it is when the match is the last
        // entry.
        ArrayList arrayList = new ArrayList();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }

    public static VideoData getNextVideoByVid(String str, OptionVideoListProvider optionVideoListProvider) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5454, (short) 9);
        if (iPatchRedirector != null) {
            return (VideoData) iPatchRedirector.redirect((short) 9, str, optionVideoListProvider);
        }
        ArrayList<VideoData> optionVideos = getOptionVideos(optionVideoListProvider);
        if (optionVideos == null) {
            return null;
        }
        Iterator<VideoData> it = optionVideos.iterator();
        // Stays null when str is not found or matches the last entry. For [a, b, c], b gives c and
        // c gives null.
        VideoData videoData = null;
        while (it.hasNext()) {
            VideoData next = it.next();
            if (!TextUtils.isEmpty(next.vid) && TextUtils.equals(next.vid, str)) {
                if (it.hasNext()) {
                    videoData = it.next();
                }
                break;
            }
        }
        return videoData;
    }

    public static ArrayList<VideoData> getOptionVideos(OptionVideoListProvider optionVideoListProvider) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5454, (short) 10);
        if (iPatchRedirector != null) {
            return (ArrayList) iPatchRedirector.redirect((short) 10, optionVideoListProvider);
        }
        return optionVideoListProvider != null ? optionVideoListProvider.getOptionVideoList() : null;
    }

    public static VideoData getPreVideoByVid(String str, OptionVideoListProvider optionVideoListProvider) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5454, (short) 8);
        if (iPatchRedirector != null) {
            return (VideoData) iPatchRedirector.redirect((short) 8, str, optionVideoListProvider);
        }
        ArrayList<VideoData> optionVideos = getOptionVideos(optionVideoListProvider);
        if (optionVideos == null) {
            return null;
        }
        // Holds the entry before the current one. For [a, b, c], b gives a and a gives null. If
        // str matches nothing, the loop ends and the last entry, c, is returned; an empty list
        // gives null.
        VideoData videoData = null;
        for (VideoData videoData2 : optionVideos) {
            if (!TextUtils.isEmpty(videoData2.vid) && TextUtils.equals(videoData2.vid, str)) {
                return videoData;
            }
            videoData = videoData2;
        }
        return videoData;
    }

    public static VideoData getVideoByVid(String str, OptionVideoListProvider optionVideoListProvider) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5454, (short) 7);
        if (iPatchRedirector != null) {
            return (VideoData) iPatchRedirector.redirect((short) 7, str, optionVideoListProvider);
        }
        ArrayList<VideoData> optionVideos = getOptionVideos(optionVideoListProvider);
        if (optionVideos == null) {
            return null;
        }
        // Returns the first entry whose vid equals str. A null str matches nothing, since entries
        // with an empty vid are skipped and no non-empty vid equals null.
        for (VideoData videoData : optionVideos) {
            if (!TextUtils.isEmpty(videoData.vid) && TextUtils.equals(videoData.vid, str)) {
                return videoData;
            }
        }
        return null;
    }

    public static VideoData getVideoByVidInNav(String str, VideoNavigationProvider videoNavigationProvider) {
        ArrayList<VideoData> arrayList;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5454, (short) 5);
        if (iPatchRedirector != null) {
            return (VideoData) iPatchRedirector.redirect((short) 5, str, videoNavigationProvider);
        }
        ArrayList<VideoNavigationItem> navList = getNavList(videoNavigationProvider);
        if (navList == null) {
            return null;
        }
        // Searches nav items in list order and each item's videoList in order, skipping items
        // whose videoList is null; the first vid match across all items wins.
        Iterator<VideoNavigationItem> it = navList.iterator();
        while (it.hasNext()) {
            VideoNavigationItem next = it.next();
            if ((arrayList = next.videoList) != null) {
                Iterator<VideoData> it2 = arrayList.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    VideoData videoData = it2.next();
                    if (!TextUtils.isEmpty(videoData.vid) && TextUtils.equals(videoData.vid, str)) {
                        return videoData;
                    }
                }
            }
        }
        return null;
    }

    public static ArrayList<VideoNavigationItem> getNavList(VideoNavigationProvider videoNavigationProvider) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5454, (short) 11);
        if (iPatchRedirector != null) {
            return (ArrayList) iPatchRedirector.redirect((short) 11, videoNavigationProvider);
        }
        return videoNavigationProvider != null ? videoNavigationProvider.getVideoNavList() : null;
    }

    public static boolean containsDataKey(String str, List<VideoNavigationItem> list) {
        boolean z = false;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5454, (short) 6);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 6, str, list)).booleanValue();
        }
        // An empty str, a null list or an empty list yields false without scanning; otherwise the
        // first item whose dataKey equals str ends the scan.
        if (!TextUtils.isEmpty(str) && list != null && !list.isEmpty()) {
            Iterator<VideoNavigationItem> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (TextUtils.equals(str, it.next().dataKey)) {
                    z = true;
                    break;
                }
            }
        }
        return z;
    }

    public static void appendVideos(PagedVideoList pagedVideoList, List<VideoData> list) {
        List<VideoData> list2;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5454, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, pagedVideoList, list);
        } else if (pagedVideoList != null && list != null && (list2 = pagedVideoList.videos) != null) {
            // With total 1002 the page goes after the existing entries, and any other total
            // inserts it in front. For example, existing [x] and page [p, q] give [x, p, q] in the
            // first case and [p, q, x] in the second.
            if (pagedVideoList.total == 1002) {
                list.addAll(list2);
            } else {
                list.addAll(0, list2);
            }
        }
    }

    public static void copyPaging(PagedVideoList pagedVideoList, Paging paging) {
        Paging paging2;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5454, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13, pagedVideoList, paging);
        } else if (pagedVideoList != null && (paging2 = pagedVideoList.paging) != null && paging != null) {
            // A total of 1002 copies pageContext and hasNextPage, matching the append-at-end case
            // in appendVideos. Any other total copies refreshContext and hasPrePage, matching the
            // insert-at-front case.
            if (pagedVideoList.total == 1002) {
                paging.pageContext = paging2.pageContext;
                paging.hasNextPage = paging2.hasNextPage;
                return;
            }
            paging.refreshContext = paging2.refreshContext;
            paging.hasPrePage = paging2.hasPrePage;
        }
    }

    /**
     * Holds only static methods; the constructor does nothing beyond the redirector check.
     */
    public VideoDataUtils() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5454, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
