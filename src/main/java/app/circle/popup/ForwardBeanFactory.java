/*
 * Builds the data shown when a community post is forwarded. findForwardBeanFromAdapter takes the
 * first supported card in the list. findForwardBeanFromMap picks a toolbar component from that
 * card's component map. buildForwardBean then copies the forward settings, the poster, the circle
 * and the media and text components into a new ForwardBean. Every method, the constructor
 * included, first checks for a patch redirector registered for it; when one is present, the call
 * is handed to it and its result is returned as is, skipping the body.
 */
package app.circle.popup;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.community.image.CommunityCircleImageCardItem;
import com.tencent.videolite.android.business.framework.model.item.community.image.CommunityCircleImageCardItemModel;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleMockVideoCardItem;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleMockVideoCardItemModel;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleVideoCardItem;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleVideoCardItemModel;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.CommonCommunityCard;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleImageCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleVideoCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentFullVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentImageItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentLiteVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentTextItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentToolbarItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityVoteItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.forward.bean.ForwardBean;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * 创建可转发信息的 ForwardBean
 */
public class ForwardBeanFactory {
    /**
     * 只取列表中第一条满足条件的feeds来构造转发信息
     */
    public static ForwardBean findForwardBeanFromAdapter(RecyclerView listParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2141, (short) 2);
        if (iPatchRedirector != null) {
            return (ForwardBean) iPatchRedirector.redirect((short) 2, (Object) listParent);
        }

        // The adapter must be a SimpleAdapter, since it is cast without a check; a null list,
        // adapter or data builder yields null.
        if (listParent == null || listParent.getAdapter() == null || ((SimpleAdapter) listParent.getAdapter()).getDataBuilder() == null) {
            return null;
        }

