/*
 * Builds a feed card for a community post that may hold a playable video. The constructor flattens
 * the post content into componentListJavaObj and picks a video strategy from a lite or full video
 * component in it. onCreateView makes the layout container, and onViewBind records it and lays out
 * the components from the same map. Play view and play events go to the container's play view,
 * while video info, card type and report info come from the strategy. Every method first asks
 * PatchRedirectCenter for a redirector and, if one exists, returns its result instead of running
 * its own body.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.model.item.community.video.CircleVideoCardStrategy;
import com.tencent.videolite.android.business.framework.model.item.community.video.PgcVideoItemStrategy;
import com.tencent.videolite.android.business.framework.model.item.community.video.UgcVideoItemStrategy;
import com.tencent.videolite.android.business.framework.model.view.CommonCommunityCardUtils;
import com.tencent.videolite.android.business.framework.ui.community.CommunityVideoCardLayoutContainer;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentFullVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentLiteVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityPostDetailItem;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.player.core.PlayerEvent;
import n.z.h0.a.t0.report.FeedReportProvider;
import n.z.h0.a.t0.report.ReportInfo;
import app.player.callback.DataReceiver;

public class CommunityPostDetailCardItem extends SimpleViewItem<CommunityPostDetailCardItemModel> implements FeedReportProvider {
    /**
     * Filled once in the constructor and never rebuilt. The constructor scans its values for a
     * video component, and each bind passes it to assembleImgLayout.
     */
    public Map<String, Object> componentListJavaObj;
    /**
     * Null until onCreateView runs, so getPlayView and onPlayEvent do nothing before the card has
     * a view.
     */
    public CommunityVideoCardLayoutContainer communityVideoCardLayoutContainer;
    /**
     * Stays null when the post has no lite or full video component. getVideoInfo and
     * getFeedReportInfo then return null, and getPlayableCardType returns -1.
     */
    public CircleVideoCardStrategy circleVideoCardStrategy;

    public CommunityPostDetailCardItem(CommunityPostDetailCardItemModel model) {
        super(model);
        // Hotfix hook: a registered patch replaces the method body
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2641, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
            return;
        }
        // Created before the null check so that onViewBind always gets a non-null map, even when
        // there is no origin data and the map stays empty.
        componentListJavaObj = new HashMap<>();
        if (mModel.mOriginData != null) {
            CommonCommunityCardUtils.convertTemplateItemArrayWithSubObj(mModel.mOriginData.content, componentListJavaObj);
            if (!componentListJavaObj.isEmpty()) {
                // The first video component decides which playback strategy the card uses
                Collection<Object> collection = componentListJavaObj.values();
                // Values come back in HashMap iteration order. If a post holds several video
                // components, this order, not their place in the content, decides which one wins.
                for (Object o : collection) {
                    if (o instanceof ONACommunityComponentLiteVideoItem) {
                        // A lite video component gets the UGC strategy.
                        circleVideoCardStrategy = new UgcVideoItemStrategy((ONACommunityComponentLiteVideoItem)o);
                        break;
                    }else if(o instanceof ONACommunityComponentFullVideoItem){
                        // A full video component gets the PGC strategy.
                        circleVideoCardStrategy = new PgcVideoItemStrategy((ONACommunityComponentFullVideoItem)o);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2641, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        // Delegates to getUniqueViewType, where the value is derived from the group type.
        return getUniqueViewType();
    }

    @Override
    public DataReceiver onCreateView(ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2641, (short) 2);
        if (redirector != null) {
            return (DataReceiver) redirector.redirect((short) 2, this, parent);
        }
        // Kept in the field so that play calls can reach this view before any bind happens.
        communityVideoCardLayoutContainer = new CommunityVideoCardLayoutContainer(parent.getContext());
        return communityVideoCardLayoutContainer;
    }

    @Override
    public void onViewBind(View convertView, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2641, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, convertView, position, payloads);
            return;
        }
        super.onViewBind(convertView, position, payloads);
        // A recycled convertView may be a different container from the one this item created.
        // Reassigning the field keeps later play calls on the view that now shows this item.
        CommunityVideoCardLayoutContainer container = communityVideoCardLayoutContainer = (CommunityVideoCardLayoutContainer) convertView;
        if (mModel.mOriginData != null) {
            // Uses the component map built in the constructor and the upload id held by the model,
            // so a change to the model's upload id shows up on the next bind.
            CommonCommunityCardUtils.assembleImgLayout(mModel.mOriginData.content, componentListJavaObj, container, position, mModel.getUploadId(), 1, false, false, false, getShapeType());
        }
    }

    // Each group type gets its own view type so that differently laid out cards are not recycled into each other
    private int getUniqueViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2641, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        // An empty or missing group type gives 92. For a group type of "a", whose String hashCode
        // is 97, the result is 92 + 97 = 189. Cards with the same group type share a view type.
        return 92 + ((mModel.mOriginData != null && mModel.mOriginData.content != null && !TextUtils.isEmpty(mModel.mOriginData.content.groupType)) ? mModel.mOriginData.content.groupType.hashCode() : 0);
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2641, (short) 4);
        if (redirector != null) {
            return redirector.redirect((short) 4, this);
        }
        // Unlike the other methods, this one does not check mOriginData or content for null. It
        // expects both to be present.
        return mModel.mOriginData.content.impression;
    }

    @Override
    public View getPlayView(ViewGroup containerView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2641, (short) 8);
        if (redirector != null) {
            return (View) redirector.redirect((short) 8, this, containerView);
        }
        // Both the container and its play view must exist. Otherwise there is no view to hand to
        // the player, and null is returned.
        if (communityVideoCardLayoutContainer != null && communityVideoCardLayoutContainer.getPlayView() != null) {
            return communityVideoCardLayoutContainer.getPlayView().getPlayView(containerView);
        }
        return null;
    }

    @Override
    public void onPlayEvent(PlayerEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2641, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, event);
            return;
        }
        // Events that arrive before a view exists, or while the container has no play view, are
        // dropped.
        if (communityVideoCardLayoutContainer != null && communityVideoCardLayoutContainer.getPlayView() != null) {
            communityVideoCardLayoutContainer.getPlayView().onPlayEvent(event);
        }
    }

    @Override
    public Object getVideoInfo(HashMap<String, Object> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2641, (short) 10);
        if (redirector != null) {
            return redirector.redirect((short) 10, this, map);
        }
        if (circleVideoCardStrategy != null) {
            // The strategy builds the video info from the video component it was given, together
            // with the supplied map.
            return circleVideoCardStrategy.getVideoInfo(map);
        }
        return null;
    }

    @Override
    public int getPlayableCardType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2641, (short) 11);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 11, this);
        }
        if (circleVideoCardStrategy != null) {
            return circleVideoCardStrategy.getPlayableCardType();
        }
        return -1;
    }

    @Override
    public ReportInfo getFeedReportInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2641, (short) 7);
        if (redirector != null) {
            return (ReportInfo) redirector.redirect((short) 7, this);
        }
        if (circleVideoCardStrategy != null) {
            return circleVideoCardStrategy.getFeedReportInfo();
        }
        return null;
    }

}
