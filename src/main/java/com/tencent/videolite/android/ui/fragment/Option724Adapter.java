/*
 * Turns a list of NewsOptionItem entries into RecyclerView rows, each inflated from
 * item_724news_option and showing the item's name. onCreateViewHolder inflates a row and wraps it
 * in MyViewHolder, which looks up its views once. onBindViewHolder then writes the name at the
 * given position into that holder. Every entry point first asks PatchRedirectCenter for a
 * redirector. When one is returned, the call is handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hippy.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.NewsOptionItem;

import java.util.ArrayList;

public class Option724Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference as passed to the constructor. Both getItemCount and onBindViewHolder read
     * it directly, so after changing it the adapter must be notified before the list view reflects
     * the change.
     */
    public ArrayList<NewsOptionItem> newsOptionItems;
    public LayoutInflater mInflater;
    public Context context;

    /**
     * targetRecyclerView is only forwarded to a returned redirector; the local body does not keep
     * it.
     */
    public Option724Adapter(Context context, RecyclerView targetRecyclerView, ArrayList<NewsOptionItem> newsOptionItems) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15836, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, targetRecyclerView, newsOptionItems);
            return;
        }
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.newsOptionItems = newsOptionItems;
    }

    @Override
    public int getItemCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15836, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, (Object) this);
        }
        return newsOptionItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15836, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) holder, position);
        } else {
            NewsOptionItem item = newsOptionItems.get(position);
            // The cast holds because onCreateViewHolder only ever creates MyViewHolder, whatever
            // the view type.
            MyViewHolder viewHolder = (MyViewHolder) holder;

            // A null name leaves the TextView untouched, so a recycled row keeps the text of the
            // item it showed before.
            if (item.name != null) {
                viewHolder.tvName.setText(item.name);
            }
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public FrameLayout container;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15785, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            // container comes from a different R class than tv_name. Both IDs must exist in the
            // inflated layout, or findViewById leaves the field null.
            container = itemView.findViewById(com.tencent.est.R.id.container);
            tvName = itemView.findViewById(R.id.tv_name);

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15836, (short) 2);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 2, (Object) this, (Object) parent, viewType);
        }
        // attachToRoot is false because RecyclerView attaches rows itself. The parent is still
        // passed so the layout params from the XML are applied.
        View view = mInflater.inflate(R.layout.item_724news_option, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }
}
