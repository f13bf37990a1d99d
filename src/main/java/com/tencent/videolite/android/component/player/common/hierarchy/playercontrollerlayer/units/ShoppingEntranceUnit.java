/*
 * Shows a shopping-cart entrance on the player controller layer and drives its Lottie animation.
 * Visibility arrives through UpdateShoppingEntranceVisibilityEvent and is handled by
 * canPlayShoppingLottie(boolean). Showing the entrance adds a tick callback to a scheduler set up
 * with (0, 1, MINUTES), and each tick makes the animation visible and replays it; hiding stops the
 * scheduler. A click reports live_cart, posts BackClickEvent on the global bus, and 100 ms later
 * posts ShoppingEntranceClickEvent on the unit bus. Every method first asks PatchRedirectCenter
 * for a redirector, and a non-null one takes over the call in place of the body.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playeruievents.BackClickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.ShoppingEntranceClickEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateShoppingEntranceVisibilityEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;
import com.tencent.videolite.android.datamodel.cctvjce.LiveSellingInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.dialog.SafeClickListener;
import app.tick.TickFactory;
import app.tick.TickScheduler;
import app.tick.TickTask;

import org.greenrobot.eventbus.Subscribe;

public class ShoppingEntranceUnit extends BaseUnit {
    /**
     * True from the first show until the next hide. A repeated show cannot schedule the tick
     * again, and a hide stops the tick only when one was started.
     */
    public boolean canPlayShoppingLottie;
    /**
     * Replaced by each visibility event, even with null. getCartReportMap prefers it over tabUrl.
     */
    public LiveSellingInfo liveSellingInfo;
    public LottieAnimationView shoppingLottieView;
    public View.OnClickListener shoppingClickListener;
    /**
     * Null until the first show creates it. It is kept across hide/show cycles, so hide and
     * release check it for null.
     */
    public TickScheduler shoppingTick;
    public TickTask shoppingTickCallback;
    public RelativeLayout shoppingRl;
    /**
     * Fallback product_url for reports, used only when liveSellingInfo is null.
     */
    public String tabUrl;

    /**
     * Builds the product fields for cart reports. With selling info it puts product_id, plus
     * product_url when actionUrl exists; otherwise it puts product_url from a non-empty tabUrl;
     * otherwise the map is empty. Example: sellingInfo null and tabUrl "u" give {product_url=u}.
     */
    private Map<String, Object> getCartReportMap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7143, (short) 6);
        if (redirector != null) {
            // The redirector's result is returned in place of the map built below.
            return (Map) redirector.redirect((short) 6, (Object) this);
        }
        HashMap hashMap = new HashMap();
        if (this.liveSellingInfo != null) {
            hashMap.put("product_id", this.liveSellingInfo.id);
            if (this.liveSellingInfo.actionUrl != null) {
                hashMap.put("product_url", this.liveSellingInfo.actionUrl.url);
            }
        } else if (!TextUtils.isEmpty(this.tabUrl)) {
            hashMap.put("product_url", this.tabUrl);
        }
        return hashMap;
    }

    /**
     * Attached to the whole entrance layout in initView. It receives clicks through
     * onNoDoubleClick.
     */
    private class ShoppingClickListener extends SafeClickListener {
        ShoppingClickListener() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7141, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, (Object) this, (Object) ShoppingEntranceUnit.this);
            }
        }

        @Override // app.dialog.SafeClickListener
        public void onNoDoubleClick(View view) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7141, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2, (Object) this, (Object) view);
                return;
            }
            PlayerReportHelper.reportClick("live_cart", ShoppingEntranceUnit.this.mPlayerContext, ShoppingEntranceUnit.this.getCartReportMap());
            // BackClickEvent goes to the global bus at once. The shopping event is not posted in
            // the same step.
            ShoppingEntranceUnit.this.mPlayerContext.getGlobalEventBus().post(new BackClickEvent());
            // The shopping click event is posted on this unit's bus 100 ms after BackClickEvent
            // has been posted.
            HandlerUtils.postDelayed(() -> {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(7141, (short) 3);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 3, (Object) this);
                } else {
                    ShoppingEntranceUnit.this.getEventBus().post(new ShoppingEntranceClickEvent());
                }
            }, 100);
        }
    }

    /**
     * Added to shoppingTick on each off-to-on transition. Every tick shows the Lottie view and
     * restarts its animation.
     */
    private class ShoppingTickCallback extends TickTask {
        ShoppingTickCallback() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7142, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, (Object) this, (Object) ShoppingEntranceUnit.this);
            }
        }

        @Override // app.tick.TickTask
        public void onTick() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7142, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2, (Object) this);
            } else {
                // The view work runs in a runnable posted through HandlerUtils, not directly in
                // the tick callback.
                HandlerUtils.post(() -> {
                    IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(7142, (short) 3);
                    if (iPatchRedirector2 != null) {
                        iPatchRedirector2.redirect((short) 3, (Object) this);
                    } else {
                        UIHelper.setViewVisibility(ShoppingEntranceUnit.this.shoppingLottieView, 0);
                        ShoppingEntranceUnit.this.shoppingLottieView.playAnimation();
                    }
                });
            }
        }
    }

    /**
     * Exposure report: the common live_cart fields are overlaid by the cart map, so cart keys
     * replace common ones that share a name, and the result is sent through reportByMTA.
     */
    private void report() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7143, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this);
            return;
        }
        Map<String, Object> playerCommonReportMap = PlayerReportHelper.getPlayerCommonReportMap("live_cart", this.mPlayerContext);
        playerCommonReportMap.putAll(getCartReportMap());
        PlayerReportHelper.reportByMTA(true, playerCommonReportMap);
    }

    /**
     * Showing reports only when the layout was not already VISIBLE (0) and the style is
     * LANDSCAPE_LW, so repeated show events report once per hidden-to-visible change. Hiding sets
     * GONE (8).
     */
    private void setShoppingIconVisibility(boolean visible) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7143, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this, Boolean.valueOf(visible));
        } else if (visible) {
            if (this.shoppingRl.getVisibility() != 0 && this.mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW) {
                report();
            }
            UIHelper.setViewVisibility(this.shoppingRl, 0);
        } else {
            UIHelper.setViewVisibility(this.shoppingRl, 8);
        }
    }

    /**
     * Applies the entrance visibility first, then toggles the tick. Hide stops a running tick and
     * clears the flag; a hide while already off changes nothing more. Show returns early if
     * already on; otherwise it sets the flag, shows the Lottie view and schedules the tick.
     */
    public void canPlayShoppingLottie(boolean show) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7143, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this, Boolean.valueOf(show));
            return;
        }
        setShoppingIconVisibility(show);
        if (!show) {
            if (this.canPlayShoppingLottie) {
                TickScheduler tickScheduler = this.shoppingTick;
                if (tickScheduler != null) {
                    tickScheduler.stop();
                }
                this.canPlayShoppingLottie = false;
                return;
            }
            return;
        }
        if (this.canPlayShoppingLottie) {
            return;
        }
        this.canPlayShoppingLottie = true;
        UIHelper.setViewVisibility(this.shoppingLottieView, 0);
        // Only the first show creates the scheduler; later shows reuse it.
        if (this.shoppingTick == null) {
            this.shoppingTick = TickFactory.newFallbackTick();
        }
        this.shoppingTick.addListener(this.shoppingTickCallback);
        this.shoppingTick.schedule(0L, 1L, TimeUnit.MINUTES);
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
    public void initView(Panel panel, @IdRes int... ids) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7143, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, panel, ids);
            return;
        }
        this.shoppingRl = (RelativeLayout) panel.getUnitView(ids[0]);
        this.shoppingLottieView = (LottieAnimationView) this.shoppingRl.findViewById(R.id.shopping_lottie);
        this.shoppingRl.setOnClickListener(this.shoppingClickListener);
        this.shoppingLottieView.setAnimation("ShoppingCart.json");
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
    public void release() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7143, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, (Object) this);
            return;
        }
        getEventBus().unregister(this);
        TickScheduler tickScheduler = this.shoppingTick;
        if (tickScheduler != null) {
            tickScheduler.removeListener(this.shoppingTickCallback);
            this.shoppingTick.stop();
        }
        super.release();
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
    public void reset() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7143, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, (Object) this);
        }
    }

    public ShoppingEntranceUnit(PlayerContext playerContext, int i) {
        super(playerContext, i);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7143, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, playerContext, Integer.valueOf(i));
            return;
        }
        this.canPlayShoppingLottie = false;
        this.shoppingTick = null;
        this.shoppingClickListener = new ShoppingClickListener();
        this.shoppingTickCallback = new ShoppingTickCallback();
        getEventBus().register(this);
    }

    @Subscribe
    public void onUpdateShoppingEntranceVisibilityEvent(UpdateShoppingEntranceVisibilityEvent updateShoppingEntranceVisibilityEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7143, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, updateShoppingEntranceVisibilityEvent);
            return;
        }
        canPlayShoppingLottie(updateShoppingEntranceVisibilityEvent.isShowing);
        this.tabUrl = updateShoppingEntranceVisibilityEvent.tabUrl;
        this.liveSellingInfo = updateShoppingEntranceVisibilityEvent.sellingInfo;
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent playerScreenStyleChangedEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7143, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, playerScreenStyleChangedEvent);
        } else if (playerScreenStyleChangedEvent.newPlayerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW && this.shoppingRl.getVisibility() == 0) {
            report();
        }
    }
}
