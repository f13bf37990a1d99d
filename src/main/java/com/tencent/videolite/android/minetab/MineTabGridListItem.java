/*
 * Renders one mine-tab feed row as an optional bold title above a four-column grid of entries
 * taken from the model's original data. createHolder builds a ViewHolder that wires the inner
 * RecyclerView to one SectionedItemList and SimpleAdapter. bindView then refills that list with
 * one MineTabGridItemModel per grid entry, drops the mobile post entry unless isCreatorLoggedIn
 * passes, and tells the adapter to refresh. Each method first asks PatchRedirectCenter for a
 * redirector under its own id and, when one exists, uses that result in place of the local body.
 */
package com.tencent.videolite.android.minetab;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hippy.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.MineGridItem;

import java.util.ArrayList;
import java.util.List;

import app.account.AccountManager;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.gesture.TextViewHelper;

public class MineTabGridListItem extends SimpleItem<MineTabGridListModel> {
    public MineTabGridListItem(MineTabGridListModel mineTabGridListModel) {
        super(mineTabGridListModel);
        // The super call runs before the redirector check, so it happens whether or not a
        // redirector is registered.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16531, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) mineTabGridListModel);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16531, (short) 2);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 2, (Object) this)).intValue();
        }
        // ViewHolder looks up tv_grid_title and rv_grid in this layout, so both ids must exist in
        // it.
        return R.layout.item_mine_tab_grid;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16531, (short) 3);
        if (iPatchRedirector != null) {
            return (RecyclerView.ViewHolder) iPatchRedirector.redirect((short) 3, (Object) this, (Object) view);
        }
        // bindView casts the holder back to this ViewHolder type, so the two must stay in step.
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int i2, List list) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16531, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(i2), list});
            return;
        }
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        // The title is hidden when title, firstLine or its text is null, or the text is empty; the
        // grid then gets 12dp of top padding in place of the title.
        if (((MineTabGridListModel) this.mModel).mOriginData.title == null || ((MineTabGridListModel) this.mModel).mOriginData.title.firstLine == null || TextUtils.isEmpty(((MineTabGridListModel) this.mModel).mOriginData.title.firstLine.text)) {
            // 8 is View.GONE, so the hidden title takes no space in the layout.
            UIHelper.setViewVisibility(viewHolder2.tvGridTitle, 8);
            UIHelper.setPaddingIfChanged(viewHolder2.rvGrid, 0, AppUIUtils.dip2px(12.0f), 0, 0);
        } else {
            ONAViewHelper.bindTextInfo(viewHolder2.tvGridTitle, ((MineTabGridListModel) this.mModel).mOriginData.title.firstLine);
            // Padding is set on both branches because RecyclerView reuses holders, and a holder
            // would otherwise keep the padding from an earlier bind.
            UIHelper.setPaddingIfChanged(viewHolder2.rvGrid, 0, AppUIUtils.dip2px(0.0f), 0, 0);
        }
        // The weight is applied on both branches, even when the title is hidden.
        TextViewHelper.setBoldWeight(viewHolder2.tvGridTitle, 600);
        ArrayList arrayList = new ArrayList();
        // gridItemList has no null check, so a null list throws here; an empty list gives an empty
        // grid.
        for (int i3 = 0; i3 < ((MineTabGridListModel) this.mModel).mOriginData.gridItemList.size(); i3++) {
            MineGridItem mineGridItem = ((MineTabGridListModel) this.mModel).mOriginData.gridItemList.get(i3);
            // the mobile post entry is only shown to logged-in creators
            if (!TextUtils.equals(mineGridItem.type, MineTabGridListModel.TYPE_MOBILE_POST) || isCreatorLoggedIn()) {
                // Each kept entry carries the list model's isLocal flag.
                arrayList.add(new MineTabGridItemModel(mineGridItem, ((MineTabGridListModel) this.mModel).isLocal));
            }
        }
        // Clearing first keeps a reused holder from showing entries of an earlier row;
        // notifyChanged then pushes the new contents to the grid.
        viewHolder2.simpleDataBuilder.clearContent();
        viewHolder2.simpleDataBuilder.addModels(arrayList);
        viewHolder2.simpleAdapter.notifyChanged(viewHolder2.simpleDataBuilder);
    }

    /**
     * Returns true only when the login service reports a session and the account info wrapper
     * exists with isCreator set; every other case returns false.
     */
    private boolean isCreatorLoggedIn() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16531, (short) 5);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 5, (Object) this)).booleanValue();
        }
        if (!LoginServer.getInstance().isLoggedIn()) {
            return false;
        }
        AccountUserInfoWrapper userInfoWrapper = AccountManager.getInstance().getUserInfoWrapper();
        if (userInfoWrapper == null || !userInfoWrapper.isCreator) {
            return false;
        }
        return true;
    }

    /**
     * Each holder owns one builder and adapter pair, created once and refilled on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvGridTitle;
        public RecyclerView rvGrid;
        public SectionedItemList simpleDataBuilder;
        public SimpleAdapter simpleAdapter;

        public ViewHolder(@NonNull View view) {
            super(view);
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16527, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, (Object) this, (Object) view);
                return;
            }
            this.tvGridTitle = (TextView) view.findViewById(R.id.tv_grid_title);
            this.rvGrid = (RecyclerView) view.findViewById(R.id.rv_grid);
            // The column count is fixed at 4 whatever the number of entries.
            this.rvGrid.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
            this.simpleDataBuilder = new SectionedItemList();
            // The adapter reads the same builder instance that bindView clears and refills.
            this.simpleAdapter = new SimpleAdapter(this.rvGrid, this.simpleDataBuilder);
            this.rvGrid.setAdapter(this.simpleAdapter);
            // With no item animator, the full clear-and-refill in bindView updates the cells
            // without change animations.
            this.rvGrid.setItemAnimator(null);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16531, (short) 6);
        // Without a redirector, null is returned and no impression object is reported.
        return iPatchRedirector != null ? iPatchRedirector.redirect((short) 6, (Object) this) : null;
    }

    @Override
    public int getViewType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16531, (short) 7);
        // Without a redirector, the item always reports the MINE_TAB_GRID_LIST view type.
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 7, (Object) this)).intValue() : ItemViewTypes.MINE_TAB_GRID_LIST;
    }
}
