/*
 * Declares three callbacks without return values: enterUnfoldState, showVoteDialog with a nullable
 * string, and updateJoinLotteryViewFromLocation with a non-null WindowRect.
 */
package live.detail.report.unfold;

import app.live.interactive.WindowRect;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UnfoldViewCallback {
    void enterUnfoldState();

    void showVoteDialog(@Nullable String str);

    void updateJoinLotteryViewFromLocation(@NotNull WindowRect windowRect);
}
