/*
 * Model for a comment-section title row built from an ONAPostDetailCommentItem. It creates its
 * PostCommentTitleItem and keeps a reference to it, so later sort-type changes can reach that
 * item. Each method first asks PatchRedirectCenter for a redirector keyed by 2913 and a method
 * index. When one exists, the call is handed to it.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.comment_on.data.CommentListSortType;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAPostDetailCommentItem;

import app.feed.model.SimpleItem;

public class PostCommentTitleItemModel extends SimpleModel<ONAPostDetailCommentItem> {

    public CommentListSortType sortType;

    public PostCommentTitleItem currentItem;

    public String postId;


    public PostCommentTitleItemModel(ONAPostDetailCommentItem data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2913, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }

    @Override
    public SimpleItem createItem() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2913, (short) 3);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 3, this);
        }

        // Keeping the created item lets updateSortType forward changes to it, and each later call
        // replaces the reference.
        currentItem = new PostCommentTitleItem(this);

        return currentItem;
    }

    public void updateSortType(CommentListSortType sortType) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2913, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, sortType);
            return;
        }

        // A change is forwarded only once the item has a holder. Before that, the value is stored
        // on the model instead. When it is forwarded, this model's own sortType field is left
        // unchanged.
        if (currentItem != null && currentItem.getHolder() != null) {
            currentItem.updateSortType(sortType);
        } else {
            this.sortType = sortType;
        }
    }

}
