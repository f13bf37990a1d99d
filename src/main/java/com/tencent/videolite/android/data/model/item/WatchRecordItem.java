/*
 * Binds a single watch-history row. The row holds a rounded cover, three text lines, a progress
 * bar with text derived from the record's videoTime and totalTime, an optional mark label, and a
 * check view shown in edit mode. Each method and the holder constructor first consult
 * PatchRedirectCenter (class key 16489; 16468 for the holder) and hand the call to a returned
 * redirector instead of running their body. bindView reads mModel.mOriginData and returns early
 * when the poster data is missing; getImpression applies the same null guard. calcProgressPercent
 * is a separate static helper that maps times to a 0 to 100 percentage, or -1, using the same -2
 * finished marker as FINISHED_TIME.
 */
package com.tencent.videolite.android.data.model.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hippy.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.edit.CheckView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.data.model.WatchRecordModel;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.ui.mark.MarkLabel;

public class WatchRecordItem extends SimpleItem<WatchRecordModel> {

    public WatchRecordItem(WatchRecordModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16489, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> param) {
        // Only the redirector is called; this row has no local action binding.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16489, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, param);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16489, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // Without the poster and its inner poster nothing is bound, since almost every step below
        // dereferences them.
        if (mModel.mOriginData.poster == null || mModel.mOriginData.poster.poster == null) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;

        // 绑定小图
        ImageRequestBuilder2.create()
                .loadString(viewHolder.posterView, mModel.mOriginData.poster.poster.imageUrl)
                .setRoundedCorners(UIHelper.dpToPx(holder.itemView.getContext(), 6))
                .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .execute();

        // 绑定第一行标题
        ONAViewHelper.bindTextInfo(viewHolder.firstLineTextView, mModel.mOriginData.poster.poster.firstLine);

        // 绑定第二行标题
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        String secondLineContent;
        // Branch order matters. The totalTime == 0 branch is reached only when videoTime is
        // negative and not -2, because any non-negative videoTime that is not 0 is at least a zero
        // totalTime and is caught by the branch above it.
        if (mModel.mOriginData.record.videoTime == 0) {
            // An unwatched record shows a bar of 3 with the under-1% text, not a bar of 0.
            viewHolder.progressBar.setProgress(3);
            secondLineContent = "观看不足1%";
        } else if (mModel.mOriginData.record.videoTime == FINISHED_TIME) {
            viewHolder.progressBar.setProgress(100);
            secondLineContent = "已看完";
        } else if (mModel.mOriginData.record.videoTime >= mModel.mOriginData.totalTime) {
            viewHolder.progressBar.setProgress(100);
            secondLineContent = "已看完";
        } else if (mModel.mOriginData.totalTime == 0) {
            viewHolder.progressBar.setProgress(3);
            secondLineContent = "观看不足1%";
        } else {
            // totalTime is non-zero on this path, so the division is defined. The 100L keeps the
            // multiplication in long; for example 1800*100/3600 = 50.
            viewHolder.progressBar.setProgress((int) (mModel.mOriginData.record.videoTime * 100L / mModel.mOriginData.totalTime));
            // The ratio is computed in float and widened to double, so 1800/3600 gives 0.5.
            double progressValue = (float) mModel.mOriginData.record.videoTime / mModel.mOriginData.totalTime;
            // At 0.98 or more the text already reads as finished, while the bar still shows the
            // exact value, such as 98.
            if (progressValue >= 0.98) {
                secondLineContent = "已看完";
            } else if (progressValue <= 0.01) {
                secondLineContent = "观看不足1%";
            } else {
                // The percent formatter multiplies by 100 and adds the locale's percent sign, so
                // 0.5 becomes 50% in an English locale.
                secondLineContent = "观看至" + numberFormat.format(progressValue);
            }
        }
        // The computed text is wrapped in a TextInfo whose other fields are all empty strings,
        // zeros or nulls.
        ONAViewHelper.bindTextInfo(viewHolder.secondLineTextView, new TextInfo(secondLineContent, "", "", 0, 0, "", "", null, null, null, 0, null, 0));
        // Records with a pid hide both the bar and the progress text, although both were set
        // above.
        if (TextUtils.isEmpty(mModel.mOriginData.record.pid)) {
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            viewHolder.secondLineTextView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.progressBar.setVisibility(View.GONE);
            viewHolder.secondLineTextView.setVisibility(View.GONE);
        }
        // 绑定小图标签
        if (Utils.isEmpty(mModel.mOriginData.poster.decorList)) {
            UIHelper.setViewVisibility(viewHolder.posterMarkLabel, View.GONE);
        } else {
            UIHelper.setViewVisibility(viewHolder.posterMarkLabel, View.VISIBLE);
            ArrayList<MarkLabel> labelAttr = ONAViewHelper.buildDecorList(mModel.mOriginData.poster.decorList);
            viewHolder.posterMarkLabel.setLabelAttr(labelAttr);
        }

        // Selection is applied in both modes so a recycled check view never keeps another item's
        // state; only its visibility depends on edit mode.
        if (mModel.isEditMode()) {
            AppUIUtils.setVisibility(viewHolder.checkLayout, true);
            viewHolder.checkLayout.select(mModel.isSelected());
            UIHelper.setMargins(viewHolder.posterLayout, 0, -100, -100, -100);
        } else {
            AppUIUtils.setVisibility(viewHolder.checkLayout, false);
            viewHolder.checkLayout.select(mModel.isSelected());
            UIHelper.setMargins(viewHolder.posterLayout, 0, -100, -100, -100);
        }

        // 绑定第三行标题
        ONAViewHelper.bindTextInfo(viewHolder.thirdLineTextView, mModel.mOriginData.poster.poster.secondLine);

        // The click listener comes from getOnItemClickListener and is set on the container, not on
        // the whole item view.
        viewHolder.container.setOnClickListener(getOnItemClickListener());

    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16489, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16489, (short) 4);
        if (redirector != null) {
            return redirector.redirect((short) 4, this);
        }
        // Same null guard as bindView: a record without poster data yields no impression.
        if (mModel.mOriginData.poster != null && mModel.mOriginData.poster.poster != null) {
            return mModel.mOriginData.poster.poster.impression;
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16489, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_watch_record;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16489, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        return ItemViewTypes.WATCH_RECORD;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup container;
        // 海报布局
        public FrameLayout posterLayout;
        // 封面图
        public LiteImageView posterView;
        // 封面图标签
        public MarkLabelView posterMarkLabel;
        // 第一行标题
        public TextView firstLineTextView;
        // 第二行标题
        public TextView secondLineTextView;
        // 第三行标题
        public TextView thirdLineTextView;

        public ProgressBar progressBar;

        /**
         * Shown only in edit mode; its selection follows mModel.isSelected() on every bind.
         */
        public CheckView checkLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16468, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            container = itemView.findViewById(com.tencent.est.R.id.container);
            posterLayout = itemView.findViewById(R.id.poster_layout);
            posterView = itemView.findViewById(R.id.poster_view);
            posterMarkLabel = itemView.findViewById(R.id.poster_marklabel);
            firstLineTextView = itemView.findViewById(R.id.first_line_text_view);
            secondLineTextView = itemView.findViewById(R.id.second_line_text_view);
            thirdLineTextView = itemView.findViewById(R.id.third_line_text_view);

            progressBar = itemView.findViewById(R.id.progress_bar);
            checkLayout = itemView.findViewById(R.id.check_layout);
        }
    }

    /**
     * Sentinel value of record.videoTime for a finished record. bindView compares against it, and
     * calcProgressPercent tests the same -2 literal.
     */
    public static final int FINISHED_TIME = -2;

    /**
     * Returns -1 when isVip is false. It returns 100 for the -2 marker, or for a positive
     * totalTime equal to videoTime. It returns the truncated videoTime*100/totalTime when 0 <=
     * videoTime <= totalTime and totalTime > 0, and 0 otherwise. For example, (45, 90, true) gives
     * 50 and (100, 90, true) gives 0.
     */
    public static int calcProgressPercent(int videoTime, int totalTime, boolean isVip) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16489, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6,
                    new Object[]{Integer.valueOf(videoTime), Integer.valueOf(totalTime), Boolean.valueOf(isVip)});
        }
        if (!isVip) {
            return -1;
        }
        // Equal times count as complete only with a positive total, so (0, 0) falls through to the
        // final 0.
        if (videoTime == -2 || (totalTime == videoTime && totalTime > 0)) {
            return 100;
        }
        if (videoTime >= 0 && totalTime > 0 && totalTime >= videoTime) {
            // Int arithmetic with truncation: 45*100/90 = 50, and 1*100/3 = 33.
            int percent = (videoTime * 100) / totalTime;
            return percent > 100 ? 100 : percent;
        }
        // Reached for a negative videoTime other than -2, a totalTime of zero or less, or a
        // videoTime above totalTime, which bindView would instead show as finished.
        return 0;
    }

}
