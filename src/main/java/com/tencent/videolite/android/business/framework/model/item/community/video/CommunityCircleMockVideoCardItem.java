/*
 * Renders a community circle video card in a list and routes playback and reporting for it. The
 * constructor flattens the model's content into a component map, shares that map with the model,
 * and picks a CircleVideoCardStrategy from the first lite or full video component it finds.
 * onCreateView and onViewBind hold on to the CommunityVideoCardLayoutContainer. getPlayView and
 * onPlayEvent forward to that container's play view, while getVideoInfo and getFeedReportInfo go
 * to the strategy. Either forwarding path returns null or does nothing while its target is absent.
 * Every method defers to a patch redirector under id 3306 when one is installed.
 */
package com.tencent.videolite.android.business.framework.model.item.community.video;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.model.view.CommonCommunityCardUtils;
import com.tencent.videolite.android.business.framework.ui.community.CommunityVideoCardLayoutContainer;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleVideoCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentFullVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentLiteVideoItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.ItemViewTypes;
import n.z.h0.a.t0.report.FeedReportProvider;
import app.player.core.PlayerEvent;
import app.player.callback.DataReceiver;
import n.z.h0.a.t0.report.ReportInfo;

public class CommunityCircleMockVideoCardItem extends SimpleViewItem<CommunityCircleMockVideoCardItemModel> implements FeedReportProvider {


    /**
     * The map is filled once in the constructor and handed to the model by reference, so the item
     * and the model see the same map.
     */
    public Map<String, Object> componentListJavaObj;

    /**
     * Null until onCreateView or onViewBind runs, and while it is null getPlayView returns null
     * and onPlayEvent does nothing.
     */
    public CommunityVideoCardLayoutContainer communityVideoCardLayoutContainer;

    /**
     * Stays null when no component is a lite or full video item, and getVideoInfo and
     * getFeedReportInfo then return null.
     */
    public CircleVideoCardStrategy circleVideoCardStrategy;

    private int getUniqueViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3307, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        // Every instance shares this view type, so the recycler may bind this item to a view that
        // another instance created.
        return ItemViewTypes.COMMUNITY_MOCK_VIDEO_CARD;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3307, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return getUniqueViewType();
    }

    public CommunityCircleMockVideoCardItem(CommunityCircleMockVideoCardItemModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3307, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
            return;
        }

        // The map is created even when mOriginData is null, so the isEmpty check below and later
        // binds never see a null map.
        componentListJavaObj = new HashMap<>();
        if (model.mOriginData != null) {
            // The conversion fills componentListJavaObj in place, so it must run before the model
            // is given the map and before the strategy scan.
            CommonCommunityCardUtils.convertTemplateItemArrayWithSubObj(model.mOriginData.content, componentListJavaObj);
            model.setComponentListJavaObj(componentListJavaObj);

            // The vid is read back from CommonCommunityCardUtils after conversion and copied only
            // when non-empty, so an existing model vid is otherwise kept.
            if (!TextUtils.isEmpty(CommonCommunityCardUtils.getVid())) {
                model.setVid(CommonCommunityCardUtils.getVid());
            }

        }

        if (!componentListJavaObj.isEmpty()) {
            // HashMap iteration order is unspecified, so with both video kinds present, which
            // strategy is chosen does not follow component order. The loop breaks on the first
            // match.
            for (Object object : componentListJavaObj.values()) {
                if (object instanceof ONACommunityComponentLiteVideoItem) {
                    circleVideoCardStrategy = new UgcVideoItemStrategy((ONACommunityComponentLiteVideoItem) object);
                    break;
                } else if (object instanceof ONACommunityComponentFullVideoItem) {
                    circleVideoCardStrategy = new PgcVideoItemStrategy((ONACommunityComponentFullVideoItem) object);
                    break;
                }
            }
        }
    }

    @Override
    public int getPlayableCardType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3307, (short) 8);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 8, this);
        }
        // Every instance returns the fixed value 5, and the strategy's own getPlayableCardType is
        // not consulted here.
        return 5;
    }

    @Override
    public ReportInfo getFeedReportInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3307, (short) 10);
        if (redirector != null) {
            return (ReportInfo) redirector.redirect((short) 10, this);
        }
        if(circleVideoCardStrategy != null){
            return circleVideoCardStrategy.getFeedReportInfo();
        }
        return null;
    }

    @Override
    public View getPlayView(ViewGroup playViewContanier) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3307, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this, playViewContanier);
        }
        if (communityVideoCardLayoutContainer != null && communityVideoCardLayoutContainer.getPlayView() != null) {
            return communityVideoCardLayoutContainer.getPlayView().getPlayView(playViewContanier);
        }
        return null;
    }

    @Override
    public Object getVideoInfo(HashMap<String, Object> videoJson) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3307, (short) 9);
        if (redirector != null) {
            return redirector.redirect((short) 9, this, videoJson);
        }
        if(circleVideoCardStrategy != null){
            return circleVideoCardStrategy.getVideoInfo(videoJson);
        }
        return null;
    }

    @Override
    public DataReceiver onCreateView(ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3307, (short) 2);
        if (redirector != null) {
            return (DataReceiver) redirector.redirect((short) 2, this, parent);
        }
        // The new container is both the DataReceiver returned to the adapter and the reference
        // kept for playback routing.
        communityVideoCardLayoutContainer = new CommunityVideoCardLayoutContainer(parent.getContext());
        return communityVideoCardLayoutContainer;
    }

    @Override
    public void onViewBind(View v, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3307, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, v, Integer.valueOf(position), payloads});
            return;
        }
        super.onViewBind(v, position, payloads);

        // The field is reassigned on every bind because the bound view may be a recycled container
        // created by another instance. Without this, play calls would reach a stale view.
        CommunityVideoCardLayoutContainer cardLayoutContainer = communityVideoCardLayoutContainer = (CommunityVideoCardLayoutContainer) v;

        if (mModel.mOriginData != null) {
            // Upload id, source type and label flag are read from the model at each bind, so
            // changes made through the model's setters show on the next bind.
            CommonCommunityCardUtils.assembleImgLayout(mModel.mOriginData.content, componentListJavaObj, cardLayoutContainer, position,
                    mModel.getUploadId(), mModel.getFromType(), mModel.isShowLabel(), false, false, getShapeType());
        }
        // The click listener is attached on every bind, replacing any listener a recycled view
        // carried.
        cardLayoutContainer.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public void onPlayEvent(PlayerEvent playerEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3307, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, playerEvent);
            return;
        }
        // Events are dropped when no container has been set yet or the container has no play view.
        if (communityVideoCardLayoutContainer != null && communityVideoCardLayoutContainer.getPlayView() != null) {
            communityVideoCardLayoutContainer.getPlayView().onPlayEvent(playerEvent);
        }
    }
}
