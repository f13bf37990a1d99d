/*
 * Puts a VerticalPictureTextListView into a feed list for a VerticalPictureTextListModel and keeps
 * the view's background colour in step with the model. onCreateView builds the view. onViewBind
 * lets the base class bind the data and then calls checkBgColor, which picks the model colour or a
 * white default and applies it only when it differs from the colour the view already has. Each
 * method hands off to a PatchRedirectCenter redirector when one is returned for its index.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.model.view.VerticalPictureTextListView;

import java.util.List;
import java.util.Objects;

import app.player.callback.DataReceiver;

public class VerticalPictureTextListItem extends SimpleViewItem<VerticalPictureTextListModel> {

    /**
     * Used whenever the model's colour is null or the empty string.
     */
    public static final String DEFAULT_BG_COLOR = "#FFFFFF";

    public VerticalPictureTextListItem(VerticalPictureTextListModel dataModel) {
        super(dataModel);
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(3274, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, dataModel);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(3274, (short) 2);
        return patchRedirector != null ? (Integer) patchRedirector.redirect((short) 2, this) : 148;
    }

    @Override
    public DataReceiver onCreateView(ViewGroup parent) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(3274, (short) 3);
        return patchRedirector != null ? (DataReceiver) patchRedirector.redirect((short) 3, this, parent) :
                new VerticalPictureTextListView(parent.getContext());
    }

    @Override
    public void onViewBind(View itemView, int position, List payloads) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(3274, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, new Object[]{this, itemView, Integer.valueOf(position), payloads});
        } else {
            super.onViewBind(itemView, position, payloads);
            // The colour is checked on every bind because a recycled view may still carry the
            // colour of the row it showed before.
            checkBgColor(itemView);
        }
    }

    private void checkBgColor(View itemView) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(3274, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5, this, itemView);
        } else if ((itemView instanceof VerticalPictureTextListView) && this.mModel != null) {
            // Null and empty both fall back to DEFAULT_BG_COLOR. For example, a model colour of ""
            // gives "#FFFFFF", while "#F5F5F5" is used as given.
            String bgColor = (Objects.equals(((VerticalPictureTextListModel) this.mModel).getBgColor(), "") || ((VerticalPictureTextListModel) this.mModel).getBgColor() == null)
                    ? DEFAULT_BG_COLOR : ((VerticalPictureTextListModel) this.mModel).getBgColor();
            VerticalPictureTextListView verticalPictureTextListView = (VerticalPictureTextListView) itemView;
            // An equal colour is skipped, so setBgColor is called only when the view has to
            // change.
            if (Objects.equals(verticalPictureTextListView.getBgColor(), bgColor)) {
                return;
            }
            verticalPictureTextListView.setBgColor(bgColor);
        }
    }
}
