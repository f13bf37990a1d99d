/*
 * Fallback ListRefreshHelper for content views that are not RecyclerViews. Nearly every override
 * is only a patch-redirector hand-off. Without a redirector it stores the view, answers getContext
 * from it, returns new empty lists and a null adapter, and otherwise does nothing. The one
 * exception is setFooterVisible, which carries the only local logic: it adds or removes the footer
 * model that bindModel stored in the base class.
 */
package refresh.ui.impl;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import refresh.ui.api.ListRefreshHelper;

public class ViewRefresher extends ListRefreshHelper<View> {

    public ViewRefresher(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10884, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, view);
            return;
        }
        // Stored only on the local path; getContext later dereferences it, so a null view makes
        // getContext throw.
        this.view = view;
    }

    @Override
    public void setItemList(SectionedItemList itemList) {
        // Without a redirector the list is ignored, so refresh and notifyDataChanged in the base
        // class have no local effect here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10884, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, itemList);
        }
    }

    @Override
    public void insertItems(int index, List<?> contentList) {
        // The local path inserts nothing; insertModels and addItems end here too.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10884, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, index, contentList);
        }
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10884, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
        }
    }

    @Override
    public void setFooterModel(SimpleModel footerModel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10884, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, footerModel);
            return;
        }
    }

    @Override
    public void bindListeners(SimpleAdapter.OnItemListener itemListener, SimpleAdapter.OnEventListener eventListener, boolean usePrefetch) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10884, (short) 6);
        if (redirector != null) {
            // This redirect packs the receiver, both listeners and the boxed boolean into one
            // Object array instead of passing them as separate arguments.
            redirector.redirect((short) 6, new Object[]{this, itemListener, eventListener, Boolean.valueOf(usePrefetch)});
        }
    }

    @Override
    public void onBindModel(SimpleModel model, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10884, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, model, position);
        }
    }

    @Override
    public void onPause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10884, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
        }
    }

    @Override
    public void setFooterVisible(boolean visible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10884, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, visible);
            return;
        }
        // Example: with model set and visible true, the footer items are scanned and the model is
        // added only if no item's model wrapper equals it. With visible false, or with model still
        // null, the else branch calls removeFooterModel(model), passing null in the latter case.
        if (visible && model != null) {
            // 检查是否已经存在
            boolean exist = false;
            SectionedItemList list = getItemList();
            for (SimpleItem item : list.getFooterItems()) {
                if (model.equals(item.getModelWrapper())) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                // pageSize is the value last given to bindModel, 10 by default.
                getItemList().addFooterModel(model, pageSize);
            }
        } else {
            getItemList().removeFooterModel(model);
        }
    }

    @Override
    public void setContentList(List<?> contentList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10884, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, contentList);
        }
    }

    @Override
    public SectionedItemList getItemList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10884, (short) 11);
        if (redirector != null) {
            return (SectionedItemList) redirector.redirect((short) 11, this);
        }

        // A new, empty SectionedItemList is built on every local call.
        return new SectionedItemList();
    }

    /**
     * Returns a new empty ArrayList on each local call; getDataList forwards here, so getItems in
     * the base class also gets an empty list.
     */
    public ArrayList<SimpleItem> createItemList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10884, (short) 9);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 9, this);
        }
        return new ArrayList<>();
    }

    @Override
    public List<?> getDataList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10884, (short) 17);
        if (redirector != null) {
            return (List) redirector.redirect((short) 17, this);
        }
        return  createItemList();
    }

    @Override
    public void setCount(int count) {
        // Status values from the base class's setLoadState, setFooterState and similar setters
        // land here and are dropped on the local path.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10884, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, count);
        }
    }

    @Override
    public void prepareRefresh() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10884, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
        }
    }

    @Override
    public Context getContext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10884, (short) 10);
        if (redirector != null) {
            return (Context) redirector.redirect((short) 10, this);
        }
        // The context comes from the wrapped view.
        return view.getContext();
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10884, (short) 13);
        if (redirector != null) {
            return (RecyclerView.Adapter) redirector.redirect((short) 13, this);
        }
        // No adapter exists locally, so getAdapter in the base class also returns null without a
        // redirector.
        return  null;
    }
}
