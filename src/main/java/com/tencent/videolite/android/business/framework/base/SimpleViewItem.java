/*
 * Base list item whose rows are views built by the subclass in onCreateView, so the inflater goes
 * unused. onCreateHolder wraps that view in a TemplateViewHolder. bindView hands the view this
 * item if the item is playable, then the model if the view takes data, then calls the onViewBind
 * hook. getPlayFollowView finds this item's laid-out view by position and returns its follow view.
 * Each method defers to a PatchRedirectCenter redirector when one exists.
 */
package com.tencent.videolite.android.business.framework.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.model.SimpleItem;
import app.global.ListenerRegistry;
import app.player.callback.DataReceiver;
import app.player.callback.PlayFollowable;
import app.player.playable.PlayableCard;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.debug.DebugView;

import java.util.List;

public abstract class SimpleViewItem<Model> extends SimpleItem<Model> {

    public SimpleViewItem(Model model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2246, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2246, (short) 4);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, itemView);
        }

        // Null unless redirected; this class builds its holders in onCreateHolder.
        return null;
    }

    @Override
    public final int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2246, (short) 2);
        if (redirector != null) {
            return (int) redirector.redirect((short) 2, this);
        }
        return 0;
    }

    @Override
    public final void bindView(RecyclerView.ViewHolder holder, final int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2246, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        View view = holder.itemView;

        // The debug overlay gets the position, e.g. ":5" for position 5, only while
        // ListenerRegistry is enabled.
        if (ListenerRegistry.isEnabled()) {
            DebugView.updateDebugInfo(holder.itemView, ":" + position);
        }
        // The view receives this item only when both checks pass: the item is a PlayableCard and
        // the view is PlayFollowable.
        if (this instanceof PlayableCard) {
            if (view instanceof PlayFollowable) {
                ((PlayFollowable) view).setPlayableItem((PlayableCard) this);
            }
        }

        // The model reaches the view before onViewBind runs, so the hook sees an already filled
        // view.
        if (view instanceof DataReceiver) {
            ((DataReceiver) view).setData(mModel);
        }
        onViewBind(holder.itemView, position, payloads);
    }

    public void onViewBind(View view, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2246, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, new Object[]{this, view, Integer.valueOf(position), payloads});
        }
    }

    public View getPlayFollowView(ViewGroup rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2246, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this, rootView);
        }

        // A root that is not a RecyclerView throws ClassCastException here; a null root stays null
        // and returns null below.
        RecyclerView recyclerView = (RecyclerView) rootView;
        if (recyclerView == null) {
            return null;
        }

        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return null;
        }
        // getPos returning -1 is treated as no position, so there is nothing to look up.
        if (getPos() == -1) {
            return null;
        }
        // Null when no view is laid out at that position, for example when the item is scrolled
        // off screen.
        View view = ((LinearLayoutManager) recyclerView.getLayoutManager()).findViewByPosition(getPos());

        if (view == null) {
            return null;
        }
        if (view instanceof PlayFollowable) {
            return ((PlayFollowable) view).getPlayFollowView();
        }

        return null;
    }

    public abstract DataReceiver onCreateView(ViewGroup viewGroup);

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup root, LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2246, (short) 5);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 5, this, root, inflater);
        }

        // onCreateView must return a View that implements DataReceiver; any other object throws
        // ClassCastException at this cast.
        View view = (View) onCreateView(root);
        RecyclerView.ViewHolder holder = new TemplateViewHolder(view);
        if (ListenerRegistry.isEnabled()) {
            DebugView.showDebugInfo(SimpleViewItem.this, view);
        }
        return holder;
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to the item that created it,
     * which its constructor also passes to the redirector.
     */
    public class TemplateViewHolder extends RecyclerView.ViewHolder {
        public TemplateViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2245, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, SimpleViewItem.this, itemView);
            }
        }
    }
}
