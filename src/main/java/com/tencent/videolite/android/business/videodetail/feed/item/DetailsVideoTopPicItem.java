/*
 * Binds one card of a horizontally laid out video detail feed: a rounded poster with mark labels,
 * a title, an optional bottom shade and an animated playing indicator while the item is selected.
 * bindView stores its holder in currentHolder, which the title tip methods later read to show the
 * tip and hide it again five seconds later. A long press on the title sends a StatusHolder(true,
 * anchorX, text) event to the item's listener and registers this item as the title's touch
 * listener, so the next up, cancel or outside event sends StatusHolder(false) and unregisters it.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.VideoCompletedTitlePopView;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsVideoTopPicModel;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.span.ViewHelper;
import app.ui.mark.MarkLabel;
import app.ai.digest.markdown.PageReporter2;
import app.player.videoinfo.CompletedTitleTipState;
import app.player.videoinfo.TitleTipShower;
import app.videodetail.holder.StatusHolder;

public class DetailsVideoTopPicItem extends SimpleItem<DetailsVideoTopPicModel> implements TitleTipShower, View.OnLongClickListener, View.OnTouchListener {

    public static final String TAG = "DetailsVideoTopPicItem";

    public DetailsVideoTopPicItem(DetailsVideoTopPicModel model) {
        super(model);
    }

    /**
     * A "res" scheme URI whose path is the drawable id, which Fresco resolves to the local
     * animated resource; it is used with auto play for the selected item's playing indicator.
     */
    public static Uri PLAYING_ANIM_URI = new Uri.Builder()
            .scheme("res")
            .path(String.valueOf(R.drawable.video_playing_text_tip_anim))
            .build();

    @Override
    public int getViewType() {
        return ItemViewTypes.TYPE_DETAILS_VIDEO_TOP_PIC;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_details_video_top_pic;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Refreshed on every bind, so the tip methods act on the holder this item was bound to
        // most recently; findChildAndShowCompletedTitleTip dereferences it without a null check,
        // so bindView must run before it.
        currentHolder = viewHolder;
        // setLines fixes the title height to an exact line count, so cards with short titles keep
        // the same height as the rest. getMaxLines returns -1 when the limit was set in pixels,
        // and then the model's maxLine is used alone; with maxLine 3 and an XML limit of 2, the
        // title gets 2 lines.
        if (viewHolder.mTitleTV.getMaxLines() > 0) {
            viewHolder.mTitleTV.setLines(Math.min(mModel.maxLine, viewHolder.mTitleTV.getMaxLines()));
        } else {
            viewHolder.mTitleTV.setLines(mModel.maxLine);
        }
        // Runs before the poster check, so the shade is updated even when poster.poster is null;
        // in that case nothing else is rebound and the recycled holder keeps its previous title,
        // image and listeners.
        updateShadeView(viewHolder);
        // 标题
        if (mModel.mOriginData.poster != null && mModel.mOriginData.poster.poster != null) {
            ONAViewHelper.bindTextInfo(viewHolder.mTitleTV, mModel.mOriginData.poster.poster.firstLine);
            viewHolder.mTitleTV.setIncludeFontPadding(true);

            // 图片
            ArrayList<MarkLabel> markLabelList = ONAViewHelper.buildDecorList(mModel.mOriginData.poster.decorList);
            if (!Utils.isEmpty(markLabelList)) {
                viewHolder.markLabelView.setVisibility(View.VISIBLE);
                viewHolder.markLabelView.setLabelAttr(markLabelList);
            } else {
                viewHolder.markLabelView.setVisibility(View.GONE);
            }
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadStringWithScale(viewHolder.liteImageView, mModel.mOriginData.poster.poster.imageUrl, ImageView.ScaleType.CENTER_CROP)
                    .setRoundedCorners(UIHelper.getDimensionPixelSizeById(R.dimen.d06))
                    .execute();

            // 计算宽高
            int rootWidth = (int) ((UIHelper.getScreenMinSide(viewHolder.itemView.getContext()) - UIHelper.getDimensionPixelSizeById(R.dimen.d48)) / 2.5);
            int rootHeight = -100;
            int imageWidth = (int) (rootWidth);
            // Fixed height-to-width ratio; a 374 px wide image gets 374 * 0.559 = 209.07,
            // truncated to 209 px.
            int imageHeight = (int) (imageWidth * 0.559f);

            // 设置容器宽高
            UIHelper.setLayoutSize(viewHolder.rootView, rootWidth, rootHeight);
            UIHelper.setLayoutSize(viewHolder.liteImageView, imageWidth, imageHeight);
            // Sized like the image so the mark labels are laid over exactly the poster area.
            UIHelper.setLayoutSize(viewHolder.markLabelView, imageWidth, imageHeight);

            // 设置容器边距
            if (isFirst()) {
                UIHelper.setMargins(viewHolder.rootView, UIHelper.getDimensionPixelSizeById(R.dimen.wg),
                        -100, UIHelper.getDimensionPixelSizeById(R.dimen.d08), -100);
            } else {
                UIHelper.setMargins(viewHolder.rootView, 0, -100,
                        UIHelper.getDimensionPixelSizeById(R.dimen.d08), -100);
            }
            // 当前选中态
            if (isSelected()) {
                viewHolder.mTitleTV.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_fff1253d));
                viewHolder.playingAnimView.setVisibility(View.VISIBLE);
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(PLAYING_ANIM_URI)
                        .setAutoPlayAnimations(true).build();
                viewHolder.playingAnimView.setController(controller);
            } else {
                viewHolder.mTitleTV.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.c1));
                viewHolder.playingAnimView.setVisibility(View.GONE);
                viewHolder.playingAnimView.setController(null);
            }
            // The title needs its own click listener because it also takes the long click;
            // onLongClick returns true, so a long press is consumed and does not also fire this
            // click.
            viewHolder.rootView.setOnClickListener(getOnItemClickListener());
            viewHolder.mTitleTV.setOnClickListener(getOnItemClickListener());
            viewHolder.mTitleTV.setOnLongClickListener(this);
        }
    }

    @Override
    public void findChildAndShowCompletedTitleTip() {
        // Titles shorter than CompletedTitleTipState.getTitleLength(), or missing, hide the tip.
        // After the tip is shown, the shared state is disabled and its show count incremented.
        if (mModel != null && CompletedTitleTipState.shouldShowTip()) {
            TextInfo textInfo = mModel.mOriginData.poster.poster.firstLine;
            if (textInfo == null || TextUtils.isEmpty(textInfo.text) || textInfo.text.length() < CompletedTitleTipState.getTitleLength()) {
                currentHolder.checkCompleteTitleTipView.setVisibility(View.GONE);
                return;
            }
            showCompletedTitleTip();
            CompletedTitleTipState.setEnabled(false);
            CompletedTitleTipState.incrementShowCount();
        } else {
            currentHolder.checkCompleteTitleTipView.setVisibility(View.GONE);
        }
    }

    private void showCompletedTitleTip() {
        if (currentHolder != null && currentHolder.checkCompleteTitleTipView != null) {
            currentHolder.checkCompleteTitleTipView.setVisibility(View.VISIBLE);
            Animation popShowAnim = AnimationUtils.loadAnimation(currentHolder.checkCompleteTitleTipView
                    .getContext(), R.anim.completed_title_pop_show_anim);
            currentHolder.checkCompleteTitleTipView.startAnimation(popShowAnim);
            // The runnable keeps a reference to this item and reads currentHolder only when it
            // fires, so if the item was rebound in the meantime, the tip is hidden on the newer
            // holder.
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onCompletedTitleTipTimeout(DetailsVideoTopPicItem.this);
                }
            }, 5000L);
        }
    }

    public static void onCompletedTitleTipTimeout(DetailsVideoTopPicItem item) {
        item.hideCompletedTitleTip();
    }

    private void hideCompletedTitleTip() {
        if (currentHolder != null && currentHolder.checkCompleteTitleTipView != null) {
            currentHolder.checkCompleteTitleTipView.setVisibility(View.GONE);
        }
    }

    private void updateShadeView(ViewHolder holder) {
        if (holder != null && holder.shadeView != null) {
            // The tip shade appears only when the poster asks for it; bottomShadowHeight is in dp
            // and is applied only when positive, otherwise the layout's own height is kept.
            if (mModel.mOriginData.poster != null && mModel.mOriginData.poster.showPosterBottomShadow) {
                holder.shadeView.setVisibility(View.VISIBLE);
                if (mModel.mOriginData.poster.bottomShadowHeight > 0) {
                    UIHelper.setLayoutSize(holder.shadeView, -100,
                            AppUtils.dip2px(mModel.mOriginData.poster.bottomShadowHeight));
                }
            } else {
                holder.shadeView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public Object getImpression() {
        // Returns the poster's impression object, or null when the poster data is missing.
        if (mModel.mOriginData.poster != null && mModel.mOriginData.poster.poster != null) {
            return mModel.mOriginData.poster.poster.impression;
        }
        return null;
    }

    @Override
    public boolean onLongClick(View v) {
        // Any long press hides the tip first. If the anchor computed for the popup's minimum width
        // equals ViewHelper.fallbackOffset, no show event is sent, but the report and the touch
        // listener are still set up.
        if (R.id.details_video_top_pic_title == v.getId()) {
            hideCompletedTitleTip();
            SimpleItem<DetailsVideoTopPicModel>.ItemEventListener eventListener = getOnEventListener();
            if (eventListener != null) {
                TextInfo textInfo = mModel.mOriginData.poster.poster.firstLine;
                if (textInfo != null && !TextUtils.isEmpty(textInfo.text)) {
                    int anchorX = ViewHelper.computeAnchorX(v, VideoCompletedTitlePopView.getSafeMinimumWidth());
                    if (ViewHelper.fallbackOffset != anchorX) {
                        eventListener.onEvent(v, new StatusHolder(true, anchorX, textInfo.text));
                    }
                }
            }
            reportTitleLongPress();
            // Registered only after a long press, so the release that ends it can be caught in
            // onTouch.
            v.setOnTouchListener(this);
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any of these three actions ends the press: the listener gets a hide event, and the touch
        // listener removes itself so later touches on the title send nothing. Returning false
        // leaves normal touch handling of the view unchanged.
        if (MotionEvent.ACTION_UP == event.getAction()
                || MotionEvent.ACTION_CANCEL == event.getAction()
                || MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            SimpleItem<DetailsVideoTopPicModel>.ItemEventListener eventListener = getOnEventListener();
            if (eventListener != null) {
                eventListener.onEvent(v, new StatusHolder(false));
            }
            v.setOnTouchListener(null);
        }
        return false;
    }

    public ViewHolder currentHolder;

    private void reportTitleLongPress() {
        // Reports the title long press as a click event under the long-press page name.
        PageReporter2.reportClick("title_long_press", "page_video_play_long");
    }

    /**
     * Non-static, so each holder keeps its item alive; the views are looked up once here and
     * reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTitleTV;
        public ViewGroup rootView;
        public LiteImageView liteImageView;
        public MarkLabelView markLabelView;
        public View shadeView;
        public LinearLayout titleLayout;
        public LiteImageView playingAnimView;
        public View checkCompleteTitleTipView;
        public LottieAnimationView checkCompleteTitleTipAnimView;

        public ViewHolder(View itemView) {
            super(itemView);
            mTitleTV = itemView.findViewById(R.id.details_video_top_pic_title);
            rootView = itemView.findViewById(R.id.details_video_top_pic_container);
            liteImageView = itemView.findViewById(R.id.details_video_top_pic_iv);
            markLabelView = itemView.findViewById(R.id.etails_video_top_pic_poster_marklabel);
            shadeView = itemView.findViewById(R.id.details_poster_shade);
            playingAnimView = itemView.findViewById(R.id.playing_anim_view);
            titleLayout = itemView.findViewById(R.id.details_video_title_layout);
            checkCompleteTitleTipView = itemView.findViewById(R.id.check_complete_title_tip_layout);
            checkCompleteTitleTipAnimView = itemView.findViewById(R.id.check_complete_title_tip_anim);
        }
    }
}
