/*
 * Handler task posted once for each model built from a post-detail response. For an image or video
 * card model, it passes the whole response, the fragment's toolbar config and the model to the
 * fragment's toolbar. It then sets the model's from-type to 1 and its expanded state from the
 * fragment's stored string. When a response yields several card models, the toolbar is set once
 * per card, and the task posted last leaves its data in place.
 */
package com.tencent.videolite.android.business.circlepage.ui.component;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.community.image.CommunityCircleImageCardItemModel;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleVideoCardItemModel;
import com.tencent.videolite.android.datamodel.cctvjce.PostDetailResponse;

import app.feed.server.ItemServerInfo;

public class PostDetailFragment$10$1 implements Runnable {
    public final PostDetailFragment$10 parent;
    /**
     * A model built from one TemplateItem of the response. Its runtime class picks the branch
     * below.
     */
    public final ItemServerInfo model;
    public final PostDetailResponse detailResponse;

    @Override
    public void run() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2098, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this);
            return;
        }
        ItemServerInfo itemServerInfo = this.model;
        // Both branches do the same three steps and differ only in the cast. A model of any other
        // class is left untouched and does not reach the toolbar.
        if (itemServerInfo instanceof CommunityCircleImageCardItemModel) {
            PostDetailFragment postDetailFragment = this.parent.owner;
            // For the expanded state, Boolean.parseBoolean gives true only for the string "true",
            // ignoring case. A null or any other stored value, such as "1", leaves the card
            // collapsed.
            postDetailFragment.mToolBar.setData(this.detailResponse, PostDetailFragment.getToolBarConfig(postDetailFragment), this.model);
            ((CommunityCircleImageCardItemModel) this.model).setFromType(1);
            ((CommunityCircleImageCardItemModel) this.model).setExpand(Boolean.parseBoolean(PostDetailFragment.getExpandState(this.parent.owner)));
        } else if (itemServerInfo instanceof CommunityCircleVideoCardItemModel) {
            PostDetailFragment postDetailFragment2 = this.parent.owner;
            postDetailFragment2.mToolBar.setData(this.detailResponse, PostDetailFragment.getToolBarConfig(postDetailFragment2), this.model);
            ((CommunityCircleVideoCardItemModel) this.model).setFromType(1);
            ((CommunityCircleVideoCardItemModel) this.model).setExpand(Boolean.parseBoolean(PostDetailFragment.getExpandState(this.parent.owner)));
        }
    }

    public PostDetailFragment$10$1(PostDetailFragment$10 postDetailFragment$10, ItemServerInfo itemServerInfo, PostDetailResponse postDetailResponse) {
        this.parent = postDetailFragment$10;
        this.model = itemServerInfo;
        this.detailResponse = postDetailResponse;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2098, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) postDetailFragment$10, (Object) itemServerInfo, (Object) postDetailResponse);
        }
    }
}
