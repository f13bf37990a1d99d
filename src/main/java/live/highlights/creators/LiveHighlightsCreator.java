/*
 * Supplies the list row for a LiveHighlightsModel. It provides the layout, a VHHighlightItem built
 * with the model's style resources, the binding and a fixed view type. Binding passes the data,
 * report helper and two position flags, then hands the holder the model's player event bus.
 * Whether the row is last is worked out here from the bound adapter's total count, not taken from
 * the base item. Each override defers to a patch when one is registered.
 */
package live.highlights.creators;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.model.LiveHighlightsModel;
import com.tencent.videolite.android.business.videolive.model.viewholder.VHHighlightItem;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class LiveHighlightsCreator extends SimpleItem<LiveHighlightsModel> {

    public LiveHighlightsCreator(LiveHighlightsModel model) {
        super(model);
        // Hot-fix hook: a registered patch takes over the method body
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5948, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5948, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_hightlights_tab;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5948, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, convertView);
        }
        return new VHHighlightItem(convertView, mModel.getStyleResBean());
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5948, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // The cast is unchecked, unlike the sizer's instanceof guard, so holder must be the
        // VHHighlightItem from createHolder.
        VHHighlightItem vh = (VHHighlightItem) holder;
        vh.setData(mModel.mOriginData, mModel.getReportHelper(), isFirst(), isLastPosition(holder, position));
        // The event bus is set after setData on every bind, so a recycled holder always ends up
        // with this model's bus.
        vh.setEventBus(mModel.getPlayerEventBus());
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5948, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.LIVE_HIGHLIGHTS;
    }

    /**
     * True only when the holder is bound to a SimpleAdapter whose data builder exists and position
     * is the builder's last index. For example, with a total count of 5, position 4 gives true and
     * position 3 gives false. With a count of 0 the target is -1, which no bound position matches.
     * Any other adapter type, or a null data builder, yields false.
     */
    private boolean isLastPosition(@NonNull RecyclerView.ViewHolder holder, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5948, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this, holder, position);
        }
        boolean flag = holder.getBindingAdapter() instanceof SimpleAdapter;
        if (!flag) {
            return false;
        }

        SimpleAdapter simpleAdapter = (SimpleAdapter) holder.getBindingAdapter();
        // The && stops before getTotalCount() when getDataBuilder() returns null, so a missing
        // builder gives false instead of a NullPointerException.
        boolean posFlag = simpleAdapter.getDataBuilder() != null
                && simpleAdapter.getDataBuilder().getTotalCount() - 1 == position;

        return posFlag;
    }
}
