/*
 * List item for a "more" view: it creates the view from the parent's context and, on bind, passes
 * the item's model to that view before running the base bind. Its view type comes from a shared
 * constant table, and a patch under class id 5363 can replace any method.
 */
package app.videodetail.item;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.model.view.OWGMatchMoreView;
import com.tencent.videolite.android.business.videodetail.feed.model.OWGMoreItemModel;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.player.callback.DataReceiver;

public class MoreItem extends SimpleViewItem<OWGMoreItemModel> {

    public OWGMatchMoreView moreView;

    public MoreItem(OWGMoreItemModel model) {
        super(model);
        // an installed hot-fix patch takes over from here
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5363, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5363, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        // Uses the shared constant, which must stay unique among item view types for correct
        // recycling.
        return ItemViewTypes.OWG_MORE_ITEM;
    }

    @Override
    public DataReceiver<OWGMoreItemModel> onCreateView(ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5363, (short) 2);
        if (redirector != null) {
            return (DataReceiver) redirector.redirect((short) 2, this, parent);
        }
        return new OWGMatchMoreView(parent.getContext());
    }

    @Override
    public void onViewBind(View view, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5363, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, view, Integer.valueOf(position), payloads});
            return;
        }
        moreView = (OWGMatchMoreView)view;
        // The view is filled before super.onViewBind so the base bind works on a view that already
        // holds this model; moreView ends up as the last bound view.
        moreView.setData(mModel);
        super.onViewBind(view, position, payloads);
    }

}
