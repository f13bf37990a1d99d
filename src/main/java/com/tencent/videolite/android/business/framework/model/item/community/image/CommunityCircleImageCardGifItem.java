/*
 * Extends the community image card so the feed's player can treat it as a playable card, exposing
 * the GIF view inside its layout container. Construction converts the post content into a
 * component map. Binding reuses the parent's bind and then caches the bound container in this
 * class's own field, and getPlayView and onPlayEvent reach the GIF view through that cached
 * container. As in the parent, each method hands the call to a redirector when PatchRedirectCenter
 * returns one.
 */
package com.tencent.videolite.android.business.framework.model.item.community.image;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.CommonCommunityCardUtils;
import com.tencent.videolite.android.business.framework.ui.community.CommunityImgCardLayoutContainer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.player.callback.DataReceiver;
import app.player.playable.PlayableCard;
import app.player.core.PlayerEvent;

public class CommunityCircleImageCardGifItem extends CommunityCircleImageCardItem implements PlayableCard {

    /**
     * Hides the parent's field of the same name. It is set in onCreateView and onViewBind and is
     * null before either runs, which getPlayView and onPlayEvent check for.
     */
    public CommunityImgCardLayoutContainer imgCardLayoutContainer;

    public static final String TAG = "CommunityCircleImageCar";

    /**
     * Also hides the parent's field. It is filled here from the post content and handed to the
     * model, replacing the map the parent constructor set.
     */
    public Map<String, Object> componentListJavaObj;

    public CommunityCircleImageCardGifItem(CommunityCircleImageCardItemModel communityCircleImageCardItemModel) {
        super(communityCircleImageCardItemModel);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3303, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, communityCircleImageCardItemModel);
        } else {
            componentListJavaObj = new HashMap<>();
            // With no origin data the map stays empty, and neither constructor hands a map to the
            // model.
            if (communityCircleImageCardItemModel.mOriginData != null) {
                CommonCommunityCardUtils.convertTemplateItemArrayWithSubObj(communityCircleImageCardItemModel.mOriginData.content, componentListJavaObj);
                communityCircleImageCardItemModel.setComponentListJavaObj(componentListJavaObj);
            }
        }
    }

    @Override
    public DataReceiver onCreateView(ViewGroup contentView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3303, (short) 2);
        if (redirector != null) {
            return (DataReceiver) redirector.redirect((short) 2, this, contentView);
        }
        // The container created here serves as both the card's view and its data receiver.
        imgCardLayoutContainer = new CommunityImgCardLayoutContainer(contentView.getContext());
        return imgCardLayoutContainer;
    }



    @Override
    public void onViewBind(View view, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3303, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, view, Integer.valueOf(position), payloads});
            return;
        }
        super.onViewBind(view, position, payloads);
        // Caches the bound view in this class's own field, which the parent's bind does not set,
        // so play calls find the current row's container.
        imgCardLayoutContainer = (CommunityImgCardLayoutContainer) view;
        if (mModel.mOriginData != null) {
            CommonCommunityCardUtils.assembleImgLayout(mModel.mOriginData.content, componentListJavaObj, imgCardLayoutContainer, position, mModel.getUploadId(), this.mModel.getFromType(), this.mModel.isShowLabel(), this.mModel.getExpand(),this.mModel.getIsCommentRefresh(), this.getShapeType());
        }
        // The click listener is reset on every bind so that a recycled view uses this item's
        // handler.
        view.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3303, (short) 5);
        return redirector == null
                ? getUniqueViewType() : ((Integer) redirector.redirect((short) 5, this)).intValue();
    }

    private int getUniqueViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3303, (short) 6);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 6, this)).intValue();
        }
        // The view type is 75 plus the group type's hash, so each group type gets its own recycled
        // views. For example, group type "a" hashes to 97, giving 172, while a missing or empty
        // group type gives 75.
        return mModel.mOriginData != null && mModel.mOriginData.content != null && !TextUtils.isEmpty(mModel.mOriginData.content.groupType)
                ? mModel.mOriginData.content.groupType.hashCode() + 75
                : 75;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3303, (short) 4);
        return redirector == null
                ? mModel.mOriginData.content.impression : redirector.redirect((short) 4, this);
    }

    @Override
    public int getPlayableCardType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3303, (short) 10);
        // Reports playable card type 9 to the player.
        return redirector == null
                ? 9 : ((Integer) redirector.redirect((short) 10, this)).intValue();
    }

    @Override
    public Object getVideoInfo(HashMap<String, Object> params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3303, (short) 9);
        // Without a redirector no video info is supplied; the GIF is driven through getPlayView
        // and onPlayEvent instead.
        return redirector == null
                ? null : redirector.redirect((short) 9, this, params);
    }

    @Override
    public View getPlayView(ViewGroup playContainer) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3303, (short) 7);
        if (redirector != null) {
            return (View) redirector.redirect((short) 7, this, playContainer);
        }
        // Returns null while no container has been created or bound.
        return imgCardLayoutContainer != null ? imgCardLayoutContainer.getGifPlayView() : null;
    }

    @Override
    public void onPlayEvent(PlayerEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3303, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, event);
        } else if (imgCardLayoutContainer != null && imgCardLayoutContainer.getGifPlayView() != null) {
            imgCardLayoutContainer.getGifPlayView().onPlayEvent(event);
        }
    }
}
