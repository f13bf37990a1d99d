package com.tencent.videolite.android.business.framework.model.news7x24;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.datamodel.cctvjce.SingleNewsItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class News7x24HourSingleItem extends SimpleItem<News7x24HourSingleModel> {
    @NotNull
    @Override // app.feed.model.SimpleItem
    public RecyclerView.ViewHolder createHolder(@Nullable View convertView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3361, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, convertView);
        }
        Intrinsics.checkNotNull(convertView);
        return new VHNews7x24HourSingle(convertView);
    }

    @Override // app.feed.model.SimpleItem
    public void bindView(@Nullable RecyclerView.ViewHolder holder, int i, @Nullable List<Object> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3361, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(i), list});
            return;
        }
        if (holder instanceof VHNews7x24HourSingle) {
            if (getModel().isPlaceholder()) {
                ((VHNews7x24HourSingle) holder).setPlaceholderStyle(true);
                return;
            }
            ((VHNews7x24HourSingle) holder).setPlaceholderStyle(false);
            ((VHNews7x24HourSingle) holder).updateViewBy(getModel().mOriginData);
        }
    }

    @Override // app.feed.model.SimpleItem
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3361, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_news_7x24_single;
    }

    @Override // app.feed.model.SimpleItem
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3361, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return ItemViewTypes.NEWS_7X24_HOUR_SINGLE;
    }

    @Override // app.feed.model.SimpleItem
    @Nullable
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3361, (short) 5);
        if (redirector != null) {
            return redirector.redirect((short) 5, this);
        }
        return getModel().mOriginData.impression;
    }

    public News7x24HourSingleItem(@Nullable News7x24HourSingleModel mModel) {
        super(mModel);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3361, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mModel);
        }
    }

    public static final class VHNews7x24HourSingle extends RecyclerView.ViewHolder {
        @NotNull
        public News7x24HourSingleItemView newsItemView;

        @NotNull
        public final News7x24HourSingleItemView getNewsItemView() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3360, (short) 2);
            if (redirector != null) {
                return (News7x24HourSingleItemView) redirector.redirect((short) 2, this);
            }
            return this.newsItemView;
        }

        public final void setPlaceholderStyle(boolean z) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3360, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this, z);
            } else {
                this.newsItemView.setPlaceholderStyle(z);
            }
        }

        public VHNews7x24HourSingle(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3360, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            this.newsItemView = (News7x24HourSingleItemView) itemView;
        }

        public final void updateViewBy(@Nullable SingleNewsItem singleNewsItem) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3360, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, singleNewsItem);
            } else if (singleNewsItem != null) {
                this.newsItemView.updateDotColor(singleNewsItem.dotColor);
                this.newsItemView.updateTime(singleNewsItem.timeStr);
                this.newsItemView.updateTag(singleNewsItem.extraTypeImage);
                this.newsItemView.updateTitle(singleNewsItem.title);
                this.newsItemView.setAction(singleNewsItem.action);
            }
        }
    }
}
