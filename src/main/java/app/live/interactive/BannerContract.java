/*
 * Declares the state an interactive banner presenter hands to its users. The banner kind, unfold
 * callback, lifecycle owner and pid are marked non-null. The detail subject, poll subject and
 * panel reporter are marked nullable, so callers must check those three before use.
 */
package app.live.interactive;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.videolite.android.business.videolive.view.lottery.data.BannerItemType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import live.detail.report.unfold.UnfoldViewCallback;
import app.live.subject.LiveDetailSubject;
import app.live.subject.LivePollSubject;
import app.impression.report.PlayerReporter2;

public interface BannerContract {

    @NotNull
    BannerItemType getBannerType();

    @NotNull
    UnfoldViewCallback getBridge();

    @NotNull
    LifecycleOwner getLifecycleOwner();

    @Nullable
    LiveDetailSubject getDetailObserver();

    @Nullable
    LivePollSubject getPollObserver();

    @Nullable
    PlayerReporter2 getPanelListener();

    @NotNull
    String getPid();

}
