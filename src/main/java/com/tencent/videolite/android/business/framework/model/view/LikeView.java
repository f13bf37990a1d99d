/*
 * A like control made of an icon, a count label and a Lottie animation overlay, bound to a
 * LikeItem whose fields setLikeItem copies into mLikeStateBean. Taps on the icon or the count go
 * through likeClick to the like service, opening a login dialog first when the user is logged out.
 * Results come back through likeListener, registered via likeListenerWrapper only while the view
 * is attached, and are filtered by item id before they update mLikeStateBean, likeItem and the
 * display. All drawing ends in the four-argument updateLikeIconAndNum, which picks either a string
 * from getServerUrl or a local drawable. Every method first asks PatchRedirectCenter for a
 * redirector and, when one is returned, hands the call to it and skips its own body.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.LikeItem;
import com.tencent.videolite.android.like.LikeStateBean;

import app.image.request.ImageRequestBuilder2;
import login.callback.LoginResultCallback;
import app.like.core.LikeCacheBean;
import app.like.core.LikeCallback;
import app.like.core.LikeRequestBean;
import app.like.core.LikeServiceFactory;
import app.like.core.WeakLikeCallback;
import app.ui.util.FormatUtils;

public class LikeView extends LinearLayout {

    /**
     * Icon edge length in pixels, read from the icon_size attribute with a 16dp default; it stays
     * 0 when the view is built without attributes.
     */
    public int iconSize;
    /**
     * Label size read as a plain integer from text_size (default 12) and passed to
     * TextView.setTextSize, which treats it as sp.
     */
    public int textSize;

    public LiteImageView likeIcon;
    public TextView likeNumber;

    /**
     * Animation view sized to twice the icon and shown in place of the icon while the like
     * animation plays.
     */
    public LottieAnimationView lvLikeAnimation;
    public FrameLayout animationFl;

    public LikeItem likeItem; // 点赞属性
    public LikeCallback likeListener;
    /**
     * The object actually added to and removed from the like service; likeListener is also held in
     * its own field, so this view keeps a direct reference to it.
     */
    public WeakLikeCallback likeListenerWrapper;
    /**
     * Working copy of the like state: filled from likeItem by initLikeStateBean, merged with the
     * service cache in updateLikeView and passed to the service on each like request.
     */
    public LikeStateBean mLikeStateBean;

    public LiteImageView getLikeIcon() {
        // Returns the icon view created in init, or null when construction was redirected and init
        // never ran.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3564, (short) 18);
        if (redirector != null) {
            return (LiteImageView) redirector.redirect((short) 18, (Object) this);
        }
        return likeIcon;
    }

    public LikeView(Context context) {
        super(context);
        // If this call is redirected, the constructor returns before mLikeStateBean, the listeners
        // or the child views are created, so all of them stay null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3564, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) context);
            return;
        }
        mLikeStateBean = new LikeStateBean();
        this.likeListener = new LikeCallback() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3561, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, (Object) this, (Object) LikeView.this);
                }
            }

            @Override
            public void likeFail(int code, String id, long likeNum, byte state) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3561, (short) 3);
                if (redirector2 != null) {
                    redirector2.redirect((short) 3, this, Integer.valueOf(code), id, Long.valueOf(likeNum), Byte.valueOf(state));
                } else if (isCurLikeListener(id)) {
                    mLikeStateBean.likeNum = likeNum;
                    mLikeStateBean.state = state;
                    likeItem.likeNum = likeNum;
                    likeItem.state = state;
                    updateLikeIconAndNum(state, likeNum, "");
                }
            }

            @Override
            public void likeSuccess(int code, String id, long likeNum, byte state) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3561, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, this, Integer.valueOf(code), id, Long.valueOf(likeNum), Byte.valueOf(state));
                } else if (isCurLikeListener(id)) {
                    mLikeStateBean.likeNum = likeNum;
                    mLikeStateBean.state = state;
                    likeItem.likeNum = likeNum;
                    likeItem.state = state;
                }
            }

            @Override
            public void syncUpdateUI(int code, String id, long likeNum, byte state) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3561, (short) 4);
                if (redirector2 != null) {
                    redirector2.redirect((short) 4, this, Integer.valueOf(code), id, Long.valueOf(likeNum), Byte.valueOf(state));
                } else if (isCurLikeListener(id)) {
                    if (state == LikeStateBean.STATE_LIKE && TextUtils.isEmpty(getServerUrl(LikeStateBean.STATE_LIKE))) {
                        likeAnimation();
                    }
                    updateLikeIconAndNum(state, likeNum, "");
                }
            }
        };
        this.likeListenerWrapper = new WeakLikeCallback(this.likeListener);
        init(context, null);
    }

    /**
     * Builds the same listener as the one-argument constructor and passes the XML attributes to
     * init, so the size attributes are applied.
     */
    public LikeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3564, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this, (Object) context, (Object) attrs);
            return;
        }
        mLikeStateBean = new LikeStateBean();
        this.likeListener = new LikeCallback() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3561, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, (Object) this, (Object) LikeView.this);
                }
            }

            @Override
            public void likeFail(int code, String id, long likeNum, byte state) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3561, (short) 3);
                if (redirector2 != null) {
                    redirector2.redirect((short) 3, this, Integer.valueOf(code), id, Long.valueOf(likeNum), Byte.valueOf(state));
                } else if (isCurLikeListener(id)) {
                    mLikeStateBean.likeNum = likeNum;
                    mLikeStateBean.state = state;
                    likeItem.likeNum = likeNum;
                    likeItem.state = state;
                    updateLikeIconAndNum(state, likeNum, "");
                }
            }

            @Override
            public void likeSuccess(int code, String id, long likeNum, byte state) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3561, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, this, Integer.valueOf(code), id, Long.valueOf(likeNum), Byte.valueOf(state));
                } else if (isCurLikeListener(id)) {
                    mLikeStateBean.likeNum = likeNum;
                    mLikeStateBean.state = state;
                    likeItem.likeNum = likeNum;
                    likeItem.state = state;
                }
            }

            @Override
            public void syncUpdateUI(int code, String id, long likeNum, byte state) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3561, (short) 4);
                if (redirector2 != null) {
                    redirector2.redirect((short) 4, this, Integer.valueOf(code), id, Long.valueOf(likeNum), Byte.valueOf(state));
                } else if (isCurLikeListener(id)) {
                    if (state == LikeStateBean.STATE_LIKE && TextUtils.isEmpty(getServerUrl(LikeStateBean.STATE_LIKE))) {
                        likeAnimation();
                    }
                    updateLikeIconAndNum(state, likeNum, "");
                }
            }
        };
        this.likeListenerWrapper = new WeakLikeCallback(this.likeListener);
        init(context, attrs);
    }

    /**
     * Same setup as the two-argument constructor, with the default style attribute also passed to
     * the superclass.
     */
    public LikeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3564, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) context, (Object) attrs, (Object) Integer.valueOf(defStyleAttr));
            return;
        }
        mLikeStateBean = new LikeStateBean();
        this.likeListener = new LikeCallback() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3561, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, (Object) this, (Object) LikeView.this);
                }
            }

            @Override
            public void likeFail(int code, String id, long likeNum, byte state) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3561, (short) 3);
                if (redirector2 != null) {
                    redirector2.redirect((short) 3, this, Integer.valueOf(code), id, Long.valueOf(likeNum), Byte.valueOf(state));
                } else if (isCurLikeListener(id)) {
                    mLikeStateBean.likeNum = likeNum;
                    mLikeStateBean.state = state;
                    likeItem.likeNum = likeNum;
                    likeItem.state = state;
                    updateLikeIconAndNum(state, likeNum, "");
                }
            }

            @Override
            public void likeSuccess(int code, String id, long likeNum, byte state) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3561, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, this, Integer.valueOf(code), id, Long.valueOf(likeNum), Byte.valueOf(state));
                } else if (isCurLikeListener(id)) {
                    mLikeStateBean.likeNum = likeNum;
                    mLikeStateBean.state = state;
                    likeItem.likeNum = likeNum;
                    likeItem.state = state;
                }
            }

            @Override
            public void syncUpdateUI(int code, String id, long likeNum, byte state) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3561, (short) 4);
                if (redirector2 != null) {
                    redirector2.redirect((short) 4, this, Integer.valueOf(code), id, Long.valueOf(likeNum), Byte.valueOf(state));
                } else if (isCurLikeListener(id)) {
                    if (state == LikeStateBean.STATE_LIKE && TextUtils.isEmpty(getServerUrl(LikeStateBean.STATE_LIKE))) {
                        likeAnimation();
                    }
                    updateLikeIconAndNum(state, likeNum, "");
                }
            }
        };
        this.likeListenerWrapper = new WeakLikeCallback(this.likeListener);
        init(context, attrs);
    }

    /**
     * Must run once from a constructor before any other method, because every later method reads
     * the four child views found here.
     */
    private void init(Context context, AttributeSet attrs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3564, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) context, (Object) attrs);
            return;
        }
        // Inflates the layout directly into this LinearLayout (attachToRoot is true), so the child
        // views are looked up through the returned view or through this.
        View view = LayoutInflater.from(context).inflate(R.layout.view_like, this, true);
        // With no attributes both sizes keep their default of 0, which the size calls below then
        // apply to the icon, the frame and the text.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LikeView);
            iconSize = (int) a.getDimension(R.styleable.LikeView_icon_size, AppUIUtils.dip2px(16.0F));
            textSize = a.getInteger(R.styleable.LikeView_text_size, 12);
            a.recycle();
        }
        likeIcon = (LiteImageView) view.findViewById(R.id.like_icon);
        likeNumber = (TextView) view.findViewById(R.id.like_number);
        lvLikeAnimation = (LottieAnimationView) findViewById(R.id.like_animation_view);
        animationFl = (FrameLayout) findViewById(R.id.animation_fl);
        // Both the icon and the count start the same like flow, and each tap is also reported to
        // EventCollector with the view that was tapped.
        likeIcon.setOnClickListener(v -> {
            IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3564, (short) 22);
            if (redirector2 != null) {
                redirector2.redirect((short) 22, (Object) this, (Object) v);
                return;
            }
            likeClick();
            EventCollector.getInstance().onViewClicked(v);
        });
        likeNumber.setOnClickListener(v -> {
            IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3564, (short) 21);
            if (redirector2 != null) {
                redirector2.redirect((short) 21, (Object) this, (Object) v);
                return;
            }
            likeClick();
            EventCollector.getInstance().onViewClicked(v);
        });
        UIHelper.setLayoutSize(likeIcon, iconSize, iconSize);
        UIHelper.setLayoutSize(animationFl, iconSize, iconSize);
        // The animation is twice the icon size so it can spill past the icon; for example,
        // iconSize 32 gives a 64 by 64 animation with a first margin of -16.
        UIHelper.setLayoutSize(lvLikeAnimation, 2 * iconSize, 2 * iconSize);
        UIHelper.setMargins(lvLikeAnimation, -iconSize / 2, -100, -100, -100);
        likeNumber.setTextSize(textSize);
    }

    /**
     * A null item is ignored, so the view keeps showing the previous item; otherwise the item is
     * stored, copied into the bean and drawn.
     */
    public void setLikeItem(LikeItem likeItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3564, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, (Object) this, (Object) likeItem);
        } else if (likeItem == null) {
        } else {
            this.likeItem = likeItem;
            initLikeStateBean(likeItem);
            updateLikeView();
        }
    }

    /**
     * Overwrites every bean field the view reads, so state from an earlier item does not carry
     * over into the new one.
     */
    private void initLikeStateBean(LikeItem likeItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3564, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, (Object) this, (Object) likeItem);
        } else if (likeItem != null) {
            mLikeStateBean.id = likeItem.id;
            mLikeStateBean.type = likeItem.type;
            mLikeStateBean.from = likeItem.from;
            mLikeStateBean.state = likeItem.state;
            mLikeStateBean.likeNum = likeItem.likeNum;
            mLikeStateBean.isShow = likeItem.isShow;
            mLikeStateBean.likeThresholdNum = likeItem.likeThresholdNum;
            mLikeStateBean.firstValue = likeItem.firstValue;
        }
    }

    /**
     * Runs only when there is no server icon string for the liked state. The icon is set to
     * INVISIBLE rather than GONE so it keeps its layout space under the animation.
     */
    private void likeAnimation() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3564, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, (Object) this);
        } else if (TextUtils.isEmpty(getServerUrl(LikeStateBean.STATE_LIKE))) {
            UIHelper.setViewVisibility(lvLikeAnimation, VISIBLE);
            UIHelper.setViewVisibility(likeIcon, INVISIBLE);
            lvLikeAnimation.setAnimation("xin.json");
            lvLikeAnimation.playAnimation();
            // On animation end, a Runnable posted through HandlerUtils hides the animation and
            // shows the icon again; the other listener methods do nothing locally.
            lvLikeAnimation.addAnimatorListener(new Animator.AnimatorListener() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3563, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, (Object) this, (Object) LikeView.this);
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3563, (short) 2);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 2, (Object) this, (Object) animation);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3563, (short) 3);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 3, (Object) this, (Object) animation);
                    } else {
                        final Animator.AnimatorListener animatorListener = this;
                        HandlerUtils.post(new Runnable() {
                            {
                                IPatchRedirector redirector3 = PatchRedirectCenter.getRedirector(3562, (short) 1);
                                if (redirector3 != null) {
                                    redirector3.redirect((short) 1, (Object) this, (Object) animatorListener);
                                }
                            }

                            @Override
                            public void run() {
                                IPatchRedirector redirector3 = PatchRedirectCenter.getRedirector(3562, (short) 2);
                                if (redirector3 != null) {
                                    redirector3.redirect((short) 2, (Object) this);
                                    return;
                                }
                                UIHelper.setViewVisibility(lvLikeAnimation, GONE);
                                UIHelper.setViewVisibility(likeIcon, VISIBLE);
                            }
                        });
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3563, (short) 4);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 4, (Object) this, (Object) animation);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3563, (short) 5);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 5, (Object) this, (Object) animation);
                    }
                }
            });
        }
    }

    /**
     * Does nothing when no item is bound or when showStyle is 1, the same style that
     * updateLikeIconAndNum always draws as unliked.
     */
    private void likeClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3564, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this);
        } else if (this.likeItem != null && this.likeItem.showStyle != 1) {
            if (LoginServer.getInstance().isLoggedIn()) {
                // A logged-in tap sends the current bean straight to the service; the result
                // arrives later through likeListener.
                LikeServiceFactory.getService().like(getContext(), mLikeStateBean);
                return;
            }
            // When logged out, a login dialog opens instead, and the like is retried only if
            // onSuccess fires; a cancelled or failed login leaves the state unchanged.
            LoginServer.getInstance().login(getContext(), "", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3560, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, (Object) this, (Object) LikeView.this);
                    }
                }

                @Override // login.callback.LoginResultCallback
                public void onSuccess(LoginType loginType) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3560, (short) 2);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 2, (Object) this, (Object) loginType);
                    } else {
                        onLoginSuccess();
                    }
                }
            });
        }
    }

    /**
     * Waits 1500 ms after login and then checks the cache. When the item is already cached as
     * liked, the view is only redrawn, so like() is not sent again for it.
     */
    private void onLoginSuccess() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3564, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, (Object) this);
        } else {
            HandlerUtils.postDelayed(() -> {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3564, (short) 20);
                if (redirector2 != null) {
                    redirector2.redirect((short) 20, (Object) this);
                    return;
                }
                LikeCacheBean likeCacheBean = LikeServiceFactory.getService().loadCacheBean(mLikeStateBean.id);
                if (likeCacheBean == null || likeCacheBean.state != LikeStateBean.STATE_LIKE) {
                    LikeServiceFactory.getService().like(getContext(), mLikeStateBean);
                } else {
                    updateLikeView();
                }
            }, 1500);
        }
    }

    /**
     * Logged-out users always see the unliked icon with the bean's count and no firstValue,
     * whatever the cached state is.
     */
    private void updateLikeView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3564, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, (Object) this);
        } else if (!LoginServer.getInstance().isLoggedIn()) {
            updateLikeIconAndNum(R.drawable.like_normal, R.color.c2, mLikeStateBean.likeNum, "");
        } else if (!TextUtils.isEmpty(mLikeStateBean.id)) {
            // Count visibility is set from isShow here, and the drawing call below then sets it
            // again from likeThresholdNum.
            UIHelper.setViewVisibility(likeNumber, mLikeStateBean.isShow ? VISIBLE : GONE);
            UIHelper.setViewVisibility(this, VISIBLE);
            // The cached state always replaces the bean's state, but the cached count is used only
            // if it is not -1 and is larger. For example, bean 10 and cache 12 give 12; cache 8 or
            // -1 leaves 10. A cache entry also clears firstValue.
            if (LikeServiceFactory.getService().loadCacheBean(mLikeStateBean.id) != null) {
                LikeCacheBean cacheBean = LikeServiceFactory.getService().loadCacheBean(mLikeStateBean.id);
                mLikeStateBean.state = cacheBean.state;
                if (cacheBean.likeNum != -1 && cacheBean.likeNum > mLikeStateBean.likeNum) {
                    mLikeStateBean.likeNum = cacheBean.likeNum;
                }
                mLikeStateBean.firstValue = "";
            }
            if (mLikeStateBean.state == LikeStateBean.STATE_LIKE) {
                updateLikeIconAndNum(R.drawable.like_selected, R.color.color_d7000f, mLikeStateBean.likeNum, mLikeStateBean.firstValue);
            } else {
                updateLikeIconAndNum(R.drawable.like_normal, R.color.c2, mLikeStateBean.likeNum, mLikeStateBean.firstValue);
            }
            // Writes the merged bean back to the service cache so later reads see the same state
            // and count.
            LikeServiceFactory.getService().cacheLikeState(mLikeStateBean);
        } else {
            // An item without an id hides the whole control.
            UIHelper.setViewVisibility(this, GONE);
        }
    }

    /**
     * Turns a state byte into a drawable and colour pair. The work is posted through HandlerUtils
     * and runs later, so the login check happens at run time rather than at call time.
     */
    private void updateLikeIconAndNum(byte state, long likeNum, String firstValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3564, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, (Object) this, Byte.valueOf(state), Long.valueOf(likeNum), (Object) firstValue);
        } else {
            HandlerUtils.post(() -> {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3564, (short) 19);
                if (redirector2 != null) {
                    redirector2.redirect((short) 19, this, Long.valueOf(likeNum), firstValue, Byte.valueOf(state));
                } else if (!LoginServer.getInstance().isLoggedIn()) {
                    updateLikeIconAndNum(R.drawable.like_normal, R.color.c2, likeNum, firstValue);
                } else if (state == LikeStateBean.STATE_LIKE) {
                    updateLikeIconAndNum(R.drawable.like_selected, R.color.color_d7000f, likeNum, firstValue);
                } else {
                    updateLikeIconAndNum(R.drawable.like_normal, R.color.c2, likeNum, firstValue);
                }
            });
        }
    }

    /**
     * Hides the control when there is no bean, the id is empty or isShow is false. Otherwise the
     * count shows only when likeThresholdNum is 0, and drawing is skipped if any child view or
     * likeItem is missing.
     */
    private void updateLikeIconAndNum(int id, int colorID, long likeNum, String firstValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3564, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, Integer.valueOf(id), Integer.valueOf(colorID), Long.valueOf(likeNum), firstValue);
        } else if (mLikeStateBean == null || TextUtils.isEmpty(mLikeStateBean.id)) {
            UIHelper.setViewVisibility(this, GONE);
        } else if (mLikeStateBean.isShow) {
            UIHelper.setViewVisibility(this, VISIBLE);
            UIHelper.setViewVisibility(likeNumber, mLikeStateBean.likeThresholdNum == 0 ? VISIBLE : GONE);
            if (!(likeIcon == null || likeNumber == null || likeItem == null)) {
                // showStyle 1 ignores the requested drawable and colour and always shows the
                // unliked look.
                if (likeItem.showStyle == 1) {
                    likeIcon.setImageDrawable(getResources().getDrawable(R.drawable.like_normal));
                    likeNumber.setTextColor(getResources().getColor(R.color.c2));
                } else {
                    // Looks up the server string for the state implied by the drawable:
                    // like_normal maps to STATE_UNLIKE and anything else to STATE_LIKE. An empty
                    // result uses the local drawable; otherwise the string is loaded into the icon
                    // with a transparent placeholder and error image.
                    String url = getServerUrl(id == R.drawable.like_normal ? LikeStateBean.STATE_UNLIKE : LikeStateBean.STATE_LIKE);
                    if (TextUtils.isEmpty(url)) {
                        likeIcon.setImageResource(id);
                    } else {
                        ImageRequestBuilder2.create().setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY).loadString(likeIcon, url).execute();
                    }
                    likeNumber.setTextColor(getResources().getColor(colorID));
                }
                // firstValue is shown only when it is non-empty and the count is non-zero. For
                // example, firstValue set with a count of 0 falls through to the formatted count,
                // and an empty format result clears the label.
                if (!TextUtils.isEmpty(firstValue) && likeNum != 0) {
                    likeNumber.setText(firstValue);
                } else if (!FormatUtils.formatCountShort(likeNum).isEmpty()) {
                    likeNumber.setText(FormatUtils.formatCountShort(likeNum));
                } else {
                    likeNumber.setText("");
                }
            }
        } else {
            UIHelper.setViewVisibility(this, GONE);
        }
    }

    /**
     * True only when the bean has a non-empty id equal to the given id; a null or empty id never
     * matches.
     */
    private boolean isCurLikeListener(String id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3564, (short) 11);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 11, (Object) this, (Object) id)).booleanValue();
        }
        if (mLikeStateBean == null) {
            return false;
        }
        if (TextUtils.isEmpty(mLikeStateBean.id) || !mLikeStateBean.id.equals(id)) {
            return false;
        }
        return true;
    }

    /**
     * Returns an empty string unless likeItem, its likeIconInfo, iconId and scene are all present.
     * Otherwise it returns the string the service builds from those values, the given state and a
     * zero byte, and callers treat a non-empty result as meaning a server icon exists.
     */
    private String getServerUrl(byte state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3564, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, (Object) this, state);
        }
        return (likeItem == null || likeItem.likeIconInfo == null || TextUtils.isEmpty(likeItem.likeIconInfo.iconId) || TextUtils.isEmpty(likeItem.likeIconInfo.scene)) ? "" : LikeServiceFactory.getService().buildCacheKey(new LikeRequestBean(likeItem.likeIconInfo.iconId, likeItem.likeIconInfo.scene, state, (byte) 0));
    }

    /**
     * Reports the bean's state as "1" for liked and "0" for anything else; it reads
     * mLikeStateBean, which is null if construction was redirected.
     */
    public String getLikeState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3564, (short) 17);
        if (redirector != null) {
            return (String) redirector.redirect((short) 17, (Object) this);
        }
        return mLikeStateBean.state == LikeStateBean.STATE_LIKE ? "1" : "0";
    }

    // 挂载到窗口时注册点赞状态监听
    @Override
    public void onAttachedToWindow() {
        // super is called before the callback is registered, and both are skipped when redirected.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3564, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, (Object) this);
            return;
        }
        super.onAttachedToWindow();
        LikeServiceFactory.getService().addCallback(likeListenerWrapper);
    }

    // 从窗口移除时注销点赞状态监听
    @Override
    public void onDetachedFromWindow() {
        // Removes the same wrapper object that onAttachedToWindow added, so attach and detach must
        // stay paired for the service to release it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3564, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, (Object) this);
            return;
        }
        super.onDetachedFromWindow();
        LikeServiceFactory.getService().removeCallback(likeListenerWrapper);
    }
}
