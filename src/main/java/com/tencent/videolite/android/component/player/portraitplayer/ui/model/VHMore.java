/*
 * View holder that looks up the iv_more child once at construction and keeps it in ivMore for
 * getIvMore.
 */
package com.tencent.videolite.android.component.player.portraitplayer.ui.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.NotNull;

public final class VHMore extends RecyclerView.ViewHolder {
    public View ivMore;

    public VHMore(@NotNull View view) {
        super(view);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8002, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, view);
            // A redirected constructor returns here, leaving ivMore null unless the redirector
            // sets it.
            return;
        }
        // findViewById returns null when the item view has no descendant with this id, so ivMore
        // can still be null after a normal construction.
        this.ivMore = view.findViewById(R.id.iv_more);
    }

    public final View getIvMore() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8002, (short) 2);
        return iPatchRedirector == null ? this.ivMore : (View) iPatchRedirector.redirect((short) 2, this);
    }
}
