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

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\0Z\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\b\u0003\n\u0002\u0010%\n\u0002\u0010\u000e\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0002*\u0002\f#\u0018\0 22\u00020\u0001:\u00012B\u0011\b\u0016\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0004B\u001b\b\u0016\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\u0002\u0010\u0007B#\b\u0016\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u0012\u0006\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\b\u0010\u001e\u001a\u00020\u001fH\u0002J\u0010\u0010 \u001a\u00020\u001f2\u0006\u0010\u0012\u001a\u00020\tH\u0002J\b\u0010!\u001a\u00020\u001fH\u0002J\r\u0010\"\u001a\u00020#H\u0002\u00a2\u0006\u0002\u0010$J\b\u0010%\u001a\u00020\u001fH\u0014J\u0010\u0010&\u001a\u00020\u001f2\u0006\u0010'\u001a\u00020(H\u0002J\b\u0010)\u001a\u00020\u001fH\u0014J\u0010\u0010*\u001a\u00020\u001f2\u0006\u0010+\u001a\u00020\tH\u0002J\b\u0010,\u001a\u00020\u001fH\u0002J\b\u0010-\u001a\u00020\u001fH\u0002J\b\u0010.\u001a\u00020\u001fH\u0002J\u0010\u0010/\u001a\u00020\u001f2\u0006\u00100\u001a\u000201H\u0002R\u0010\u0010\u000b\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\rR\u001a\u0010\u000e\u001a\u000e\u0012\u0004\u0012\u00020\u0010\u0012\u0004\u0012\u00020\u00100\u000fX\u0082\u0004\u00a2\u0006\u0002\n\0R$\u0010\u0012\u001a\u00020\t2\u0006\u0010\u0011\u001a\u00020\t@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\u0014\"\u0004\b\u0015\u0010\u0016R\u000e\u0010\u0017\u001a\u00020\u0018X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u0019\u001a\u00020\u0010X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001a\u0010\u001b\"\u0004\b\u001c\u0010\u001d\u00a8\u00063"}, d2 = {"Lcom/tencent/videolite/android/ui/topic/view/TopicFeedFollowButton;", "Landroid/widget/TextView;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "followListener", "com/tencent/videolite/android/ui/topic/view/TopicFeedFollowButton$followListener$1", "Lcom/tencent/videolite/android/ui/topic/view/TopicFeedFollowButton$followListener$1;", "followReportParams", "", "", "value", "followState", "getFollowState", "()I", "setFollowState", "(I)V", "onClickListener", "Lcom/tencent/videolite/android/basicapi/utils/OnDebounceClickHelper;", "topicId", "getTopicId", "()Ljava/lang/String;", "setTopicId", "(Ljava/lang/String;)V", "callLoginPage", "", "followTopic", "init", "loginPageCallback", "com/tencent/videolite/android/ui/topic/view/TopicFeedFollowButton$loginPageCallback$1", "()Lcom/tencent/videolite/android/ui/topic/view/TopicFeedFollowButton$loginPageCallback$1;", "onAttachedToWindow", "onClick", "view", "Landroid/view/View;", "onDetachedFromWindow", "setFollowReportState", "state", "setNormalFollowedStyle", "setNormalNotFollowStyle", "updateFollow", "updateStyle", "followStyle", "Lcom/tencent/videolite/android/ui/topic/view/FollowStyle;", "Companion", "app__defaultRelease"}, k = 1, mv = {1, 5, 1}, xi = 48)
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
            int cachedState = CacheHolder.getCache().queryFollowState(this.topicId);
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
            int cachedState = CacheHolder.getCache().queryFollowState(this.topicId);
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
            CacheHolder.getCache().updateFollowState(new FollowStateBean(this.topicId, i2, false), 3);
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
