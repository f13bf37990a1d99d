/*
 * Builds one community feed card whose playable part is chosen from the components of its server
 * data. The constructor converts the model's content into a component map and shares it with the
 * model. It then picks a strategy from the first Lite, Full or FeedLite video component it meets,
 * and the card-type, video-info and report-info calls are forwarded to that strategy; they yield
 * -1 or null when none was picked. onCreateView creates the card container and onViewBind fills it
 * from the same map, while the play-view and player-event calls go through that container's play
 * view. Every method first asks PatchRedirectCenter for a redirector and, if one is returned,
 * hands the call to it and skips its own body.
 */
package com.tencent.videolite.android.business.framework.model.item.community.video;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.model.view.CommonCommunityCardUtils;
import com.tencent.videolite.android.business.framework.ui.community.CommunityVideoCardLayoutContainer;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleVideoCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentFeedLiteVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentFullVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentLiteVideoItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.player.callback.DataReceiver;
import app.player.core.PlayerEvent;
import n.z.h0.a.t0.report.FeedReportProvider;
import n.z.h0.a.t0.report.ReportInfo;

public class CommunityCircleVideoCardItem extends SimpleViewItem<CommunityCircleVideoCardItemModel> implements FeedReportProvider {
    /**
     * Stays null when mOriginData is null, when the component map is empty or when no component is
     * one of the three video types; the forwarding methods below check for that.
     */
    public CircleVideoCardStrategy circleVideoCardStrategy;
    /**
     * Filled once in the constructor and passed by reference to the model, so the item and the
     * model see the same entries; onViewBind reads it again when laying out the card.
     */
    public Map<String, Object> componentListJavaObj;
    /**
     * Set on create and reset on every bind; getPlayView and onPlayEvent return null or do nothing
     * until it is set.
     */
    public CommunityVideoCardLayoutContainer communityVideoCardLayoutContainer;


