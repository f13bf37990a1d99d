/*
 * Reports which adapter positions of a RecyclerView laid out by a LinearLayoutManager come into
 * view or leave it as the list scrolls, through onItemAppear and onItemDisappear. Two pairs of
 * fields hold the previous window and the current window. Each onScrolled call reads the new
 * window, compares it with the previous one to fire the callbacks, then copies current into
 * previous. The compare walks ascending or descending depending on the sign of the scroll deltas
 * and on whether the layout is reversed.
 */
package com.tencent.videolite.android.component.publish.common.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.video.exposure.ItemVisibilityListener;

public abstract class XOnScrollListener extends RecyclerView.OnScrollListener implements ItemVisibilityListener {


    // previous
    public int firstVisiblePosition1 = 0;
    /**
     * Baseline window for the next comparison: whatever the latest onScrolled call read.
     */
    public int lastVisiblePosition1 = 0;

    // current
    public int firstVisiblePosition2 = 0;
    /**
     * Window read on the latest call; since it is copied into the previous pair after every
     * comparison, both pairs are equal between calls.
     */
    public int lastVisiblePosition2 = 0;

    public XOnScrollListener() {
        // When a redirector is registered for this method id, the call is handed to it and the
        // rest of the body is skipped; every method in both files opens with this pattern.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(8449, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
            return;
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(8449, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, recyclerView, newState);
            return;
        }
        // Scroll-state changes update no tracking state; visibility is worked out only in
        // onScrolled.
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(8449, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, new Object[]{this, recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)});
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only LinearLayoutManager and its subclasses (such as GridLayoutManager) are tracked; any
        // other layout manager yields no callbacks.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            if(llm != null){
                // All four fields at zero counts as not yet seeded: both pairs take the visible
                // window and each position in it is reported. Example: a first call that sees 0..4
                // fires onItemAppear for 0, 1, 2, 3 and 4.
                if (0 == this.firstVisiblePosition1 && 0 == this.lastVisiblePosition1 && 0 == this.firstVisiblePosition2 && 0 == this.lastVisiblePosition2){
                    this.firstVisiblePosition1 = this.firstVisiblePosition2 = llm.findFirstVisibleItemPosition();
                    this.lastVisiblePosition1 = this.lastVisiblePosition2 = llm.findLastVisibleItemPosition();
                    for(int i=this.firstVisiblePosition1;i<=this.lastVisiblePosition1;i++){
                        onItemAppear(i);
                    }
                }else {
                    if(!llm.getReverseLayout()){
                        handleScrollEvent(llm, dx, dy);
                    }else{
                        handleScrollEventReverseLayout(llm, dx, dy);
                    }
                }
            }
        }
    }


    private void handleScrollEvent(@NonNull LinearLayoutManager llm, int dx, int dy) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(8449, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, new Object[]{this, llm, Integer.valueOf(dx), Integer.valueOf(dy)});
            return;
        }
        if(llm == null) return;
        // A positive dx or dy is read as moving toward higher positions. The walk runs from the
        // old first to the new last. Example: old 3..7 and new 5..9 walk 3..9, so 3 and 4
        // disappear and 8 and 9 appear.
        if(dy > 0 || dx > 0){
            this.firstVisiblePosition2 = llm.findFirstVisibleItemPosition();
            this.lastVisiblePosition2 = llm.findLastVisibleItemPosition();
            for (int i=this.firstVisiblePosition1;i<=this.lastVisiblePosition2;i++){
                if (i<this.firstVisiblePosition2){
                    onItemDisappear(i);
                }else if (i> this.lastVisiblePosition1){
                    onItemAppear(i);
                }
            }

            // Without this copy, the next call would compare against an out-of-date window and
            // report the same positions again.
            this.firstVisiblePosition1 = this.firstVisiblePosition2;
            this.lastVisiblePosition1 = this.lastVisiblePosition2;
        }else {
            this.firstVisiblePosition2 = llm.findFirstVisibleItemPosition();
            this.lastVisiblePosition2 = llm.findLastVisibleItemPosition();
            for (int i=this.lastVisiblePosition1;i>=this.firstVisiblePosition2;i--){
                if (i>this.lastVisiblePosition2){
                    onItemDisappear(i);
                }else if (i< this.firstVisiblePosition1){
                    onItemAppear(i);
                }
            }

            this.firstVisiblePosition1 = this.firstVisiblePosition2;
            this.lastVisiblePosition1 = this.lastVisiblePosition2;
        }
    }

    // In a reversed layout the scroll direction maps to the opposite index order.
    private void handleScrollEventReverseLayout(@NonNull LinearLayoutManager llm, int dx, int dy) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(8449, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5, new Object[]{this, llm, Integer.valueOf(dx), Integer.valueOf(dy)});
            return;
        }
        if(llm == null) return;
        // Non-positive deltas take the ascending walk that handleScrollEvent uses for positive
        // ones. Both branches otherwise match it, including the copy of current into previous.
        if(dy <= 0 && dx <= 0){
            this.firstVisiblePosition2 = llm.findFirstVisibleItemPosition();
            this.lastVisiblePosition2 = llm.findLastVisibleItemPosition();

            for(int i = this.firstVisiblePosition1; i<=this.lastVisiblePosition2; i++) {
                if (i<this.firstVisiblePosition2){
                    onItemDisappear(i);
                }else if (i> this.lastVisiblePosition1){
                    onItemAppear(i);
                }
            }

            this.firstVisiblePosition1 = this.firstVisiblePosition2;
            this.lastVisiblePosition1 = this.lastVisiblePosition2;
        }else {
            this.firstVisiblePosition2 = llm.findFirstVisibleItemPosition();
            this.lastVisiblePosition2 = llm.findLastVisibleItemPosition();

            for(int i = this.lastVisiblePosition1; i>=this.firstVisiblePosition2; i--){
                if (i>this.lastVisiblePosition2){
                    onItemDisappear(i);
                }else if (i< this.firstVisiblePosition1){
                    onItemAppear(i);
                }
            }
            this.firstVisiblePosition1 = this.firstVisiblePosition2;
            this.lastVisiblePosition1 = this.lastVisiblePosition2;
        }
    }
}
