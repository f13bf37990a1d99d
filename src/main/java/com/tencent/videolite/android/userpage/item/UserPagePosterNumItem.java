/*
 * Shows a one-line post count in the user page list, taken from the postNum field of the profile
 * header record held by a UserPagePosterNumModel. The line is shown only when that field has text.
 * The row shares the USER_PAGE_SIMPLE view type with the empty-page row. Every method first asks
 * PatchRedirectCenter for a redirector and defers to it when one is returned, skipping the local
 * body.
 */
package com.tencent.videolite.android.userpage.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityPersonHomeHeaderItem;
import com.tencent.videolite.android.userpage.model.UserPagePosterNumModel;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class UserPagePosterNumItem extends SimpleItem<UserPagePosterNumModel> {
    public UserPagePosterNumItem(UserPagePosterNumModel mModel) {
        super(mModel);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9789, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) mModel);
        }
    }

    /**
     * Returns the nested ViewHolder, the only holder type bindView can cast to.
     */
    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9789, (short) 3);
        if (iPatchRedirector != null) {
            return (RecyclerView.ViewHolder) iPatchRedirector.redirect((short) 3, (Object) this, (Object) itemView);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9789, (short) 2);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 2, (Object) this)).intValue();
        }
        return R.layout.item_user_home_poster_num;
    }

    @Override
    public int getViewType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9789, (short) 5);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 5, (Object) this)).intValue();
        }
        return ItemViewTypes.USER_PAGE_SIMPLE;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9789, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        ViewHolder h = (ViewHolder) holder;
        // mOriginData is cast to CommunityPersonHomeHeaderItem. TextUtils.isEmpty treats both null
        // and "" as empty, so either one hides the line.
        if (!TextUtils.isEmpty(((CommunityPersonHomeHeaderItem) ((UserPagePosterNumModel) this.mModel).mOriginData).postNum)) {
            h.posterNum.setVisibility(0);
            // Example: postNum "12" gives the text 共发布12条帖子, meaning 12 posts published in total.
            // postNum is inserted as given, without number formatting.
            h.posterNum.setText("共发布" + ((CommunityPersonHomeHeaderItem) ((UserPagePosterNumModel) this.mModel).mOriginData).postNum + "条帖子");
            return;
        }
        // GONE (8) removes the view from layout so it takes no space, unlike INVISIBLE.
        h.posterNum.setVisibility(8);
    }

    /**
     * Caches the count text view from R.id.poster_num. When a redirector handles the constructor,
     * the lookup is skipped and the field stays null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView posterNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9788, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, (Object) this, (Object) itemView);
            } else {
                this.posterNum = (TextView) itemView.findViewById(R.id.poster_num);
            }
        }
    }
}
