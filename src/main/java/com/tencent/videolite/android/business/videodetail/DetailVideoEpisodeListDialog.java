/*
 * Shows a video's episode list in an expandable dialog, either as a single-column list or, for
 * listType 1, as a grid whose column count and gaps are fitted to the screen width. The
 * constructor reads the TVVideoEpisodeListModel stored in the data center under dataKey to set the
 * titles. getModels turns each VideoData of that model into a row model chosen by listType, and
 * buildItemModel makes the same choice for one item. createLayoutManager writes the column count
 * and spacing into static fields, which the constructor passes to SpaceItemDecoration, so every
 * instance shares the latest grid computation. Each method first asks PatchRedirectCenter for a
 * redirector (id 5125, or 5124 inside the decoration) and lets it take over when present.
 */
package com.tencent.videolite.android.business.videodetail;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.business.videodetail.feed.model.HalfScrVideoLeftPicModel;
import com.tencent.videolite.android.business.videodetail.feed.model.TVVideoEpisodeListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.VideoEpisodeModel;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVDetailsVideoSquareListItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;
import java.util.List;

import app.config.flags.AppContextHolder;
import app.videodetail.model.VideoShowTypes;

/**
 * 视频剧集列表弹层
 */

public class DetailVideoEpisodeListDialog extends DetailBaseExpendDialog {
    /**
     * Pixel width of the app context's screen, refreshed each time a grid layout manager is
     * created.
     */
    public int screenWidth;
    /**
     * spanCount and itemSpacing are static, so values computed by createLayoutManager in one
     * dialog are what any instance reads afterwards.
     */
    public static int spanCount;
    public static int itemSpacing;

