/*
 * Describes the list row backed by a LiveHighlightEmptyModel. It supplies the row's layout, a
 * VHHighlightEmptyItem holder, the binding of the model's original data and a fixed view type.
 * Each override first lets a registered patch take over and returns the patch's result instead.
 */
package live.highlights.creators;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.model.LiveHighlightEmptyModel;
import com.tencent.videolite.android.business.videolive.model.viewholder.VHHighlightEmptyItem;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class LiveHighlightEmptyCreator extends SimpleItem<LiveHighlightEmptyModel> {

    /**
     * super(model) runs before the patch lookup, so the base item has received the model even when
     * a patch takes over construction.
     */
    public LiveHighlightEmptyCreator(LiveHighlightEmptyModel model) {
        super(model);
        // Hot-fix hook: a registered patch takes over the method body
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5946, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }


    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5946, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.view_hl_empty;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5946, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, convertView);
        }
        return new VHHighlightEmptyItem(convertView);
    }

    /**
     * The cast is unchecked: holder must be the VHHighlightEmptyItem built by createHolder, or a
     * ClassCastException is thrown. The unpatched body ignores position and payloads and passes
     * only mModel.mOriginData to the holder.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5946, (short) 4);
        if (redirector != null) {
            // The four arguments are packed into an Object array, with position boxed to Integer,
            // instead of being passed one by one as in the other hooks.
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        ((VHHighlightEmptyItem) holder).setData(mModel.mOriginData);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5946, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.LIVE_HIGHLIGHT_EMPTY;
    }
}
