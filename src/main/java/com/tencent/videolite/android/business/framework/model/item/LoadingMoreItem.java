/*
 * Serves as the footer of a paged list and shows one of three states taken from
 * LoadingMoreModel.refreshStatus: a loading animation, a no-more-data message, or a tappable retry
 * message that calls the model's listener. bindView works in a fixed order: styling first (height,
 * background, text colours, animation file), then the state switch, then the hide flags and gray
 * theme. Each later step overrides the earlier ones. createHolder keeps the created holder in the
 * public holder field, and isShowToUser reads that field to judge how much of the footer is on
 * screen.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;

import java.util.HashMap;
import java.util.List;

import app.ai.digest.markdown.ViewThemeSwitcher;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class LoadingMoreItem extends SimpleItem<LoadingMoreModel> {

    public LoadingMoreItem(LoadingMoreModel model) {
        super(model);
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.LOADING_MORE;
    }

    @Override
    public int getLayoutId() {
        // Both layouts are wrapped by the same ViewHolder, so each must contain the ids that
        // holder looks up.
        if (mModel.alignTop) {
            return R.layout.item_loading_more_top;
        } else {
            return R.layout.item_loading_more;
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        // Only the most recently created holder is kept, and isShowToUser measures that one.
        holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        if (mModel != null) {
            // -1 means keep the layout's own height.
            if (mModel.loadingMoreHeight != -1) {
                UIHelper.setHeight(holder.itemView, mModel.loadingMoreHeight);
            }
            // -1 is the unset value, but -1 is also opaque white as an int colour, so white cannot
            // be requested through bgColor. isWhiteBg covers that case and, since it is applied
            // after, wins over bgColor.
            if (mModel.bgColor != -1) {
                viewHolder.rootView.setBackgroundColor(mModel.bgColor);
            }
            if (mModel.isWhiteBg) {
                viewHolder.rootView.setBackgroundColor(Color.WHITE);
            }
            if (!TextUtils.isEmpty(mModel.msgTvColor)) {
                // An unparsable string makes Color.parseColor throw IllegalArgumentException, and
                // the catch drops the colour changes from the failing call on while keeping
                // earlier ones. retryMsgTvColor is read only when msgTvColor is set, and then it
                // replaces the retry text colour.
                try {
                    viewHolder.loadingText.setTextColor(Color.parseColor(mModel.msgTvColor));
                    viewHolder.emptyText.setTextColor(Color.parseColor(mModel.msgTvColor));
                    viewHolder.retryText.setTextColor(Color.parseColor(mModel.msgTvColor));
                    if (!TextUtils.isEmpty(mModel.retryMsgTvColor)) {
                        viewHolder.retryText.setTextColor(Color.parseColor(mModel.retryMsgTvColor));
                    }
                } catch (Exception ignored) {
                }
            }
            if (mModel.isWhiteLoading) {
                viewHolder.loadingCircle.setWhiteAnimationFile();
            } else {
                viewHolder.loadingCircle.setDefaultAnimationFile();
            }

            // Clears a retry listener left by an earlier binding of a recycled holder, because
            // only status 3 installs one.
            viewHolder.retryLayout.setOnClickListener(null);

            // 1: loading, 2: no more data, 3: load failed
            switch (mModel.refreshStatus) {
                // Each state shows one layout and blanks the texts of the other two. For a status
                // other than 1, 2 or 3 no case runs, so the layouts keep whatever visibility the
                // previous binding or the inflated layout gave them.
                case 1:
                    UIHelper.setViewVisibility(viewHolder.emptyLayout, View.GONE);
                    UIHelper.setViewVisibility(viewHolder.retryLayout, View.GONE);
                    showLoadingView(viewHolder);
                    viewHolder.emptyText.setText("");
                    viewHolder.retryText.setText("");
                    viewHolder.loadingText.setText("");
                    break;
                case 2:
                    hideLoadingView(viewHolder);
                    UIHelper.setViewVisibility(viewHolder.retryLayout, View.GONE);
                    UIHelper.setViewVisibility(viewHolder.emptyLayout, View.VISIBLE);
                    viewHolder.retryText.setText("");
                    viewHolder.loadingText.setText("");
                    viewHolder.emptyText.setText(mModel.emptyMsg);
                    break;
                case 3:
                    hideLoadingView(viewHolder);
                    UIHelper.setViewVisibility(viewHolder.emptyLayout, View.GONE);
                    UIHelper.setViewVisibility(viewHolder.retryLayout, View.VISIBLE);
                    // mModel is read at tap time. With no listener set, the tap is only reported.
                    viewHolder.retryLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mModel.listener != null) {
                                mModel.listener.retryLoadMore();
                            }
                            EventCollector.getInstance().onViewClicked(v);
                        }
                    });
                    viewHolder.loadingText.setText("");
                    viewHolder.emptyText.setText("");
                    viewHolder.retryText.setText(mModel.retryMsg);
                    break;
            }

            // These flags run after the switch, so they override status 2: the no-more-data text
            // is blanked, or its layout hidden, even in that state.
            if (mModel.hideEmptyText) {
                viewHolder.emptyText.setText("");
            }

            if (mModel.hideEmptyLayout) {
                UIHelper.setViewVisibility(viewHolder.emptyLayout, View.GONE);
            }

            // The gray theme is applied to the loading animation separately as well as to the root
            // view.
            if (mModel.isFrameworkGrayTv4k) {
                ViewThemeSwitcher.applyGrayTheme(viewHolder.rootView);
                ViewThemeSwitcher.applyGrayTheme(viewHolder.loadingCircle);
            }

        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> bindTimeEventMap) {
    }

    /**
     * The footer contributes no impression data.
     */
    @Override
    public Object getImpression() {

        return null;
    }

    /**
     * Visibility and animation are switched together: showing starts the animation and hiding
     * clears it.
     */
    private void showLoadingView(ViewHolder viewHolder) {
        UIHelper.setViewVisibility(viewHolder.loadingLayout, View.VISIBLE);
        viewHolder.loadingCircle.startAnimation(null);
    }

    private void hideLoadingView(ViewHolder viewHolder) {
        UIHelper.setViewVisibility(viewHolder.loadingLayout, View.GONE);
        viewHolder.loadingCircle.clearAnimation();
    }

    public RecyclerView.ViewHolder holder;

    /**
     * Returns true when the item view's visible on-screen height exceeds 20dp. For example, at
     * density 3, 20dp is 60px, so 61px showing counts and 60px does not. Before any holder has
     * been created it returns false.
     */
    public boolean isShowToUser() {
        if (holder != null) {
            Rect rect = new Rect();
            holder.itemView.getGlobalVisibleRect(rect);
            return (rect.bottom - rect.top) > UIHelper.dpToPx(holder.itemView.getContext(), 20);
        }
        return false;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout loadingLayout;
        public LinearLayout emptyLayout;
        public LinearLayout retryLayout;
        public LoadingFlashView loadingCircle;
        public TextView loadingText;
        public TextView emptyText;
        public TextView retryText;
        public ImageView retryImg;
        public RelativeLayout rootView;

        public ViewHolder(View view) {
            super(view);

            loadingLayout = (LinearLayout) view.findViewById(R.id.lv_loading_layout);
            emptyLayout = (LinearLayout) view.findViewById(R.id.lv_empty_layout);
            retryLayout = (LinearLayout) view.findViewById(R.id.lv_retry_layout);
            loadingCircle = (LoadingFlashView) view.findViewById(R.id.loading_circle);
            loadingText = (TextView) view.findViewById(R.id.loading_text);
            emptyText = (TextView) view.findViewById(R.id.no_more_data_text);
            retryText = (TextView) view.findViewById(R.id.refresh_text);
            retryImg = (ImageView) view.findViewById(R.id.refresh_img);
            rootView = (RelativeLayout) view.findViewById(R.id.root_view);

        }
    }
}
