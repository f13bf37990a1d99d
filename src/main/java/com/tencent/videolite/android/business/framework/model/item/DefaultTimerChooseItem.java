/*
 * Binds one row of an audio timer choice list in a RecyclerView, coloring its label by comparing
 * the row's itemTimestamp with the offset held by the AudioTimerManager singleton. bindView reads
 * that shared offset on every bind, so the highlighted row follows whatever the manager holds when
 * rows are rebound. Each method first asks PatchRedirectCenter for a redirector under its own
 * numeric id and, when one is returned, hands it the call and skips the local body.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.DefaultTimerChooseModel;
import com.tencent.videolite.android.component.player.common.mgr.AudioTimerManager;

import java.util.HashMap;
import java.util.List;

import app.feed.model.SimpleItem;

public class DefaultTimerChooseItem extends SimpleItem<DefaultTimerChooseModel> {
    /**
     * The label text always comes from itemName, while its color depends on three inputs: the
     * shared offset, the row's itemTimestamp and is4Land.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2668, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[] {this, holder, Integer.valueOf(position), payloads});
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.text.setText(mModel.mOriginData.itemName);
        final long timeOffset = AudioTimerManager.getInstance().getTimeOffset();
        // Any negative offset takes this branch, so no row is highlighted and each gets the
        // neutral color: white_70 when is4Land is set, color_1d1b28 otherwise.
        if (timeOffset < 0 && timeOffset != 0) {
            if (mModel.is4Land) {
                viewHolder.text.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white_70));
            } else {
                viewHolder.text.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_1d1b28));
            }
        } else if (mModel.mOriginData.itemTimestamp == timeOffset) {
            // Reached for a non-negative offset equal to this row's itemTimestamp; with an offset
            // of 900000 only the row whose timestamp is 900000 gets color_d7000f.
            viewHolder.text.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_d7000f));
        } else if (isNotDefaultTime(timeOffset) && mModel.mOriginData.itemTimestamp == -2L) {
            // Here the row's itemTimestamp is -2 and the offset is non-negative, non-zero and no
            // preset; for example 1200000 passes every check in isNotDefaultTime, so the -2 row is
            // highlighted.
            viewHolder.text.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_d7000f));
        } else if (mModel.is4Land) {
            viewHolder.text.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white_70));
        } else {
            viewHolder.text.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_1d1b28));
        }
        // Set on every bind because RecyclerView reuses holders across items.
        holder.itemView.setOnClickListener(getOnItemClickListener());
    }

    // true unless the offset is 0 or one of the 15, 30 and 60 minute presets
    private boolean isNotDefaultTime(long timeOffset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2668, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, timeOffset);
        }
        return timeOffset != 0 && timeOffset != 900000L && timeOffset != 1800000L && timeOffset != 3600000L;
    }

    /**
     * The holder built here looks up R.id.time_text, which must exist in the
     * item_default_timer_choose layout returned by getLayoutId.
     */
    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2668, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2668, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_default_timer_choose;
    }

    public DefaultTimerChooseItem(DefaultTimerChooseModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2668, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    /**
     * Caches the single label view so bindView needs no lookup per bind; text is null if the
     * layout lacks time_text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2667, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            text = (TextView) itemView.findViewById(R.id.time_text);
        }
    }

    /**
     * Registers no actions of its own; without a redirector the map is ignored.
     */
    @Override
    public void bindAction(HashMap<Integer, Object> actions) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2668, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, actions);
        }
    }

    /**
     * Every instance reports view type 0.
     */
    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2668, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return 0;
    }
}
