/*
 * Renders one search result that lists TV programs. The item inflates item_search_tv_program_list,
 * and its ViewHolder looks up the program box, the divider and the button that opens the whole
 * list. bindView then fills the box with one SearchTVInfoView per entry in the model's
 * ONASearchTvProgramListItem, or hides all three views when the list is empty. Clicking the button
 * dispatches the data's allProgram action through ActionUtils and reports the click to
 * EventCollector. Each method defers to a PatchRedirectCenter redirector when one is registered
 * for its index, and otherwise runs its own body.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.view.SearchTVInfoView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchTvProgramListItem;
import com.tencent.videolite.android.datamodel.cctvjce.SearchTVProgramItem;

import java.util.HashMap;
import java.util.List;

import app.route2.ActionUtils;
import app.feed.model.SimpleItem;

public class SearchTvProgramListItem extends SimpleItem<SearchTvProgramListModel> {

    /**
     * Holder from the most recent bindView; the click listener takes its context from this
     * holder's itemView.
     */
    public ViewHolder vh;

    public SearchTvProgramListItem(SearchTvProgramListModel model) {
        super(model);
        IPatchRedirector redirector = (IPatchRedirector)PatchRedirectCenter.getRedirector(3433, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = (IPatchRedirector)PatchRedirectCenter.getRedirector(3433, (short)2);
        return redirector != null ? ((Integer)redirector.redirect((short)2, this)).intValue() : R.layout.item_search_tv_program_list;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        IPatchRedirector redirector = (IPatchRedirector)PatchRedirectCenter.getRedirector(3433, (short)3);
        return redirector != null ? (RecyclerView.ViewHolder)redirector.redirect((short)3, this, convertView) : new ViewHolder(convertView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = (IPatchRedirector)PatchRedirectCenter.getRedirector(3433, (short)4);
        if (redirector != null) {
            redirector.redirect((short)4, new Object[] { this, holder, Integer.valueOf(position), payloads });
            return;
        }
        // The cast expects the holder made by createHolder.
        this.vh = (ViewHolder)holder;
        // With no origin data the holder is stored but nothing is shown, hidden or given a click
        // listener, so the views keep whatever state an earlier bind left on them.
        if (((SearchTvProgramListModel)this.mModel).mOriginData == null) {
            return;
        }
        // A non-empty programList makes divider, box and button visible (0 is View.VISIBLE);
        // otherwise the else branch sets all three to 8, View.GONE.
        if (!Utils.isEmpty(((ONASearchTvProgramListItem)((SearchTvProgramListModel)this.mModel).mOriginData).programList)) {
            UIHelper.setViewVisibility(this.vh.tvInfoDivider, 0);
            UIHelper.setViewVisibility(this.vh.tvProgramListBox, 0);
            UIHelper.setViewVisibility(this.vh.btnGotoWholeProgramList, 0);
            // Holders are reused, so without this clear a rebind would append its rows after the
            // rows of the item bound before.
            this.vh.tvProgramListBox.removeAllViews();
            // One row view per program, in list order; e.g. three programs give the box three
            // SearchTVInfoView children.
            for (SearchTVProgramItem programItem : ((ONASearchTvProgramListItem)((SearchTvProgramListModel)this.mModel).mOriginData).programList) {
                SearchTVInfoView itemView = new SearchTVInfoView(this.vh.tvProgramListBox.getContext());
                itemView.setData(programItem);
                this.vh.tvProgramListBox.addView((View)itemView);
            }
            // The button's text is taken from allProgram.button.
            ONAViewHelper.bindTextInfo(this.vh.btnGotoWholeProgramList, ((ONASearchTvProgramListItem)((SearchTvProgramListModel)this.mModel).mOriginData).allProgram.button);
        } else {
            UIHelper.setViewVisibility(this.vh.tvInfoDivider, 8);
            UIHelper.setViewVisibility(this.vh.tvProgramListBox, 8);
            UIHelper.setViewVisibility(this.vh.btnGotoWholeProgramList, 8);
        }
        // The listener is attached even while the button is hidden. At click time it rereads
        // mOriginData and dispatches only when both allProgram and its action are present. The
        // click is reported to EventCollector either way.
        this.vh.btnGotoWholeProgramList.setOnClickListener(clickedView -> {
            IPatchRedirector clickRedirector = (IPatchRedirector)PatchRedirectCenter.getRedirector(3433, (short)8);
            if (clickRedirector != null) {
                clickRedirector.redirect((short)8, this, clickedView);
                return;
            }
            ONASearchTvProgramListItem originData = (ONASearchTvProgramListItem)((SearchTvProgramListModel)this.mModel).mOriginData;
            if (originData.allProgram != null && originData.allProgram.action != null) {
                ActionUtils.dispatchAction(((RecyclerView.ViewHolder)this.vh).itemView.getContext(), ((ONASearchTvProgramListItem)((SearchTvProgramListModel)this.mModel).mOriginData).allProgram.action);
            }
            EventCollector.getInstance().onViewClicked(clickedView);
        });
    }

    @Override
    public void bindElement(View itemView, HashMap<View, String> elements) {
        IPatchRedirector redirector = (IPatchRedirector)PatchRedirectCenter.getRedirector(3433, (short)7);
        if (redirector != null) {
            redirector.redirect((short)7, this, itemView, elements);
            return;
        }
        // Without a redirector, element binding is left entirely to the superclass.
        super.bindElement(itemView, elements);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = (IPatchRedirector)PatchRedirectCenter.getRedirector(3433, (short)5);
        // A fixed type of 206 for every instance of this item.
        return redirector != null ? ((Integer)redirector.redirect((short)5, this)).intValue() : 206;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = (IPatchRedirector)PatchRedirectCenter.getRedirector(3433, (short)6);
        // The impression object is read straight from the origin data.
        return redirector != null ? redirector.redirect((short)6, this) : ((ONASearchTvProgramListItem)((SearchTvProgramListModel)this.mModel).mOriginData).impression;
    }

    /**
     * Looks up the four child views once per holder, so a rebind reuses them instead of searching
     * the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public LinearLayout tvProgramListBox;
        public View tvInfoDivider;
        public TextView btnGotoWholeProgramList;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = (IPatchRedirector)PatchRedirectCenter.getRedirector(3432, (short)1);
            if (redirector != null) {
                redirector.redirect((short)1, this, itemView);
                return;
            }
            this.container = (ViewGroup)itemView.findViewById(R.id.container);
            this.tvProgramListBox = (LinearLayout)itemView.findViewById(R.id.tv_program_list_box);
            this.tvInfoDivider = itemView.findViewById(R.id.tv_info_divider);
            this.btnGotoWholeProgramList = (TextView)itemView.findViewById(R.id.btn_goto_whole_program_list);
        }
    }
}
