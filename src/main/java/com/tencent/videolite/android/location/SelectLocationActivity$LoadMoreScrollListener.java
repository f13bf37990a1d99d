/*
 * Scroll listener that pages more results into the address list. onScrollStateChanged records
 * whether the user is scrolling and hides the soft keyboard when a scroll starts. onScrolled
 * checks whether the end of the list is in view. If it is, and no request is in flight and the end
 * was not already reached, it shows the bottom loading animation and requests the next page. That
 * page is keyword suggestions or nearby places, chosen by the activity's isSuggestionData flag.
 */
package com.tencent.videolite.android.location;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;

import app.ui.util.KeyboardUtil;

public class SelectLocationActivity$LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Changed only in onScrollStateChanged; it gates paging so that onScrolled calls made while
     * the list is idle start no request.
     */
    public boolean isScrolling = false;
    public final SelectLocationActivity owner;
    public int pastVisibleItems;
    public int totalItemCount;
    public int visibleItemCount;
    /**
     * Number of items still below the visible ones at which paging starts; with 0, paging starts
     * only once the last item is visible.
     */
    public int visibleThreshold = 0;

    public SelectLocationActivity$LoadMoreScrollListener(SelectLocationActivity selectLocationActivity) {
        this.owner = selectLocationActivity;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9151, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.owner);
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9151, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, recyclerView, newState);
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // State 0 is RecyclerView.SCROLL_STATE_IDLE; both dragging and settling count as
        // scrolling.
        if (newState == 0) {
            this.isScrolling = false;
        } else {
            KeyboardUtil.hideSoftInput(this.owner);
            this.isScrolling = true;
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9151, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)});
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // The list must use a LinearLayoutManager; with any other layout manager this cast throws.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        this.visibleItemCount = layoutManager.getChildCount();
        this.totalItemCount = layoutManager.getItemCount();
        this.pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
        LogTools.logVerbose2("SelectLocationActivityL", "onScrolled: visibleItemCount: " + this.visibleItemCount + " totalItemCount: " + this.totalItemCount + " pastVisibleItems: " + this.pastVisibleItems);
        // Example: 8 attached children with first visible position 12 and 20 items in total gives
        // 8 + 12 >= 20 - 0, so the end counts as reached; with first visible position 11 it does
        // not.
        if (this.isScrolling && this.visibleItemCount + this.pastVisibleItems >= this.totalItemCount - this.visibleThreshold) {
            // This listener only reads these flags; the suggestion listener's success and failure
            // callbacks clear isRequesting, which lets a later scroll page again.
            if (this.owner.isRequesting || this.owner.isAlreadyGetBottom) {
                if (this.owner.isRequesting) {
                    LogTools.logVerbose2("SelectLocationActivityL", "onScrolled: 当前正在请求中 不再发请求");
                    return;
                } else {
                    LogTools.logVerbose2("SelectLocationActivityL", "onScrolled: 当前已经到达最底部 不再发请求");
                    return;
                }
            }
            LogTools.logVerbose2("SelectLocationActivityL", "onScrolled: 此时距离底部只有 0 个item 开始加载更多");
            HandlerUtils.post(new SelectLocationActivity$LoadMoreScrollListener$LoadingRunnable(this));
            // Keyword data pages through suggestionPageIndex with the current search text, nearby
            // data through addressPageIndex with the stored coordinates; in both cases the counter
            // is raised before the request is made.
            if (this.owner.isSuggestionData) {
                this.owner.suggestionPageIndex++;
                this.owner.suggestion(this.owner.text);
                LogTools.logVerbose2("SelectLocationActivityL", "当前列表是关键字数据 继续请求下一页关键字数据 " + this.owner.suggestionPageIndex);
                return;
            }
            this.owner.addressPageIndex++;
            this.owner.searchPoi(this.owner.latitude, this.owner.longitude);
            LogTools.logVerbose2("SelectLocationActivityL", "当前列表中是周边位置数据 继续请求下一页周边位置数据 " + this.owner.addressPageIndex);
        }
    }
}
