package com.tencent.videolite.android.ui.topic.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.example.hippy.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.follow.FollowObserver;
import com.tencent.videolite.android.follow.FollowStateBean;

import java.util.LinkedHashMap;
import java.util.Map;

import login.callback.LoginResultCallback;
import app.follow.CacheHolder;
import app.follow2.FollowListenerAdapter;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.DebounceClickListener;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TopicFeedFollowButton extends TextView {
    @NotNull
    public static final Companion Companion;
    public static final int DIM_BACKGROUND_COLOR;
    public static final int FOLLOWED_TEXT_COLOR;
    public static final int INVALID_STATE = -1;
    public int followState;
    @NotNull
    public FollowListenerAdapter followListener;
    @NotNull
    public Map<String, String> followReportParams;
    @NotNull
    public DebounceClickListener onClickListener;
    @NotNull
    public String topicId;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16843, (short) 26);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 26);
            // the patch takes over, so the fields keep their default values
            Companion = null;
            FOLLOWED_TEXT_COLOR = 0;
            DIM_BACKGROUND_COLOR = 0;
        } else {
            Companion = new Companion(null);
            FOLLOWED_TEXT_COLOR = Color.parseColor("#80FFFFFF");
            DIM_BACKGROUND_COLOR = Color.parseColor("#33000000");
        }
    }

    /**
     * The two looks of the button: followed, or inviting to follow.
     */
    public enum FollowStyle {
        FOLLOWED,
        NOT_FOLLOW
    }

    public static final class Companion {
        public final int dimBackgroundColor() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16868, (short) 3);
            if (iPatchRedirector != null) {
                return (Integer) iPatchRedirector.redirect((short) 3, this);
            }
            return TopicFeedFollowButton.getDimBackgroundColor();
        }

        public final int followedTextColor() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16868, (short) 2);
            if (iPatchRedirector != null) {
                return (Integer) iPatchRedirector.redirect((short) 2, this);
            }
            return TopicFeedFollowButton.getFollowedTextColor();
        }

        public Companion() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16868, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16868, (short) 4);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 4, this, marker);
            }
        }
    }

    public static final void applyFollowState(TopicFeedFollowButton button, int i2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16843, (short) 24);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 24, button, i2);
            return;
        }
        button.updateFollow(i2);
    }

    private final void callLoginPage() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16843, (short) 16);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 16, this);
        } else {
            LoginServer.getInstance().login(getContext(), "", 0, LoginPageType.LOGIN_DIALOG, getLoginPageCallback());
        }
    }

    public static final void dispatchClick(TopicFeedFollowButton topicFeedFollowButton, View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16843, (short) 21);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 21, topicFeedFollowButton, view);
            return;
        }
        topicFeedFollowButton.onClick(view);
        EventCollector.getInstance().onViewClicked(view);
    }

    public static final int getDimBackgroundColor() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16843, (short) 23);
        if (iPatchRedirector != null) {
            return (Integer) iPatchRedirector.redirect((short) 23);
        }
        return DIM_BACKGROUND_COLOR;
    }

    public static final int getFollowedTextColor() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16843, (short) 22);
        if (iPatchRedirector != null) {
            return (Integer) iPatchRedirector.redirect((short) 22);
        }
        return FOLLOWED_TEXT_COLOR;
    }

    private final LoginResultCallback getLoginPageCallback() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16843, (short) 17);
        // follows the topic once the login dialog reports success
        final class LoginPageCallback extends LoginResultCallback {
            @Override
            public void onSuccess(@Nullable LoginType type) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16851, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, this, type);
                    return;
                }
                TopicFeedFollowButton.applyFollowState(TopicFeedFollowButton.this, 1);
            }

            public LoginPageCallback() {
                IPatchRedirector constructorRedirector = PatchRedirectCenter.getRedirector(16851, (short) 1);
                if (constructorRedirector != null) {
                    constructorRedirector.redirect((short) 1, this, TopicFeedFollowButton.this);
                }
            }
        }
        if (iPatchRedirector != null) {
            return (LoginResultCallback) iPatchRedirector.redirect((short) 17, this);
        }
        return new LoginPageCallback();
    }

    private final void init() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16843, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, this);
            return;
        }
        setTypeface(Typeface.defaultFromStyle(1));
        setGravity(17);
        UIHelper.setRoundRectOutline(this, AppUIUtils.dip2px(6.0f));
        updateStyle(FollowStyle.NOT_FOLLOW);
        setOnClickListener(this.onClickListener);
        ReportCenter.getReportProvider().setElementId(this, "follow");
    }

    private final void onClick(View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16843, (short) 14);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 14, this, view);
        } else if (this.topicId.length() != 0) {
            if (!LoginServer.getInstance().isLoggedIn()) {
                callLoginPage();
                return;
            }
            int cachedState = CacheHolder.getCache().getFollowState(this.topicId);
            if (cachedState != -1) {
                setFollowState(cachedState);
            }
            if (this.followState == 1) {
                updateFollow(0);
                setFollowReportState(2);
                return;
            }
            updateFollow(1);
            setFollowReportState(1);
        }
    }

    public static final void refreshFollowState(TopicFeedFollowButton button) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16843, (short) 25);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 25, button);
        } else {
            button.syncFollowState();
        }
    }

    private final void setFollowReportState(int i2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16843, (short) 15);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 15, this, i2);
            return;
        }
        this.followReportParams.put("state", String.valueOf(i2));
        ReportCenter.getReportProvider().setElementParams(this, this.followReportParams);
    }

    private final void setNormalFollowedStyle() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16843, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, this);
            return;
        }
        setText(R.string.follow_already);
        setTextColor(FOLLOWED_TEXT_COLOR);
        setBackgroundColor(DIM_BACKGROUND_COLOR);
        setFollowReportState(2);
    }

    private final void setNormalNotFollowStyle() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16843, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13, this);
            return;
        }
        setText(R.string.follow_unalready);
        setTextColor(-1);
        setBackgroundColor(DIM_BACKGROUND_COLOR);
        setFollowReportState(1);
    }

    private final void syncFollowState() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16843, (short) 19);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 19, this);
        } else if (this.topicId.length() != 0) {
            int cachedState = CacheHolder.getCache().getFollowState(this.topicId);
            if (cachedState != -1) {
                setFollowState(cachedState);
            }
        }
    }

    private final void updateFollow(int i2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16843, (short) 18);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 18, this, i2);
        } else {
            CacheHolder.getCache().requestFollow(new FollowStateBean(this.topicId, i2, false), 3);
        }
    }

    private final void updateStyle(FollowStyle followStyle) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16843, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, this, followStyle);
            return;
        }
        int i2 = WhenMappings.$EnumSwitchMapping$0[followStyle.ordinal()];
        if (i2 == 1) {
            setNormalFollowedStyle();
        } else if (i2 == 2) {
            setNormalNotFollowStyle();
        }
    }

    public final int getFollowState() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16843, (short) 3);
        if (iPatchRedirector != null) {
            return (Integer) iPatchRedirector.redirect((short) 3, this);
        }
        return this.followState;
    }

    @NotNull
    public final String getTopicId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16843, (short) 1);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 1, this);
        }
        return this.topicId;
    }

    @Override
    public void onAttachedToWindow() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16843, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this);
            return;
        }
        super.onAttachedToWindow();
        FollowObserver.getInstance().registerObserver(this.followListener);
    }

    @Override
    public void onDetachedFromWindow() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16843, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this);
            return;
        }
        super.onDetachedFromWindow();
        FollowObserver.getInstance().unregisterObserver(this.followListener);
    }

    public final void setFollowState(int i2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16843, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, i2);
            return;
        }
        this.followState = i2;
        if (i2 == 1) {
            updateStyle(FollowStyle.FOLLOWED);
        } else {
            updateStyle(FollowStyle.NOT_FOLLOW);
        }
    }

    public final void setTopicId(@NotNull String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16843, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, str);
            return;
        }
        this.topicId = str;
    }

    public TopicFeedFollowButton(@Nullable Context context) {
        super(context);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16843, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this, context);
            return;
        }
        this.topicId = "";
        this.followReportParams = new LinkedHashMap<>();
        this.onClickListener = new DebounceClickListener(view -> dispatchClick(this, view));
        this.followListener = new FollowListenerAdapter() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(16858, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, TopicFeedFollowButton.this);
                }
            }

            @Override
            public void logoutUpdate() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16858, (short) 5);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 5, this);
                } else {
                    TopicFeedFollowButton.this.setFollowState(0);
                }
            }

            @Override
            public void loginUpdateSuccess() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16858, (short) 4);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 4, this);
                } else {
                    TopicFeedFollowButton.refreshFollowState(TopicFeedFollowButton.this);
                }
            }

            @Override
            public void followFail(int i2, @Nullable String str, @Nullable String str2) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16858, (short) 3);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 3, new Object[]{this, Integer.valueOf(i2), str, str2});
                } else {
                    TopicFeedFollowButton.refreshFollowState(TopicFeedFollowButton.this);
                }
            }

            @Override
            public void followSuccess(@Nullable String str, int i2, int i3) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16858, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, new Object[]{this, str, Integer.valueOf(i2), Integer.valueOf(i3)});
                } else {
                    TopicFeedFollowButton.refreshFollowState(TopicFeedFollowButton.this);
                }
            }
        };
        init();
    }

    public void followTopic() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16843, (short) 20);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 20, this);
        }
    }

    public TopicFeedFollowButton(@Nullable Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16843, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, context, attributeSet);
            return;
        }
        this.topicId = "";
        this.followReportParams = new LinkedHashMap<>();
        this.onClickListener = new DebounceClickListener(view -> dispatchClick(this, view));
        this.followListener = new FollowListenerAdapter() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(16858, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, TopicFeedFollowButton.this);
                }
            }

            @Override
            public void logoutUpdate() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16858, (short) 5);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 5, this);
                } else {
                    TopicFeedFollowButton.this.setFollowState(0);
                }
            }

            @Override
            public void loginUpdateSuccess() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16858, (short) 4);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 4, this);
                } else {
                    TopicFeedFollowButton.refreshFollowState(TopicFeedFollowButton.this);
                }
            }

            @Override
            public void followFail(int i2, @Nullable String str, @Nullable String str2) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16858, (short) 3);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 3, new Object[]{this, Integer.valueOf(i2), str, str2});
                } else {
                    TopicFeedFollowButton.refreshFollowState(TopicFeedFollowButton.this);
                }
            }

            @Override
            public void followSuccess(@Nullable String str, int i2, int i3) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16858, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, new Object[]{this, str, Integer.valueOf(i2), Integer.valueOf(i3)});
                } else {
                    TopicFeedFollowButton.refreshFollowState(TopicFeedFollowButton.this);
                }
            }
        };
        init();
    }

    public TopicFeedFollowButton(@Nullable Context context, @Nullable AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16843, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, new Object[]{this, context, attributeSet, Integer.valueOf(i2)});
            return;
        }
        this.topicId = "";
        this.followReportParams = new LinkedHashMap<>();
        this.onClickListener = new DebounceClickListener(view -> dispatchClick(this, view));
        this.followListener = new FollowListenerAdapter() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(16858, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, TopicFeedFollowButton.this);
                }
            }

            @Override
            public void logoutUpdate() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16858, (short) 5);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 5, this);
                } else {
                    TopicFeedFollowButton.this.setFollowState(0);
                }
            }

            @Override
            public void loginUpdateSuccess() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16858, (short) 4);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 4, this);
                } else {
                    TopicFeedFollowButton.refreshFollowState(TopicFeedFollowButton.this);
                }
            }

            @Override
            public void followFail(int i2, @Nullable String str, @Nullable String str2) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16858, (short) 3);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 3, new Object[]{this, Integer.valueOf(i2), str, str2});
                } else {
                    TopicFeedFollowButton.refreshFollowState(TopicFeedFollowButton.this);
                }
            }

            @Override
            public void followSuccess(@Nullable String str, int i2, int i3) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16858, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, new Object[]{this, str, Integer.valueOf(i2), Integer.valueOf(i3)});
                } else {
                    TopicFeedFollowButton.refreshFollowState(TopicFeedFollowButton.this);
                }
            }
        };
        init();
    }

    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16870, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1);
                $EnumSwitchMapping$0 = null;
            } else {
                int[] mapping = new int[FollowStyle.values().length];
                mapping[FollowStyle.FOLLOWED.ordinal()] = 1;
                mapping[FollowStyle.NOT_FOLLOW.ordinal()] = 2;
                $EnumSwitchMapping$0 = mapping;
            }
        }
    }
}
