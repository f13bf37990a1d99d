package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import app.image.loader.ImageLoader;
import app.route2.ActionUtils;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TopTrendingTopicItemView extends ConstraintLayout {
    @Nullable
    public Action action;
    public ImageView livRightIcon;
    public TextView tvTopicTitle;
    @NotNull
    public ImageLoader.ResultCallback imageListener;

    public static final ImageView access$getLivRightIcon$p(TopTrendingTopicItemView view) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3758, (short)16);
        if ($redirector_ != null) {
            return (ImageView) $redirector_.redirect((short)16, view);
        }
        return view.livRightIcon;
    }

    public static final void access$safePost(TopTrendingTopicItemView view, Runnable runnable) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3758, (short)15);
        if ($redirector_ != null) {
            $redirector_.redirect((short)15, view, runnable);
        } else {
            view.safePost(runnable);
        }
    }

    private final void bindViews() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3758, (short)5);
        if ($redirector_ != null) {
            $redirector_.redirect((short)5, this);
            return;
        }
        View titleView = findViewById(R.id.tv_topic_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(R.id.tv_topic_title)");
        tvTopicTitle = (TextView) titleView;
        View iconView = findViewById(R.id.liv_right_icon);
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(R.id.liv_right_icon)");
        livRightIcon = (ImageView) iconView;
    }

    private final void doAction() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3758, (short)9);
        if ($redirector_ != null) {
            $redirector_.redirect((short)9, this);
            return;
        }
        if (action == null) {
            return;
        }
        ActionUtils.dispatchAction(getContext(), action);
    }

    // on API 23 and below a detached view runs the runnable once it is attached
    private final void safePost(Runnable runnable) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3758, (short)10);
        if ($redirector_ != null) {
            $redirector_.redirect((short)10, this, runnable);
            return;
        }
        if (Build.VERSION.SDK_INT <= 23 && !isAttachedToWindow()) {
            addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                {
                    IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3757, (short)1);
                    if ($redirector_ != null) {
                        $redirector_.redirect((short)1, this, TopTrendingTopicItemView.this, runnable);
                    }
                }

                @Override
                public void onViewAttachedToWindow(@NotNull View v) {
                    IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3757, (short)2);
                    if ($redirector_ != null) {
                        $redirector_.redirect((short)2, this, v);
                        return;
                    }
                    Intrinsics.checkNotNullParameter(v, "v");
                    TopTrendingTopicItemView.this.removeOnAttachStateChangeListener(this);
                    runnable.run();
                }

                @Override
                public void onViewDetachedFromWindow(@NotNull View v) {
                    IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3757, (short)3);
                    if ($redirector_ != null) {
                        $redirector_.redirect((short)3, this, v);
                        return;
                    }
                    Intrinsics.checkNotNullParameter(v, "v");
                }
            });
            return;
        }
        post(runnable);
    }

    private final void viewSettings() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3758, (short)6);
        if ($redirector_ != null) {
            $redirector_.redirect((short)6, this);
        } else {
            setOnClickListener(v -> viewSettings$lambda_0(this, v));
        }
    }

    public static final void viewSettings$lambda_0(TopTrendingTopicItemView view, View clicked) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3758, (short)14);
        if ($redirector_ != null) {
            $redirector_.redirect((short)14, view, clicked);
            return;
        }
        Intrinsics.checkNotNullParameter(view, "this$0");
        view.doAction();
        EventCollector.getInstance().onViewClicked(clicked);
    }

    @Nullable
    public final Action getAction() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3758, (short)3);
        if ($redirector_ != null) {
            return (Action) $redirector_.redirect((short)3, this);
        }
        return action;
    }

    public final void setAction(@Nullable Action action) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3758, (short)4);
        if ($redirector_ != null) {
            $redirector_.redirect((short)4, this, action);
        } else {
            this.action = action;
        }
    }

    public final void updateRightIcon(@Nullable String url) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3758, (short)8);
        if ($redirector_ != null) {
            $redirector_.redirect((short)8, this, url);
            return;
        }
        if (url == null || url.length() == 0) {
            ImageView livRightIcon = this.livRightIcon;
            if (livRightIcon == null) {
                Intrinsics.throwUninitializedPropertyAccessException("livRightIcon");
                livRightIcon = null;
            }
            livRightIcon.setVisibility(8);
            return;
        }
        ImageLoader.loadUrl(url, imageListener);
    }

    public final void updateTitle(@Nullable String title) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3758, (short)7);
        if ($redirector_ != null) {
            $redirector_.redirect((short)7, this, title);
            return;
        }
        TextView tvTopicTitle = this.tvTopicTitle;
        if (tvTopicTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTopicTitle");
            tvTopicTitle = null;
        }
        tvTopicTitle.setText(title == null ? "" : title);
    }

    public TopTrendingTopicItemView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3758, (short)2);
        if ($redirector_ != null) {
            $redirector_.redirect((short)2, this, context, attrs, Integer.valueOf(defStyleAttr), Integer.valueOf(mask), marker);
        }
    }

    @JvmOverloads
    public TopTrendingTopicItemView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3758, (short)1);
        if ($redirector_ != null) {
            $redirector_.redirect((short)1, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        imageListener = new ImageLoader.ResultCallback() {
            {
                IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3756, (short)1);
                if ($redirector_ != null) {
                    $redirector_.redirect((short)1, this, TopTrendingTopicItemView.this);
                }
            }

            public final void onFail$lambda_1(TopTrendingTopicItemView view) {
                IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3756, (short)6);
                if ($redirector_ != null) {
                    $redirector_.redirect((short)6, view);
                    return;
                }
                Intrinsics.checkNotNullParameter(view, "this$0");
                ImageView icon = TopTrendingTopicItemView.access$getLivRightIcon$p(view);
                if (icon == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("livRightIcon");
                    icon = null;
                }
                icon.setVisibility(8);
            }

            public final void onSuccess$lambda_0(TopTrendingTopicItemView view, Bitmap bitmap) {
                IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3756, (short)5);
                if ($redirector_ != null) {
                    $redirector_.redirect((short)5, view, bitmap);
                    return;
                }
                Intrinsics.checkNotNullParameter(view, "this$0");
                ImageView icon = TopTrendingTopicItemView.access$getLivRightIcon$p(view);
                if (icon == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("livRightIcon");
                    icon = null;
                }
                icon.setImageBitmap(bitmap);
                icon = TopTrendingTopicItemView.access$getLivRightIcon$p(view);
                if (icon == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("livRightIcon");
                    icon = null;
                }
                icon.setScaleType(ImageView.ScaleType.FIT_XY);
                icon = TopTrendingTopicItemView.access$getLivRightIcon$p(view);
                if (icon == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("livRightIcon");
                    icon = null;
                }
                icon.setVisibility(0);
            }

            @Override
            public void onFail(@Nullable String url) {
                IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3756, (short)3);
                if ($redirector_ != null) {
                    $redirector_.redirect((short)3, this, url);
                } else {
                    TopTrendingTopicItemView owner = TopTrendingTopicItemView.this;
                    TopTrendingTopicItemView.access$safePost(owner, () -> onFail$lambda_1(owner));
                }
            }

            @Override
            public void onSuccess(@Nullable Bitmap bitmap, @Nullable String url) {
                IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3756, (short)2);
                if ($redirector_ != null) {
                    $redirector_.redirect((short)2, this, bitmap, url);
                } else {
                    TopTrendingTopicItemView owner = TopTrendingTopicItemView.this;
                    TopTrendingTopicItemView.access$safePost(owner, () -> onSuccess$lambda_0(owner, bitmap));
                }
            }

            @Override
            public void onCancel(@Nullable String url) {
                IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3756, (short)4);
                if ($redirector_ != null) {
                    $redirector_.redirect((short)4, this, url);
                }
            }
        };
        LayoutInflater.from(context).inflate(R.layout.top_trending_topic_item_layout, this, true);
        bindViews();
        viewSettings();
    }

    @JvmOverloads
    public TopTrendingTopicItemView(@NotNull Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3758, (short)13);
        if ($redirector_ != null) {
            $redirector_.redirect((short)13, this, context);
        }
    }

    @JvmOverloads
    public TopTrendingTopicItemView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3758, (short)12);
        if ($redirector_ != null) {
            $redirector_.redirect((short)12, this, context, attrs);
        }
    }

    public void _$_clearFindViewByIdCache() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3758, (short)11);
        if ($redirector_ != null) {
            $redirector_.redirect((short)11, this);
        }
    }
}
