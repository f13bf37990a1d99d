/*
 * Renders the header of the mine tab, showing a logged-in view or a logged-out view. bindView
 * hands the page id and model to the two views on every bind. It then shows exactly one of them
 * according to mModel.isLogin. Both views get the item's click listener, so taps on either view
 * reach the same handler.
 */
package com.tencent.videolite.android.data.model.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.data.model.MineTabLoginModel;
import com.tencent.videolite.android.ui.view.NewLoginView;
import com.tencent.videolite.android.ui.view.NewUnLoginView;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class MineTabLoginItem extends SimpleItem<MineTabLoginModel> {

    public MineTabLoginItem(MineTabLoginModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_login_container;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.MINE_TAB_LOGIN;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View rootView) {
        return new MineTabLoginItem.ViewHolder(rootView);
    }


    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List list) {
        // Both views are filled on every bind, whatever the login state, so a later rebind with a
        // changed isLogin only has to swap which view is shown.
        ViewHolder viewHolder = (MineTabLoginItem.ViewHolder) holder;
        viewHolder.newUnLoginView.setPageId(mModel.pageId);
        viewHolder.loginView.setData(mModel);
        if(mModel.isLogin){
            UIHelper.setViewVisibility(viewHolder.loginView, View.VISIBLE);
            UIHelper.setViewVisibility(viewHolder.newUnLoginView, View.GONE);
        }else{
            UIHelper.setViewVisibility(viewHolder.loginView, View.GONE);
            UIHelper.setViewVisibility(viewHolder.newUnLoginView, View.VISIBLE);
        }

        // Set on both views because which one is visible changes with the model.
        viewHolder.loginView.setOnClickListener(getOnItemClickListener());
        viewHolder.newUnLoginView.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public void bindElement(View view, HashMap<View, String> hashMap) {
        super.bindElement(view, hashMap);
    }

    @Override
    public void bindAction(HashMap<Integer, Object> hashMap) {

    }

    @Override
    public Object getImpression() {
        return null;
    }

    /**
     * Holds the two alternative views found by id in item_login_container.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public NewLoginView loginView;
        public NewUnLoginView newUnLoginView;

        public ViewHolder(final View itemView) {
            super(itemView);
            loginView = itemView.findViewById(R.id.login_view);
            newUnLoginView = itemView.findViewById(R.id.un_login_view);
        }
    }
}
