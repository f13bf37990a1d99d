/*
 * Shows one horizontally laid-out video episode card (poster image, title, corner labels, playing
 * indicator) on the video detail page, and manages a timed tip and a long-press popup for its
 * title. Every constructor, initializer and method first asks PatchRedirectCenter for a
 * redirector. If one is returned, the call is handed to it and the local body is skipped. bindView
 * stores the holder in the shared viewHolder field, and the tip and touch methods later read that
 * field, so they act only on the view bound last. A long press on the title reports a popup-open
 * event, then installs this item as the touch listener so the release can report the matching
 * close event.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.VideoCompletedTitlePopView;
import com.tencent.videolite.android.business.videodetail.feed.model.VideoEpisodeModel;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;
import java.util.List;

import com.facebook.drawee.backends.pipeline.Fresco;
import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.ui.mark.MarkLabel;
import app.player.videoinfo.TitleTipShower;
import app.player.videoinfo.CompletedTitleTipState;
import app.span.ViewHelper;
import app.videodetail.holder.StatusHolder;

public class VideoEpisodeItem extends SimpleItem<VideoEpisodeModel> implements View.OnLongClickListener, TitleTipShower, View.OnTouchListener {
    /**
     * Resource URI of the animated playing indicator, built once in the static initializer.
     */
    public static Uri             playingTextTipUri;
    /**
     * A single auto-playing controller shared by every instance; bindView attaches it to whichever
     * selected item is bound.
     */
    public static com.facebook.drawee.interfaces.DraweeController playingTextTipController;
    /**
     * Holder from the most recent bindView; it stays null until the first bind, which is why the
     * tip helpers null-check it.
     */
    public ViewHolder viewHolder;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5397, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14);
        } else {
            // The res scheme with the drawable id as path lets Fresco load a local animated
            // resource through the same pipeline as remote images.
            playingTextTipUri = new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.drawable.video_playing_text_tip_anim))
                    .build();
            playingTextTipController = Fresco.newDraweeControllerBuilder().setUri(playingTextTipUri)
                    .setAutoPlayAnimations(true)
                    .build();
        }
    }


    public VideoEpisodeItem(VideoEpisodeModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5397, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    /**
     * Static entry point so the delayed Runnable in showCompletedTitleTip can reach the private
     * hideCompletedTitleTip.
     */
    public static void accessHideCompletedTitleTip(VideoEpisodeItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5397, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, item);
            return;
        }
        item.hideCompletedTitleTip();
    }

    /**
     * Shows the bottom shadow only when the poster exists and asks for it. Otherwise the shade is
     * GONE.
     */
    private void updateShadeView(ViewHolder viewHolder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5397, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, viewHolder);
            return;
        }
        if (viewHolder == null || viewHolder.shadeView == null) {
            return;
        }
        if (((VideoData) ((VideoEpisodeModel) this.mModel).mOriginData).poster == null || !((VideoData) ((VideoEpisodeModel) this.mModel).mOriginData).poster.showPosterBottomShadow) {
            viewHolder.shadeView.setVisibility(View.GONE);
        } else {
            viewHolder.shadeView.setVisibility(View.VISIBLE);
            // A height of zero or less keeps the height from the layout. A positive value is in dp
            // and is converted to pixels, for example 20 becomes 60 px at density 3.
            if (((VideoData) ((VideoEpisodeModel) this.mModel).mOriginData).poster.bottomShadowHeight > 0f) {
                UIHelper.setLayoutSize(viewHolder.shadeView, -100,
                        AppUtils.dip2px(((VideoData) ((VideoEpisodeModel) this.mModel).mOriginData).poster.bottomShadowHeight));
            }
        }
    }

    private void hideCompletedTitleTip() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5397, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
        } else if (this.viewHolder != null && this.viewHolder.checkCompleteTitleTipView != null) {
            this.viewHolder.checkCompleteTitleTipView.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the tip visible, runs the pop-in animation and schedules its hiding. Repeated calls
     * each post another hide Runnable.
     */
    private void showCompletedTitleTip() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5397, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
        } else if (this.viewHolder != null && this.viewHolder.checkCompleteTitleTipView != null) {
            this.viewHolder.checkCompleteTitleTipView.setVisibility(View.VISIBLE);
            Animation checkCompleteTitlePopshowAnim = AnimationUtils.loadAnimation(this.viewHolder.checkCompleteTitleTipView.getContext(), R.anim.completed_title_pop_show_anim);
            this.viewHolder.checkCompleteTitleTipView.startAnimation(checkCompleteTitlePopshowAnim);
            // Hide the tip again after five seconds.
            HandlerUtils.postDelayed(new Runnable() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(5395, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, VideoEpisodeItem.this);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(5395, (short) 2);
                    if (runRedirector != null) {
                        runRedirector.redirect((short) 2, this);
                    } else {
                        VideoEpisodeItem.accessHideCompletedTitleTip(VideoEpisodeItem.this);
                    }
                }
            }, 5000L);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5397, (short) 11);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 11, this);
        }
        return ItemViewTypes.VIEW_TYPE_TOP_PIC;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5397, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_details_video_top_pic;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5397, (short) 8);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 8, this, itemView);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5397, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, new Object[]{this, viewHolder, Integer.valueOf(position), payloads});
            return;
        }
        this.viewHolder = (ViewHolder) viewHolder;
        // getMaxLines is not positive when the TextView has no max-lines limit. Otherwise the
        // model's maxLine is capped by it, for example maxLine 3 with a limit of 2 gives 2 lines.
        if (this.viewHolder.mTitleTV.getMaxLines() > 0) {
            this.viewHolder.mTitleTV.setLines(Math.min(((VideoEpisodeModel) this.mModel).maxLine, this.viewHolder.mTitleTV.getMaxLines()));
        } else {
            this.viewHolder.mTitleTV.setLines(((VideoEpisodeModel) this.mModel).maxLine);
        }
        // Runs before the poster null check so the shade is still updated when the early return
        // below is taken.
        updateShadeView(this.viewHolder);
        // Without poster data the bind stops here, before the title text, labels, image, sizing,
        // selection colors and click listeners are applied.
        if (((VideoData) ((VideoEpisodeModel) this.mModel).mOriginData).poster == null || ((VideoData) ((VideoEpisodeModel) this.mModel).mOriginData).poster.poster == null) {
            return;
        }
        ONAViewHelper.bindTextInfo(this.viewHolder.mTitleTV, ((VideoData) ((VideoEpisodeModel) this.mModel).mOriginData).poster.poster.firstLine);
        this.viewHolder.mTitleTV.setIncludeFontPadding(true);
        // An empty label list hides the label overlay instead of leaving it showing an empty view.
        ArrayList<MarkLabel> decorList = ONAViewHelper.buildDecorList(((VideoData) ((VideoEpisodeModel) this.mModel).mOriginData).poster.decorList);
        if (Utils.isEmpty(decorList)) {
            this.viewHolder.markLabelView.setVisibility(View.GONE);
        } else {
            this.viewHolder.markLabelView.setVisibility(View.VISIBLE);
            this.viewHolder.markLabelView.setLabelAttr(decorList);
        }
        // Failed or pending loads both show bg_place_holder stretched with FIT_XY, and the image
        // gets d06 rounded corners.
        ImageRequestBuilder2.create().setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).loadString(this.viewHolder.liteImageView, ((VideoData) ((VideoEpisodeModel) this.mModel).mOriginData).poster.poster.imageUrl).setRoundedCorners(UIHelper.getDimensionPixelSizeById(R.dimen.d06)).execute();
        // The card width is the screen's shorter side minus d48, divided by 2.5, so about two and
        // a half cards fit across. Example: 1080 px minus 144 px, divided by 2.5, gives 374.
        int rootWidth = (int) ((UIHelper.getScreenMinSide(this.viewHolder.itemView.getContext()) - UIHelper.getDimensionPixelSizeById(R.dimen.d48)) / 2.5);
        UIHelper.setLayoutSize(this.viewHolder.rootView, rootWidth, -100);
        // The poster height is 0.559 of the width, so 374 gives 209. The label overlay uses the
        // same box so labels line up with the image.
        int picHeight = (int) (rootWidth * 0.559f);
        UIHelper.setLayoutSize(this.viewHolder.liteImageView, rootWidth, picHeight);
        UIHelper.setLayoutSize(this.viewHolder.markLabelView, rootWidth, picHeight);
        // The first item takes the wg dimension and d08 spacing, the last takes zeros in the first
        // two slots and wg in the third, and middle items take only d08 spacing in the third slot.
        if (isFirst()) {
            UIHelper.setMargins(this.viewHolder.rootView, UIHelper.getDimensionPixelSizeById(R.dimen.wg), -100, UIHelper.getDimensionPixelSizeById(R.dimen.d08), -100);
        } else if (isLast()) {
            UIHelper.setMargins(this.viewHolder.rootView, 0, 0, UIHelper.getDimensionPixelSizeById(R.dimen.wg), -100);
        } else {
            UIHelper.setMargins(this.viewHolder.rootView, 0, -100, UIHelper.getDimensionPixelSizeById(R.dimen.d08), -100);
        }
        // The selected episode gets the red title and the shared animated indicator. Others clear
        // the controller so a recycled view does not keep animating.
        if (isSelected()) {
            this.viewHolder.mTitleTV.setTextColor(this.viewHolder.itemView.getContext().getResources().getColor(R.color.color_fff1253d));
            this.viewHolder.playingAnimView.setVisibility(View.VISIBLE);
            this.viewHolder.playingAnimView.setController(playingTextTipController);
        } else {
            this.viewHolder.mTitleTV.setTextColor(this.viewHolder.itemView.getContext().getResources().getColor(R.color.c1));
            this.viewHolder.playingAnimView.setVisibility(View.GONE);
            this.viewHolder.playingAnimView.setController(null);
        }
        this.viewHolder.rootView.setOnClickListener(getOnItemClickListener());
        this.viewHolder.mTitleTV.setOnClickListener(getOnItemClickListener());
        // The title handles both taps and long presses; the long press opens the full-title popup
        // through onLongClick.
        this.viewHolder.mTitleTV.setOnLongClickListener(this);
    }

    /**
     * Shows the completed-title tip at most once per enablement. After a successful show,
     * CompletedTitleTipState is disabled and its show count is incremented.
     */
    @Override
    public void findChildAndShowCompletedTitleTip() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5397, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
        } else if (this.mModel == null || !CompletedTitleTipState.shouldShowTip()) {
            this.viewHolder.checkCompleteTitleTipView.setVisibility(View.GONE);
        } else {
            TextInfo firstLine = ((VideoData) ((VideoEpisodeModel) this.mModel).mOriginData).poster.poster.firstLine;
            // Titles shorter than the configured length, missing or empty keep the tip hidden,
            // because they need no full-title hint.
            if (firstLine == null || TextUtils.isEmpty(firstLine.text) || firstLine.text.length() < CompletedTitleTipState.getTitleLength()) {
                this.viewHolder.checkCompleteTitleTipView.setVisibility(View.GONE);
                return;
            }
            showCompletedTitleTip();
            CompletedTitleTipState.setEnabled(false);
            CompletedTitleTipState.incrementShowCount();
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5397, (short) 12);
        if (redirector != null) {
            return redirector.redirect((short) 12, this);
        }
        // Returns null when poster data is missing, so no impression object is reported for that
        // item.
        if (((VideoData) ((VideoEpisodeModel) this.mModel).mOriginData).poster == null || ((VideoData) ((VideoEpisodeModel) this.mModel).mOriginData).poster.poster == null) {
            return null;
        }
        return ((VideoData) ((VideoEpisodeModel) this.mModel).mOriginData).poster.poster.impression;
    }

    /**
     * Returns true in both paths, so the long press is always consumed and the view does not also
     * fire a click.
     */
    @Override
    public boolean onLongClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5397, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this, v);
        }
        // Only the title view opens the popup; long presses on other views are consumed without
        // effect.
        if (R.id.details_video_top_pic_title != v.getId()) {
            return true;
        }
        // The timed tip is hidden first so it does not overlap the popup being opened.
        hideCompletedTitleTip();
        SimpleItem<VideoEpisodeModel>.ItemEventListener onEventListener = getOnEventListener();
        if (onEventListener != null) {
            TextInfo firstLine = ((VideoData) ((VideoEpisodeModel) this.mModel).mOriginData).poster.poster.firstLine;
            if (!(firstLine == null || TextUtils.isEmpty(firstLine.text))) {
                int safeMinimumWidth = VideoCompletedTitlePopView.getSafeMinimumWidth();
                // The anchor is computed from the view's position and the popup's minimum safe
                // width. When ViewHelper.fallbackOffset comes back, no open event is sent.
                int computeAnchorX = ViewHelper.computeAnchorX(v, safeMinimumWidth);
                if (computeAnchorX != ViewHelper.fallbackOffset) {
                    onEventListener.onEvent(v, new StatusHolder(true, computeAnchorX, firstLine.text));
                }
            }
        }
        // Attached even when no event was sent, so the next release still triggers onTouch, which
        // clears it again.
        v.setOnTouchListener(this);
        return true;
    }

    /**
     * Returns false so the view still receives and handles the touch normally.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5397, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this, v, event);
        }
        // Action codes 1, 3 and 4 are MotionEvent.ACTION_UP, ACTION_CANCEL and ACTION_OUTSIDE. Any
        // end of the press sends the close event and removes this listener, so it fires once per
        // long press.
        if (1 == event.getAction() || 3 == event.getAction() || 4 == event.getAction()) {
            SimpleItem<VideoEpisodeModel>.ItemEventListener onEventListener = getOnEventListener();
            if (onEventListener != null) {
                StatusHolder statusHolder = new StatusHolder(false);
                onEventListener.onEvent(v, statusHolder);
            }
            v.setOnTouchListener(null);
        }
        return false;
    }

    /**
     * Looks up every child view once when the holder is created, so bindView only reads fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LottieAnimationView checkCompleteTitleTipAnimView;
        public View checkCompleteTitleTipView;
        public LiteImageView liteImageView;
        public MarkLabelView markLabelView;
        public TextView      mTitleTV;
        public ViewGroup     rootView;
        public View          shadeView;
        public LiteImageView playingAnimView;

        public ViewHolder(View convertView) {
            super(convertView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5396, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, convertView);
                return;
            }
            this.mTitleTV = (TextView) convertView.findViewById(R.id.details_video_top_pic_title);
            this.rootView = (ViewGroup) convertView.findViewById(R.id.details_video_top_pic_container);
            this.liteImageView = (LiteImageView) convertView.findViewById(R.id.details_video_top_pic_iv);
            this.markLabelView = (MarkLabelView) convertView.findViewById(R.id.etails_video_top_pic_poster_marklabel);
            this.shadeView = convertView.findViewById(R.id.details_poster_shade);
            this.playingAnimView = (LiteImageView) convertView.findViewById(R.id.playing_anim_view);
            this.checkCompleteTitleTipView = convertView.findViewById(R.id.check_complete_title_tip_layout);
            this.checkCompleteTitleTipAnimView = (LottieAnimationView) convertView.findViewById(R.id.check_complete_title_tip_anim);
        }
    }
}
