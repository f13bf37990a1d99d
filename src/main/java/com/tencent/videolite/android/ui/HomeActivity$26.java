/*
 * Decides whether the circle tab's bubble tip in the home tab bar is shown or hidden, and records
 * how often it was shown. The run returns early unless the activity is still alive and the circle
 * tab's view lies far enough to the right. On the show path it fills circleTabConfigModel,
 * refreshes mHomeTabAdapter, sets the text of tvHomeTabRefresh, bumps a per-day counter in
 * KvConfig and sends two exposure reports. On the hide path it clears the same model fields and
 * hides the text view. Every piece of state it changes belongs to the enclosing HomeActivity.
 */
package com.tencent.videolite.android.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.datamodel.cctvjce.AppBottomTabBubbleResponse;
import com.tencent.videolite.android.datamodel.model.HomeActivityConstants;

import app.ai.digest.markdown.TimeUtil;
import app.config.flags.KvConfig;

/**
 * Shows or hides the tip beside the child at TAB_CIRCLE_INDEX of homeTabRecyclerView, depending on
 * val$visible, where 0 is View.VISIBLE.
 */
public class HomeActivity$26 implements Runnable {
    public final HomeActivity this$0;
    public final int val$visible;
    /**
     * Supplies the tip's image URL, text and circleId. It is stored on the activity before the
     * show or hide branch, and its content and imageURL are read on the show path without a null
     * check.
     */
    public final AppBottomTabBubbleResponse val$bottomTabBubbleItem;
    /**
     * True for the default bubble. In that case KvConfig.circleIsShowDefault is set and both
     * reports carry 0 instead of 1.
     */
    public final boolean val$isDefault;

