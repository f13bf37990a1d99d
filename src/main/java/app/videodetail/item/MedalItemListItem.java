/*
 * List item for a medal list view: it builds the view from the parent's context and, on bind,
 * hands the item's model to the view, styles the view's container with the item background, and
 * only then runs the base bind. Impression and element binding have no local behavior; a patch
 * under class id 5359 can take over any method.
 */
package app.videodetail.item;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.model.view.OWGGetMedalItemListView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.feed.model.OWGGetMedalItemListModel;

import java.util.HashMap;
import java.util.List;

import app.player.callback.DataReceiver;

public class MedalItemListItem extends SimpleViewItem<OWGGetMedalItemListModel> {

    public OWGGetMedalItemListView medalListView;

    public MedalItemListItem(OWGGetMedalItemListModel model) {
        super(model);
        // an installed hot-fix patch takes over from here
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5359, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5359, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        // Fixed view type distinct from the other items' ids so holders are not reused across
        // kinds.
        return 118;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5359, (short) 5);
        if (redirector != null) {
            return redirector.redirect((short) 5, this);
        }
        return null;
    }

    @Override
    public DataReceiver<OWGGetMedalItemListModel> onCreateView(ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5359, (short) 2);
        if (redirector != null) {
            return (DataReceiver) redirector.redirect((short) 2, this, parent);
        }
        return new OWGGetMedalItemListView(parent.getContext());
    }

    @Override
    public void onViewBind(View view, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5359, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, view, Integer.valueOf(position), payloads});
            return;
        }
        // medalListView keeps the last bound view; a patch that returns early above leaves it
        // unchanged.
        medalListView = (OWGGetMedalItemListView)view;
        // Data and background are applied before super.onViewBind, the reverse of the match list
        // item, so the base bind sees an already filled view.
        medalListView.setData(mModel);
        ONAViewHelper
            .setCommentBackground(medalListView.getContainerBg(), getBgImage(), getBgColor(), -1);
        super.onViewBind(view, position, payloads);
    }

    @Override
    public void bindElement(View view, HashMap<View, String> elementInspectMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5359, (short) 6);
        if (redirector != null) {
            // Without a patch nothing is registered in elementInspectMap and the base method is
            // not called.
            redirector.redirect((short) 6, this, view, elementInspectMap);
        }
    }
}
