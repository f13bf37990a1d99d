/*
 * Renders the list footer row in one of three states held by a FooterModel: a spinning loader, an
 * end-of-data text or a tappable retry prompt. FooterModel.createItem builds this item,
 * createHolder wraps a normal_footer_view row, and bindView reads the model's refreshStatus on
 * each bind, so changing the status and rebinding switches the footer. In the retry state a tap
 * calls the model's RetryListener.
 */
package com.tencent.videolite.android.component.refreshmanager.datarefresh.defaultimpl;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.component.refreshmanager.R;

import java.util.HashMap;
import java.util.List;

import app.feed.model.SimpleItem;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

public class FooterItem extends SimpleItem<FooterModel> {

    public FooterItem(FooterModel model) {
        super(model);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.normal_footer_view;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> holder) {

    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder h = (ViewHolder) holder;
        // With a null model nothing is changed, including any click listener left from an earlier
        // bind.
        if (mModel != null) {
            // Holders are recycled, so the retry click listener is cleared on every bind;
            // otherwise a row last bound in the retry state would stay clickable while loading or
            // empty. For a status other than the three constants this is the only change made.
            h.retryLayout.setOnClickListener(null);
            switch (mModel.refreshStatus) {
                case FooterModel.STATUS_SHOW_LOADING_LAYOUT:
                    UIHelper.setViewVisibility(
                            h.emptyLayout, View.GONE);
                    UIHelper.setViewVisibility(
                            h.retryLayout, View.GONE);
                    // Each branch shows one layout, hides the other two and blanks the texts of
                    // the hidden ones, so old messages do not carry over to the new state.
                    showLoading(h);
                    h.emptyText.setText("");
                    h.retryText.setText("");
                    h.loadingText.setText(mModel.loadingMsg);
                    break;
                case FooterModel.STATUS_SHOW_EMPTY_LAYOUT:
                    hideLoading(h);
                    UIHelper.setViewVisibility(
                            h.retryLayout, View.GONE);
                    UIHelper.setViewVisibility(
                            h.emptyLayout, View.VISIBLE);
                    h.retryText.setText("");
                    h.loadingText.setText("");
                    h.emptyText.setText(mModel.emptyMsg);
                    break;
                case FooterModel.STATUS_SHOW_RETRY_LAYOUT:
                    hideLoading(h);
                    UIHelper.setViewVisibility(
                            h.emptyLayout, View.GONE);
                    UIHelper.setViewVisibility(
                            h.retryLayout, View.VISIBLE);
                    h.retryLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener is read at click time, so one set on the model after
                            // binding is still used; with none set the tap does nothing.
                            if (mModel.listener != null) {
                                mModel.listener.retryLoadMore();
                            }
                        }
                    });
                    h.loadingText.setText("");
                    h.emptyText.setText("");
                    h.retryText.setText(mModel.retryMsg);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public Object getImpression() {
        return null;
    }

    @Override
    public int getViewType() {
        return 2049;
    }

    /**
     * Stops both kinds of animation: animate().cancel() halts any ViewPropertyAnimator on the
     * circle and clearAnimation() drops the RotateAnimation set by showLoading.
     */
    private void hideLoading(ViewHolder holder) {
        UIHelper.setViewVisibility(holder.loadingLayout, View.GONE);
        holder.loadingCircle.animate().cancel();
        holder.loadingCircle.clearAnimation();
    }

    private void showLoading(ViewHolder holder) {
        UIHelper.setViewVisibility(holder.loadingLayout, View.VISIBLE);
        // Clearing first means a rebound holder runs only one rotation, restarted from 0 degrees.
        holder.loadingCircle.clearAnimation();
        // Spins the circle about its own center (pivot 0.5, 0.5 relative to itself), one full turn
        // every 500 ms; a repeat count of -1 keeps it spinning until hideLoading clears it.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(-1);
        holder.loadingCircle.setAnimation(rotateAnimation);
        holder.loadingCircle.startAnimation(rotateAnimation);
    }

    /**
     * Looks up the footer's subviews once per inflated row; emptyText is the no_more_data_text
     * view and retryText the refresh_text view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout loadingLayout;
        public LinearLayout emptyLayout;
        public LinearLayout retryLayout;
        public ImageView loadingCircle;
        public TextView loadingText;
        public TextView emptyText;
        public TextView retryText;

        public ViewHolder(View itemView) {
            super(itemView);

            loadingLayout = itemView.findViewById(R.id.lv_loading_layout);
            emptyLayout = itemView.findViewById(R.id.lv_empty_layout);
            retryLayout = itemView.findViewById(R.id.lv_retry_layout);
            loadingCircle = itemView.findViewById(R.id.loading_circle);
            loadingText = itemView.findViewById(R.id.loading_text);
            emptyText = itemView.findViewById(R.id.no_more_data_text);
            retryText = itemView.findViewById(R.id.refresh_text);
        }

    }
}
