/*
 * Adds a list row that opens a debug page when tapped. getLayoutId and createHolder supply the row
 * layout and a holder that looks up its text view. bindView attaches a click listener that builds
 * an action URL for the page named "DebugTestActivity" and dispatches it through ActionUtils. Each
 * method, including those of the listener and holder, first asks PatchRedirectCenter for a
 * redirector and forwards the call when one exists.
 */
package com.tencent.videolite.android.data.model.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.data.model.DebugModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import java.util.HashMap;
import java.util.List;

import app.dialog.SafeClickListener;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.route2.ActionUtils;

public class DebugItem extends SimpleItem<DebugModel> {

    public DebugItem(DebugModel model) {
        super(model);
        // The constructor has no return after the redirect, so construction finishes whether or
        // not a redirector exists.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16463, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public void bindAction(HashMap map) {
        // There is no local behaviour, so without a redirector the map is left unchanged.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16463, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, map);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16463, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }
        // Without a redirector, the row provides no impression object.
        return null;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16463, (short) 2);
        if (redirector != null) {
            // A redirector's result is unboxed and used as the layout id.
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_debug;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16463, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(position), payloads});
            return;
        }
        // The cast expects a holder made by createHolder below.
        ViewHolder holder = (ViewHolder) viewHolder;
        // The anonymous listener checks for its own redirector in its initializer and again in
        // onNoDoubleClick.
        holder.itemView.setOnClickListener(new SafeClickListener() {
            {
                // This instance initializer runs when the listener is created and passes the
                // enclosing item to any redirector.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16495, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, DebugItem.this);
                }
            }

            @Override
            public void onNoDoubleClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16495, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // 打开调试页面
                Action action = new Action();
                // The route URL is built from the page name, and the tapped view's context is used
                // to dispatch it.
                action.url = ActionUtils.createBaseUrlBuilder("DebugTestActivity").getUrl();
                ActionUtils.dispatchAction(v.getContext(), action);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16463, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16463, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        // ItemViewTypes.DEBUG keeps this row's holders apart from those of other item types.
        return ItemViewTypes.DEBUG;
    }

    /**
     * Caches the row's text view once per holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text_view;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16464, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            text_view = (TextView) itemView.findViewById(com.example.evvivo.R.id.text_view);
        }
    }
}
