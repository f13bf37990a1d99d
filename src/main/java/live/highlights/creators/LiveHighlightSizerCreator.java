/*
 * Supplies the list row for a LiveHighlightSizerModel. It provides the layout, a VHHighlightSizer
 * built with the model's style resources, the binding of data plus position flags, and a fixed
 * view type. Binding also attaches the base item's click listener to the row. Each override defers
 * to a patch when one is registered.
 */
package live.highlights.creators;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.model.LiveHighlightSizerModel;
import com.tencent.videolite.android.business.videolive.model.viewholder.VHHighlightSizer;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class LiveHighlightSizerCreator extends SimpleItem<LiveHighlightSizerModel> {

    public LiveHighlightSizerCreator(LiveHighlightSizerModel model) {
        super(model);
        // Hot-fix hook: a registered patch takes over the method body
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5947, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5947, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_highlights_head_sizer;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5947, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, convertView);
        }
        // Style resources are read from the model once, when the holder is created, not on each
        // bind.
        return new VHHighlightSizer(convertView, mModel.getStyleResBean());
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5947, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // Unlike LiveHighlightEmptyCreator, a holder of any other type is skipped rather than
        // cast. In that case nothing is bound and no click listener is set.
        if (!(holder instanceof VHHighlightSizer)) {
            return;
        }

        VHHighlightSizer vh = (VHHighlightSizer) holder;
        // isFirst() and isLast() come from the base item and tell the holder where this row sits.
        // The model's report helper is passed along with the original data.
        vh.setDataAndUpdateView(mModel.mOriginData, mModel.getReportHelper(), isFirst(), isLast());

        // The listener is reassigned on every bind, replacing whatever listener a recycled holder
        // carried from an earlier row.
        holder.itemView.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5947, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.LIVE_HIGHLIGHT_SIZER;
    }
}
