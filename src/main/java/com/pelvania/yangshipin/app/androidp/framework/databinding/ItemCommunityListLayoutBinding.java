/*
 * Binds the item_community_list_layout row, a RelativeLayout root with eleven children found by ID
 * plus communityListRl, which is the root itself. inflate creates the layout without attaching it
 * through the inflater, optionally adds it to the parent itself, and passes the root to bind. bind
 * finds each child and constructs the binding, and getRoot returns the stored root. Before doing
 * its own work, each method asks PatchRedirectCenter for a redirector under this class's key and
 * its own index and, when one exists, stops or returns with its result.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemCommunityListLayoutBinding
implements ViewBinding {
    @NonNull
    public TextView communityListActionTv;
    @NonNull
    public LiteImageView communityListIconIv;
    @NonNull
    public TextView communityListInfoTv;
    @NonNull
    public MarkLabelView communityListMlv;
    @NonNull
    public LinearLayout communityListNameLl;
    @NonNull
    public TextView communityListNameTv;
    /**
     * Not looked up by ID: bind passes the root view here as well as to rootView, so a binding
     * made by bind holds one object in both fields.
     */
    @NonNull
    public RelativeLayout communityListRl;
    @NonNull
    public ImageView communityListStateIconIv;
    @NonNull
    public LinearLayout communityListStateLl;
    @NonNull
    public TextView communityListStateNameTv;
    @NonNull
    public FrameLayout flListIconIv;
    @NonNull
    public ImageView vipIcon;
    /**
     * Only the constructor assigns it; getRootView returns it and getRoot reaches it through
     * getRootView.
     */
    @NonNull
    public RelativeLayout rootView;

    /**
     * Takes the root first, then the children in field order. No argument is checked, and when a
     * redirector exists the call goes to it and no field is set here.
     */
    public ItemCommunityListLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView communityListActionTv, @NonNull LiteImageView communityListIconIv, @NonNull TextView communityListInfoTv, @NonNull MarkLabelView communityListMlv, @NonNull LinearLayout communityListNameLl, @NonNull TextView communityListNameTv, @NonNull RelativeLayout communityListRl, @NonNull ImageView communityListStateIconIv, @NonNull LinearLayout communityListStateLl, @NonNull TextView communityListStateNameTv, @NonNull FrameLayout flListIconIv, @NonNull ImageView vipIcon) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1205, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this, rootView, communityListActionTv, communityListIconIv, communityListInfoTv, communityListMlv, communityListNameLl, communityListNameTv, communityListRl, communityListStateIconIv, communityListStateLl, communityListStateNameTv, flListIconIv, vipIcon);
            return;
        }
        this.rootView = rootView;
        this.communityListActionTv = communityListActionTv;
        this.communityListIconIv = communityListIconIv;
        this.communityListInfoTv = communityListInfoTv;
        this.communityListMlv = communityListMlv;
        this.communityListNameLl = communityListNameLl;
        this.communityListNameTv = communityListNameTv;
        this.communityListRl = communityListRl;
        this.communityListStateIconIv = communityListStateIconIv;
        this.communityListStateLl = communityListStateLl;
        this.communityListStateNameTv = communityListStateNameTv;
        this.flListIconIv = flListIconIv;
        this.vipIcon = vipIcon;
    }

    @NonNull
    public RelativeLayout getRootView() {
        // Returns the root typed as RelativeLayout; callers needing only ViewBinding's contract
        // use getRoot instead.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1205, (short)2);
        return redirector != null ? (RelativeLayout)redirector.redirect((short)2, this) : this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Goes through getRootView, so a redirector on either method can change what is returned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1205, (short)6);
        return redirector != null ? (View)redirector.redirect((short)6, this) : this.getRootView();
    }

    @NonNull
    public static ItemCommunityListLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attach, so the caller must add the returned root itself.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1205, (short)3);
        return redirector != null ? (ItemCommunityListLayoutBinding)redirector.redirect((short)3, (Object)layoutInflater) : ItemCommunityListLayoutBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCommunityListLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1205, (short)4);
        if (redirector != null) {
            return (ItemCommunityListLayoutBinding)redirector.redirect((short)4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is false so the returned view is the row root and not viewGroup, which bind
        // needs; viewGroup, when non-null, still supplies layout params.
        View view = layoutInflater.inflate(R.layout.item_community_list_layout, viewGroup, false);
        // attachToParent true needs a non-null viewGroup, since addView is called on it.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ItemCommunityListLayoutBinding.bind(view);
    }

    @NonNull
    public static ItemCommunityListLayoutBinding bind(@NonNull View view) {
        // Keeps the ID of the lookup in progress; after a failed lookup it is the ID reported in
        // the exception.
        int id;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1205, (short)5);
        if (redirector != null) {
            return (ItemCommunityListLayoutBinding)redirector.redirect((short)5, (Object)view);
        }
        id = R.id.community_list_action_tv;
        TextView actionTextView = (TextView)view.findViewById(id);
        if (actionTextView != null) {
            id = R.id.community_list_icon_iv;
            LiteImageView liteImageView = (LiteImageView)view.findViewById(id);
            if (liteImageView != null) {
                id = R.id.community_list_info_tv;
                TextView infoTextView = (TextView)view.findViewById(id);
                if (infoTextView != null) {
                    id = R.id.community_list_mlv;
                    MarkLabelView markLabelView = (MarkLabelView)view.findViewById(id);
                    if (markLabelView != null) {
                        id = R.id.community_list_name_ll;
                        LinearLayout nameLayout = (LinearLayout)view.findViewById(id);
                        if (nameLayout != null) {
                            id = R.id.community_list_name_tv;
                            TextView nameTextView = (TextView)view.findViewById(id);
                            if (nameTextView != null) {
                                // The root is cast here, after six lookups, and is then passed
                                // both as rootView and as communityListRl.
                                RelativeLayout relativeLayout = (RelativeLayout)view;
                                id = R.id.community_list_state_icon_iv;
                                ImageView stateIconView = (ImageView)view.findViewById(id);
                                if (stateIconView != null) {
                                    id = R.id.community_list_state_ll;
                                    LinearLayout stateLayout = (LinearLayout)view.findViewById(id);
                                    if (stateLayout != null) {
                                        id = R.id.community_list_state_name_tv;
                                        TextView stateNameTextView = (TextView)view.findViewById(id);
                                        if (stateNameTextView != null) {
                                            id = R.id.fl_list_icon_iv;
                                            FrameLayout frameLayout = (FrameLayout)view.findViewById(id);
                                            if (frameLayout != null) {
                                                id = R.id.vip_icon;
                                                ImageView vipIconView = (ImageView)view.findViewById(id);
                                                if (vipIconView != null) {
                                                    // Arguments follow the constructor's parameter
                                                    // order; relativeLayout appears twice, first as
                                                    // rootView and again in communityListRl's slot.
                                                    return new ItemCommunityListLayoutBinding(relativeLayout, actionTextView, liteImageView, infoTextView, markLabelView, nameLayout, nameTextView, relativeLayout, stateIconView, stateLayout, stateNameTextView, frameLayout, vipIconView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view through community_list_state_ll is found but
        // community_list_state_name_tv is not, id holds R.id.community_list_state_name_tv. Its
        // resource name then ends the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