    public CommunityCircleVideoCardItem(CommunityCircleVideoCardItemModel model) {
        super(model);
        // Id 3309 identifies this class and the short value identifies the method; a non-null
        // redirector takes over the whole call, so none of the constructor's setup below runs.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3309, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
            return;
        }
        componentListJavaObj = new HashMap<>();
        if (model.mOriginData != null) {
            // Converts the content into the component map before anything reads it; the model then
            // keeps this same map instance.
            CommonCommunityCardUtils.convertTemplateItemArrayWithSubObj(model.mOriginData.content, componentListJavaObj);
            model.setComponentListJavaObj(componentListJavaObj);

            // The shared vid is read only after the conversion and is copied to the model only
            // when non-empty, so an empty value leaves the model's vid unchanged.
            if (!TextUtils.isEmpty(CommonCommunityCardUtils.getVid())) {
                model.setVid(CommonCommunityCardUtils.getVid());
            }

            if (componentListJavaObj.isEmpty()) {
                return;
            }

            // The first playable component decides which strategy backs this card
            for (Object object : componentListJavaObj.values()) {
                // The order is the HashMap's iteration order; the loop stops at the first value of
                // a video type and ignores all later ones.
                if (object instanceof ONACommunityComponentLiteVideoItem) {
                    ONACommunityComponentLiteVideoItem liteVideoItem = (ONACommunityComponentLiteVideoItem) object;
                    // Only the UGC strategy also receives the card-level impression, which its
                    // report info then prefers over the component's own.
                    circleVideoCardStrategy = new UgcVideoItemStrategy(liteVideoItem);
                    ((UgcVideoItemStrategy) circleVideoCardStrategy).updateImpression(model.mOriginData.content.impression);
                    break;
                } else if (object instanceof ONACommunityComponentFullVideoItem) {
                    ONACommunityComponentFullVideoItem fullVideoItem = (ONACommunityComponentFullVideoItem) object;
                    circleVideoCardStrategy = new PgcVideoItemStrategy(fullVideoItem);
                    break;
                } else if (object instanceof ONACommunityComponentFeedLiteVideoItem) {
                    ONACommunityComponentFeedLiteVideoItem liteVideoItem = (ONACommunityComponentFeedLiteVideoItem) object;
                    circleVideoCardStrategy = new FeedLiteVideoItemStrategy(liteVideoItem);
                    break;
                }
            }
        }
    }

    @Override
    public DataReceiver onCreateView(ViewGroup parentView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3309, (short) 2);
        if (redirector != null) {
            return (DataReceiver) redirector.redirect((short) 2, this, parentView);
        }
        communityVideoCardLayoutContainer = new CommunityVideoCardLayoutContainer(parentView.getContext());
        return communityVideoCardLayoutContainer;
    }

    @Override
    public void onViewBind(View view, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3309, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, view, Integer.valueOf(position), payloads});
            return;
        }
        super.onViewBind(view, position, payloads);
        // The cast relies on the view coming from onCreateView; the field is refreshed on each
        // bind so later play calls reach the view now showing this item.
        communityVideoCardLayoutContainer = (CommunityVideoCardLayoutContainer) view;

        if (mModel.mOriginData != null) {
            // Skipped when there is no origin data, which leaves the container as it was;
            // getShapeType comes from the base class.
            CommonCommunityCardUtils.assembleImgLayout(mModel.mOriginData.content, componentListJavaObj, communityVideoCardLayoutContainer, position, mModel.getUploadId(), mModel.getFromType(), mModel.isShowLabel(), false, mModel.getIsCommentRefresh(), getShapeType());
        }

        communityVideoCardLayoutContainer.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3309, (short) 5);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 5, this)).intValue();
        }
        return getUniqueViewType();
    }

    private int getUniqueViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3309, (short) 6);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 6, this)).intValue();
        }
        // Base type 76 plus the groupType hash: for groupType "a" (hash 97) the result is 173. A
        // null or empty groupType gives 76, and the int sum wraps on overflow.
        int viewType = 76;
        if (mModel.mOriginData != null && mModel.mOriginData.content != null &&
                !TextUtils.isEmpty(mModel.mOriginData.content.groupType)) {
            viewType += mModel.mOriginData.content.groupType.hashCode();
        }
        return viewType;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3309, (short) 4);
        if (redirector != null) {
            return redirector.redirect((short) 4, this);
        }
        // Returns the card-level impression, the same object the UGC strategy was given in the
        // constructor.
        return mModel.mOriginData.content.impression;
    }

    @Override
    public View getPlayView(ViewGroup listView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3309, (short) 7);
        if (redirector != null) {
            return (View) redirector.redirect((short) 7, this, listView);
        }
        RecyclerView recyclerView = (RecyclerView) listView;
        // Each of these three checks returns null: a layout manager that is not a
        // LinearLayoutManager, an unknown position, or no child view at that position. Only a card
        // with a view in the list gets past them.
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return null;
        }
        if (getPos() == RecyclerView.NO_POSITION) {
            return null;
        }
        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findViewByPosition(getPos()) == null) {
            return null;
        }

        // The container's play view chooses the final view from the same list.
        if (communityVideoCardLayoutContainer != null && communityVideoCardLayoutContainer.getPlayView() != null) {
            return communityVideoCardLayoutContainer.getPlayView().getPlayView(listView);
        }
        return null;
    }


    @Override
    public int getPlayableCardType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3309, (short) 9);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 9, this)).intValue();
        }
        // -1 marks a card with no playable strategy.
        if (circleVideoCardStrategy != null) {
            return circleVideoCardStrategy.getPlayableCardType();
        }
        return -1;
    }

    @Override
    public Object getVideoInfo(HashMap<String, Object> hashMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3309, (short) 10);
        if (redirector != null) {
            return redirector.redirect((short) 10, this, hashMap);
        }
        if (circleVideoCardStrategy != null) {
            return circleVideoCardStrategy.getVideoInfo(hashMap);
        }
        return null;
    }

    @Override
    public void onPlayEvent(PlayerEvent playerEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3309, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, playerEvent);
            return;
        }
        // Events are dropped until a view has been bound.
        if (communityVideoCardLayoutContainer != null && communityVideoCardLayoutContainer.getPlayView() != null) {
            communityVideoCardLayoutContainer.getPlayView().onPlayEvent(playerEvent);
        }
    }

    @Override
    public ReportInfo getFeedReportInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3309, (short) 11);
        if (redirector != null) {
            return (ReportInfo) redirector.redirect((short) 11, this);
        }
        // The FeedLite strategy also returns null here.
        if (circleVideoCardStrategy != null) {
            return circleVideoCardStrategy.getFeedReportInfo();
        }
        return null;
    }

}
