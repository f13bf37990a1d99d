/*
 * Adds a fixed gap between consecutive items of a RecyclerView driven by a LinearLayoutManager:
 * before every item except the first, on the left for horizontal lists and on top for vertical
 * ones.
 */
package com.tencent.qqlive.share.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * The gap in pixels, read each time offsets are computed.
     */
    public int mSpace;

    public DividerDecoration(int space) {
        // When PatchRedirectCenter supplies a redirector for this id, the call is handed to it and
        // mSpace is left unset.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11031, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, space);
            return;
        }
        this.mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11031, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, outRect, view, parent, state);
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Other layout managers get no offsets; GridLayoutManager, as a LinearLayoutManager
        // subclass, still passes this check.
        if(!(layoutManager instanceof LinearLayoutManager)){
            return;
        }
        if(parent.getChildAdapterPosition(view) > 0) {
            if (((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                outRect.left = mSpace;
            } else {
                outRect.top = mSpace;
            }
        }
    }
}
