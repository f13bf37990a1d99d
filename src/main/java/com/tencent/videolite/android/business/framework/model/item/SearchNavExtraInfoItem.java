/*
 * Renders one filter option as a text chip in a horizontal row, taking the label and the selected
 * flag from the model's FilterOption. bindView sizes the chip to the measured label width plus
 * padding, colours and weights the text by selection, and sets side margins by position so the row
 * gets wider outer edges. Each method first asks PatchRedirectCenter for a redirector under class
 * id 3014 and its own method index. When one exists, it handles the call and the built-in logic is
 * skipped.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import java.util.List;

import app.config.flags.AppContextHolder;
import app.feed.model.SimpleItem;

public class SearchNavExtraInfoItem extends SimpleItem<SearchNavExtraInfoModel> {

    /**
     * Pixel sizes for 16, 32 and 4 dp, computed once when the class loads from the application
     * context held by AppContextHolder, and shared by every instance.
     */
    public static final int SET_LAYOUT_16;
    public static final int SET_LAYOUT_32;
    public static final int SET_LAYOUT_4;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3014, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            // A patched static initializer leaves the sizes at zero
            SET_LAYOUT_16 = 0;
            SET_LAYOUT_32 = 0;
            SET_LAYOUT_4 = 0;
        } else {
            SET_LAYOUT_16 = UIHelper.dpToPx(AppContextHolder.getContext(), 16.0F);
            SET_LAYOUT_32 = UIHelper.dpToPx(AppContextHolder.getContext(), 32.0F);
            SET_LAYOUT_4 = UIHelper.dpToPx(AppContextHolder.getContext(), 4.0F);
        }
    }

    public SearchNavExtraInfoItem(SearchNavExtraInfoModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3014, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }


    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3014, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return 0;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3014, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_pop_search_new_hot_item;
    }


    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3014, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position,
            List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3014, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        ViewHolder viewHolder = ((ViewHolder) holder);
        Context context = viewHolder.itemView.getContext();
        viewHolder.tv.setText(mModel.mOriginData.optionName);
        // The chip width is the label width plus 32 dp; for example, a 60.7 px measure with
        // SET_LAYOUT_32 at 64 px gives 60 + 64 = 124 px, because the cast truncates before the
        // add.
        float w = UIHelper.measureBoldTextWidth(mModel.mOriginData.optionName, viewHolder.tv);
        UIHelper.setLayoutSize(viewHolder.itemRootView, (int) w + SET_LAYOUT_32, -100);
        // Selected chips get the red colour and bold type, and others get colour c2 and normal
        // type; both branches set both values, so a recycled holder never keeps the previous
        // chip's state.
        if (mModel.mOriginData.isSelected) {
            viewHolder.tv.setTextColor(context.getResources().getColor(R.color.color_d7000f));
            viewHolder.tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            viewHolder.tv.setTextColor(context.getResources().getColor(R.color.c2));
            viewHolder.tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        }
        // A list of one item is both first and last and takes this branch, ending with 16 on the
        // left and 4 on the right; between two middle chips the gap is 4 + 4 = 8 dp.
        if (isFirst()) {
            UIHelper.setMargins(viewHolder.itemRootView, SET_LAYOUT_16, 0, SET_LAYOUT_4, 0);
        } else if (isLast()) {
            UIHelper.setMargins(viewHolder.itemRootView, SET_LAYOUT_4, 0, SET_LAYOUT_16, 0);
        } else {
            UIHelper.setMargins(viewHolder.itemRootView, SET_LAYOUT_4, 0, SET_LAYOUT_4, 0);

        }
        // The listener is set on every bind because holders are reused across positions.
        viewHolder.itemRootView.setOnClickListener(this.getOnItemClickListener());
    }

    /**
     * Caches the label and root views, looked up once per inflated layout, so bindView does not
     * search the view tree on each bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv;
        public ViewGroup itemRootView;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3013, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            tv = itemView.findViewById(R.id.red_hot_text);
            itemRootView = itemView.findViewById(R.id.item_root_view);
        }

    }
}
