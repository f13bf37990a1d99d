/*
 * Renders one second-level tab: the tab name, colored and bolded when the item is selected, and
 * for tabs of type 6 a filter-count label and a drop-down arrow. bindView reads the model's origin
 * data and its map of selected filter items, stores the holder it was given and attaches the
 * inherited item click listener. getImpression uses the same type-6-and-selected test to pick
 * between two impression payloads, so the reported impression follows the tab's visual state. Each
 * method can be taken over by a patch redirector keyed by id 16428 and a per-method index.
 */
package com.tencent.videolite.android.peltavio.item;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.peltavio.model.PeltaVioSecondTabModel;

import java.util.List;
import java.util.Set;

import app.feed.model.SimpleItem;

import org.cybergarage.R;

public class PeltaVioSecondTabItem extends SimpleItem<PeltaVioSecondTabModel> {

    /**
     * Refers to whichever holder was bound last: it is null until the first bindView and is
     * replaced on every rebind.
     */
    public ViewHolder viewHolder;

    public PeltaVioSecondTabItem(PeltaVioSecondTabModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16428, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16428, (short) 2);
        if (redirector != null) {
            return (int) redirector.redirect((short) 2, (Object) this);
        }
        return com.pelvania.yangshipin.app.androidp.R.layout.match_center_second_tab_item;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16428, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect(
                    (short) 3, (Object) this, (Object) view);
        }
        return new PeltaVioSecondTabItem.ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int pos, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16428, (short) 4);
        if (redirector != null) {
            redirector.redirect(
                    (short) 4, (Object) this, (Object) holder, (Object) pos, (Object) payloads);
            // Returning here keeps the built-in binding from running on top of the redirected one.
            return;
        }
        viewHolder = (PeltaVioSecondTabItem.ViewHolder) holder;

        ONAViewHelper.bindTextInfo(viewHolder.nameTv, mModel.mOriginData.name);
        // Selected tabs get color_c81432 and bold text, unselected ones c2 and normal weight. Both
        // branches set both properties because a recycled holder may still carry the other state's
        // styling.
        if (isSelected()) {
            viewHolder.nameTv.setTextColor(
                    viewHolder.itemView
                            .getContext()
                            .getResources()
                            .getColor(R.color.color_c81432));
            viewHolder.nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            viewHolder.nameTv.setTextColor(
                    viewHolder.itemView.getContext().getResources().getColor(R.color.c2));
            viewHolder.nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // Only type 6 shows the filter count and arrow; any other type hides both with GONE so
        // they take no layout space.
        if (mModel.mOriginData.type == 6) {
            viewHolder.tvFilterCount.setVisibility(View.VISIBLE);
            viewHolder.filterArrow.setVisibility(View.VISIBLE);
            // The count is the total number of selected values across all keys, with a null map or
            // null set counting as zero. For example, keys holding {a, b} and {c} give 3, and the
            // label reads "(3)".
            int filterCount = 0;
            if (mModel.mSelectFilterItems != null) {
                for (Object key : mModel.mSelectFilterItems.keySet()) {
                    Set<String> set = mModel.mSelectFilterItems.get(key);
                    if (set != null) filterCount += set.size();
                }
            }
            if (filterCount > 0) {
                viewHolder.tvFilterCount.setText("(" + filterCount + ")");
            } else {
                // With no selected values the label is cleared rather than hidden, so a count left
                // by a recycled holder does not remain.
                viewHolder.tvFilterCount.setText("");
            }
            // The count and arrow follow the same selected styling as the name, and the arrow
            // switches between the red and gray drawables.
            if (isSelected()) {
                viewHolder.tvFilterCount.setTextColor(
                        viewHolder.itemView
                                .getContext()
                                .getResources()
                                .getColor(R.color.color_c81432));
                viewHolder.tvFilterCount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewHolder.filterArrow.setImageResource(com.example.hippy.R.drawable.ic_match_red_arrow_down);
            } else {
                viewHolder.tvFilterCount.setTextColor(
                        viewHolder.itemView.getContext().getResources().getColor(R.color.c2));
                viewHolder.tvFilterCount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewHolder.filterArrow.setImageResource(com.example.hippy.R.drawable.ic_match_gray_arrow_down);
            }
        } else {
            viewHolder.tvFilterCount.setVisibility(View.GONE);
            viewHolder.filterArrow.setVisibility(View.GONE);
        }

        // This is set on every bind so a recycled view forwards clicks to this item's listener.
        viewHolder.itemView.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16428, (short) 6);
        if (redirector != null) {
            return (int) redirector.redirect((short) 6, (Object) this);
        }
        return 0;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16428, (short) 5);
        if (redirector != null) {
            return redirector.redirect((short) 5, (Object) this);
        }
        // Type-6 tabs report impression2 only while selected; every other case, including an
        // unselected type-6 tab, reports impression1.
        if (mModel.mOriginData.type == 6 && isSelected()) {
            return mModel.mOriginData.impression2;
        }
        return mModel.mOriginData.impression1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameTv;
        public TextView tvFilterCount;
        public ImageView filterArrow;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16434, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, (Object) this,
                        (Object) PeltaVioSecondTabItem.this, (Object) itemView);
                return;
            }
            // The views are looked up once per holder so bindView can reuse them; when the
            // redirector handled construction, these fields stay null.
            nameTv = itemView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.tab_name_tv);
            tvFilterCount = itemView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.filter_count_tv);
            filterArrow = itemView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.filter_item_arrow);
        }
    }
}
