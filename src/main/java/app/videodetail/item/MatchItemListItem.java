/*
 * List item for a match item list view: onCreateView builds the view, and onViewBind runs the base
 * bind, then styles the view's container with the item background and passes the background color
 * to the view. Impression and element binding do nothing locally; only an installed patch under
 * class id 5343 can supply them, as it can replace every other method.
 */
package app.videodetail.item;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.model.view.MatchItemListView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.feed.model.MatchItemListModel;

import java.util.HashMap;
import java.util.List;

import app.player.callback.DataReceiver;

public class MatchItemListItem extends SimpleViewItem<MatchItemListModel> {

    public MatchItemListView itemListView;

    public MatchItemListItem(MatchItemListModel model) {
        super(model);
        // an installed hot-fix patch takes over from here
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5343, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5343, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        // Fixed view type, kept distinct from other items' values so the adapter recycles views
        // per kind.
        return 165;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5343, (short) 5);
        if (redirector != null) {
            return redirector.redirect((short) 5, this);
        }
        // No impression unless a patch returns one.
        return null;
    }

    @Override
    public DataReceiver<MatchItemListModel> onCreateView(ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5343, (short) 2);
        if (redirector != null) {
            return (DataReceiver) redirector.redirect((short) 2, this, parent);
        }
        return new MatchItemListView(parent.getContext());
    }

    @Override
    public void onViewBind(View view, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5343, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, view, Integer.valueOf(position), payloads});
            return;
        }
        // The base bind runs before the cast and styling, so the background set here is applied
        // after anything the base bind does to the view.
        super.onViewBind(view, position, payloads);
        itemListView = (MatchItemListView)view;
        ONAViewHelper.setCommentBackground(itemListView.getContainerBg(), getBgImage(), getBgColor(), -1);
        itemListView.setBgColor(getBgColor());
    }

    @Override
    public void bindElement(View view, HashMap<View, String> elementInspectMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5343, (short) 6);
        if (redirector != null) {
            // No call to the base method and no local body, so without a patch no views are added
            // to elementInspectMap.
            redirector.redirect((short) 6, this, view, elementInspectMap);
        }
    }
}
