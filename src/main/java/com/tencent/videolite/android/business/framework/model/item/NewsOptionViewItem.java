/*
 * Binds one option in a list of named options. When the model is selected, the name uses
 * color_d7000f in bold; otherwise it uses color_1d1b28 in normal weight. The row height comes from
 * the model's line count. Clicks go to the listener supplied by the SimpleItem base.
 * isFullSpanViewType returns false, so in a spanned grid the option takes a single span. Each
 * method hands off to a redirector for class id 2892 (2891 for the holder) when one exists.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.NewsOptionModel;
import com.tencent.videolite.android.datamodel.cctvjce.NewsOptionItem;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class NewsOptionViewItem extends SimpleItem<NewsOptionModel> {

    public NewsOptionViewItem(NewsOptionModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2892, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2892, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_724news_option;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2892, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new MyViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payload) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2892, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, holder, position, payload);
            return;
        }
        // Expects the MyViewHolder built by createHolder; any other holder type throws
        // ClassCastException here.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Reset on every bind so a recycled row reports clicks through this item's listener.
        myViewHolder.itemView.setOnClickListener(getOnItemClickListener());

        // With a null name, the text, color and typeface keep their earlier values, but the height
        // below is still applied.
        if (mModel.mOriginData.name != null) {
            myViewHolder.tvName.setText(mModel.mOriginData.name);

            // Both color and typeface are set in each branch, so a recycled row never keeps the
            // other state's style.
            if (mModel.isSelected) {
                myViewHolder.tvName.setTextColor(myViewHolder.tvName.getResources().getColor(R.color.color_d7000f));
                myViewHolder.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                myViewHolder.tvName.setTextColor(myViewHolder.tvName.getResources().getColor(R.color.color_1d1b28));
                myViewHolder.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }

        // Example: lines equal to 2 gives a 56 dp height; any other value, such as 1 or 3, gives
        // 40 dp.
        if (mModel.lines == 2) {
            UIHelper.setLayoutSize(myViewHolder.tvName, -100, AppUIUtils.dip2px(56.0f));
        } else {
            UIHelper.setLayoutSize(myViewHolder.tvName, -100, AppUIUtils.dip2px(40.0f));
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2892, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.NEWS_OPTION;
    }

    @Override
    public boolean isFullSpanViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2892, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this);
        }
        // False lets the option share a row with other options instead of spanning the full width.
        return false;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public FrameLayout container;

        /**
         * Looks up the name text and the option container once per inflated view.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2891, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            tvName = itemView.findViewById(R.id.tv_name);
            container = itemView.findViewById(R.id.container_724_option);
        }
    }
}
