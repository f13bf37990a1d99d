/*
 * A topic card that inflates its own layout, rounds the avatar corners and, when clicked,
 * dispatches the stored Action and then reports the click to EventCollector. Callers fill the card
 * through updateAvatar, updateTitle and updateSubtitle, and set the target with setAction. The
 * action field is read only when a click happens, so it can be set or replaced at any time after
 * construction. With a null action a click is still reported but nothing is dispatched.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import app.image.request.ImageRequestBuilder2;
import app.route2.ActionUtils;

public final class FollowTopicView extends ConstraintLayout {

    /**
     * Sizes are converted from dp to pixels once. RADIUS is used both for the avatar outline and
     * for the corner rounding in the image request, so the two always match.
     */
    public static final class Companion {
        private static final float RADIUS = AppUIUtils.dip2px(6.0f);
        private static final int BORDER_WIDTH = AppUIUtils.dip2px(1.0f);
        private static final int BORDER_COLOR = Color.parseColor("#0D000000");
    }

    @Nullable
    public Action action;
    public LiteImageView livAvatar;
    public TextView tvTitle;
    public TextView tvSubtitle;

    public FollowTopicView(@NonNull Context context) {
        this(context, null);
    }

    public FollowTopicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so inflation and setup run exactly once on every
     * construction path.
     */
    public FollowTopicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaching with true adds the inflated views as children of this layout, which
        // findViewById in initViews needs. initViews must run before viewSettings, because
        // viewSettings uses livAvatar.
        LayoutInflater.from(context).inflate(R.layout.follow_topic_view, this, true);
        initViews();
        viewSettings();
    }

    private void initViews() {
        livAvatar = findViewById(R.id.liv_avatar);
        tvTitle = findViewById(R.id.tv_title);
        tvSubtitle = findViewById(R.id.tv_subtitle);
    }

    private void jumpTopic() {
        if (action == null) {
            return;
        }
        ActionUtils.dispatchAction(getContext(), action);
    }

    private void viewSettings() {
        UIHelper.setRoundRectOutline(livAvatar, Companion.RADIUS);
        // open the topic and report the click
        setOnClickListener(view -> {
            jumpTopic();
            // Reporting runs after jumpTopic on every click, including when there is no action to
            // dispatch.
            EventCollector.getInstance().onViewClicked(view);
        });
    }

    @Nullable
    public Action getAction() {
        return action;
    }

    public void setAction(@Nullable Action action) {
        this.action = action;
    }

    public void updateAvatar(@Nullable String url) {
        ImageRequestBuilder2.create()
                .loadStringWithScale(livAvatar, url, ImageView.ScaleType.CENTER_CROP)
                .setPlaceholder(R.drawable.bg_place_holder_avatar_3_2, ImageView.ScaleType.CENTER_CROP)
                .setError(R.drawable.bg_place_holder_avatar_3_2, ImageView.ScaleType.CENTER_CROP)
                .setCornerRadius(Companion.RADIUS, Companion.BORDER_COLOR, Companion.BORDER_WIDTH)
                .execute();
    }

    public void updateTitle(@Nullable String title) {
        // A null title becomes an empty string, so text left from an earlier bind is cleared.
        tvTitle.setText(title == null ? "" : title);
    }

    public void updateSubtitle(@Nullable String subtitle) {
        // TextUtils.isEmpty treats null and "" the same way. Either one hides the subtitle with
        // GONE so it takes no space, and any other value makes it VISIBLE again, which matters
        // when the view is rebound.
        if (TextUtils.isEmpty(subtitle)) {
            tvSubtitle.setVisibility(GONE);
        } else {
            tvSubtitle.setVisibility(VISIBLE);
            tvSubtitle.setText(subtitle);
        }
    }
}
