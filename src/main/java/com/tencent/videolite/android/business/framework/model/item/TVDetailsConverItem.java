/*
 * Binds one episode cover card on a TV series detail page. The card holds a title, an optional
 * second line, corner marks and a rounded poster, and its size comes from the screen's shorter
 * side. Its margins depend on the card's place in the list. bindView stores the holder in
 * mViewHolder, which the completed-title tip methods read later, so those methods work only after
 * a bind. A long press on either title sends a show event with an anchor x and the full title to
 * the item event listener; release, cancel or an outside touch sends the hide event.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.TVDetailsCoverModel;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.VideoCompletedTitlePopView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.ArrayList;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.player.videoinfo.CompletedTitleTipState;
import app.player.videoinfo.TitleTipShower;
import app.span.ViewHelper;
import app.ui.mark.MarkLabel;
import app.videodetail.holder.StatusHolder;

/**
 * 电视剧详情封面
 * 逻辑 TVDetailsCoverModel
 */

public class TVDetailsConverItem extends SimpleItem<TVDetailsCoverModel>
        implements TitleTipShower, View.OnLongClickListener, View.OnTouchListener {
    public static final String TAG = "TVDetailsConverItem";

    /**
     * Holder from the latest bindView, null until the first bind;
     * findChildAndShowCompletedTitleTip reads its views directly.
     */
    public ViewHolder mViewHolder;

    public TVDetailsConverItem(TVDetailsCoverModel model) {
        super(model);
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.VIEW_TYPE_TV_DETAILS_COVER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_details_video_top_pic;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View inflate) {
        return new ViewHolder(inflate);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        mViewHolder = viewHolder;
        // The model's maxLine is capped by the TextView's own maxLines when that is positive:
        // maxLine 3 with maxLines 2 gives 2 lines, and otherwise maxLine is used as is.
        // updateSecondLineTitle may cut this to 1 later.
        if (mViewHolder.mTitleTV.getMaxLines() > 0) {
            mViewHolder.mTitleTV.setLines(Math.min(mModel.maxLine, mViewHolder.mTitleTV.getMaxLines()));
        } else {
            mViewHolder.mTitleTV.setLines(mModel.maxLine);
        }
        // The line count and shadow are set before the poster check, so they still apply when the
        // rest of the bind is skipped.
        updatePosterBottomShadowView(viewHolder);
        if (mModel.mOriginData.poster == null || mModel.mOriginData.poster.poster == null) {
            // 缺少海报数据时不再绑定
            return;
        }
        ONAViewHelper.bindTextInfo(viewHolder.mTitleTV, mModel.mOriginData.poster.poster.firstLine);
        // Runs after the first line is bound so that a present second line can force the title
        // down to one line.
        updateSecondLineTitle(viewHolder);
        viewHolder.mTitleTV.setIncludeFontPadding(true);
        // The mark overlay shows only when the poster's decor list yields at least one label;
        // otherwise it is hidden, so a recycled card drops old marks.
        ArrayList<MarkLabel> markList = ONAViewHelper.buildDecorList(mModel.mOriginData.poster.decorList);
        if (!Utils.isEmpty(markList)) {
            viewHolder.markLabelView.setVisibility(View.VISIBLE);
            viewHolder.markLabelView.setLabelAttr(markList);
        } else {
            viewHolder.markLabelView.setVisibility(View.GONE);
        }
        ImageRequestBuilder2.create()
                .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setRoundedCorners(UIHelper.getDimensionPixelSizeById(R.dimen.d06))
                .loadStringWithScale(viewHolder.liteImageView, mModel.mOriginData.poster.poster.imageUrl, ImageView.ScaleType.CENTER_CROP)
                .execute();
        //宽度
        int width = (int) ((UIHelper.getScreenMinSide(viewHolder.itemView.getContext()) - UIHelper.getDimensionPixelSizeById(R.dimen.d48)) / 2.5);
        // Width is the screen's shorter side less the d48 dimension, divided by 2.5; e.g. 1000 px
        // left gives 400 px, and height (int)(400 × 0.559) = 223 px is used for both the image and
        // the mark overlay.
        UIHelper.setLayoutSize(viewHolder.rootView, width, -100);
        int height = (int) (width * 0.559f);
        UIHelper.setLayoutSize(viewHolder.liteImageView, width, height);
        UIHelper.setLayoutSize(viewHolder.markLabelView, width, height);
        // The first card gets the wg margin on the left and d08 on the right; the last gets no
        // left or top margin and wg on the right; the others get only d08 on the right.
        if (isFirst()) {
            UIHelper.setMargins(viewHolder.rootView, UIHelper.getDimensionPixelSizeById(R.dimen.wg), -100, UIHelper.getDimensionPixelSizeById(R.dimen.d08), -100);
        } else if (isLast()) {
            UIHelper.setMargins(viewHolder.rootView, 0, 0, UIHelper.getDimensionPixelSizeById(R.dimen.wg), -100);
        } else {
            UIHelper.setMargins(viewHolder.rootView, 0, -100, UIHelper.getDimensionPixelSizeById(R.dimen.d08), -100);
        }
        // Both branches set a color because a recycled holder keeps the previous one; the selected
        // card uses cb1, the others c1.
        if (isSelected()) {
            viewHolder.mTitleTV.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.cb1));
        } else {
            viewHolder.mTitleTV.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.c1));
        }
        // The root and both titles share the item click listener, while the two titles also take
        // long presses, handled in onLongClick.
        viewHolder.rootView.setOnClickListener(getOnItemClickListener());
        viewHolder.mTitleTV.setOnClickListener(getOnItemClickListener());
        viewHolder.secondTitleTV.setOnClickListener(getOnItemClickListener());
        viewHolder.mTitleTV.setOnLongClickListener(this);
        viewHolder.secondTitleTV.setOnLongClickListener(this);
    }

    //处理第2行小标题
    private void updateSecondLineTitle(ViewHolder viewHolder) {
        // The second line shows only when its text is non-empty, and then it forces the title to
        // one line, overriding the count set in bindView.
        if (mModel.mOriginData.poster != null && mModel.mOriginData.poster.poster != null && mModel.mOriginData.poster.poster.secondLine != null && !TextUtils.isEmpty(mModel.mOriginData.poster.poster.secondLine.text)) {
            viewHolder.mTitleTV.setLines(1);
            viewHolder.secondTitleTV.setVisibility(View.VISIBLE);
            ONAViewHelper.bindTextInfo(viewHolder.secondTitleTV, mModel.mOriginData.poster.poster.secondLine);
        } else {
            viewHolder.secondTitleTV.setVisibility(View.GONE);
        }
    }

    private void updatePosterBottomShadowView(ViewHolder viewHolder) {
        if (null == viewHolder || null == viewHolder.shadeView) {
            return;
        }
        // The shadow shows only when the poster flags it. Its height is changed only for a
        // positive bottomShadowHeight, converted from dp; otherwise the layout's height stays.
        if (null == mModel.mOriginData.poster || !mModel.mOriginData.poster.showPosterBottomShadow) {
            viewHolder.shadeView.setVisibility(View.GONE);
            return;
        }
        viewHolder.shadeView.setVisibility(View.VISIBLE);
        if (mModel.mOriginData.poster.bottomShadowHeight > 0) {
            UIHelper.setLayoutSize(viewHolder.shadeView,
                    -100,
                    AppUtils.dip2px(mModel.mOriginData.poster.bottomShadowHeight));
        }
    }

    /**
     * Looks up each child view once at creation; the two tip views are used only by the
     * completed-title tip methods.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LiteImageView liteImageView;
        public TextView mTitleTV;
        public TextView secondTitleTV;
        public ViewGroup rootView;
        public MarkLabelView markLabelView;
        public View shadeView;
        public View checkCompleteTitleTipView;
        public LottieAnimationView checkCompleteTitleTipAnimView;

        public ViewHolder(View itemView) {
            super(itemView);
            mTitleTV = itemView.findViewById(R.id.details_video_top_pic_title);
            secondTitleTV = itemView.findViewById(R.id.details_video_top_pic_second_title);
            rootView = itemView.findViewById(R.id.details_video_top_pic_container);
            liteImageView = itemView.findViewById(R.id.details_video_top_pic_iv);
            markLabelView = itemView.findViewById(R.id.etails_video_top_pic_poster_marklabel);
            shadeView = itemView.findViewById(R.id.details_poster_shade);
            checkCompleteTitleTipView = itemView.findViewById(R.id.check_complete_title_tip_layout);
            checkCompleteTitleTipAnimView = itemView.findViewById(R.id.check_complete_title_tip_anim);
        }
    }

    /**
     * Hides the tip unless the shared CompletedTitleTipState allows it and the first title line
     * has at least getTitleLength() characters. With a length of 10, a 9-character title hides the
     * tip and a 12-character one shows it. Showing then disables the state and raises its count,
     * so one display uses up the permission. Needs mViewHolder from bindView.
     */
    @Override
    public void findChildAndShowCompletedTitleTip() {
        //检查并展示标题完整性提示
        if (mModel == null || !CompletedTitleTipState.shouldShowTip()) {
            mViewHolder.checkCompleteTitleTipView.setVisibility(View.GONE);
            return;
        }
        TextInfo firstLine = mModel.mOriginData.poster.poster.firstLine;
        if (firstLine != null && !TextUtils.isEmpty(firstLine.text)) {
            if (firstLine.text.length() < CompletedTitleTipState.getTitleLength()) {
                mViewHolder.checkCompleteTitleTipView.setVisibility(View.GONE);
                return;
            }
            showCompletedTitleTip();
            CompletedTitleTipState.setEnabled(false);
            CompletedTitleTipState.incrementShowCount();
        } else {
            mViewHolder.checkCompleteTitleTipView.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the tip visible, plays the pop-in animation, then posts hideCompletedTitleTip through
     * HandlerUtils to run 5000 ms later; that hide checks the holder fields again when it runs.
     */
    private void showCompletedTitleTip() {
        if (mViewHolder != null && mViewHolder.checkCompleteTitleTipView != null) {
            mViewHolder.checkCompleteTitleTipView.setVisibility(View.VISIBLE);
            Animation showAnim = AnimationUtils.loadAnimation(mViewHolder.checkCompleteTitleTipView.getContext(),
                    R.anim.completed_title_pop_show_anim);
            mViewHolder.checkCompleteTitleTipView.startAnimation(showAnim);

            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideCompletedTitleTip();
                }
            }, 5000);
        }
    }

    /**
     * Also called from onLongClick, so a long press on a title dismisses the tip at once.
     */
    private void hideCompletedTitleTip() {
        if (mViewHolder != null && mViewHolder.checkCompleteTitleTipView != null) {
            mViewHolder.checkCompleteTitleTipView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the poster's impression data, or null when either poster level is missing.
     */
    @Override
    public Object getImpression() {
        if (mModel.mOriginData.poster != null && mModel.mOriginData.poster.poster != null) {
            return mModel.mOriginData.poster.poster.impression;
        }
        return null;
    }

    /**
     * Only the two title views react. The tip is hidden first; then, if a listener exists and the
     * first line has text, an anchor x is computed against VideoCompletedTitlePopView's minimum
     * width. An x equal to ViewHelper.fallbackOffset sends no event.
     */
    @Override
    public boolean onLongClick(View v) {
        //显示
        if (R.id.details_video_top_pic_title == v.getId() || R.id.details_video_top_pic_second_title == v.getId()) {
            hideCompletedTitleTip();
            ItemEventListener listener = getOnEventListener();
            if (listener != null) {
                TextInfo firstLine = mModel.mOriginData.poster.poster.firstLine;
                if (firstLine != null && !TextUtils.isEmpty(firstLine.text)) {
                    int x = ViewHelper.computeAnchorX(v, VideoCompletedTitlePopView.getSafeMinimumWidth());
                    if (ViewHelper.fallbackOffset != x) {
                        listener.onEvent(v, new StatusHolder(true, x, firstLine.text));
                    }
                }
            }
            // The touch listener is attached even when no event was sent, so onTouch still sees
            // the release and sends the hide event.
            v.setOnTouchListener(this);
        }
        // Returning true consumes the long press, so Android does not also deliver a click on
        // release.
        return true;
    }

    /**
     * Up, cancel and outside touches end the press: a hide StatusHolder goes to the listener and
     * the touch listener removes itself, so it is active only between a long press and its
     * release. Returns false so the view's own touch handling continues.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //不显示
        if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction() || MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            ItemEventListener listener = getOnEventListener();
            if (listener != null) {
                listener.onEvent(v, new StatusHolder(false));
            }
            v.setOnTouchListener(null);
        }
        return false;
    }
}
