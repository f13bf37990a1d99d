/*
 * Every row gets its text and click listener. The rest of the look comes from the model's
 * StyleParam: text color and size, bold weight, horizontal padding, row height and divider height.
 * A model without a StyleParam keeps whatever the layout defines.
 */
package com.tencent.videolite.android.offlinevideo.choose.dialog;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.offlinevideo.R;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.gesture.TextViewHelper;

/**
 * One row of ListDialog: the model's desc in the selected or normal color, styled by the
 * StyleParam every row of the dialog shares.
 */
public class ListDialogItem extends SimpleItem<ListDialogModel> {

    public ListDialogItem(ListDialogModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.offline_module_item_list_dialog;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int pos, List<Object> payloads) {
        Holder holder = (Holder) viewHolder;
        holder.textView.setText(mModel.getDesc());
        holder.itemView.setOnClickListener(getOnItemClickListener());
        ListDialogModel.StyleParam param = mModel.getStyleParam();
        if (param == null) {
            return;
        }
        // The cancel row is never drawn selected, even if its model is marked selected.
        boolean selected = mModel.isSelected() && mModel.getAction() != ListDialog.ACTION_CANCEL;
        holder.textView.setTextColor(selected ? param.selectedTextColor : param.normalTextColor);
        // The size is already in pixels, so it is applied as pixels to avoid a second density
        // scaling.
        holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, param.textSize);
        TextViewHelper.setBoldStyle(holder.textView, param.boldText || param.textStyle == TextStyle.BOLD);
        int padding = selected ? param.selectedPadding : param.normalPadding;
        // The same padding goes on both sides with none above or below; the row's height comes
        // from itemHeight instead.
        holder.textView.setPadding(padding, 0, padding, 0);
        ViewGroup.LayoutParams textParams = holder.textView.getLayoutParams();
        textParams.height = param.itemHeight;
        // The changed layout params are set back on the view so the new height takes effect on
        // layout. The same is done for the divider below.
        holder.textView.setLayoutParams(textParams);
        ViewGroup.LayoutParams dividerParams = holder.divider.getLayoutParams();
        dividerParams.height = param.dividerHeight;
        holder.divider.setLayoutParams(dividerParams);
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.LIST_DIALOG_ITEM;
    }

    /**
     * Looks up the text and divider views once per row view, so rebinding does not search the view
     * tree again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView textView;
        final View divider;

        Holder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.offline_list_dialog_text);
            divider = itemView.findViewById(R.id.offline_list_dialog_divider);
        }
    }
}
