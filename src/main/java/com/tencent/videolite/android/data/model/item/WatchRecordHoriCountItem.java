/*
 * Renders a square tile in a horizontal watch-record row that shows a count followed by a plus
 * sign and attaches a fixed route Action to that count view. Each method and the holder
 * constructor first ask PatchRedirectCenter for a redirector, using class key 16485 (16483 for the
 * holder) and a per-method index. When a redirector is returned, the call is handed to it instead
 * of running the local body. Otherwise getLayoutId and getViewType name the layout and view type,
 * createHolder builds the sized ViewHolder, and bindView and bindAction read mModel.
 */
package com.tencent.videolite.android.data.model.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.data.model.WatchRecordHoriCountModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class WatchRecordHoriCountItem extends SimpleItem<WatchRecordHoriCountModel> {
    public WatchRecordHoriCountItem(WatchRecordHoriCountModel model) {
        super(model);
        // Unlike the other methods, there is no return here: the redirector is only notified, and
        // construction continues either way.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16485, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16485, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;

        // mOriginData is converted with String.valueOf and given a trailing plus, so a value of 12
        // shows as 12+.
        viewHolder.watch_record_count.setText(String.valueOf(mModel.mOriginData) + "+");
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16485, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public void bindAction(HashMap<Integer, Object> param) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16485, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, param);
            return;
        }
        // The map is keyed by the count view's id, which ties the Action to that TextView; the
        // route string is fixed and the other three Action arguments are empty strings.
        param.put(R.id.watch_record_count, new Action("zalnetia://pelvania.com/WatchRecordListActivity", "", "", ""));
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16485, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }
        // No impression object is supplied for this tile.
        return null;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16485, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_watch_record_hori_count;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16485, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.WATCH_RECORD_HORI_COUNT;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView watch_record_count;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16483, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            watch_record_count = itemView.findViewById(R.id.watch_record_count);
            Context context = itemView.getContext();
            // Available width is the screen width minus two 16dp amounts and one 4dp amount, each
            // converted to pixels.
            int itemWidth = UIHelper.getContextScreenWidth(context) - UIHelper.dpToPx(context, 16) * 2 - UIHelper.dpToPx(context, 4);
            // The width is halved, then scaled to 9/16 with the division done before the multiply.
            // At 1080px and density 3: 1080-96-12=972, /2=486, /16=30 (truncated), *9=270.
            itemWidth = itemWidth / 2 / 16 * 9;
            // The same value is used for width and height, so the tile is square, 270x270 in the
            // example.
            UIHelper.setLayoutSize(itemView, itemWidth, itemWidth);
        }
    }
}
