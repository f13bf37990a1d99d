/*
 * Binds one page of a looping banner board from its LoopBoard data. The page shows a poster image,
 * corner labels built from the decor list, a title mask with up to three text lines, and an
 * optional ad tag. setTitleHidden and setReportEnabled change fields that bindView reads, so they
 * only take effect if they are called before binding. Each bind also attaches exposure parameters
 * to the root view. getTitle returns the poster image URL, and getImpression returns the poster's
 * impression.
 */
package app.board.pager;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.ui.title.BottomTitleMaskView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.LoopBoard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.item.AbstractAdapterItem;
import app.image.request.ImageRequestBuilder2;
import app.ui.mark.MarkLabel;
import app.ai.digest.markdown.ViewThemeSwitcher;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * Pager（轮播页面板）中的一个项（一个ItemView）
 * 容器是Pager（LoopBoardPager）
 * 数据层是LoopBoard
 * 视图是board_image.xml
 * */
public class LoopBoardHolder extends AbstractAdapterItem<LoopBoard> {

    /**
     * Used as the log tag for the image-load and first-line verbose logs.
     */
    public static final String TAG            = "LoopBoardPager";

    // 底部显示的大标题
    public BottomTitleMaskView titleMaskView;
    // 角标
    public MarkLabelView       markLabelView;
    // 主图
    public LiteImageView posterImageView;

    // 没有大标题，即取消显示底部的大标题；
    public boolean isTitleHidden;
    /**
     * Read only in bindView, where true grays the poster and the mark label. The default false
     * leaves both in color.
     */
    public boolean reportEnabled = false;
    /**
     * Stays null when the layout has no ad_tag view, which is why bindView checks it before use.
     */
    public TextView adTagView;

    public LoopBoardHolder(LoopBoard data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.board_image;
    }

    public void setTitleHidden(boolean titleHidden) {
        isTitleHidden = titleHidden;
    }

    @Override
    public void bindView(View view, int position, List payloads) {
        // 主图和标题组成的视图；
        posterImageView = view.findViewById(R.id.board_image_view);
        titleMaskView = view.findViewById(R.id.title_mask_view);
        // 角标视图；
        markLabelView = view.findViewById(R.id.poster_marklabel);

        // A null or empty decor list hides the label view. Otherwise the decor entries are turned
        // into labels and shown.
        if (Utils.isEmpty(data.decorList)) {
            UIHelper.setViewVisibility(markLabelView, View.GONE);
        } else {
            // 增加角标显示功能
            UIHelper.setViewVisibility(markLabelView, View.VISIBLE);
            ArrayList<MarkLabel> decorLabels = ONAViewHelper.buildDecorList(data.decorList);
            markLabelView.setLabelAttr(decorLabels);
        }

        // A hidden title moves the title text in to a left margin of 8 instead of 16.
        if (isTitleHidden) {
            titleMaskView.setTitleLeftMargin(8);
        } else {
            titleMaskView.setTitleLeftMargin(16);
        }

        adTagView = view.findViewById(R.id.ad_tag);
        // findViewById returns null when the bound layout lacks this id, so the ad tag is only
        // updated when it exists.
        if (adTagView != null) {
            if (data.isAd) {
                adTagView.setVisibility(View.VISIBLE);
            } else {
                adTagView.setVisibility(View.GONE);
            }
        }

        // 为主图替换动画；
        AnimationUtils.fadeInPosted(posterImageView, 100);

        // Without a poster, this bind sets no image, no titles and no click listeners.
        if (data.poster != null) {
            // 设置主图的主要信息（来自于data）
            ImageRequestBuilder2.create().loadString(posterImageView, data.poster.imageUrl)
                    .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setListener(new ImageRequestBuilder2.ImageLoadListener() {
                        @Override
                        public void onStart(String uniqueId, ImageRequestBuilder2.ImageLoadRequest imageLoadRequest) {

                        }

                        @Override
                        public void onSuccess(String uniqueId, ImageRequestBuilder2.ImageLoadRequest imageLoadRequest,
                                ImageRequestBuilder2.LoadResult result, Bitmap bitmap) {
                            // The callback runs after the request completes, so data and poster
                            // are checked again before logging. Both callbacks only log and do not
                            // change the view.
                            if (data != null && data.poster != null) {
                                LogTools.v(TAG, "onSuccess: " + data.poster.imageUrl);
                            }
                        }

                        @Override
                        public void onFailure(String uniqueId, ImageRequestBuilder2.ImageLoadRequest imageLoadRequest,
                                ImageRequestBuilder2.LoadResult result) {
                            if (data != null && data.poster != null) {
                                LogTools.v(TAG, "onFailure: " + data.poster.imageUrl);
                            }
                        }
                    }).execute();
            // 设置主图自己的点击事件
            view.setOnClickListener(getClickHelper());
            // 设置底部大标题
            titleMaskView.setTitle(data.poster.firstLine);
            titleMaskView.setSubTitle(data.poster.secondLine);
            titleMaskView.setTag(data.poster.thirdLine);
            if (data.poster.firstLine != null) {
                LogTools.v(TAG, "firstLine = " + data.poster.firstLine.toString());
            }
            // 设置底部大标题的点击事件
            titleMaskView.setOnClickListener(getClickHelper());
        }

        // The gray theme is applied only when the flag is set. This method never removes it when
        // the flag is false.
        if (reportEnabled) {
            // 将主图和角标灰度显示；
            ViewThemeSwitcher.applyGrayTheme(posterImageView);
            ViewThemeSwitcher.applyGrayTheme(markLabelView);
        }

        // Runs on every bind, including binds without a poster.
        reportBannerExposure(view);
    }

    /**
     * @return 主图的图片地址
     */
    @Override
    public CharSequence getTitle() {
        // Returns the image URL instead of a text title, and reads data.poster without the null
        // check that getImpression makes.
        return data.poster.imageUrl;
    }

    /**
     * 设置是否将主图和角标灰度显示；
     * @param reportEnabled 默认false；
     */
    public void setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    public int boardPosition;

    public void setPosition(int position) {
        boardPosition = position;
    }

    private void reportBannerExposure(View view) {
        Map<String, Object> map = new HashMap<>();
        // "0" marks a banner bound with its title hidden and "1" marks one with the title shown.
        map.put("banner_type", isTitleHidden ? "0" : "1");
        // Any exception from the report provider is swallowed, so a reporting failure cannot stop
        // the bind.
        try {
            ReportCenter.getReportProvider().setElementId(view, "banner");
            ReportCenter.getReportProvider().setElementParams(view, map);
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public Object getImpression() {
        // Without a poster, there is no impression to return.
        if (this.data.poster != null) {
            return this.data.poster.impression;
        }
        return null;
    }

    @Override
    public void bindElement(View view, HashMap<View, String> map) {

    }
}
