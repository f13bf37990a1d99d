/*
 * Shows a search "check out more" row: a text view and a clickable container. createHolder finds
 * both views in the layout from getLayoutId. bindView fills the text and sets a click listener
 * that dispatches the record's fullAction. It also tags the container for reporting with that
 * action's key and parsed parameters. Each method, the holder constructor and the anonymous
 * listener first try a redirector and skip their own body when one exists, except the listener's
 * instance initializer, which only passes the call along.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchCheckOutMoreItem;

import java.util.List;
import java.util.Map;

import app.dialog.SafeClickListener;
import app.feed.model.SimpleItem;
import app.impression.report.ImpressionHelper;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;

public class SearchCheckOutMoreItem extends SimpleItem<SearchCheckOutMoreModel> {


    public SearchCheckOutMoreItem(SearchCheckOutMoreModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2927, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2927, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        // A fixed view type shared by every instance of this item.
        return 199;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder createHolder(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2927, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        // Produces the holder that bindView later casts back to ViewHolder.
        return new ViewHolder(view);
    }

    @Override
    public void bindView(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2927, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // The cast relies on createHolder having built this holder type.
        ViewHolder holder1 = (ViewHolder) holder;
        ONAViewHelper.bindTextInfo(holder1.tvMain, mModel.mOriginData.fullListText);
        // SafeClickListener delivers clicks through onNoDoubleClick.
        holder1.container.setOnClickListener(new SafeClickListener() {
            {
                // Runs when the listener is created and passes the outer item to a redirector for
                // key 2925, index 1 when one exists.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2925, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, SearchCheckOutMoreItem.this);
                }
            }

            @Override
            public void onNoDoubleClick(View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2925, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, view);
                    return;
                }
                // Reads fullAction at click time, not at bind time, so it follows the model's
                // current value.
                ActionUtils.dispatchAction(view.getContext(), mModel.mOriginData.fullAction);
            }
        });
        // Report tags are set only when fullAction exists; otherwise the container keeps whatever
        // tags it already had.
        if (mModel.mOriginData.fullAction != null) {
            ReportCenter.getReportProvider()
                    .setElementId(holder1.container, mModel.mOriginData.fullAction.reportKey);
            // Turns the action's reportParams into a key-value map for the report provider.
            Map<String, Object> reportParams =
                    ImpressionHelper.parseReportParamsAsObjects(mModel.mOriginData.fullAction.reportParams);
            ReportCenter.getReportProvider().setElementParams(holder1.container, reportParams);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2927, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        // This layout must contain views with ids container and tv_main for ViewHolder to find
        // them.
        return R.layout.item_search_check_out_more;
    }

    /**
     * Caches the two child views so bindView does not look them up on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvMain;
        public ViewGroup container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // When a redirector for key 2926 exists, the constructor returns early and both fields
            // stay null.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2926, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            container = itemView.findViewById(R.id.container);
            tvMain = itemView.findViewById(R.id.tv_main);
        }
    }

}
