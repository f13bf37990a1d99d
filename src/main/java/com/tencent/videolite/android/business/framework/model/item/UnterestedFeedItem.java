/*
 * Renders one selectable row in a list of reasons, as a SimpleItem over an UnterestedFeedModel
 * whose original data is an UnterestedBean. createHolder wraps the inflated layout in ViewHolder,
 * which looks up the row root, the text and the check icon, and bindView fills them from the
 * model. Every method first asks PatchRedirectCenter for a redirector under its own index and,
 * when one is returned, passes its arguments to it instead of running the local body. A payload of
 * REFRESH_CHECKBOX_STATUS lets callers redraw only the check icon after changing mIsSelect.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.framework.model.UnterestedBean;
import com.tencent.videolite.android.business.framework.model.UnterestedFeedModel;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class UnterestedFeedItem extends SimpleItem<UnterestedFeedModel> {
    //刷新全部选中状态
    public static final int REFRESH_CHECKBOX_STATUS = 1;

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3273, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), list});
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            // With no model or no original data nothing is touched, so a recycled holder keeps
            // whatever it last showed.
            if (this.mModel != null && this.mModel.mOriginData != null) {
                // A null or empty payload list, or a first payload other than 1, means a full bind
                // of the icon, the reason text and the click listener. The first payload is cast
                // to Integer before the comparison, so it must be one. For example, payloads [1]
                // take the else branch and only swap the icon.
                if (Utils.isEmpty(list) || ((Integer) list.get(0)).intValue() != 1) {
                    if (this.mModel.mIsSelect) {
                        viewHolder.checkView.setImageDrawable(viewHolder.itemView.getResources().getDrawable(R.drawable.commontt_reval_select));
                    } else {
                        viewHolder.checkView.setImageDrawable(viewHolder.itemView.getResources().getDrawable(R.drawable.commont_reval_nor));
                    }
                    viewHolder.top_text.setText(((UnterestedBean) this.mModel.mOriginData).reasonDes);
                    // The listener goes on the row root, so a tap anywhere on the row is reported,
                    // and it comes from the base item rather than being handled here.
                    viewHolder.container.setOnClickListener(getOnItemClickListener());
                } else {
                    if (this.mModel.mIsSelect) {
                        viewHolder.checkView.setImageDrawable(viewHolder.itemView.getResources().getDrawable(R.drawable.commontt_reval_select));
                    } else {
                        viewHolder.checkView.setImageDrawable(viewHolder.itemView.getResources().getDrawable(R.drawable.commont_reval_nor));
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3273, (short) 3);
        return redirector != null ? (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view) : new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView top_text;

        public ImageView checkView;
        public ViewGroup container;

        /**
         * A redirected constructor returns before the lookups, which leaves all three fields null.
         */
        public ViewHolder(View v) {
            super(v);
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3272, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this, v);
                return;
            }

            this.container = (ViewGroup) v.findViewById(R.id.item_root_view);
            this.top_text = (TextView) v.findViewById(R.id.top_text);

            this.checkView = (ImageView) v.findViewById(R.id.checkbox);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3273, (short) 2);
        return redirector != null ? ((Integer) redirector.redirect((short) 2, this)).intValue() : R.layout.item_unterested_feed;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3273, (short) 5);
        return redirector != null ? ((Integer) redirector.redirect((short) 5, this)).intValue() : ItemViewTypes.UNTERESTED_FEED;
    }

    public UnterestedFeedItem(UnterestedFeedModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3273, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3273, (short) 6);
        // Without a redirector this row supplies no impression object.
        return redirector != null ? redirector.redirect((short) 6, this) : null;
    }
}