    public DetailVideoEpisodeListDialog(@NonNull Activity context, ViewGroup baseView,
                                        Paging pageInfo,
                                        VideoDetailDataCenter videoDetailDataCenter,
                                        String dataKey, int listType) {
        super(context, baseView, pageInfo, videoDetailDataCenter, dataKey, listType);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5125, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, baseView, pageInfo, videoDetailDataCenter, dataKey,
                    Integer.valueOf(listType));
            return;
        }
        // The left title text becomes the title; an empty title is used when the stored model or
        // its left title info is absent.
        TVVideoEpisodeListModel model = videoDetailDataCenter.getVideoListModelAs(dataKey,
                TVVideoEpisodeListModel.class);
        if (model != null) {
            if (model.mOriginData.title.leftTitleInfo != null) {
                this.setTitle(model.mOriginData.title.leftTitleInfo.text);
            } else {
                this.setTitle("");
            }
        } else {
            this.setTitle("");
        }

        // The second title prefers non-empty right title text and falls back to thirdLine text,
        // which may itself be empty; when neither applies, setSecondTitle is not called.
        if (model != null && model.mOriginData.title != null
                && model.mOriginData.title.rightTitleInfo != null
                && !TextUtils.isEmpty(model.mOriginData.title.rightTitleInfo.text)) {
            this.setSecondTitle(model.mOriginData.title.rightTitleInfo.text);
        } else if (model != null && model.mOriginData.thirdLine != null
                && model.mOriginData.thirdLine.text != null) {
            this.setSecondTitle(model.mOriginData.thirdLine.text);
        }

        // Only the grid variant fills its parent and gets the spacing decoration, built from
        // spanCount and itemSpacing as they stand at this point.
        if (listType == 1) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            this.recyclerView.setLayoutParams(params);
            this.recyclerView.addItemDecoration(new SpaceItemDecoration(itemSpacing, spanCount));
        }
    }

    @Override
    public void refreshCurrentVideo(String cid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5125, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, cid);
        }
    }

    @Override
    public List<? extends SimpleModel> getModels() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5125, (short) 3);
        if (redirector != null) {
            return (List) redirector.redirect((short) 3, this);
        }
        // Returns null, not an empty list, when the data center is missing or the stored model has
        // no videos.
        if (dataCenter == null) {
            return null;
        }
        TVVideoEpisodeListModel model =
                dataCenter.getVideoListModelAs(this.dataKey, TVVideoEpisodeListModel.class);
        List<SimpleModel> models = null;
        if (model != null && model.mOriginData != null
                && !Utils.isEmpty(model.mOriginData.videoList)) {
            models = new ArrayList<>();
            for (VideoData data : model.mOriginData.videoList) {
                // Each video yields a VideoEpisodeModel with uiType 3 for type one, or a
                // HalfScrVideoLeftPicModel for types zero and two; a listType matching neither
                // check adds nothing for that video.
                if (VideoShowTypes.isTypeOne(listType)) {
                    VideoEpisodeModel item = new VideoEpisodeModel(data);
                    item.uiType = 3;
                    models.add(item);
                }
                if (VideoShowTypes.isTypeZeroOrTwo(listType)) {
                    models.add(new HalfScrVideoLeftPicModel(data));
                }
            }
        }
        return models;
    }

    @Override
    public SimpleModel<VideoData> buildItemModel(VideoData data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5125, (short) 4);
        if (redirector != null) {
            return (SimpleModel) redirector.redirect((short) 4, this, data);
        }
        // Same per-item choice as getModels, returning null when listType fits neither check.
        if (VideoShowTypes.isTypeOne(listType)) {
            VideoEpisodeModel item = new VideoEpisodeModel(data);
            item.uiType = 3;
            return item;
        }
        if (VideoShowTypes.isTypeZeroOrTwo(listType)) {
            return new HalfScrVideoLeftPicModel(data);
        }
        return null;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(int listType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5125, (short) 2);
        if (redirector != null) {
            return (RecyclerView.LayoutManager) redirector.redirect((short) 2, this, listType);
        }
        if (listType == 1) {
            screenWidth = UIHelper.getContextScreenWidth(AppContextHolder.getAppContext());
            // Fits as many 48dp cells as the width minus 16dp on each side allows, then spreads
            // the leftover over the gaps between columns. If a gap would fall below 8dp, one
            // column is dropped and the gap is recomputed. With a 1000px screen and 16dp, 48dp and
            // 8dp as 48, 144 and 24px: spanCount = 904/144 = 6 and gap = (904-864)/5 = 8. That is
            // under 24, so spanCount becomes 5 and gap = (904-720)/4 = 46.
            spanCount = (screenWidth - AppUtils.dip2px(16) * 2) / AppUtils.dip2px(48);
            itemSpacing = (screenWidth - AppUtils.dip2px(16) * 2 - spanCount * AppUtils.dip2px(48))
                    / (spanCount - 1);
            if (itemSpacing < AppUIUtils.dip2px(8)) {
                spanCount -= 1;
                itemSpacing = (screenWidth - AppUtils.dip2px(16) * 2
                        - spanCount * AppUtils.dip2px(48)) / (spanCount - 1);
            }
            return new GridLayoutManager(getContext(), spanCount, GridLayoutManager.VERTICAL,
                    false);
        } else {
            // Every other listType uses a vertical single-column list.
            return new LinearLayoutManager(getContext());
        }
    }

    /**
     * Gives each grid cell left and right insets so the outer edges get mLeft and mRight and
     * adjacent cells sit space apart. Every cell gives up the same total width, which keeps the
     * columns equal.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        public int mLeft;
        public int mRight;
        public int space;
        public int column;

        public SpaceItemDecoration(int space, int column) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5124, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1,
                        new Object[]{this, DetailVideoEpisodeListDialog.this, Integer.valueOf(space),
                                Integer.valueOf(column)});
                return;
            }
            this.space = space;
            this.column = column;
            // Outer margins are 16dp, the same margins createLayoutManager subtracts when sizing
            // the grid.
            this.mLeft = AppUtils.dip2px(16);
            this.mRight = AppUtils.dip2px(16);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5124, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, outRect, view, parent, state);
                return;
            }
            handleVertical(outRect, view, parent, state);
        }

        // 垂直列表
        private void handleVertical(@NonNull Rect outRect, @NonNull View view,
                                    @NonNull RecyclerView parent,
                                    @NonNull RecyclerView.State state) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5124, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, outRect, view, parent, state);
                return;
            }
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            // viewWidth is each column's share of all horizontal padding: both outer margins plus
            // column-1 gaps, divided by column. With 6 columns, space 24 and margins 48:
            // (24*5+96)/6 = 36, so each cell's left plus right inset totals 36.
            float averageWidth = (space * (column - 1) + mLeft + mRight) * 1.0f / column;
            int viewWidth = (int) averageWidth;
            int spanSize = lp.getSpanSize();
            int spanIndex = lp.getSpanIndex();

            // Traced for that case, the left/right pairs by column are (48,-12), (36,0), (24,12),
            // (12,24), (0,36), (-12,48). Each pair sums to 36, and each right plus the next left
            // gives 24.
            outRect.left = computeLeft(spanIndex, viewWidth);
            // A cell spanning the whole row, or reporting span size 0, takes the rest of viewWidth
            // on the right; otherwise its right inset is that of the last column it covers.
            if (spanSize == 0 || spanSize == column) {
                outRect.right = viewWidth - outRect.left;
            } else {
                outRect.right = computeRight(spanIndex + spanSize - 1, viewWidth);
            }
            // Every cell gets an 11dp gap below it regardless of column.
            outRect.bottom = AppUIUtils.dip2px(11);
        }

        /**
         * computeLeft and computeRight call each other, using left+right = viewWidth within a cell
         * and right+next left = space between cells. For columns in the left half the chain walks
         * down to column 0, whose left is mLeft. For the right half it walks up to the last
         * column, whose right is mRight.
         */
        private int computeLeft(int spanIndex, int viewWidth) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5124, (short) 4);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 4,
                        new Object[]{this, Integer.valueOf(spanIndex), Integer.valueOf(viewWidth)});
            }
            if (spanIndex == 0) {
                return mLeft;
            }

            if (spanIndex >= column / 2) {
                return viewWidth - computeRight(spanIndex, viewWidth);
            } else {
                return space - computeRight(spanIndex - 1, viewWidth);
            }
        }

        private int computeRight(int spanIndex, int viewWidth) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5124, (short) 5);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 5,
                        new Object[]{this, Integer.valueOf(spanIndex), Integer.valueOf(viewWidth)});
            }
            // The last column's right inset is the outer margin; every other column reaches this
            // case or column 0 through the recursion.
            if (spanIndex == column - 1) {
                return mRight;
            }

            // column/2 decides the direction. With 6 columns, index 3 resolves through
            // computeLeft(4) and computeLeft(5) up to mRight, while index 2 resolves through
            // computeLeft(2) down to column 0.
            if (spanIndex >= column / 2) {
                return space - computeLeft(spanIndex + 1, viewWidth);
            } else {
                return viewWidth - computeLeft(spanIndex, viewWidth);
            }
        }
    }
}
