/*
 * Shows a list of title strings in a RecyclerView, one row per string. The framework's
 * onCreateViewHolder and onBindViewHolder overrides cast and forward to typed versions, which
 * inflate item_portrait_feed and put the string at that position in mData into the row's text
 * view. setData replaces mData and rebinds every row. Each method first asks PatchRedirectCenter
 * for a redirector by a class number and a method index; when one is returned, the call goes to it
 * and the local body is skipped.
 */
package com.tencent.videolite.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.List;

public class PortraitFeedAdapter extends RecyclerView.Adapter {

    /**
     * Finds the title view once when the holder is built, so binding a row only sets its text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTitleTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17524, (short) 1);
            if (redirector != null) {
                // Returning here skips the findViewById below, so mTitleTextView is left for the
                // redirector to set.
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            mTitleTextView = (TextView) itemView.findViewById(com.example.evvivo.R.id.tv_title);
        }

        public void bindData(String title) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17524, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, title);
                return;
            }
            mTitleTextView.setText(title);
        }
    }

    /**
     * The adapter owns this list: setData copies into it instead of keeping the caller's list, so
     * later edits to that list show only after setData is called again.
     */
    public List<String> mData;

    public PortraitFeedAdapter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17527, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        mData = new ArrayList<>();
    }

    public void setData(List<String> data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17527, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, data);
            return;
        }
        // Clearing first makes a null argument empty the list, e.g. setData(null) leaves
        // getItemCount at 0.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17527, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return mData.size();
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17527, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, holder, position);
            return;
        }
        // mData.get throws if position is outside mData, so mData should change only through
        // setData, which keeps the count and the notify in step.
        holder.bindData(mData.get(position));
    }

    @NonNull
    public ViewHolder onCreateViewHolder_2(@NonNull ViewGroup parent, int viewType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17527, (short) 2);
        if (redirector != null) {
            return (ViewHolder) redirector.redirect((short) 2, this, parent, viewType);
        }
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_portrait_feed, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17527, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, holder, position);
            return;
        }
        // The cast holds because the non-redirected onCreateViewHolder below only builds this
        // ViewHolder type.
        onBindViewHolder((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17527, (short) 7);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 7, this, parent, viewType);
        }
        // viewType is not used, since every row uses the same layout.
        return onCreateViewHolder_2(parent, viewType);
    }
}
