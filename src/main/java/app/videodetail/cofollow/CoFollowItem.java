/*
 * Feed list item that wraps a CoFollowModel and tells the recycler which layout, holder and view
 * type to use, and how to bind that holder. Each method first asks PatchRedirectCenter for a
 * redirector. When one comes back, the call is handed to it and the normal body below is skipped.
 * Otherwise getLayoutId and createHolder supply the item_co_follow layout and a VHCoFollow holder,
 * and bindView fills that holder from the model's mOriginData.
 */
package app.videodetail.cofollow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.cp.CoFollowModel;
import com.tencent.videolite.android.business.videodetail.cp.VHCoFollow;

import java.util.List;
import java.util.Objects;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoFollowItem extends SimpleItem<CoFollowModel> {

    public CoFollowItem(@Nullable CoFollowModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5190, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5190, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_co_follow;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder createHolder(@Nullable View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5190, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        // requireNonNull makes a null view fail here with a NullPointerException, before the
        // VHCoFollow constructor ever sees it.
        return new VHCoFollow(Objects.requireNonNull(view));
    }

    @Override
    public void bindView(@Nullable RecyclerView.ViewHolder holder, int position, @Nullable List<Object> payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5190, (short) 4);
        if (redirector != null) {
            // With four arguments, including the boxed position, the call passes them as one
            // Object array in the order this, holder, position, payloads.
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // Holders of any other type are silently ignored, so binding does nothing for them.
        if (holder instanceof VHCoFollow) {
            VHCoFollow vh = (VHCoFollow) holder;
            // The top divider is hidden only for the first item, so the list shows no line above
            // its first entry.
            vh.getCoFollowView().setTopDividerVisible(!isFirst());
            // getModel() is read without a null check, so binding needs the item to have been
            // built with a non-null model.
            vh.updateViewBy(getModel().mOriginData);
        }

    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5190, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.CO_FOLLOW;
    }
}
