/*
 * Renders one ListDialogModel as a RecyclerView row for the list dialog. createHolder builds a
 * ListHolder from item_list_dialog, and bindView fills it. bindView first sets the description
 * text and the click listener. Only when a StyleParam is present does it go on to set text weight,
 * colours, background, divider, the first-row drawable and the optional icon. The StyleParam is
 * read from the model once, in the constructor, so the model needs its style set before the item
 * is created. getViewType returns the type that the dialog's click handler checks before it
 * handles a tap.
 */
package com.tencent.videolite.android.downloadvideo.choose.dialog;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import java.util.HashMap;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.config.flags.AppContextHolder;
import app.gesture.TextViewHelper;

public class ListDialogItem extends SimpleItem<ListDialogModel> {
    /**
     * Taken from the model at construction; when it is null, bindView stops after the text and the
     * click listener.
     */
    public ListDialogModel.StyleParam styleParam;

    public ListDialogItem(ListDialogModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8601, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this, (Object) model);
        } else {
            styleParam = model.getStyleParam();
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int i2, List<Object> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8601, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, viewHolder, Integer.valueOf(i2), list);
        } else if (viewHolder == null) {
        } else {
            // The cast assumes the holder was made by createHolder.
            ListHolder holder = (ListHolder) viewHolder;
            holder.mSelectionTv.setText(mModel.getDesc());
            // The listener comes from the SimpleItem base and is set before the style check, so
            // rows without a style still respond to taps.
            holder.itemView.setOnClickListener(getOnItemClickListener());

            ListDialogModel.StyleParam param = styleParam;
            if (param == null) {
                return;
            }

            UIHelper.setLayoutSize(holder.rlDefinition, -100, param.iconResId);
            // Only NORMAL and BOLD change the weight; any other style leaves whatever weight the
            // recycled holder last had.
            switch (styleParam.textStyle) {
                case NORMAL:
                    TextViewHelper.setBoldStyle(holder.mSelectionTv, false);
                    break;
                case BOLD:
                    TextViewHelper.setBoldStyle(holder.mSelectionTv, true);
                    break;
            }

            // The cancel row uses the cancel text colour on the disabled background colour and
            // always hides the divider; unlike other rows, its text size is not set here.
            if (mModel.getAction() == ListDialog.ACTION_CANCEL) {
                holder.mSelectionTv.setTextColor(AppContextHolder.getAppContext().getResources().getColor(param.cancelTextColorRes));
                holder.rlDefinition.setBackgroundColor(AppContextHolder.getAppContext().getResources().getColor(param.disabledColorRes));
                UIHelper.setViewVisibility(holder.mDivideView, View.GONE);
            } else {
                holder.mSelectionTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, param.textSize);
                // Text colour follows the model's selected flag, so after ListDialog changes the
                // selection and refreshes, each rebind repaints the text.
                if (mModel.isSelected()) {
                    holder.mSelectionTv.setTextColor(AppContextHolder.getAppContext().getResources().getColor(param.selectedColorRes));
                } else {
                    holder.mSelectionTv.setTextColor(AppContextHolder.getAppContext().getResources().getColor(param.normalColorRes));
                }
                holder.rlDefinition.setBackgroundColor(AppContextHolder.getAppContext().getResources().getColor(param.pressedColorRes));
                // The divider is shown only when param.bold is set, sized with param.margin and
                // inset by param.padding on both sides; otherwise it is hidden so a recycled
                // holder does not keep one.
                if (param.bold) {
                    UIHelper.setViewVisibility(holder.mDivideView, View.VISIBLE);
                    UIHelper.setLayoutSize(holder.mDivideView, -100, param.margin);
                    UIHelper.setMargins(holder.mDivideView, param.padding, -100, param.padding, -100);
                    holder.mDivideView.setBackgroundColor(AppContextHolder.getAppContext().getResources().getColor(param.borderColorRes));
                } else {
                    UIHelper.setViewVisibility(holder.mDivideView, View.GONE);
                }
            }

            // Applied after the colour steps, so on the first row this drawable replaces the
            // background colour set above.
            if (mModel.ismIsFirst()) {
                holder.rlDefinition.setBackgroundResource(R.drawable.bg_offline_select_white_12dip_dialog);
            }

            // A non-empty decor string is loaded as an image into the icon, with placeholder and
            // error drawables and 2dp rounded corners; an empty one hides the icon.
            if (!TextUtils.isEmpty(mModel.getDecor())) {
                UIHelper.setViewVisibility(holder.ivDefinitionIcon, View.VISIBLE);
                ImageRequestBuilder2.create().setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                        .loadStringWithScale(holder.ivDefinitionIcon, mModel.getDecor(), ImageView.ScaleType.CENTER_CROP).execute();
                UIHelper.setRoundRectOutline(holder.ivDefinitionIcon, AppUIUtils.dip2px(2));
            } else {
                UIHelper.setViewVisibility(holder.ivDefinitionIcon, View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8601, (short) 4);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, view);
        }
        return new ListHolder(view);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8601, (short) 3);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 3, (Object) this)).intValue();
        }
        return R.layout.item_list_dialog;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8601, (short) 6);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 6, (Object) this)).intValue();
        }
        return ItemViewTypes.LIST_DIALOG_ITEM;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8601, (short) 1);
        if (redirector != null) {
            return redirector.redirect((short) 1, (Object) this);
        }
        // No impression data is supplied for these rows.
        return null;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> hashMap) {
        // Without a redirector this method does nothing.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8601, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, (Object) this, (Object) hashMap);
        }
    }

    /**
     * Holds the row container, the text, the divider and the icon, each looked up once per
     * inflated row.
     */
    public static class ListHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlDefinition;
        public TextView mSelectionTv;
        public View mDivideView;
        public LiteImageView ivDefinitionIcon;

        public ListHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8600, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, (Object) this, (Object) itemView);
                return;
            }
            rlDefinition = itemView.findViewById(R.id.rl_definition);
            mSelectionTv = itemView.findViewById(R.id.selection_tv);
            mDivideView = itemView.findViewById(R.id.divide_view);
            ivDefinitionIcon = itemView.findViewById(R.id.iv_definition_icon);
        }
    }
}
