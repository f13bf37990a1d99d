/*
 * Renders one message-center row in a RecyclerView list from the ONAMsgItem held by a
 * MsgItemModel. The list framework takes the layout and view type from getLayoutId and
 * getViewType, builds a ViewHolder through createHolder, then calls bindView to fill the icon,
 * title, linked content, time and unread background. Tapping a link in the content reports a click
 * using the item's impression parameters and dispatches an Action, wrapping web addresses in the
 * in-app H5 route. Each method first asks PatchRedirectCenter for a redirector (id 2860 here, 2859
 * for the holder, 2858 for the link listener) and, when one is returned, hands the call over and
 * skips its normal body.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.ui.view.LinkTextView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMsgItem;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.impression.report.ImpressionHelper;
import app.route2.ActionUtils;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import n.z.h0.a.v2.report.ReportCenter;

public class MsgCenterItem extends SimpleItem<MsgItemModel> {
    public MsgCenterItem(MsgItemModel model) {
        super(model);
        // The constructor hook runs after super has stored the model, and no body follows it, so
        // there is nothing to skip.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2860, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, model);
        }
    }

    /**
     * Caches the row's child views, looked up once when the holder is created, so bindView can
     * reuse them on every rebind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public LiteImageView msgIcon;
        public TextView msgTitle;
        public LinkTextView msgContent;
        public TextView msgTime;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2859, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this, itemView);
                // When patched, this return skips the lookups below, so the fields stay unset
                // unless the redirect fills them.
                return;
            }
            // The casts require item_msg_center_list to contain these ids with these view types;
            // msg_content must be a LinkTextView for the link handling in bindView.
            this.container = (ViewGroup) itemView.findViewById(R.id.container);
            this.msgIcon = (LiteImageView) itemView.findViewById(R.id.msg_icon);
            this.msgTitle = (TextView) itemView.findViewById(R.id.msg_title);
            this.msgContent = (LinkTextView) itemView.findViewById(R.id.msg_content);
            this.msgTime = (TextView) itemView.findViewById(R.id.msg_time);
        }
    }

    @Override
    public void bindElement(View view, HashMap<View, String> hashMap) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2860, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this, view, hashMap);
            return;
        }
        super.bindElement(view, hashMap);
        // After the parent class's handling, tags the row's root view with the element id
        // "message_item" in the map passed in.
        hashMap.put(view, "message_item");
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, final int position, List list) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2860, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(position), list});
            return;
        }
        final ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        // Returns before touching any view when the model or its ONAMsgItem is missing, leaving
        // the holder showing whatever it was last bound to.
        if (this.mModel == null || ((MsgItemModel) this.mModel).mOriginData == null) {
            return;
        }
        // The notice icon serves as both the loading placeholder and the error fallback, each
        // scaled FIT_XY, and the loaded image is drawn with a circular border.
        ImageRequestBuilder2.create().setError(R.drawable.icon_notice, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.icon_notice, ImageView.ScaleType.FIT_XY).loadString(viewHolder2.msgIcon, ((ONAMsgItem) ((MsgItemModel) this.mModel).mOriginData).image).setCircleBorder().execute();
        // Title text is set only when the title object exists and its text is non-empty; otherwise
        // the view keeps its existing text.
        if (((ONAMsgItem) ((MsgItemModel) this.mModel).mOriginData).title != null && !TextUtils.isEmpty(((ONAMsgItem) ((MsgItemModel) this.mModel).mOriginData).title.text)) {
            viewHolder2.msgTitle.setText(((ONAMsgItem) ((MsgItemModel) this.mModel).mOriginData).title.text);
        }
        ONAViewHelper.bindTextInfo(viewHolder2.msgContent, ((ONAMsgItem) ((MsgItemModel) this.mModel).mOriginData).content);
        // Applied after the content is bound so the underline removal and link color act on the
        // text just set.
        viewHolder2.msgContent.stripUnderLine("", "");
        viewHolder2.msgContent.setLinkTextColor(viewHolder2.msgContent.getContext().getResources().getColor(R.color.color_link_3983DC));
        // A new listener is attached on every bind and captures this item and this holder, so a
        // click reads the model of the row currently shown.
        viewHolder2.msgContent.setOnLinkClickListener(new LinkTextView.OnLinkClickListener() {
            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(2858, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, MsgCenterItem.this, viewHolder2);
                }
            }

            @Override
            public boolean onLinkClick(String str, String str2) {
                Map<String, Object> mapParseReportParamsAsObjects;
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(2858, (short) 2);
                if (iPatchRedirector2 != null) {
                    return ((Boolean) iPatchRedirector2.redirect((short) 2, this, str, str2)).booleanValue();
                }
                // The impression's reportParams are parsed into a map that carries the click
                // report parameters.
                mapParseReportParamsAsObjects = ImpressionHelper.parseReportParamsAsObjects(((ONAMsgItem) ((MsgItemModel) MsgCenterItem.this.mModel).mOriginData).impression.reportParams);
                // The element id is set on the content view before reporting so the click event is
                // attributed to "message_linkbtn".
                ReportCenter.getReportProvider().setElementId(viewHolder2.msgContent, "message_linkbtn");
                // The click is reported only when parsing produced a map without a "url" key; the
                // link target str2 is then added as "url". If the params already carry a url, no
                // click report is sent.
                if (mapParseReportParamsAsObjects != null && !mapParseReportParamsAsObjects.containsKey("url")) {
                    mapParseReportParamsAsObjects.put("url", str2);
                    ReportCenter.getReportProvider().reportEvent("clck", viewHolder2.msgContent, mapParseReportParamsAsObjects);
                }
                Action actionBuild = new Action();
                // Web links are opened in the in-app H5 page
                if (str2.startsWith("http") || str2.startsWith("https")) {
                    // A target starting with "https" also passes the "http" test; the whole
                    // address is URL-encoded so its own query characters don't break the outer url
                    // parameter.
                    actionBuild.url = "zalnetia://pelvania.com/H5InteractActivity?url=" + URLEncoder.encode(str2) + "&amp;from=third_h5";
                } else {
                    // Non-web targets are dispatched unchanged as the Action's url.
                    actionBuild.url = str2;
                }
                ActionUtils.dispatchAction(viewHolder2.msgContent.getContext(), actionBuild);
                return true;
            }
        });
        ONAViewHelper.bindTextInfo(viewHolder2.msgTime, ((ONAMsgItem) ((MsgItemModel) this.mModel).mOriginData).time);
        // Clips the whole row to rounded corners of 8dp, converted to pixels for the current
        // display.
        UIHelper.setRoundRectOutline(viewHolder.itemView, UIHelper.dpToPx(viewHolder.itemView.getContext(), 8.0f));
        // Both branches set a color, so a recycled holder never keeps the unread tint from a
        // previous row.
        if (((ONAMsgItem) ((MsgItemModel) this.mModel).mOriginData).unread) {
            viewHolder2.container.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_08D7000F));
        } else {
            viewHolder2.container.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.c5));
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2860, (short) 3);
        if (iPatchRedirector != null) {
            return (RecyclerView.ViewHolder) iPatchRedirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public Object getImpression() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2860, (short) 8);
        if (iPatchRedirector != null) {
            return iPatchRedirector.redirect((short) 8, this);
        }
        // Returns the same impression object whose reportParams onLinkClick parses for the click
        // report.
        return ((ONAMsgItem) ((MsgItemModel) this.mModel).mOriginData).impression;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2860, (short) 2);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 2, this)).intValue();
        }
        return R.layout.item_msg_center_list;
    }

    /**
     * Registers no actions in its normal path; only a patch redirect can supply any.
     */
    @Override
    public void bindAction(HashMap<Integer, Object> hashMap) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2860, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, hashMap);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2860, (short) 5);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 5, this)).intValue();
        }
        // RecyclerView pools holders by view type, so this value must stay paired with the layout
        // and ViewHolder returned above and differ from other item types' values.
        return 65;
    }
}