        SectionedItemList sectionedItemList = ((SimpleAdapter) listParent.getAdapter()).getDataBuilder();
        // The loop bound comes from the content item count while items are read through
        // getItem(i), so both must index the same items. The first video, image or mock video card
        // ends the search: its result is returned even when null, and later cards are not tried.
        for (int i = 0; i < sectionedItemList.getContentItems().size(); i++) {
            SimpleItem simpleItem = sectionedItemList.getItem(i);
            // 不同形态需要处理不同转发元素
            if (simpleItem instanceof CommunityCircleVideoCardItem) {
                // Each branch reads the component map from the model and the CommonCommunityCard
                // from the model's origin data; mock video cards also hold a video card item as
                // origin data.
                CommunityCircleVideoCardItemModel model = (CommunityCircleVideoCardItemModel) simpleItem.getModel();
                ONACommunityCircleVideoCardItem content = (ONACommunityCircleVideoCardItem) model.mOriginData;
                return findForwardBeanFromMap(model.getComponentListJavaObj(), content.content);
            } else if (simpleItem instanceof CommunityCircleImageCardItem) {
                CommunityCircleImageCardItemModel model = (CommunityCircleImageCardItemModel) simpleItem.getModel();
                ONACommunityCircleImageCardItem content = (ONACommunityCircleImageCardItem) model.mOriginData;
                return findForwardBeanFromMap(model.getComponentListJavaObj(), content.content);
            } else if (simpleItem instanceof CommunityCircleMockVideoCardItem) {
                CommunityCircleMockVideoCardItemModel model = (CommunityCircleMockVideoCardItemModel) simpleItem.getModel();
                ONACommunityCircleVideoCardItem content = (ONACommunityCircleVideoCardItem) model.mOriginData;
                return findForwardBeanFromMap(model.getComponentListJavaObj(), content.content);
            }
        }
        // Reached only when the list has none of the three supported card types.
        return null;
    }

    public static ForwardBean findForwardBeanFromMap(Map<String, Object> map, CommonCommunityCard card) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2141, (short) 3);
        if (iPatchRedirector != null) {
            return (ForwardBean) iPatchRedirector.redirect((short) 3, map, card);
        }
        // Scans values in the map's own iteration order and builds from the first toolbar
        // component found; the map must be non-null, as keySet is called before any check, and no
        // toolbar component gives null.
        Iterator<String> it = map.keySet().iterator();
        while (it.hasNext()) {
            Object o = map.get(it.next());
            if (o instanceof ONACommunityComponentToolbarItem) {
                ONACommunityComponentToolbarItem toolbarItem = (ONACommunityComponentToolbarItem) o;
                return buildForwardBean(toolbarItem.forwardItem, card, map);
            }
        }
        return null;
    }

    public static ForwardBean buildForwardBean(ForwardItem forwardItem, CommonCommunityCard card, Map<String,
            Object> map) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2141, (short) 4);
        if (iPatchRedirector != null) {
            return (ForwardBean) iPatchRedirector.redirect((short) 4, forwardItem, card, map);
        }
        // A hidden or missing forward item, or a missing card or map, produces no bean.
        if (forwardItem == null || !forwardItem.isShow || card == null || map == null) {
            return null;
        }
        ForwardBean forwardBean = new ForwardBean();
        forwardBean.forwardId = forwardItem.forwardId;
        forwardBean.forwardType = forwardItem.forwardType;
        // The name and action link of the forwarded post come from the card's poster, not from the
        // forward item.
        forwardBean.forwardName = card.posterName;
        forwardBean.posterActionUrl = card.posterActionUrl;

        // The circle is copied only as a pair: if either the id or the name is empty, both stay
        // unset on the bean.
        if (!TextUtils.isEmpty(forwardItem.circleId) && !TextUtils.isEmpty(forwardItem.circleName)) {
            forwardBean.circleId = forwardItem.circleId;
            forwardBean.circleName = forwardItem.circleName;
        }

        ArrayList<ONACommunityComponentTextItem> textList = new ArrayList<>();
        // 根据类型找出控件的内容
        for (int i = 0; i < card.componentList.size(); i++) {
            TemplateItem item = card.componentList.get(i);
            switch (item.itemType) {
                case 80: // 图片类型
                    ONACommunityComponentImageItem imageItem = (ONACommunityComponentImageItem) map.get(i + "_" +
                            item.itemType);
                    if (imageItem != null) {
                        forwardBean.forwardImg = imageItem.images;
                    }
                    break;
                case 81: // 文本类型
                    ONACommunityComponentTextItem textItem = (ONACommunityComponentTextItem) map.get(i + "_" + item
                            .itemType);
                    if (textItem != null) {
                        textList.add(textItem);
                    }
                    break;
                case 83: // 短视频类型
                    ONACommunityComponentLiteVideoItem videoLiteItem = (ONACommunityComponentLiteVideoItem) map.get(i
                            + "_" + item.itemType);
                    if (videoLiteItem != null) {
                        forwardBean.forwardVideoImg = videoLiteItem.poster;
                        forwardBean.forwardVideoUrl = videoLiteItem.videoInfo;
                    }
                    break;
                case 84: // 完整视频类型
                    ONACommunityComponentFullVideoItem videoItem = (ONACommunityComponentFullVideoItem) map.get(i +
                            "_" + item.itemType);
                    if (videoItem != null) {
                        forwardBean.forwardVideoImg = videoItem.poster;
                        forwardBean.forwardVideoUrl = videoItem.videoInfo;
                    }
                    break;
                case 170: // 投票类型
                    ONACommunityVoteItem voteItem = (ONACommunityVoteItem) map.get(i + "_" + item.itemType);
                    // The vote drawable is set even when no vote component sits under its key, and
                    // then the stored vote item is null.
                    forwardBean.localImage = R.drawable.vote;
                    forwardBean.onaCommunityVoteItem = voteItem;
                    break;
            }
        }
        // Set even when no text was found, so a returned bean always carries a list here.
        forwardBean.forwardContent = textList;
        return forwardBean;
    }

    public ForwardBeanFactory() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2141, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
