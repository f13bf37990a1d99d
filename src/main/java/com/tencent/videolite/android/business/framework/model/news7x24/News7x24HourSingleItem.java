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

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010!\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u0014B\u000f\u0012\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002\u00a2\u0006\u0002\u0010\u0004J,\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\b2\u0006\u0010\t\u001a\u00020\n2\u0010\u0010\u000b\u001a\f\u0012\u0006\u0012\u0004\u0018\u00010\r\u0018\u00010\fH\u0014J\u0012\u0010\u000e\u001a\u00020\b2\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010H\u0014J\n\u0010\u0011\u001a\u0004\u0018\u00010\rH\u0016J\b\u0010\u0012\u001a\u00020\nH\u0014J\b\u0010\u0013\u001a\u00020\nH\u0016\u00a8\u0006\u0015"}, d2 = {"Lcom/tencent/videolite/android/business/framework/model/news7x24/News7x24HourSingleItem;", "Lcom/tencent/videolite/android/component/simperadapter/recycler/SimpleItem;", "Lcom/tencent/videolite/android/business/framework/model/news7x24/News7x24HourSingleModel;", "mModel", "(Lcom/tencent/videolite/android/business/framework/model/news7x24/News7x24HourSingleModel;)V", "bindView", "", "holder", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "position", "", "payloads", "", "", "createHolder", "convertView", "Landroid/view/View;", "getImpression", "getLayoutId", "getViewType", "VHNews7x24HourSingle", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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

    @Metadata(d1 = {"\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fJ\u0010\u0010\r\u001a\u00020\n2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000fR\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\u0010"}, d2 = {"Lcom/tencent/videolite/android/business/framework/model/news7x24/News7x24HourSingleItem$VHNews7x24HourSingle;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "itemView", "Landroid/view/View;", "(Landroid/view/View;)V", "newsItemView", "Lcom/tencent/videolite/android/business/framework/model/news7x24/News7x24HourSingleItemView;", "getNewsItemView", "()Lcom/tencent/videolite/android/business/framework/model/news7x24/News7x24HourSingleItemView;", "setPlaceholderStyle", "", "isPlaceholder", "", "updateViewBy", "data", "Lcom/tencent/videolite/android/datamodel/cctvjce/SingleNewsItem;", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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
