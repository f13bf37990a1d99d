/*
 * Feed item that shows one honor-roll entry in a RecyclerView list. The list framework asks it for
 * the layout and builds a VHHonorRoll holder from the inflated view. On bind it hands that holder
 * the ONAHonorRollEntry stored as the model's mOriginData, together with whether this item is the
 * last one or sits just before a footer. View type 196 and the entry's impression object let the
 * list tell this row apart and report its exposure. Every method first checks its own redirector
 * slot and returns the patch's answer instead when one exists.
 */
package app.topic.rank.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.ONAHonorRollEntry;
import com.tencent.videolite.android.ui.topic.model.HOFHonorRollModel;
import com.tencent.videolite.android.ui.topic.model.VHHonorRoll;

import java.util.List;

import app.feed.model.SimpleItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HofHonorRollAdapter extends SimpleItem<HOFHonorRollModel> {

    public HofHonorRollAdapter(@Nullable HOFHonorRollModel hofHonorRollModel) {
        super(hofHonorRollModel);
        // an installed hot patch takes over a method through its redirector
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16896, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, hofHonorRollModel);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16896, (short) 2);
        // Without a patch the row inflates item_hof_honor_roll, and createHolder later wraps that
        // view.
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 2, (Object) this)).intValue() : R.layout.item_hof_honor_roll;
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder createHolder(@Nullable View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16896, (short) 3);
        return iPatchRedirector != null ? (RecyclerView.ViewHolder) iPatchRedirector.redirect((short) 3, (Object) this, (Object) view) : new VHHonorRoll(view);
    }

    @Override
    public void bindView(@Nullable RecyclerView.ViewHolder viewHolder, int position, @Nullable List<Object> list) {
        VHHonorRoll vHHonorRoll;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16896, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(position), list});
        } else if ((viewHolder instanceof VHHonorRoll) && (vHHonorRoll = (VHHonorRoll) viewHolder) != null) {
            Object originData = ((HOFHonorRollModel) getModel()).mOriginData;
            // The second argument is true for the final item or one followed by a footer, so the
            // holder can treat this row as the end of the list. mOriginData is cast without a
            // check and must be an ONAHonorRollEntry.
            vHHonorRoll.updateViewBy((ONAHonorRollEntry) originData, isLast() || isNextItemFooter());
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16896, (short) 5);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 5, (Object) this)).intValue() : 196;
    }

    @Override
    @Nullable
    public Object getImpression() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16896, (short) 6);
        return iPatchRedirector != null ? iPatchRedirector.redirect((short) 6, (Object) this) : ((ONAHonorRollEntry) ((HOFHonorRollModel) getModel()).mOriginData).impression;
    }
}
