/*
 * Renders the placeholder row of the user page list from a UserPageEmptyModel. It picks a message
 * from the model's user state, sizes the row from the screen height, tags the "show more" button
 * for reporting, and shows that button only on pages that are not of owner type. Each method first
 * asks PatchRedirectCenter for a redirector under this class's key and a per-method index; when
 * one is returned, it produces the result and the local body is skipped. bindView casts its holder
 * to the nested ViewHolder, so the holder must come from createHolder.
 */
package com.tencent.videolite.android.userpage.item;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.userpage.model.UserPageEmptyModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.person.header.PersonHeaderUtils;
import n.z.h0.a.v2.report.ReportCenter;

public class UserPageEmptyItem extends SimpleItem<UserPageEmptyModel> {
    /**
     * Recomputed on each bind from the screen height, not the width, and passed as the second size
     * to UIHelper.setLayoutSize.
     */
    public int itemWidth;

    public UserPageEmptyItem(UserPageEmptyModel mModel) {
        super(mModel);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9785, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) mModel);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9785, (short) 3);
        if (iPatchRedirector != null) {
            return (RecyclerView.ViewHolder) iPatchRedirector.redirect((short) 3, (Object) this, (Object) itemView);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9785, (short) 2);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 2, (Object) this)).intValue();
        }
        return R.layout.item_user_home_page_empty;
    }

    @Override
    public int getViewType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9785, (short) 5);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 5, (Object) this)).intValue();
        }
        return ItemViewTypes.USER_PAGE_SIMPLE;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9785, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // Example: with a 2000 px screen height and 300 dp converting to 900 px, the value is
        // 1100.
        this.itemWidth = UIHelper.getScreenHeight() - AppUIUtils.dip2px(300.0f);
        ViewHolder h = (ViewHolder) holder;
        UIHelper.setLayoutSize(holder.itemView, -100, this.itemWidth);
        // An invalid userState shows "this user does not exist"; any other state shows "no content
        // yet".
        if (PersonHeaderUtils.isInvalidId(((UserPageEmptyModel) this.mModel).userState)) {
            h.firstText.setText("该用户不存在");
        } else {
            h.firstText.setText("暂无内容");
        }
        // The report element id and the profile_owner parameter are set on the button on every
        // bind, whether or not the button ends up shown.
        Map<String, String> ex = new HashMap<>();
        ex.put("profile_owner", ((UserPageEmptyModel) this.mModel).userId);
        ReportCenter.getReportProvider().setElementId(h.showMore, "to_square");
        ReportCenter.getReportProvider().setElementParams(h.showMore, ex);
        // Owner-type pages hide the button with GONE (8). Other pages make it VISIBLE (0) and
        // route its clicks to the item's click listener.
        if (!((UserPageEmptyModel) this.mModel).isOwnerType) {
            h.showMore.setVisibility(0);
            h.showMore.setOnClickListener(getOnItemClickListener());
            return;
        }
        h.showMore.setVisibility(8);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public Button showMore;
        public TextView firstText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9784, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, (Object) this, (Object) itemView);
                // When a redirector takes over, the lookups below are skipped and both fields stay
                // null.
                return;
            }
            this.showMore = (Button) itemView.findViewById(R.id.show_more);
            this.firstText = (TextView) itemView.findViewById(R.id.first_text);
        }
    }
}
