package com.tencent.videolite.android.ui.topic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.UserLabelItem;
import app.route2.ActionUtils;
import app.topic.rank.style.PodiumRankStyle;

import java.util.ArrayList;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HOFMeHonorRollView extends ConstraintLayout {
    @NotNull
    public static Companion Companion;
    public static int DEFAULT_BG_COLOR;
    public static int LAYOUT_ID;
    public static float RADIUS;

    @Nullable
    public Action action;
    public int avatarBorderColor;

    public HOFHonorRollView hofHonorRollView;

    @Nullable
    public View.OnClickListener onLoginClickListener;

    public TextView tvLogin;

    public HOFMeHonorRollView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16876, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet, Integer.valueOf(defStyleAttr), Integer.valueOf(mask), defaultConstructorMarker);
        }
    }

    public static final void handleLoginClick(HOFMeHonorRollView hoFMeHonorRollView, View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16876, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, hoFMeHonorRollView, view);
            return;
        }
        Intrinsics.checkNotNullParameter(hoFMeHonorRollView, "this$0");
        hoFMeHonorRollView.onLoginClick();
        EventCollector.getInstance().onViewClicked(view);
    }

    private final void setNotLoginStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16876, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        this.tvLogin.setVisibility(0);
        this.hofHonorRollView.setInRankStyle(true);
        this.hofHonorRollView.setRank("-");
        this.action = null;
        setUIConfig(null);
        setAvatar("");
        setRankScore(null);
        TextInfo textInfo = new TextInfo();
        textInfo.text = "登录查看排名";
        setName(textInfo);
        setIntro(new TextInfo());
        setRankTrend("");
    }

    private final void setUIConfig(PodiumRankStyle config) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16876, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this, config);
            return;
        }
        if (config != null) {
            this.avatarBorderColor = config.getBadgeColor();
        }
        Integer configRankColor = config == null ? null : config.getTextColor();
        int rankTextColor = configRankColor == null ? ColorUtils.getColor(org.cybergarage.R.color.color_c2c4cb) : configRankColor.intValue();
        Integer configScoreColor = config == null ? null : config.getTextColor();
        int scoreTextColor = configScoreColor == null ? ColorUtils.getColor(org.cybergarage.R.color.color_1d1b28) : configScoreColor.intValue();
        this.hofHonorRollView.getTvRank$framework_release().setTextColor(rankTextColor);
        this.hofHonorRollView.getTvRankScore$framework_release().setTextColor(scoreTextColor);
        if (config != null) {
            this.hofHonorRollView.setBackgroundResource(config.getBackgroundRes());
        } else {
            this.hofHonorRollView.setBackgroundColor(DEFAULT_BG_COLOR);
        }
    }

    private final void viewSettings() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16876, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this);
            return;
        }
        this.hofHonorRollView.setClicksEnabled(false);
        // white
        setBackgroundColor(-1);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HOFMeHonorRollView.handleItemViewClick(HOFMeHonorRollView.this, view);
            }
        });
        UIHelper.setRoundRectOutlineExtendBottom(this, RADIUS);
        setUIConfig(null);
        this.hofHonorRollView.setBottomDividerVisible(false);
        this.hofHonorRollView.setFollowBtnVisible(false);
        this.hofHonorRollView.setNeedFollow(false);
        this.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HOFMeHonorRollView.handleLoginClick(HOFMeHonorRollView.this, view);
            }
        });
        setLoginStyle(LoginServer.getInstance().isLoggedIn());
    }

    @Nullable
    public final Action getAction() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16876, (short) 5);
        if (redirector != null) {
            return (Action) redirector.redirect((short) 5, this);
        }
        return this.action;
    }

    @Nullable
    public final View.OnClickListener getOnLoginClickListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16876, (short) 3);
        if (redirector != null) {
            return (View.OnClickListener) redirector.redirect((short) 3, this);
        }
        return this.onLoginClickListener;
    }

    public static final void handleItemViewClick(HOFMeHonorRollView hoFMeHonorRollView, View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16876, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, hoFMeHonorRollView, view);
            return;
        }
        Intrinsics.checkNotNullParameter(hoFMeHonorRollView, "this$0");
        hoFMeHonorRollView.onItemViewClick();
        EventCollector.getInstance().onViewClicked(view);
    }

    public final void setAction(@Nullable Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16876, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, action);
            return;
        }
        this.action = action;
    }

    public final void setAvatar(@Nullable String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16876, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, str);
            return;
        }
        this.hofHonorRollView.setAvatar(str, this.avatarBorderColor);
    }

    public final void setIntro(@Nullable TextInfo textInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16876, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, textInfo);
            return;
        }
        this.hofHonorRollView.setIntro(textInfo);
    }

    public final void setLoginStyle(boolean isLogin) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16876, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, isLogin);
            return;
        }
        if (isLogin) {
            this.tvLogin.setVisibility(8);
        } else {
            setNotLoginStyle();
        }
    }

    public final void setName(@Nullable TextInfo textInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16876, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, textInfo);
            return;
        }
        this.hofHonorRollView.setName(textInfo);
    }

    public final void setOnLoginClickListener(@Nullable View.OnClickListener onClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16876, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, onClickListener);
            return;
        }
        this.onLoginClickListener = onClickListener;
    }

    public final void setRank(@Nullable String str, boolean isLogin) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16876, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, new Object[]{this, str, Boolean.valueOf(isLogin)});
            return;
        }
        if (isLogin) {
            if (str != null && str.length() != 0) {
                this.hofHonorRollView.setInRankStyle(true);
                switch (str) {
                    case "1":
                        setUIConfig(PodiumRankStyle.meRank1Style);
                        break;
                    case "2":
                        setUIConfig(PodiumRankStyle.meRank2Style);
                        break;
                    case "3":
                        setUIConfig(PodiumRankStyle.meRank3Style);
                        break;
                    default:
                        setUIConfig(null);
                        break;
                }
                this.hofHonorRollView.setRank(str);
                return;
            }
            this.hofHonorRollView.setInRankStyle(false);
        }
    }

    public final void setRankScore(@Nullable Float score) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16876, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, score);
            return;
        }
        this.hofHonorRollView.setRankScore(score);
    }

    public final void setRankTrend(@Nullable String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16876, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, str);
            return;
        }
        this.hofHonorRollView.setRankTrend(str);
    }

    public final void setTags(@Nullable ArrayList<UserLabelItem> arrayList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16876, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, arrayList);
            return;
        }
        this.hofHonorRollView.setTags(arrayList);
    }

    private final void bindViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16876, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        View findViewById = findViewById(R.id.hof_honor_roll_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.hof_honor_roll_view)");
        this.hofHonorRollView = (HOFHonorRollView) findViewById;
        View findViewById2 = findViewById(R.id.tv_login);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.tv_login)");
        this.tvLogin = (TextView) findViewById2;
    }

    private final void onItemViewClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16876, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this);
            return;
        }
        if (this.tvLogin.getVisibility() == 0) {
            View.OnClickListener onClickListener = this.onLoginClickListener;
            if (onClickListener == null) {
                return;
            }
            onClickListener.onClick(this);
            return;
        }
        ActionUtils.dispatchAction(getContext(), this.action);
    }

    private final void onLoginClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16876, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this);
            return;
        }
        View.OnClickListener onClickListener = this.onLoginClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(this.tvLogin);
        }
    }

    static {
        // Hot-patch hook: a registered redirector replaces the original body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16876, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26);
        } else {
            Companion = new Companion(null);
            LAYOUT_ID = R.layout.hof_me_honor_roll_view;
            RADIUS = AppUIUtils.dip2px(12.0f);
            DEFAULT_BG_COLOR = ColorUtils.getColor(org.cybergarage.R.color.color_eff2f6);
        }
    }

    @JvmOverloads
    public HOFMeHonorRollView(@NotNull Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16876, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this, context);
        }
    }

    @JvmOverloads
    public HOFMeHonorRollView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16876, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this, context, attributeSet);
        }
    }

    @JvmOverloads
    public HOFMeHonorRollView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16876, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attributeSet, Integer.valueOf(defStyleAttr)});
            return;
        }
        ViewGroup.inflate(context, LAYOUT_ID, this);
        bindViews();
        viewSettings();
    }

    public void _$_clearFindViewByIdCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16876, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this);
        }
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16864, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16864, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, defaultConstructorMarker);
            }
        }
    }
}
