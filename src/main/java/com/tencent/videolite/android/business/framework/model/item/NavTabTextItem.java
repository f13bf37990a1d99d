/*
 * Renders one text tab of a tab bar, with a selection indicator and a number appended to the
 * label. createHolder sends an impression report through MTAReport each time a holder is built,
 * before the holder is returned. bindView then works out the tab's margin from mModel.tabCount and
 * the measured width of mModel.allTabText, shows or hides the indicator and colours the text by
 * selection. Each item method first asks PatchRedirectCenter for a redirector under 2878 (the
 * holder uses 2877) and forwards the call when one exists.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.NavTabTextModel;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.gesture.ScreenUtils;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.impression.report.ImpressionHelper;
import n.z.h0.a.v2.report.ReportCenter;

public class NavTabTextItem extends SimpleItem<NavTabTextModel> {
    public NavTabTextItem(NavTabTextModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2878, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2878, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_nav_tab_text;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2878, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        // The impression is sent once per holder creation, not once per bind, so a holder that is
        // recycled for later binds does not report again.
        reportImp();
        return new ViewHolder(itemView);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2878, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return ItemViewTypes.NAV_TAB_TEXT;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position,
            List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2878, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        NavTabTextItem.ViewHolder viewHolder = (NavTabTextItem.ViewHolder) holder;
        // With more than four tabs, the first margin argument is a fixed 16 dp and no text is
        // measured.
        if (mModel.tabCount > 4) {
            UIHelper.setMargins(holder.itemView, ScreenUtils.dipToPx(16.0F),
                    -100, -100, -100);
        } else {
            // 所有标签文字放得下时，按剩余宽度平均分配左边距
            float allTabTextWidth = viewHolder.navBar.getPaint().measureText(mModel.allTabText);
            // The combined label text is measured with navBar's paint and compared against the
            // width of the context's screen.
            float screenWidth = UIHelper.getContextScreenWidth(holder.itemView.getContext());
            // If the combined text is wider than the screen, the spare width would be negative, so
            // the fixed 16 dp is used instead.
            if (allTabTextWidth > screenWidth) {
                UIHelper.setMargins(holder.itemView, ScreenUtils.dipToPx(16.0F),
                        -100, -100, -100);
            } else {
                // The spare width is split into tabCount + 1 shares, and each tab takes one share.
                // For example, 1080 px of screen, 600 px of text and 3 tabs give 480 / 4 = 120 px.
                // The int cast truncates fractions, so 120.75 becomes 120.
                float dividerWidth = (screenWidth - allTabTextWidth) / (mModel.tabCount + 1);
                UIHelper.setMargins(holder.itemView, (int) dividerWidth,
                        -100, -100, -100);
            }
        }
        // The indicator visibility and the text colour (color_1d1b28 or c2) are both reset on
        // every bind, so recycled holders do not keep another tab's selection state.
        if (mModel.isSelected) {
            UIHelper.setViewVisibility(viewHolder.indicatorView, View.VISIBLE);
            viewHolder.navBar.setTextColor(viewHolder.container.getContext().getResources()
                    .getColor(R.color.color_1d1b28));
        } else {
            UIHelper.setViewVisibility(viewHolder.indicatorView, View.GONE);
            viewHolder.navBar.setTextColor(viewHolder.container.getContext().getResources()
                    .getColor(R.color.c2));
        }
        // selectedNum is appended directly after tabName with no separator.
        viewHolder.navBar.setText(mModel.mOriginData.tabName + mModel.selectedNum);
        viewHolder.container.setOnClickListener(getOnItemClickListener());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public View indicatorView;
        public TextView navBar;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2877, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            // Views are found once per holder; the redirected path returns early and leaves all
            // three fields null unless the redirector assigns them.
            container = itemView.findViewById(R.id.container);
            indicatorView = itemView.findViewById(R.id.tab_selected_indicator_view);
            navBar = itemView.findViewById(R.id.nav_bar);
        }
    }

    /**
     * Builds one imp event. udf_kv holds the tab's parsed reportParams together with eid tab_bar,
     * filter_id and a cur_pg map. cur_pg carries the previous page id under ref_pg, plus the page
     * depth and the current page id. The report provider's common parameters sit beside udf_kv at
     * the top level.
     */
    private void reportImp() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2878, (short) 5);
		if (redirector != null) {
			redirector.redirect((short) 5, this);
			return;
		}
		// Any exception, such as a null impression or reportParams, is printed and swallowed, so
		// createHolder still returns a holder.
		try {
			HashMap<String, Object> params = new HashMap();
			params.putAll(ImpressionHelper.parseReportParamsAsObjects(mModel.mOriginData.impression.reportParams));
			// These keys are put after putAll, so eid and filter_id override any keys of the same
			// name that come from reportParams.
			params.put("eid", "tab_bar");
			params.put("filter_id", mModel.mOriginData.tabDataKey);

			HashMap<String, Object> curPage = new HashMap<String, Object>();
			HashMap<String, Object> refPg = new HashMap<String, Object>();
			refPg.put("pgid", ReportCenter.getPrePageId());
			curPage.put("ref_pg", refPg);
			// The page depth and the page id are turned into strings by concatenating them with an
			// empty string.
			curPage.put("pg_stp",
					"" + ReportCenter.getPageDepth());
			curPage.put("pgid",
					"" + ReportCenter.getCurPageId());
			params.put("cur_pg", curPage);

			Map<String, Object> itemParams = new HashMap<>();
			itemParams.put("udf_kv", params);
			// Common params are merged after udf_kv is put, so a common key that is also named
			// udf_kv would replace it.
			itemParams.putAll(ReportCenter.getReportProvider().getCommonParams());
			MTAReport.reportWithKeyValues("imp", itemParams,
					"");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
