/*
 * Handler task posted after all models of a post-detail response are built. It replaces the first
 * item of the post list with the first new model. It first swaps index 0 of the fragment's own
 * model list, if that list is non-empty. It then scans the new card's components for the first
 * toolbar entry, decodes that entry and copies in the fragment's comment-icon values. Finally it
 * removes and reinserts index 0 through the data adapter's builder and notifies the main adapter.
 * Nothing happens when the new list is empty or the fragment has no list adapter.
 */
package com.tencent.videolite.android.business.circlepage.ui.component;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.framework.model.item.community.image.CommunityCircleImageCardItemModel;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleVideoCardItemModel;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleImageCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleVideoCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentToolbarItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;

import java.util.Iterator;
import java.util.List;

import app.ai.digest.markdown.JceCodec;

public class PostDetailFragment$10$2 implements Runnable {
    public final PostDetailFragment$10 parent;
    /**
     * Models built in response order, with null builds already dropped. Only element 0 is used.
     */
    public final List simpleModels;

    @Override
    public void run() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2099, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this);
        } else if (Utils.isEmpty(this.simpleModels) || PostDetailFragment.getListAdapter(this.parent.owner) == null) {
        } else {
            // Only the first built model is used; any further models in the list are ignored by
            // this task.
            SimpleModel simpleModel = (SimpleModel) this.simpleModels.get(0);
            // Index 0 is replaced only when the fragment's list already has an element. An empty
            // list stays empty and is not given the model.
            if (!Utils.isEmpty(PostDetailFragment.getSimpleModels(this.parent.owner))) {
                PostDetailFragment.getSimpleModels(this.parent.owner).remove(0);
                PostDetailFragment.getSimpleModels(this.parent.owner).add(0, simpleModel);
            }
            if (simpleModel instanceof CommunityCircleImageCardItemModel) {
                // The card's original data holds its components as TemplateItems. Each itemInfo
                // payload is decoded by JceCodec into the concrete component object.
                Iterator<TemplateItem> it = ((ONACommunityCircleImageCardItem) ((CommunityCircleImageCardItemModel) simpleModel).mOriginData).content.componentList.iterator();
                while (it.hasNext()) {
                    TemplateItem next = it.next();
                    // only the first toolbar component (type 82) is handled
                    if (next.itemType == 82) {
                        ONACommunityComponentToolbarItem oNACommunityComponentToolbarItem = new ONACommunityComponentToolbarItem();
                        JceCodec.decode(oNACommunityComponentToolbarItem, next.itemInfo);
                        // Without a stored comment icon, the decoded toolbar values stay as
                        // decoded.
                        if (PostDetailFragment.getCommentIcon(this.parent.owner) != null) {
                            oNACommunityComponentToolbarItem.commentIconInfo.firstValue = PostDetailFragment.getCommentIcon(this.parent.owner).firstValue;
                            // num is narrowed with an int cast to fit the count field.
                            oNACommunityComponentToolbarItem.commentIconInfo.count = (int) PostDetailFragment.getCommentIcon(this.parent.owner).num;
                        }
                        break;
                    }
                }
            } else if (simpleModel instanceof CommunityCircleVideoCardItemModel) {
                // The same scan as the image branch, reading the video card's component list
                // instead.
                Iterator<TemplateItem> it2 = ((ONACommunityCircleVideoCardItem) ((CommunityCircleVideoCardItemModel) simpleModel).mOriginData).content.componentList.iterator();
                while (it2.hasNext()) {
                    TemplateItem next2 = it2.next();
                    if (next2.itemType == 82) {
                        ONACommunityComponentToolbarItem oNACommunityComponentToolbarItem2 = new ONACommunityComponentToolbarItem();
                        JceCodec.decode(oNACommunityComponentToolbarItem2, next2.itemInfo);
                        if (PostDetailFragment.getCommentIcon(this.parent.owner) != null) {
                            oNACommunityComponentToolbarItem2.commentIconInfo.firstValue = PostDetailFragment.getCommentIcon(this.parent.owner).firstValue;
                            oNACommunityComponentToolbarItem2.commentIconInfo.count = (int) PostDetailFragment.getCommentIcon(this.parent.owner).num;
                        }
                        break;
                    }
                }
            }
            ((SimpleAdapter) PostDetailFragment.getMainAdapterHolder(this.parent.owner).getListHolder().getAdapter()).notifyChanged(((SimpleAdapter) PostDetailFragment.getDataAdapterHolder(this.parent.owner).getListHolder().getAdapter()).getDataBuilder().removeAt(0).insertAt(0, simpleModel));
        }
    }

    public PostDetailFragment$10$2(PostDetailFragment$10 postDetailFragment$10, List list) {
        this.parent = postDetailFragment$10;
        this.simpleModels = list;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2099, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) postDetailFragment$10, (Object) list);
        }
    }
}