    /**
     * When PatchRedirectCenter returns a redirector for this id, redirect is called in place of
     * the whole body below.
     */
    public void run() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15341, (short) 2);
        if (iPatchRedirector == null) {
            if (this.this$0.isFinishing()) {
                return;
            }
            // When mLastTabIndex equals TAB_CIRCLE_INDEX and the tip is to be shown, circlePageNum is
            // set to 0 and no tip appears.
            if (this.this$0.mLastTabIndex == HomeActivityConstants.TAB_CIRCLE_INDEX && this.val$visible == 0) {
                this.this$0.circlePageNum = 0;
            } else if (this.this$0.homeTabRecyclerView.getChildCount() <= HomeActivityConstants.TAB_CIRCLE_INDEX) {
            } else {
                // Reached only when homeTabRecyclerView has a child at TAB_CIRCLE_INDEX. With fewer
                // children the run does nothing.
                this.this$0.circleView = this.this$0.homeTabRecyclerView.getChildAt(HomeActivityConstants.TAB_CIRCLE_INDEX);
                if (this.this$0.circleView == null) {
                    return;
                }
                // The tip is placed only when the tab's left edge is at least three fifths of the
                // screen width, using integer division. For a 1080-pixel screen, 1080 / 5 = 216
                // and 216 * 3 = 648, so left must be 648 or more. A null circleTabConfigModel
                // skips both the show and the hide branch.
                if (this.this$0.circleView.getLeft() >= (UIHelper.getContextScreenWidth(this.this$0) / 5) * 3 && this.this$0.circleTabConfigModel != null) {
                    this.this$0.appBottomTabBubbleResponse = this.val$bottomTabBubbleItem;
                    // Liveness is checked again, this time also against isDestroyed, just before
                    // any views are touched.
                    if (!this.this$0.isFinishing() && !this.this$0.isDestroyed()) {
                        if (this.val$visible == 0) {
                            this.this$0.circleTabConfigModel.isShowCircleTip = true;
                            this.this$0.circleTabConfigModel.circleTipUrl = this.val$bottomTabBubbleItem.imageURL;
                            if (this.this$0.mHomeTabAdapter != null) {
                                this.this$0.mHomeTabAdapter.notifyChanged(this.this$0.mHomeTabAdapter.getDataBuilder());
                            }
                            String finalContent = this.val$bottomTabBubbleItem.content;
                            // Text longer than 13 characters is cut to its first 13 plus an
                            // ellipsis, so 20 characters become 16. Text of 13 or fewer characters
                            // is kept as it is.
                            if (finalContent.length() > 13) {
                                finalContent = new StringBuilder().append(finalContent.substring(0, 13)).append("...").toString();
                            }
                            this.this$0.tvHomeTabRefresh.setText(finalContent);
                            // HomeActivity$26$1 is posted to run 5000 ms later, before the text
                            // view is made visible.
                            HandlerUtils.postDelayed(new HomeActivity$26$1(this), 5000);
                            UIHelper.setViewVisibility(this.this$0.tvHomeTabRefresh, 0);
                            if (this.val$isDefault) {
                                KvConfig.circleIsShowDefault.set(Boolean.TRUE);
                            }
                            this.this$0.tvHomeTabRefresh.setOnClickListener(new HomeActivity$26$CircleTipClickListener(this));
                            // circleVisibleNum counts shows within one day. If the last stored
                            // show time falls on the same day, the stored count is read and
                            // increased, so 2 becomes 3; otherwise the count restarts at 1. The
                            // result is also kept in num.
                            if (TimeUtil.isSameDay((Long) KvConfig.circleRefreshTime.get())) {
                                this.this$0.num = ((Integer) KvConfig.circleVisibleNum.get()).intValue();
                                this.this$0.num = this.this$0.num + 1;
                                KvConfig.circleVisibleNum.set(Integer.valueOf(this.this$0.num));
                            } else {
                                this.this$0.num = 1;
                                KvConfig.circleVisibleNum.set(Integer.valueOf(1));
                            }
                            this.this$0.handleState(100);
                            // The show time is written after the counter is updated, so the
                            // same-day test above compares against the previous show rather than
                            // this one.
                            KvConfig.circleRefreshTime.set(Long.valueOf(System.currentTimeMillis()));
                            this.this$0.isShowBubble = true;
                            if (this.this$0.circleView != null) {
                                // Two exposure reports follow: one for the tab icon under
                                // tips_icon and one for the text under tips_text. Both carry 0 for
                                // a default bubble and 1 otherwise.
                                this.this$0.report(this.this$0.circleView, this.val$bottomTabBubbleItem.circleId, this.val$isDefault ? 0 : 1, "tips_icon", false);
                            }
                            this.this$0.report(this.this$0.tvHomeTabRefresh, this.val$bottomTabBubbleItem.circleId, this.val$isDefault ? 0 : 1, "tips_text", false);
                            // A new CircleTipLayoutListener is added to the text view's tree
                            // observer on every show.
                            this.this$0.tvHomeTabRefresh.getViewTreeObserver().addOnGlobalLayoutListener(new HomeActivity$26$CircleTipLayoutListener(this));
                            return;
                        }
                        // Hide path: clears the tip flag and URL, refreshes mHomeTabAdapter and sets
                        // the text view to View.GONE (8).
                        this.this$0.isShowBubble = false;
                        if (this.this$0.circleTabConfigModel != null) {
                            this.this$0.circleTabConfigModel.isShowCircleTip = false;
                            this.this$0.circleTabConfigModel.circleTipUrl = "";
                        }
                        if (this.this$0.mHomeTabAdapter != null) {
                            this.this$0.mHomeTabAdapter.notifyChanged(this.this$0.mHomeTabAdapter.getDataBuilder());
                        }
                        UIHelper.setViewVisibility(this.this$0.tvHomeTabRefresh, 8);
                        this.this$0.handleState(102);
                    }
                }
            }
        } else {
            iPatchRedirector.redirect((short) 2, this);
        }
    }

    /**
     * The fields are assigned before the redirector lookup, so redirect receives the activity and
     * all three captured values.
     */
    public HomeActivity$26(HomeActivity activity, int visible, AppBottomTabBubbleResponse bottomTabBubbleItem, boolean isDefault) {
        this.this$0 = activity;
        this.val$visible = visible;
        this.val$bottomTabBubbleItem = bottomTabBubbleItem;
        this.val$isDefault = isDefault;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15341, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, this.this$0, Integer.valueOf(this.val$visible), this.val$bottomTabBubbleItem, Boolean.valueOf(this.val$isDefault));
        }
    }
}
