/*
 * Binds the item_community_image_card layout, whose LinearLayout root holds five child views of
 * the custom types imported here. inflate creates the layout and passes its root to bind. bind
 * finds the five children by ID and hands them, with the root, to the constructor, and getRoot
 * exposes the root as a plain View. Every method checks PatchRedirectCenter for a redirector under
 * this class's key and its own index, and returns the redirector's result instead when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.BottomCircleView;
import com.tencent.videolite.android.business.framework.model.view.CircleHeadView;
import com.tencent.videolite.android.business.framework.model.view.CircleHotCommentView;
import com.tencent.videolite.android.business.framework.model.view.CircleJoinRootView;
import com.tencent.videolite.android.business.framework.model.view.TagTextEllView;

public final class ItemCommunityImageCardBinding
implements ViewBinding {
    @NonNull
    public BottomCircleView circleBottomViewCard;
    @NonNull
    public CircleHotCommentView circleCommentCard;
    @NonNull
    public CircleHeadView circleHeadViewCard;
    @NonNull
    public CircleJoinRootView circleJoinViewCard;
    @NonNull
    public TagTextEllView circleTextCard;
    /**
     * The view handed to bind itself, cast to LinearLayout; unlike the five children, it is not
     * looked up by ID.
     */
    @NonNull
    public LinearLayout rootView;

    /**
     * Takes the root first and then the children in the same order bind finds them; nothing is
     * checked, and when a redirector exists no field is assigned here.
     */
    public ItemCommunityImageCardBinding(@NonNull LinearLayout linearLayout, @NonNull BottomCircleView bottomCircleView, @NonNull CircleHotCommentView circleHotCommentView, @NonNull CircleHeadView circleHeadView, @NonNull CircleJoinRootView circleJoinRootView, @NonNull TagTextEllView tagTextEllView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1204, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this, linearLayout, bottomCircleView, circleHotCommentView, circleHeadView, circleJoinRootView, tagTextEllView);
            return;
        }
        this.rootView = linearLayout;
        this.circleBottomViewCard = bottomCircleView;
        this.circleCommentCard = circleHotCommentView;
        this.circleHeadViewCard = circleHeadView;
        this.circleJoinViewCard = circleJoinRootView;
        this.circleTextCard = tagTextEllView;
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1204, (short)2);
        return redirector != null ? (LinearLayout)redirector.redirect((short)2, this) : this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Delegates to getRootView, so that method's redirector can also shape this result when
        // getRoot has none of its own.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1204, (short)6);
        return redirector != null ? (View)redirector.redirect((short)6, this) : this.getRootView();
    }

    @NonNull
    public static ItemCommunityImageCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as inflate(layoutInflater, null, false): no parent params are applied and nothing
        // is attached.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1204, (short)3);
        return redirector != null ? (ItemCommunityImageCardBinding)redirector.redirect((short)3, (Object)layoutInflater) : ItemCommunityImageCardBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCommunityImageCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1204, (short)4);
        if (redirector != null) {
            return (ItemCommunityImageCardBinding)redirector.redirect((short)4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot stays false so the inflater returns the card root rather than viewGroup;
        // attaching, if asked, happens just below.
        View view = layoutInflater.inflate(R.layout.item_community_image_card, viewGroup, false);
        // attachToParent true needs a non-null viewGroup, since addView is called on it.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ItemCommunityImageCardBinding.bind(view);
    }

    @NonNull
    public static ItemCommunityImageCardBinding bind(@NonNull View view) {
        // Tracks the latest ID tried so the exception below can name the missing one.
        int id;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1204, (short)5);
        if (redirector != null) {
            return (ItemCommunityImageCardBinding)redirector.redirect((short)5, view);
        }
        id = R.id.circleBottomView_card;
        BottomCircleView bottomCircleView = (BottomCircleView)view.findViewById(id);
        if (bottomCircleView != null) {
            id = R.id.circle_comment_card;
            CircleHotCommentView circleHotCommentView = (CircleHotCommentView)view.findViewById(id);
            if (circleHotCommentView != null) {
                id = R.id.circleHeadView_card;
                CircleHeadView circleHeadView = (CircleHeadView)view.findViewById(id);
                if (circleHeadView != null) {
                    id = R.id.circleJoinView_card;
                    CircleJoinRootView circleJoinRootView = (CircleJoinRootView)view.findViewById(id);
                    if (circleJoinRootView != null) {
                        id = R.id.circle_text_card;
                        TagTextEllView tagTextEllView = (TagTextEllView)view.findViewById(id);
                        if (tagTextEllView != null) {
                            return new ItemCommunityImageCardBinding((LinearLayout)view, bottomCircleView, circleHotCommentView, circleHeadView, circleJoinRootView, tagTextEllView);
                        }
                    }
                }
            }
        }
        // Example: with circleBottomView_card and circle_comment_card present but
        // circleHeadView_card absent, id is R.id.circleHeadView_card when the chain ends. That
        // resource name goes into the NullPointerException message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
