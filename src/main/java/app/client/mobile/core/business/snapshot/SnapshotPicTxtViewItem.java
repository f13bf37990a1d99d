/*
 * Adapts a SnapshotPicTxtContentModel into a list item. The item creates a
 * SnapshotPicTxtDetailContentView, binds the model's bottom view, mock flag and original data to
 * it, and keeps the bound view so a photo page can be selected later. onCreateView supplies the
 * view that onViewBind later receives and casts, and selectPhotoPage only acts after at least one
 * bind.
 */
package app.client.mobile.core.business.snapshot;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.snapshot.SnapshotPicTxtContentModel;
import com.tencent.videolite.android.business.snapshot.SnapshotPicTxtDetailContentView;

import app.feed.model.ItemViewTypes;
import app.player.callback.DataReceiver;

import java.util.List;

public class SnapshotPicTxtViewItem  extends SimpleViewItem<SnapshotPicTxtContentModel> {

    public SnapshotPicTxtDetailContentView contentView;

    public SnapshotPicTxtViewItem(SnapshotPicTxtContentModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4991, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4991, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        // Returns a constant, so every instance reports the same view type, matching the single
        // view class made in onCreateView.
        return ItemViewTypes.SNAPSHOT_PIC_TXT_DETAIL;
    }

    @Override
    public DataReceiver onCreateView(ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4991, (short) 3);
        if (redirector != null) {
            return (DataReceiver) redirector.redirect((short) 3, this, parent);
        }
        return new SnapshotPicTxtDetailContentView(parent.getContext());
    }

    @Override
    public void onViewBind(View view, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4991, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, view, Integer.valueOf(position), payloads});
            return;
        }

        // The cast assumes the view came from onCreateView; any other view type throws
        // ClassCastException.
        contentView = (SnapshotPicTxtDetailContentView)view;
        contentView.setBottomView(mModel.getBottomView());
        contentView.setMockData(mModel.isMockData);
        contentView.bindData(mModel.mOriginData);
    }

    /**
     * Acts on the view stored by the most recent onViewBind of this item, not on a fresh lookup.
     */
    public void selectPhotoPage(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4991, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, position);
            return;
        }
        // Before any bind contentView is null and the call does nothing.
        if(contentView != null) {
            contentView.setPhotoPageSelectPos(position);
        }
    }
}
