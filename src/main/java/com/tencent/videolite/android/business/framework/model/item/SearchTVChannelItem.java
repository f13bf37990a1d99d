/*
 * Renders one TV channel search result in a RecyclerView row: a round channel logo with an
 * optional decoration overlay, title and description lines, and a list of program rows with a
 * button that opens the whole program list. createHolder builds the TextViewHolder and keeps it in
 * the holder field, and bindView fills that holder from mModel.mOriginData. bindAction and
 * bindElement map view ids and views to click actions and report keys. Between attached and
 * detached the item is registered on the default EventBus, so a posted SearchBookStateChangedEvent
 * reaches the program rows held by that field. Each method first asks PatchRedirectCenter for a
 * redirector and, when one is returned, hands the call to it and skips its own body.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.view.SearchTVInfoView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchTVChannelItem;
import com.tencent.videolite.android.datamodel.cctvjce.SearchTVProgramItem;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.impression.report.ImpressionHelper;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchTVChannelItem extends SimpleItem<SearchTVChannelItemModel> {

    public static final String TAG = "SearchTVChannelItem";

    public static final long MINUTE_5 = 1000 * 60 * 5;

    /**
     * Holder last made by createHolder. bindElement and onSearchBookStateChangedEvent read this
     * field, while bindView works on the holder it is passed.
     */
    public TextViewHolder holder;

    /**
     * Shows the two dividers, the program box and the whole-list button when the list has entries,
     * and hides all four otherwise, so a channel with no programs collapses to its header. It
     * reads mModel for the button, so it must run after the model is set, as it does in bindView.
     */
    private void initProgramList(TextViewHolder holder, List<SearchTVProgramItem> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3064, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, holder, list);
            return;
        }
        if (!Utils.isEmpty(list)) {
            UIHelper.setViewVisibility(holder.tvInfoDivider, View.VISIBLE);
            UIHelper.setViewVisibility(holder.tvProgramListBox, View.VISIBLE);
            UIHelper.setViewVisibility(holder.tvInfoDivider2, View.VISIBLE);
            UIHelper.setViewVisibility(holder.btnGotoWholeProgramList, View.VISIBLE);
            // Clears the rows of an earlier bind first, because a recycled holder keeps its
            // children. Without this, a rebind would append a second copy: binding 3 programs
            // twice would leave 6 rows instead of 3.
            holder.tvProgramListBox.removeAllViews();
            ONAViewHelper.bindButtonInfo(holder.btnGotoWholeProgramList, mModel.mOriginData.allProgram);

            // Adds one SearchTVInfoView per program in list order; the event handler later walks
            // these children.
            for (SearchTVProgramItem item : list) {
                SearchTVInfoView view = new SearchTVInfoView(holder.tvProgramListBox.getContext());
                view.setData(item);
                holder.tvProgramListBox.addView(view);
            }

        } else {
            // Children are not removed here; they stay in the hidden box until the next non-empty
            // bind clears them.
            UIHelper.setViewVisibility(holder.tvInfoDivider, View.GONE);
            UIHelper.setViewVisibility(holder.tvProgramListBox, View.GONE);
            UIHelper.setViewVisibility(holder.tvInfoDivider2, View.GONE);
            UIHelper.setViewVisibility(holder.btnGotoWholeProgramList, View.GONE);
        }
    }

    @Override
    public void attached(RecyclerView.ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3064, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, holder);
            return;
        }
        // Registration lasts until detached unregisters it, and EventBus accepts the register call
        // only because this class has the @Subscribe method below.
        super.attached(holder);
        EventBus.getDefault().register(this);
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3064, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, actionMap);
            return;
        }
        // The poster action is wired to both the whole row and the play button, and the whole-list
        // button gets allProgram's action. Each is added only when the action exists and carries a
        // non-empty url; otherwise that id gets no entry in the map.
        if (mModel.mOriginData.poster.action != null
                && !TextUtils.isEmpty(mModel.mOriginData.poster.action.url)) {
            actionMap.put(R.id.container, mModel.mOriginData.poster.action);
        }

        if (mModel.mOriginData.poster.action != null
                && !TextUtils.isEmpty(mModel.mOriginData.poster.action.url)) {
            actionMap.put(R.id.tv_go_play, mModel.mOriginData.poster.action);
        }
        if (mModel.mOriginData.allProgram.action != null
                && !TextUtils.isEmpty(mModel.mOriginData.allProgram.action.url)) {
            actionMap.put(R.id.btn_goto_whole_program_list, mModel.mOriginData.allProgram.action);
        }

    }

    @Override
    public void bindElement(View rootView, HashMap<View, String> elementIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3064, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, rootView, elementIds);
            return;
        }
        super.bindElement(rootView, elementIds);
        // Any exception, for instance when createHolder has not yet set holder, is printed and
        // swallowed, and a put that already ran is kept.
        try {
            elementIds.put(rootView, mModel.mOriginData.poster.impression.reportKey);
            elementIds.put(holder.btnGotoWholeProgramList, mModel.mOriginData.poster.impression.reportKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3064, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, viewHolder, Integer.valueOf(position), payloads});
            return;
        }
        TextViewHolder holder = (TextViewHolder) viewHolder;
        // With no model, the holder keeps whatever an earlier bind showed.
        if (mModel != null) {
            ONAViewHelper.bindTextInfo(holder.tvTitle, mModel.mOriginData.poster.firstLine);
            ONAViewHelper.bindTextInfo(holder.tvDesc, mModel.mOriginData.poster.secondLine);
            // Picks the logo style by channelDecorUrl. With no decoration, the logo is drawn with
            // a circle border and posterVIP is hidden. With one, the logo is circle-cropped and
            // the decoration image is loaded into posterVIP, with a transparent placeholder and
            // the circle border. Disk cache is turned off for every request here.
            if (TextUtils.isEmpty(mModel.mOriginData.channelDecorUrl)) {
                ImageRequestBuilder2.create().setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .loadString(holder.poster, mModel.mOriginData.poster.imageUrl)
                        .setCircleBorder()
                        .setDisableDiskCache(true)
                        .execute();
                UIHelper.setViewVisibility(holder.posterVIP, View.GONE);
            } else {
                UIHelper.setViewVisibility(holder.posterVIP, View.VISIBLE);
                ImageRequestBuilder2.create().setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .loadString(holder.poster, mModel.mOriginData.poster.imageUrl)
                        .setCircleCrop()
                        .setDisableDiskCache(true)
                        .execute();
                ImageRequestBuilder2.create().setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                        .loadString(holder.posterVIP, mModel.mOriginData.channelDecorUrl)
                        .setCircleBorder()
                        .setDisableDiskCache(true)
                        .execute();
            }

            // Program rows are rebuilt on every bind.
            initProgramList(holder, mModel.mOriginData.programList);

            // All three report targets share the poster's reportKey. reportParams is parsed again
            // for each view, and only the maps for the play button and the whole-list button get a
            // click_target, 3 and 5, so clicks on them can be told apart from clicks on the row.
            try {
                ReportCenter.getReportProvider().setElementId(holder.container,
                        mModel.mOriginData.poster.impression.reportKey);
                ReportCenter.getReportProvider().setElementParams(holder.container,
                        ImpressionHelper.parseReportParams(mModel.mOriginData.poster.impression.reportParams));

                ReportCenter.getReportProvider().setElementId(holder.tvGoPlay,
                        mModel.mOriginData.poster.impression.reportKey);
                Map<String, String> map =
                        ImpressionHelper.parseReportParams(mModel.mOriginData.poster.impression.reportParams);
                map.put("click_target", "3");
                ReportCenter.getReportProvider().setElementParams(holder.tvGoPlay, map);

                ReportCenter.getReportProvider().setElementId(holder.btnGotoWholeProgramList,
                        mModel.mOriginData.poster.impression.reportKey);
                Map<String, String> map1 =
                        ImpressionHelper.parseReportParams(mModel.mOriginData.poster.impression.reportParams);
                map1.put("click_target", "5");
                ReportCenter.getReportProvider().setElementParams(holder.btnGotoWholeProgramList, map1);
            } catch (Exception e) {
                // A missing impression or bad params stop the rest of the report setup; the error
                // is printed, not thrown.
                e.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3064, (short) 4);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, itemView);
        }
        // Kept in the field so that later calls with no holder parameter can reach the views.
        holder = new TextViewHolder(itemView);
        return holder;
    }

    @Override
    public void detached(RecyclerView.ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3064, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, holder);
            return;
        }
        // Unregisters before the superclass teardown, balancing the register in attached.
        EventBus.getDefault().unregister(this);
        super.detached(holder);
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3064, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this);
        }
        // The poster's impression object serves as this row's impression data.
        return mModel.mOriginData.poster.impression;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3064, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_search_tv_new;
    }

    public SearchTVChannelItem(SearchTVChannelItemModel model) {
        super(model);
        // Runs after super(model), so the model is already stored when any redirector sees the new
        // item; nothing follows, so no early return is needed.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3064, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3064, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        return 103;
    }


    /**
     * Looks up each row view once by id, so binds need no repeated findViewById calls.
     */
    public static class TextViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        //电视台logo
        public LiteImageView poster;
        //电视台vip标识
        public LiteImageView posterVIP;
        public TextView tvGoPlay;
        public TextView tvTitle;
        public TextView tvDesc;
        public View tvInfoDivider;
        public LinearLayout tvProgramListBox;
        public View tvInfoDivider2;
        public TextView btnGotoWholeProgramList;

        public TextViewHolder(View itemView) {
            super(itemView);
            // If a redirector takes over, every field is left null.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3063, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            container = itemView.findViewById(R.id.container);
            poster = itemView.findViewById(R.id.poster);
            posterVIP = itemView.findViewById(R.id.poster_vip);
            tvGoPlay = itemView.findViewById(R.id.tv_go_play);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvInfoDivider = itemView.findViewById(R.id.tv_info_divider);
            tvProgramListBox = itemView.findViewById(R.id.tv_program_list_box);
            tvInfoDivider2 = itemView.findViewById(R.id.tv_info_divider2);
            btnGotoWholeProgramList = itemView.findViewById(R.id.btn_goto_whole_program_list);
            // Rounds the play button's corners with a 4 dp radius, converted to pixels for the
            // current screen.
            UIHelper.setRoundRectOutline(tvGoPlay,
                    UIHelper.dpToPx(itemView.getContext(), 4.0F));

        }


    }


    /**
     * With no threadMode given, EventBus calls this on the posting thread. It ignores null events
     * and an empty dataKey, then forwards the event to every SearchTVInfoView child of the program
     * box so each can refresh its button; other children are skipped.
     */
    @Subscribe()
    public void onSearchBookStateChangedEvent(SearchBookStateChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3064, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, event);
            return;
        }
        if (event != null && !TextUtils.isEmpty(event.dataKey)) {
            if (holder != null && holder.tvProgramListBox != null && holder.tvProgramListBox.getChildCount() > 0) {
                for (int i = 0; i < holder.tvProgramListBox.getChildCount(); i++) {
                    View view = holder.tvProgramListBox.getChildAt(i);
                    if (view instanceof SearchTVInfoView) {
                        ((SearchTVInfoView) view).refreshBtnUIByChangedEvent(event);
                    }
                }
            }
        }
    }
}
