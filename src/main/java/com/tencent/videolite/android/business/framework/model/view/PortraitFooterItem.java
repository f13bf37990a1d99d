/*
 * Renders a list footer in one of three states chosen by the model's refreshStatus: 1 shows a
 * spinning loading icon, 2 shows the empty message, and 3 shows the retry message and hooks a
 * retry callback. bindView switches on that status and calls hideLoadingView or showLoadingView to
 * stop or start the spinner. ViewHolder caches the child views once per inflated row.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.business.framework.model.PortraitFooterModel;
import com.tencent.videolite.android.component.refreshmanager.R;

import java.util.HashMap;
import java.util.List;

import app.feed.model.SimpleItem;
import com.tencent.videolite.android.basicapi.view.ViewUtils;

public class PortraitFooterItem extends SimpleItem<PortraitFooterModel> {

    public PortraitFooterItem(PortraitFooterModel bean) {
        super(bean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.portrait_normal_footer_view;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int p, List payloads) {
        ViewHolder holder = (ViewHolder) viewHolder;

        if (mModel == null) {
            return;
        }
        holder.retryLayout.setOnClickListener(null);
        switch (mModel.refreshStatus) {
            case 3:
                hideLoadingView(holder);
                ViewUtils.setVisibility(holder.emptyLayout, View.GONE);
                ViewUtils.setVisibility(holder.retryLayout, View.GONE);
                // mModel.listener is read at click time, so a listener set after binding is still
                // used; a null listener makes the tap do nothing.
                holder.retryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mModel.listener != null) {
                            mModel.listener.retryLoadMore();
                        }
                    }
                });
                holder.loadingText.setText("");
                holder.emptyText.setText("");
                holder.retryText.setText(mModel.retryMsg);
                break;
            case 2:
                hideLoadingView(holder);
                ViewUtils.setVisibility(holder.retryLayout, View.GONE);
                ViewUtils.setVisibility(holder.emptyLayout, View.VISIBLE);
                holder.retryText.setText("");
                holder.loadingText.setText("");
                holder.emptyText.setText(mModel.emptyMsg);
                break;
            case 1:
                ViewUtils.setVisibility(holder.emptyLayout, View.GONE);
                ViewUtils.setVisibility(holder.retryLayout, View.GONE);
                showLoadingView(holder);
                holder.emptyText.setText("");
                holder.retryText.setText("");
                holder.loadingText.setText("");
                break;
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> hashMap) {

    }

    @Override
    public Object getImpression() {
        return null;
    }

    @Override
    public int getViewType() {
        // Fixed for every instance, so the list can recycle any footer holder for any footer item.
        return 2050;
    }

    /**
     * Cancels both a property animation and the view animation that showLoadingView starts, which
     * stops the spinner whenever the row leaves state 1.
     */
    private void hideLoadingView(ViewHolder holder) {
        ViewUtils.setVisibility(holder.loadingLayout, View.GONE);
        holder.loadingCircle.animate().cancel();
        holder.loadingCircle.clearAnimation();
    }

    /**
     * Clears any earlier animation first, so each bind in state 1 starts a fresh spin. The spin
     * turns 0 to 360 degrees around the icon's centre every 500 ms and repeats without end (repeat
     * count -1).
     */
    private void showLoadingView(ViewHolder holder) {
        ViewUtils.setVisibility(holder.loadingLayout, View.VISIBLE);
        holder.loadingCircle.clearAnimation();
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setRepeatCount(-1);
        holder.loadingCircle.setAnimation(animation);
        holder.loadingCircle.startAnimation(animation);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup rootView;
        public LinearLayout emptyLayout;
        public LinearLayout retryLayout;
        public LinearLayout loadingLayout;
        public ImageView loadingCircle;
        public TextView loadingText;
        public TextView emptyText;
        public TextView retryText;

        /**
         * Looks up each child once per inflated row, so bindView does no repeated view searches.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            rootView = (ViewGroup) itemView.findViewById(R.id.root_view);
            loadingLayout = (LinearLayout) itemView.findViewById(R.id.lv_loading_layout);
            emptyLayout = (LinearLayout) itemView.findViewById(R.id.lv_empty_layout);
            retryLayout = (LinearLayout) itemView.findViewById(R.id.lv_retry_layout);
            loadingCircle = (ImageView) itemView.findViewById(R.id.loading_circle);
            loadingText = itemView.findViewById(R.id.loading_text);
            emptyText = itemView.findViewById(R.id.no_more_data_text);
            retryText = itemView.findViewById(R.id.refresh_text);
        }
    }

}
