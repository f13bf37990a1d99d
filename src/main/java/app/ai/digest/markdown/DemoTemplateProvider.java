/*
 * Builds one hard-coded sample entry for a template list and appends it, but only when the app
 * reports debug mode. appendDemoItems fills an ONADetailsVideoMixTopPicListItem with a rich title,
 * an empty paging object, a data key and three VideoData entries, each carrying a poster image
 * URL, first-line text and an action URL. It then serializes the item with utf-8 into a
 * TemplateItem of type 54. The method and the constructor first ask PatchRedirectCenter for a
 * redirector under class id 4457. When one is returned, the call goes to it and the local body is
 * skipped.
 */
package app.ai.digest.markdown;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsVideoMixTopPicListItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONARichTitleItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;

import app.config.flags.AppContextHolder;

public class DemoTemplateProvider {
    // In debug mode, appends a sample video list item built from fixed data
    public static void appendDemoItems(ArrayList<TemplateItem> items) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4457, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, items);
            return;
        }
        // Outside debug mode the list is returned exactly as passed in, with nothing added.
        if (!AppContextHolder.isDebugMode()) {
            return;
        }
        ONADetailsVideoMixTopPicListItem item = new ONADetailsVideoMixTopPicListItem();
        item.title = new ONARichTitleItem();
        item.title.rightTitleInfo = new TextInfo();
        // The right title text is a fixed string and is not computed from videoList.
        item.title.rightTitleInfo.text = "4";
        item.title.leftTitleInfo = new TextInfo();
        item.title.leftTitleInfo.text = "花絮和剧集";
        item.videoList = new ArrayList<>();
        // Paging is created empty so the item carries a non-null paging object; none of its fields
        // are set.
        item.paging = new Paging();
        item.dataKey = "group_id=2&cid=xadk1avl6hq0hys&islongvideos=1";
        // Each nested object in the poster chain is created before its field is written, since a
        // fresh VideoData has none of them yet.
        VideoData videoData1 = new VideoData();
        videoData1.vid = "a000012qfv3";
        videoData1.poster = new DecorPoster();
        videoData1.poster.poster = new PosterInfo();
        videoData1.poster.poster.imageUrl = "http://posters.example/videoPic/a000012qfv3/03e9ab1c-3560-4f43-39fe-6360ed2e51be_9132.jpg/1080";
        videoData1.poster.poster.firstLine = new TextInfo();
        videoData1.poster.poster.firstLine.text = "《国家孩子》第1集";
        videoData1.poster.poster.action = new Action();
        // The action URL carries the same vid as the entry in its query, so the entry's target
        // matches the vid set above.
        videoData1.poster.poster.action.url = "zalnetia://pelvania.com/VideoDetailActivity?isAutoPlay=0&vid=a000012qfv3";
        item.videoList.add(videoData1);

        VideoData videoData2 = new VideoData();
        videoData2.vid = "z000031ki2h";
        videoData2.poster = new DecorPoster();
        videoData2.poster.poster = new PosterInfo();
        videoData2.poster.poster.imageUrl = "http://posters.example/20190929/2420eec67fafd57419928c5377107ee6a122.jpg/1080";
        videoData2.poster.poster.firstLine = new TextInfo();
        videoData2.poster.poster.firstLine.text = "鲁小忠成为内蒙古到上海寻亲团一员";
        videoData2.poster.poster.action = new Action();
        videoData2.poster.poster.action.url = "zalnetia://pelvania.com/VideoDetailActivity?isAutoPlay=0&vid=z000031ki2h";
        item.videoList.add(videoData2);
        VideoData videoData3 = new VideoData();
        videoData3.vid = "h000037afas";
        videoData3.poster = new DecorPoster();
        videoData3.poster.poster = new PosterInfo();
        videoData3.poster.poster.imageUrl = "http://posters.example/h000037afas_ori_1.jpg/1080";
        videoData3.poster.poster.firstLine = new TextInfo();
        videoData3.poster.poster.firstLine.text = "鲁小忠和鲁小鱼被送到内蒙古 水土不服";
        videoData3.poster.poster.action = new Action();
        videoData3.poster.poster.action.url = "zalnetia://pelvania.com/VideoDetailActivity?isAutoPlay=0&vid=h000037afas";
        item.videoList.add(videoData3);

        TemplateItem demoTemplate = new TemplateItem();
        demoTemplate.itemType = 54;
        // itemInfo holds the whole item as bytes encoded with utf-8, so edits to item after this
        // call do not reach the template.
        demoTemplate.itemInfo = item.toByteArray("utf-8");
        // The demo entry always goes at the end, after any items already in the list.
        items.add(demoTemplate);
    }

    /**
     * The constructor does no setup of its own; it only hands the new instance to a redirector
     * under index 1 when one exists.
     */
    public DemoTemplateProvider() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4457, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
        }
    }
}
