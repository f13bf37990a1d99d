/*
 * Binds the header row of the user page list. A UserPageHeaderModel supplies the profile header
 * record, and bindView hands it to the UserHomePageHeaderView found in the item layout, which does
 * the drawing. The row uses its own view type, USER_PAGE_HEADER, separate from the
 * USER_PAGE_SIMPLE type shared by the empty and post-count rows. As in the other items, each
 * method first checks PatchRedirectCenter for a redirector and, if one exists, lets it produce the
 * result instead of the local code.
 */
package com.tencent.videolite.android.userpage.item;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.userpage.model.UserPageHeaderModel;
import com.tencent.videolite.android.userpage.view.UserHomePageHeaderView;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class UserPageHeaderItem extends SimpleItem<UserPageHeaderModel> {
    public UserPageHeaderItem(UserPageHeaderModel mModel) {
        super(mModel);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9787, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) mModel);
        }
    }

    /**
     * Creates the nested ViewHolder that bindView later casts to; any other holder type would fail
     * that cast.
     */
    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9787, (short) 3);
        if (iPatchRedirector != null) {
            return (RecyclerView.ViewHolder) iPatchRedirector.redirect((short) 3, (Object) this, (Object) itemView);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9787, (short) 2);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 2, (Object) this)).intValue();
        }
        return R.layout.item_user_home_page_header;
    }

    @Override
    public int getViewType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9787, (short) 5);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 5, (Object) this)).intValue();
        }
        return ItemViewTypes.USER_PAGE_HEADER;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9787, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        ViewHolder h = (ViewHolder) holder;
        // With a null model or a null header record nothing is set, so a recycled holder keeps
        // showing whatever header it was last given.
        if (this.mModel != null && ((UserPageHeaderModel) this.mModel).mOriginData != null) {
            h.userHomePageHeaderView.setData(((UserPageHeaderModel) this.mModel).mOriginData);
        }
    }

    /**
     * Caches the header view from R.id.header_view. The lookup runs only when no redirector
     * handles the constructor; otherwise the field stays null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public UserHomePageHeaderView userHomePageHeaderView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9786, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, (Object) this, (Object) itemView);
            } else {
                this.userHomePageHeaderView = (UserHomePageHeaderView) itemView.findViewById(R.id.header_view);
            }
        }
    }
}
