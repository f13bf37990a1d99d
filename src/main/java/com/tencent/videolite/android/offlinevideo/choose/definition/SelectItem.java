/*
 * Binds one definition choice into the list-dialog row layout: the label, a color and bold weight
 * chosen by the selected flag, and the item's click listener. A plain anonymous ViewHolder is
 * enough because bindView looks up the text view on every bind.
 */
package com.tencent.videolite.android.offlinevideo.choose.definition;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.offlinevideo.R;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.gesture.TextViewHelper;

/**
 * Definition-choice row: the model's label, in the accent color and bold while selected.
 */
public class SelectItem extends SimpleItem<SelectModel> {

    /**
     * These are ARGB values, fixed here rather than read from a ListDialogConfig, and they match
     * that config's default colors.
     */
    private static final int COLOR_NORMAL = 0xFF222222;
    private static final int COLOR_SELECTED = 0xFF00D7C8;

    public SelectItem(SelectModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.offline_module_item_list_dialog;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int pos, List<Object> payloads) {
        TextView textView = holder.itemView.findViewById(R.id.offline_list_dialog_text);
        textView.setText(mModel.getDesc());
        textView.setTextColor(mModel.isSelected() ? COLOR_SELECTED : COLOR_NORMAL);
        TextViewHelper.setBoldStyle(textView, mModel.isSelected());
        // Clicks go through SimpleItem's listener, so the owning adapter decides what a tap does.
        holder.itemView.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.DEFINITION_ITEM;
    }
}
