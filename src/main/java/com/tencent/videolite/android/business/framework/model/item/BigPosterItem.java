/*
 * Binds a large poster card from an ONABigPosterItem: bindView sizes the poster view, loads its
 * image and fills two text lines from the poster's firstLine and secondLine. bindAction and
 * getImpression expose the poster's click action, keyed to R.id.container, and its impression
 * data. ViewHolder caches the three views from item_big_poster.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONABigPosterItem;

import java.util.HashMap;
import java.util.List;

import app.ai.digest.markdown.ScreenSizeUtil;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

public class BigPosterItem extends SimpleItem<ONABigPosterItem> {

    public BigPosterItem(ONABigPosterItem data) {
        super(data);
    }

    @Override
    public void bindAction(final HashMap<Integer, Object> defaultActionsList) {
        // The click action is registered only when both the poster and its image URL are non-null.
        if (mModel.poster != null && mModel.poster.imageUrl != null) {
            // 海报点击事件
            defaultActionsList.put(R.id.container, mModel.poster.action);
        }
    }

    @Override
    public void bindView(@NonNull RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // 按 16:9 计算海报高度
        int itemWidth = (int) ((ScreenSizeUtil.getUsableHeight(viewHolder.itemView.getContext()) - UIHelper.getDimension(R.dimen.poster_margin_horizontal) * 2) * 0.5625f);
        // The height is the usable screen height minus both horizontal margins, times 0.5625; with
        // 1920px usable and 16px margins that gives (1920 - 32) * 0.5625 = 1062px, and -100 leaves
        // the width unchanged.
        UIHelper.setLayoutSize(viewHolder.poster_view, -100, itemWidth);

        ImageRequestBuilder2.create().loadString(viewHolder.poster_view, mModel.poster.imageUrl).execute();
        ONAViewHelper.bindTextInfo(viewHolder.first_text_view, mModel.poster.firstLine);
        ONAViewHelper.bindTextInfo(viewHolder.second_text_view, mModel.poster.secondLine);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Nullable
    @Override
    public Object getImpression() {
        // Returns null when there is no poster.
        if (mModel.poster != null) {
            return mModel.poster.impression;
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_big_poster;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LiteImageView poster_view;
        public TextView first_text_view;
        public TextView second_text_view;

        public ViewHolder(View view) {
            super(view);
            poster_view = view.findViewById(R.id.poster_view);
            first_text_view = view.findViewById(R.id.first_text_view);
            second_text_view = view.findViewById(R.id.second_text_view);
        }
    }
}
