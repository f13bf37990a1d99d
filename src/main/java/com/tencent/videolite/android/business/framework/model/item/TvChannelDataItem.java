/*
 * Renders one channel entry of a RecyclerView list from a TvChannelDataModel: a poster, a bar
 * showing how far the current programme has run, title, description and time texts, and a live
 * badge with highlight colours when the entry is selected. bindView picks the poster source in a
 * fixed order: an in-memory bitmap, then a poster URL, then a loading state, then a placeholder.
 * The poster view's tag remembers which URL it shows, so recycled holders skip repeat loads and
 * ignore late results. Touches, clicks and long clicks go to the listeners supplied by the base
 * item. An exposure report is sent once per attachment; detached re-arms it through the model's
 * isReport flag. Every method first asks PatchRedirectCenter for a redirector and, when one is
 * returned, hands the call to it.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.SourcePlayerType;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.downloadvideo.manage.widget.NoTouchSeekBar;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import app.ai.digest.markdown.PageIdProvider;
import com.tencent.videolite.android.business.framework.report.ReportUtils;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.loader.ImageLoader;
import app.image.request.ImageRequestBuilder2;
import com.tencent.videolite.android.reportapi.FontScaleManager;
import com.tencent.videolite.android.reportapi.PageReportHelper;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;

public class TvChannelDataItem extends SimpleItem<TvChannelDataModel> {
    public static final String TAG = "TvChannelDataItem";
    /**
     * Event names sent through getOnEventListener when the content area gets a touch down or a
     * touch up.
     */
    public static final String ACTION_DOWN_EVENT = "ACTION_DOWN";
    public static final String ACTION_UP_EVENT = "ACTION_UP";

    /**
     * Base text sizes passed to FontScaleManager.applyTextSize on every bind, for the title,
     * description and time views in that order.
     */
    public static final int TITLE_SIZE = 15;
    public static final int DES_SIZE = 13;
    public static final int TIME_SIZE = 11;

    public TvChannelDataItem(TvChannelDataModel model) {
        super(model);
        // Here the redirector runs after the base constructor and does not stop construction; in
        // the other methods a non-null redirector replaces the method body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3564, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3564, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_tv_channel_data;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3564, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, convertView);
        }
        // Each holder looks up its child views once, in the ViewHolder constructor.
        return new ViewHolder(convertView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, final int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3564, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, holder, Integer.valueOf(position), payloads);
            return;
        }

        // Without a model there is nothing to show, and the holder keeps whatever the previous
        // bind left in it.
        if (mModel == null) {
            return;
        }

        final ViewHolder viewHolder = (ViewHolder) holder;
        // Holders are recycled, so scale type, background and loading spinner are reset first;
        // only the loading branch below sets a background and shows the spinner again.
        viewHolder.ivPoster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        viewHolder.ivPoster.setBackgroundColor(viewHolder.ivPoster.getResources().getColor(R.color.transparent));
        UIHelper.setViewVisibility(viewHolder.ivLoading, View.GONE);

        FontScaleManager.getInstance().applyTextSize(viewHolder.tvTitle, TITLE_SIZE);
        FontScaleManager.getInstance().applyTextSize(viewHolder.tvDes, DES_SIZE);
        FontScaleManager.getInstance().applyTextSize(viewHolder.tvTime, TIME_SIZE);

        // A ready bitmap wins over every other source. The tag is cleared so that a later bind of
        // this holder to a URL cannot pass the tag check below as already loaded.
        if (mModel.bitmap != null) {
            viewHolder.ivPoster.setImageResource(R.color.transparent);
            viewHolder.ivPoster.setImageBitmap(mModel.bitmap);
            viewHolder.ivPoster.setTag(null);
        } else if (!TextUtils.isEmpty(mModel.imgPoster)) {
            boolean needLoad = true;
            // The tag holds the poster URL last bound to this holder, so a match means the view
            // already shows or is loading that image. Otherwise the old image is dropped and a
            // placeholder chosen by player type is shown until the new one arrives.
            if (viewHolder.ivPoster.getTag() != null && mModel.imgPoster.equals(viewHolder.ivPoster.getTag())) {
                //图片未发生变化
                needLoad = false;
            } else {
                viewHolder.ivPoster.setImageBitmap(null);
                if(mModel.sourcePlayerType == SourcePlayerType.NORMAL){
                    viewHolder.ivPoster.setImageResource(R.drawable.icon_tv_channel_noraml);
                }else {
                    viewHolder.ivPoster.setImageResource(R.drawable.bg_place_holder);
                }
            }
            String imgUrl = mModel.imgPoster;
            // Only the last path segment is checked for an image extension. Names without one are
            // fetched on every bind, regardless of needLoad, with a timestamp so each request
            // differs: a URL ending in poster/live becomes poster/live?&time= plus the current
            // milliseconds, and a URL that already has a query only gets &time=... appended.
            String fName = new File(imgUrl).getName();
            if (!fName.endsWith(".jpg") && !fName.endsWith(".png") && !fName.endsWith(".webp") && !fName.endsWith(".gif")) {
                if(!imgUrl.contains("?")){
                    imgUrl = imgUrl + "?";
                }
                imgUrl = imgUrl + "&time="+System.currentTimeMillis();
                ImageLoader.loadUrl(imgUrl, new ImageLoader.ResultCallback() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3561, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, TvChannelDataItem.this, viewHolder);
                        }
                    }

                    @Override
                    public void onSuccess(Bitmap bitmap, String url) {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3561, (short) 2);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 2, this, bitmap, url);
                            return;
                        }
                        // The bitmap is not applied inside the callback itself but from a Runnable
                        // passed to HandlerUtils.post.
                        final ImageLoader.ResultCallback callback = this;
                        HandlerUtils.post(new Runnable() {
                            {
                                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3560, (short) 1);
                                if (redirector2 != null) {
                                    redirector2.redirect((short) 1, this, callback, url, bitmap);
                                }
                            }

                            @Override
                            public void run() {
                                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3560, (short) 2);
                                if (redirector2 != null) {
                                    redirector2.redirect((short) 2, this);
                                    return;
                                }
                                // Applies the bitmap only if the holder still shows this poster.
                                // The tag is the plain poster URL, while url carries the added
                                // time parameter, hence contains rather than equals. A holder
                                // rebound to another poster, or to a bitmap or placeholder (tag
                                // null), ignores the late result.
                                Object tag = viewHolder.ivPoster.getTag();
                                if (url != null && tag instanceof String && url.contains((String) tag) && bitmap != null) {
                                    viewHolder.ivPoster.setImageResource(R.color.transparent);
                                    viewHolder.ivPoster.setImageBitmap(bitmap);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFail(String url) {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3561, (short) 3);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 3, this, url);
                            return;
                        }
                        // Failures and cancels are only logged, and the placeholder set earlier
                        // stays in place.
                        LogTools.logInfo2("MultiCameraSelectView", "setData onFail url = " + url);
                    }

                    @Override
                    public void onCancel(String url) {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3561, (short) 4);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 4, this, url);
                            return;
                        }
                        LogTools.logInfo2("MultiCameraSelectView", "setData onCancel url = " + url);
                    }
                });

            } else {
                // Known image files go through ImageRequestBuilder2, but only when the poster actually
                // changed.
                if (needLoad) {
                    ImageRequestBuilder2.create().loadStringWithScale(viewHolder.ivPoster, imgUrl, ImageView.ScaleType.CENTER_CROP)
                            .setAutoRotate(true)
                            .setPlaceholder(R.drawable.icon_tv_channel_noraml, ImageView.ScaleType.FIT_XY)
                            .execute();
                }
            }
            // The tag is set after the load starts; the posted success handler reads it later to
            // check that the holder still belongs to this poster.
            viewHolder.ivPoster.setTag(mModel.imgPoster);
        } else if (mModel.imageResources == 1) {
            viewHolder.ivPoster.setImageBitmap(null);
            viewHolder.ivPoster.setImageResource(R.color.transparent);
            if(mModel.sourcePlayerType == SourcePlayerType.NORMAL){
                viewHolder.ivPoster.setBackgroundColor(viewHolder.ivPoster.getResources().getColor(R.color.color_0F0F0F));
            }else {
                viewHolder.ivPoster.setBackgroundColor(viewHolder.ivPoster.getResources().getColor(R.color.color_eff2f6));
            }

            viewHolder.ivPoster.setTag(null);
            UIHelper.setViewVisibility(viewHolder.ivLoading, View.VISIBLE);
        } else {
            // This branch runs when there is no bitmap, the poster URL is empty and imageResources
            // is not 1, so the check below always logs here.
            viewHolder.ivPoster.setImageBitmap(null);
            if(mModel.sourcePlayerType == SourcePlayerType.NORMAL){
                viewHolder.ivPoster.setImageResource(R.drawable.icon_tv_channel_noraml);
            }else {
                viewHolder.ivPoster.setImageResource(R.drawable.bg_place_holder);
            }

            viewHolder.ivPoster.setTag(null);
            if (TextUtils.isEmpty(mModel.imgPoster)) {
                LogTools.logInfo2(TAG, "imageUrl: mModel.imgPoster is null");
            }
        }

        // The poster area is clipped to rounded corners of 6 dp, converted to pixels on every
        // bind.
        UIHelper.setRoundRectOutline(viewHolder.rlPoster, AppUtils.dip2px(6.0f));
        if (mModel.sourcePlayerType == SourcePlayerType.NORMAL) {
            viewHolder.progress.setProgressDrawable(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.seekbar_tv_channel));
        } else {
            viewHolder.progress.setProgressDrawable(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.seekbar_tv_channel_white));
        }
        // Percent of the programme elapsed, computed in float. For example, startTime 1000,
        // currentTime 1600 and duration 2400 give 600 / 2400 = 0.25, and 100 times that, cast to
        // int, is 25.
        viewHolder.progress.setProgress((int) (100 * (1.0f * (mModel.currentTime - mModel.startTime) / mModel.duration)));

        // Each text view is hidden when its text is null or empty, so no blank line is left for
        // missing text.
        if (TextUtils.isEmpty(mModel.title)) {
            UIHelper.setViewVisibility(viewHolder.tvTitle, View.GONE);
        } else {
            UIHelper.setViewVisibility(viewHolder.tvTitle, View.VISIBLE);
            viewHolder.tvTitle.setText(mModel.title);
        }

        if (TextUtils.isEmpty(mModel.des)) {
            UIHelper.setViewVisibility(viewHolder.tvDes, View.GONE);
        } else {
            UIHelper.setViewVisibility(viewHolder.tvDes, View.VISIBLE);
            viewHolder.tvDes.setText(mModel.des);
        }

        if (TextUtils.isEmpty(mModel.time)) {
            UIHelper.setViewVisibility(viewHolder.tvTime, View.GONE);
        } else {
            UIHelper.setViewVisibility(viewHolder.tvTime, View.VISIBLE);
            viewHolder.tvTime.setText(mModel.time);
        }

        if (mModel.mIsSelect) {

            // The animated live badge controller is built once from the drawable's res URI and
            // kept while the entry stays selected. Deselecting sets it to null, so the next
            // selection builds a new one.
            if (viewHolder.ivLive.getController() == null) {
                Uri uri = new Uri.Builder()
                        .scheme("res")
                        .path(
                                String.valueOf(R.drawable.ic_live32))
                        .build();
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .setAutoPlayAnimations(true)
                        .build();
                viewHolder.ivLive.setController(controller);
            }

            UIHelper.setViewVisibility(viewHolder.ivLive, View.VISIBLE);
            // Selected entries use the same red family for all three texts, with the time in a
            // translucent shade.
            viewHolder.tvTitle.setTextColor(viewHolder.tvTitle.getContext().getResources().getColor(R.color.color_d7000f));
            viewHolder.tvDes.setTextColor(viewHolder.tvDes.getContext().getResources().getColor(R.color.color_d7000f));
            viewHolder.tvTime.setTextColor(viewHolder.tvTime.getContext().getResources().getColor(R.color.color_BFD7000F));
        } else {
            UIHelper.setViewVisibility(viewHolder.ivLive, View.GONE);
            viewHolder.ivLive.setController(null);

            // Unselected colours depend on the player type: DLNA gets one palette and every other
            // type gets another.
            if (mModel.sourcePlayerType == SourcePlayerType.DLNA) {
                viewHolder.tvTitle.setTextColor(viewHolder.tvTitle.getContext().getResources().getColor(R.color.c1));
                viewHolder.tvDes.setTextColor(viewHolder.tvDes.getContext().getResources().getColor(R.color.c1_75per));
                viewHolder.tvTime.setTextColor(viewHolder.tvTime.getContext().getResources().getColor(R.color.c1_45));
            } else {
                viewHolder.tvTitle.setTextColor(viewHolder.tvTitle.getContext().getResources().getColor(R.color.color_F0F0F0));
                viewHolder.tvDes.setTextColor(viewHolder.tvDes.getContext().getResources().getColor(R.color.color_BFF0F0F0));
                viewHolder.tvTime.setTextColor(viewHolder.tvTime.getContext().getResources().getColor(R.color.color_73F0F0F0));
            }
        }

        // Long clicks on the content area go to the item's long-click listener without haptic
        // feedback. Clicks on both the whole row and the content area go to the same click
        // listener.
        viewHolder.rlChannelDataContent.setHapticFeedbackEnabled(false);
        viewHolder.itemView.setOnClickListener(getOnItemClickListener());
        viewHolder.rlChannelDataContent.setOnLongClickListener(getOnItemLongClickListener());
        viewHolder.rlChannelDataContent.setOnClickListener(getOnItemClickListener());
        // A new touch listener is created on each bind and replaces the previous one, so it always
        // captures the current holder.
        viewHolder.rlChannelDataContent.setOnTouchListener(new View.OnTouchListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3562, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, TvChannelDataItem.this, viewHolder);
                }
            }

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3562, (short) 2);
                if (redirector1 != null) {
                    return (Boolean) redirector1.redirect((short) 2, this, view, motionEvent);
                }
                // Only down and up are forwarded; move and cancel events are ignored.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    getOnEventListener().onEvent(
                            viewHolder.itemView,
                            ACTION_DOWN_EVENT);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    getOnEventListener().onEvent(
                            viewHolder.itemView,
                            ACTION_UP_EVENT);
                }

                // Returning false leaves the event unconsumed, so the click and long-click
                // listeners set above still fire.
                return false;
            }
        });

        // Reports the exposure once, until detached clears isReport. A playerScreenStyle of 1
        // sends is_fullscr 1 with page info from PageIdProvider; any other value sends 0 with page
        // info from PageReportHelper.
        if(!mModel.isReport){
            mModel.isReport = true;
            HashMap<String, Object> params = new HashMap<>();
            params.put("refer_pid", mModel.playingId);
            params.put("item_id", mModel.pid);
            if(mModel.playerScreenStyle == 1){
                params.put("is_fullscr", "1");
                ReportUtils.reportEvent("change_channel_bar", PageIdProvider.getPageInfo(), params);
            }else{
                params.put("is_fullscr", "0");
                ReportUtils.reportEvent("change_channel_bar", PageReportHelper.getPageInfo(), params);
            }
        }
    }

    /**
     * Holds the row's child views, found once by id so that binds do not search the view tree
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup rlPoster;
        public LiteImageView ivPoster;
        public ProgressBar ivLoading;
        public NoTouchSeekBar progress;
        public ViewGroup rlChannelDataContent;
        public TextView tvTitle;
        public LiteImageView ivLive;
        public TextView tvDes;
        public TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // If the redirector takes over, the view fields below stay null.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3563, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }

            rlPoster = (ViewGroup) itemView.findViewById(R.id.rl_poster);
            ivPoster = (LiteImageView) itemView.findViewById(R.id.iv_poster);
            ivLoading = (ProgressBar) itemView.findViewById(R.id.iv_loading);
            progress = (NoTouchSeekBar) itemView.findViewById(R.id.progress);

            rlChannelDataContent = (ViewGroup) itemView.findViewById(R.id.rl_channel_data_content);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            ivLive = (LiteImageView) itemView.findViewById(R.id.iv_live);
            tvDes = (TextView) itemView.findViewById(R.id.tv_des);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3564, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        // A fixed type shared by every channel entry, so the adapter can reuse holders only
        // between items of this kind.
        return ItemViewTypes.TV_CHANNEL_DATA;
    }

    @Override
    public void detached(RecyclerView.ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3564, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, holder);
            return;
        }
        // Re-arms the exposure report, so the next bind after this item is attached again reports
        // once more.
        mModel.isReport = false;
        super.detached(holder);
    }
}
