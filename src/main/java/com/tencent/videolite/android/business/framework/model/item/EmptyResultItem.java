/*
 * Renders a placeholder row for a list that has no content, using a SearchEmptyModel. getLayoutId
 * picks one of two layouts from usedInSearchFilterMatchResult, createHolder finds the loading
 * animation, icon and two tip lines, and bindView fills them. In filter-match mode the row shows a
 * loading animation, a network or generic error with tap-to-retry, or empty-result tips. Otherwise
 * the icon URL and tips are read from the ONAEmptyResultItem held in mModel.mOriginData. Every
 * method first asks PatchRedirectCenter for a redirector; when one is returned the call is
 * forwarded to it and the local body below is skipped.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.model.SearchEmptyModel;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONAEmptyResultItem;

import java.util.HashMap;
import java.util.List;

import app.gesture.TextViewHelper;
import app.image.request.ImageRequestBuilder2;
import app.feed.model.SimpleItem;
import app.net.util.NetworkUtil;

/**
 * bindView, getImpression and the non-filter path cast mModel.mOriginData to ONAEmptyResultItem,
 * so the model must carry that type whenever those paths run.
 */
public class EmptyResultItem extends SimpleItem<SearchEmptyModel> {

    public EmptyResultItem(SearchEmptyModel uiModel) {
        super(uiModel);
        // The redirector runs after super, so the model is already stored whichever way
        // construction goes.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2680, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, uiModel);
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> map) {
        // There is no local body, so actions are bound only when a redirector is present.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2680, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, map);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2680, (short) 5);
        if (redirector != null) {
            // With four arguments, position is boxed and everything is packed into one Object
            // array for the redirector.
            redirector.redirect((short) 5, new Object[]{this, holder, Integer.valueOf(position), payloads});
        } else {
            ViewHolder vh = (EmptyResultItem.ViewHolder) holder;
            // Both custom sizes must be non-zero; for example width 0 with height 300 leaves the
            // row at its layout size.
            if (mModel.customHeight != 0 && mModel.customWidth != 0) {
                UIHelper.setLayoutSize(vh.itemView, mModel.customWidth, mModel.customHeight);
            }
            // The icon is resized only when both image dimensions are non-zero, by the same rule
            // as the row.
            if (mModel.imgWidth != 0 && mModel.imgHeight != 0) {
                UIHelper.setLayoutSize(vh.emptyIcon, mModel.imgWidth, mModel.imgHeight);
            }
            // The same flag chose item_search_filter_loading in getLayoutId, so this branch binds
            // against that layout.
            if (mModel.usedInSearchFilterMatchResult) {
                if (mModel.isLoadingInSearchFilterMatchResult) {
                    UIHelper.setViewVisibility(vh.loadingAnim, View.VISIBLE);
                    // The check keeps a rebind of a holder that is already animating from
                    // restarting the animation.
                    if (!vh.loadingAnim.isAnimating()) {
                        vh.loadingAnim.playAnimation();
                    }

                    // INVISIBLE rather than GONE keeps the icon and tips holding their space, so
                    // the row does not change size when loading ends.
                    UIHelper.setViewVisibility(vh.emptyIcon, View.INVISIBLE);
                    UIHelper.setViewVisibility(vh.firstLineTips, View.INVISIBLE);
                    UIHelper.setViewVisibility(vh.secondLineTips, View.INVISIBLE);
                } else {
                    UIHelper.setViewVisibility(vh.loadingAnim, View.GONE);
                    // Cancelling stops a recycled holder from animating after its view has been
                    // hidden with GONE.
                    if (vh.loadingAnim.isAnimating()) {
                        vh.loadingAnim.cancelAnimation();
                    }

                    UIHelper.setViewVisibility(vh.emptyIcon, View.VISIBLE);
                    UIHelper.setViewVisibility(vh.firstLineTips, View.VISIBLE);
                    UIHelper.setViewVisibility(vh.secondLineTips, View.VISIBLE);
                    // When the row is neither loading nor empty it is treated as a failure, and
                    // isNetworkReady is checked at bind time to choose the no-network or the
                    // generic error icon and texts.
                    if (!mModel.isEmptyInSearchFilterMatchResult) {
                        if (NetworkUtil.isNetworkReady()) {
                            vh.emptyIcon.setImageResource(R.drawable.error_white);
                            vh.firstLineTips.setText(vh.itemView.getResources().getString(R.string.error_title));
                            vh.secondLineTips.setText(vh.itemView.getResources().getString(R.string.error_tips));
                        } else {
                            vh.emptyIcon.setImageResource(R.drawable.no_net_white);
                            vh.firstLineTips.setText(vh.itemView.getResources().getString(R.string.no_net_title));
                            vh.secondLineTips.setText(vh.itemView.getResources().getString(R.string.no_net_tips));
                        }

                        // The retry listener is attached only in the failure state; the empty and
                        // non-filter states turn clicking off again.
                        vh.itemView.setClickable(true);
                        vh.itemView.setOnClickListener((v) -> {
                            IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(2680, (short) 8);
                            if (redirector2 != null) {
                                redirector2.redirect((short) 8, this, v);
                                return;
                            }
                            // A click with no retryListener does nothing except report the click
                            // to EventCollector below.
                            if (mModel != null && mModel.retryListener != null) {
                                mModel.retryListener.onRetryClick();
                            }

                            EventCollector.getInstance().onViewClicked(v);
                        });
                    } else {
                        // In the empty state the icon is a fixed drawable, and the tips come from
                        // the origin data.
                        vh.emptyIcon.setImageResource(R.drawable.empty_white);
                        if (mModel != null) {
                            ONAViewHelper.bindTextInfo(vh.firstLineTips, ((ONAEmptyResultItem) mModel.mOriginData).emptyTips);
                            ONAViewHelper.bindTextInfo(vh.secondLineTips, ((ONAEmptyResultItem) mModel.mOriginData).emptySecondrayTips);
                        } else {
                            // These fixed texts are used only when mModel is null.
                            vh.firstLineTips.setText("没有找到相关结果");
                            vh.secondLineTips.setText("选其他词再试试");
                        }

                        // Turns off the tapping that an earlier failure bind of this recycled
                        // holder enabled.
                        vh.itemView.setClickable(false);
                    }
                }
            } else {
                // Outside filter mode, everything shown comes from the origin data: the icon is
                // loaded from emptyImageUrl and the tips are bound as text info.
                ImageRequestBuilder2.create()
                        .loadString(vh.emptyIcon, ((ONAEmptyResultItem) mModel.mOriginData).emptyImageUrl)
                        .execute();
                ONAViewHelper.bindTextInfo(vh.firstLineTips, ((ONAEmptyResultItem) mModel.mOriginData).emptyTips);
                ONAViewHelper.bindTextInfo(vh.secondLineTips, ((ONAEmptyResultItem) mModel.mOriginData).emptySecondrayTips);
                vh.itemView.setClickable(false);
            }

            // Runs in every branch, including the loading state where the tips are invisible, so
            // the first line always has weight 600.
            TextViewHelper.setBoldWeight(vh.firstLineTips, 600);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2680, (short) 4);
        // Without a redirector, each created holder is this class's ViewHolder, which bindView
        // relies on when it casts.
        return redirector != null ? (RecyclerView.ViewHolder) redirector.redirect((short)4, this, view) : new EmptyResultItem.ViewHolder(view);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2680, (short) 6);
        // The view type is fixed at 8 unless redirected.
        return redirector != null ? ((Integer) redirector.redirect((short)6, this)).intValue() : 8;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2680, (short) 2);
        // The layout must match the ids ViewHolder looks up; the filter flag switches between the
        // loading layout and the plain empty layout.
        return redirector != null ? ((Integer) redirector.redirect((short)2, this)).intValue() : (mModel.usedInSearchFilterMatchResult ? R.layout.item_search_filter_loading : R.layout.item_search_empty);
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2680, (short) 3);
        // The impression is taken from the origin data, so this needs mOriginData to be an
        // ONAEmptyResultItem.
        return redirector != null ? redirector.redirect((short)3, this) : ((ONAEmptyResultItem) mModel.mOriginData).impression;
    }

    /**
     * Caches the four child views so bindView does no lookups when a holder is rebound.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LiteImageView emptyIcon;
        public TextView firstLineTips;
        public TextView secondLineTips;
        public LoadingFlashView loadingAnim;

        public ViewHolder(View itemView) {
            super(itemView);
            // The holder has its own redirector key, separate from the item's, and when one is
            // present the fields stay unset.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2679, (short) 1);
            if (redirector != null) {
                redirector.redirect((short)1, this, itemView);
            } else {
                this.loadingAnim = (LoadingFlashView)this.itemView.findViewById(R.id.loading_anim);
                this.emptyIcon = (LiteImageView)this.itemView.findViewById(R.id.empty_image_url);
                this.firstLineTips = (TextView)this.itemView.findViewById(R.id.empty_tips);
                this.secondLineTips = (TextView)this.itemView.findViewById(R.id.empty_second_tips);
            }
        }
    }
}
