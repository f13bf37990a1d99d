/*
 * Builds a community feed card that shows a post's images through a
 * CommunityImgCardLayoutContainer. The constructor converts the post content into a component map
 * once and stores it on the model. onCreateView then makes the container, and onViewBind lays the
 * content out into it using that map and the model's display settings. When PatchRedirectCenter
 * returns a redirector for a method, the call goes to it in place of the code that follows.
 */
package com.tencent.videolite.android.business.framework.model.item.community.image;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.model.view.CommonCommunityCardUtils;
import com.tencent.videolite.android.business.framework.ui.community.CommunityImgCardLayoutContainer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.player.callback.DataReceiver;

public class CommunityCircleImageCardItem extends SimpleViewItem<CommunityCircleImageCardItemModel> {

    public CommunityImgCardLayoutContainer imgCardLayoutContainer;

    public static final String TAG = "CommunityCircleImageCar";

    public Map<String, Object> componentListJavaObj;

    public CommunityCircleImageCardItem(CommunityCircleImageCardItemModel communityCircleImageCardItemModel) {
        super(communityCircleImageCardItemModel);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3304, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, communityCircleImageCardItemModel);
        } else {
            // The map is created even without origin data, so onViewBind never passes null. It is
            // filled and given to the model only when origin data exists.
            componentListJavaObj = new HashMap<>();
            if (communityCircleImageCardItemModel.mOriginData != null) {
                CommonCommunityCardUtils.convertTemplateItemArrayWithSubObj(communityCircleImageCardItemModel.mOriginData.content, componentListJavaObj);
                communityCircleImageCardItemModel.setComponentListJavaObj(componentListJavaObj);
            }
        }
    }

    @Override
    public DataReceiver onCreateView(ViewGroup contentView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3304, (short) 2);
        return redirector == null
                ? (imgCardLayoutContainer = new CommunityImgCardLayoutContainer(contentView.getContext())) : (DataReceiver) redirector.redirect((short) 2, this, contentView);
    }

    @Override
    public void onViewBind(View view, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3304, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, view, Integer.valueOf(position), payloads});
            return;
        }
        super.onViewBind(view, position, payloads);
        // The bound view has to be the container made by onCreateView, or this cast throws.
        imgCardLayoutContainer = (CommunityImgCardLayoutContainer) view;
        if (mModel.mOriginData != null) {
            // Layout assembly gets the content, the component map, the position and the model's
            // upload id, source type, label, expand and comment-refresh flags, plus the base
            // item's shape type.
            CommonCommunityCardUtils.assembleImgLayout(mModel.mOriginData.content, componentListJavaObj, imgCardLayoutContainer, position, mModel.getUploadId(), this.mModel.getFromType(), this.mModel.isShowLabel(), this.mModel.getExpand(),this.mModel.getIsCommentRefresh(),this.getShapeType());
        }
        // The listener is set on every bind, so a recycled view uses this item's click handling.
        view.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3304, (short) 5);
        return redirector == null
                ? getUniqueViewType() : ((Integer) redirector.redirect((short) 5, this)).intValue();
    }

    private int getUniqueViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3304, (short) 6);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 6, this)).intValue();
        }
        // A missing or empty group type gives 75; otherwise its hash plus 75, so cards of
        // different group types do not share recycled views.
        return mModel.mOriginData != null && mModel.mOriginData.content != null && !TextUtils.isEmpty(mModel.mOriginData.content.groupType)
                ? mModel.mOriginData.content.groupType.hashCode() + 75
                : 75;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3304, (short) 4);
        // The impression comes from the post content held in the origin data, not from the model
        // itself.
        return redirector == null
                ? mModel.mOriginData.content.impression : redirector.redirect((short) 4, this);
    }
}
