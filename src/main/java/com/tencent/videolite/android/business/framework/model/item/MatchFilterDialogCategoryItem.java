/*
 * Renders one category entry in a horizontal category list. On bind it shows the ProjItem's name
 * and styles it from the model's isSelected flag: the selected entry is red and bold, the others
 * are normal. The row width is fixed at the name's bold width plus 24dp. The first and last
 * entries get a 4dp outer margin. Clicks on the row go to whatever listener getOnItemClickListener
 * returns.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import java.util.List;

import app.config.flags.AppContextHolder;
import app.feed.model.SimpleItem;

/**
 * @Description 赛事中心顶部分类
 */
public class MatchFilterDialogCategoryItem extends SimpleItem<MatchFilterDialogCategoryModel> {
    public MatchFilterDialogCategoryItem(MatchFilterDialogCategoryModel mSimpleModel) {
        super(mSimpleModel);
    }

    /**
     * Both sizes are converted to pixels once, when the class is first loaded, using the context
     * held by AppContextHolder.
     */
    public static final int SET_LAYOUT_24 = UIHelper.dpToPx(AppContextHolder.getContext(), 24);
    public static final int SET_LAYOUT_4 = UIHelper.dpToPx(AppContextHolder.getContext(), 4);

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_match_category;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Context context = viewHolder.itemView.getContext();

        viewHolder.topTextView.setText(mModel.mOriginData.name);

        // Width is measured as if bold even for unselected entries, so a cell keeps the same width
        // whichever state it is in; a name measuring 40px bold gets a row of 40px plus 24dp.
        float boldTextWidth = getBoldTextWidth(mModel.mOriginData.name, viewHolder.topTextView);
        UIHelper.setLayoutSize(viewHolder.itemRootView, (int) boldTextWidth + SET_LAYOUT_24, -100);

        if (mModel.isSelected) {
            viewHolder.topTextView.setTextColor(context.getResources().getColor(R.color.color_d7000f));
            viewHolder.topTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            viewHolder.topTextView.setTextColor(context.getResources().getColor(R.color.c2));
            viewHolder.topTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // 第一个元素增加左边 marginLeft=4dp
        if (isFirst()) {
            // If the list has a single entry, only this left margin applies, because isFirst is
            // checked before isLast.
            UIHelper.setMargins(viewHolder.itemRootView, SET_LAYOUT_4, 0, 0, 0);
        }
        // 最后一个元素增加右边 marginRight=4dp
        else if (isLast()) {
            UIHelper.setMargins(viewHolder.itemRootView, 0, 0, SET_LAYOUT_4, 0);
        } else {
            // Holders are recycled, so margins are reset here; otherwise a view that once showed
            // the first or last entry would keep its 4dp margin.
            UIHelper.setMargins(viewHolder.itemRootView, 0, 0, 0, 0);
        }

        viewHolder.itemRootView.setOnClickListener(getOnItemClickListener());
    }

    /**
     * Copies the TextView's paint so that turning on fake bold for measuring does not change how
     * the TextView itself draws.
     */
    private float getBoldTextWidth(String text, TextView textView) {
        TextPaint paint = new TextPaint(textView.getPaint());
        paint.setFakeBoldText(true);
        return paint.measureText(text);
    }

    /**
     * Looks up the text and root views once per holder so bindView does not search the layout on
     * every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView topTextView;
        public ViewGroup itemRootView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            topTextView = itemView.findViewById(R.id.top_text);
            itemRootView = itemView.findViewById(R.id.item_root_view);
        }
    }
}
