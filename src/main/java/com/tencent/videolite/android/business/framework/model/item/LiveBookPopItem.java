/*
 * Feed list item for a live TV booking row that shows time, channel and title text, a
 * booking-status label and optional corner labels. The model keeps its origin data in a generic
 * field, which every read here casts to ONATVLiveBookItem. bindView fills the texts and the status
 * label and gives the status label and the whole container the item's click listener. bindAction
 * does nothing beyond the redirect check, so taps go through that listener rather than the action
 * map. getImpression reads the same cast data.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveBookItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feed.model.SimpleItem;
import app.config.flags.AppContextHolder;
import app.ui.mark.MarkLabel;

public class LiveBookPopItem extends SimpleItem<LiveBookPopModel> {

    public LiveBookPopItem(LiveBookPopModel model) {
        super(model);
        // Hotfix hook: a loaded patch may take over this method
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2778, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2778, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return 43;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2778, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_live_book_pop;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2778, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2778, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, actionMap);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payload) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2778, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, holder, Integer.valueOf(position), payload});
            return;
        }
        LiveBookPopItem.ViewHolder vh = (LiveBookPopItem.ViewHolder) holder;
        // With no model or origin data the texts, status and labels are not bound, but the
        // container below still gets its click listener.
        if (mModel != null && mModel.mOriginData != null) {
            ONAViewHelper.bindTextInfo(vh.livePopTime, ((ONATVLiveBookItem)mModel.mOriginData).timeInfo);
            ONAViewHelper.bindTextInfo(vh.livePopTitle, ((ONATVLiveBookItem)mModel.mOriginData).channelInfo);
            ONAViewHelper.bindTextInfo(vh.livePopContent, ((ONATVLiveBookItem)mModel.mOriginData).titleInfo);
            final int statusInt = ((ONATVLiveBookItem) mModel.mOriginData).status;

            // Status 0 shows the not-yet-booked label in color_d7000f, and status 1 shows the
            // booked label in c2. Any other value leaves the label's text and color unchanged.
            // Colors are read through the application context from AppContextHolder.
            if (statusInt == 0) {
                vh.livePopStatus.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.color_d7000f));
                vh.livePopStatus.setText("预约");
            } else if (statusInt == 1) {
                vh.livePopStatus.setText("已预约");
                vh.livePopStatus.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.c2));
            }

            // The status label and the container receive the same listener from
            // getOnItemClickListener.
            vh.livePopStatus.setOnClickListener(getOnItemClickListener());

            // When Utils.isEmpty reports the decor list empty, the label view is hidden. Otherwise
            // the entries are converted to MarkLabels and shown.
            if (Utils.isEmpty(((ONATVLiveBookItem) mModel.mOriginData).decorList)) {
                UIHelper.setViewVisibility(vh.poster_marklabel, View.GONE);
            } else {
                UIHelper.setViewVisibility(vh.poster_marklabel, View.VISIBLE);
                ArrayList<MarkLabel> markLabelList = ONAViewHelper.buildDecorList(((ONATVLiveBookItem)mModel.mOriginData).decorList);
                vh.poster_marklabel.setLabelAttr(markLabelList);
            }
        }

        // This is set outside the null check, so the container gets the listener even when no data
        // was bound.
        vh.container.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2778, (short) 4);
        if (redirector != null) {
            return redirector.redirect((short) 4, this);
        }
        // Both the model and its origin data must be present before the cast; otherwise no
        // impression is returned.
        if (mModel != null && mModel.mOriginData != null) {
            return ((ONATVLiveBookItem)mModel.mOriginData).impression;
        }
        return null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView livePopTime;
        public TextView livePopTitle;
        public TextView livePopContent;
        public TextView livePopStatus;
        /**
         * The row's root group, which receives the item-level click listener in bindView.
         */
        public ViewGroup container;
        public MarkLabelView poster_marklabel;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2777, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            container = itemView.findViewById(R.id.container);
            livePopTime = itemView.findViewById(R.id.live_pop_time);
            livePopTitle = itemView.findViewById(R.id.live_pop_title);
            livePopContent = itemView.findViewById(R.id.live_pop_content);
            livePopStatus = itemView.findViewById(R.id.live_pop_status);
            poster_marklabel = itemView.findViewById(R.id.poster_marklabel);
        }
    }

}
