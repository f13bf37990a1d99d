/*
 * Default factory that supplies page resources and view wrappers for list pages. It answers
 * PageBuilder's requests for empty, error and no-network titles, tips and icons from this module's
 * resources. It also wraps the page's views in the interfaces the paging layer drives. Subclasses
 * must supply the codec and the request builder.
 */
package refresh.ui.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.component.refreshmanager.R;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.defaultimpl.RecyclerDefaultImpl;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

import app.pagelist.state.PageBuilder;
import refresh.ui.api.EmptyStateView;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RefreshViewAdapter;
import refresh.ui.api.RefreshableView;
import refresh.ui.api.RequestBuilder;

public abstract class BaseRefreshViewFactory implements PageBuilder.ResourceProvider {

    @Override
    public String getEmptyTitle(Context context) {
        return context.getResources().getString(R.string.empty_title);
    }

    @Override
    public Drawable getEmptyIcon(Context context) {
        PlaceholderDrawable placeholderDrawable = new PlaceholderDrawable();
        placeholderDrawable.setImageUrl("res:///" + R.drawable.empty_white);
        return placeholderDrawable;
    }

    @Override
    public String getEmptyTips(Context context) {
        return context.getResources().getString(R.string.empty_tips);
    }

    @Override
    public String getErrorTitle(Context context) {
        return context.getResources().getString(R.string.error_title);
    }

    @Override
    public Drawable getErrorIcon(Context context) {
        PlaceholderDrawable placeholderDrawable = new PlaceholderDrawable();
        placeholderDrawable.setImageUrl("res:///" + R.drawable.error_white);
        return placeholderDrawable;
    }

    @Override
    public String getNoNetTips(Context context) {
        // The no-network tips come from the no_net_title string.
        return context.getResources().getString(R.string.no_net_title);
    }

    @Override
    public Drawable getNoNetIcon(Context context) {
        PlaceholderDrawable placeholderDrawable = new PlaceholderDrawable();
        placeholderDrawable.setImageUrl("res:///" + R.drawable.no_net_white);
        return placeholderDrawable;
    }

    @Override
    public abstract ObjectCodec getPageConfig();

    @Override
    public abstract RequestBuilder createRequestParams();

    @Override
    public ListRefreshHelper createContentProxy(View refreshContentView) {
        // A RecyclerView gets RecyclerDefaultImpl. Any other view falls back to ViewRefresher, and
        // so does null, since instanceof is false for null.
        if (refreshContentView instanceof RecyclerView) {
            return new RecyclerDefaultImpl(((RecyclerView) refreshContentView));
        }
        return new ViewRefresher(refreshContentView);
    }

    @Override
    public EmptyStateView createEmptyProxy(View emptyView) {
        // A plain cast: the view itself must implement EmptyStateView or a ClassCastException is
        // thrown, while null passes through as null.
        return (EmptyStateView) emptyView;
    }

    @Override
    public RefreshableView createLoadingProxy(View loadingView) {
        // Same cast rule as the empty proxy, here for RefreshableView.
        return (RefreshableView) loadingView;
    }

    @Override
    public RefreshViewAdapter createListProxy(View listView) {
        // Only SwipeToLoadLayout is supported; any other view, or null, throws
        // IllegalArgumentException.
        if (listView instanceof SwipeToLoadLayout) {
            return new SwipeToLoadRefresher(((SwipeToLoadLayout) listView));
        }
        throw new IllegalArgumentException("unSupport  refresh view type");
    }

}
