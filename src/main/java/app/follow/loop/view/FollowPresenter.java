/*
 * Contract for a follow-button presenter: bind attaches a FollowableView with its FollowInfo,
 * unbind detaches it, and the two click methods handle taps with or without an Action.
 */
package app.follow.loop.view;

import android.view.View;

import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.FollowInfo;
import com.tencent.videolite.android.followimpl.helper.FollowableView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description 关注按钮通用presenter类
 */
public interface FollowPresenter {
    void onActionClick(@NotNull View v, @Nullable Action action);

    void bind(@NotNull FollowableView view, @Nullable FollowInfo info);

    void unbind(@NotNull FollowableView view);

    void onPlainClick(@NotNull View v);
}
