/*
 * Hosts the match center filter header. It inflates one layout that holds several filter rows, an
 * ad icon, an ad head view, a head gradient and an AI entrance logo, and wires rows to their
 * dividers and edge gradients. The rows are registered with UiUpdateDispatcher under the hash of
 * the context. The update methods hand a GameCenterTabState to that dispatcher, naming one row as
 * the start. setData seeds the rows with the first-level tab list and an activity sequence, then
 * binds the AI entrance. Inflating also recomputes the static contentWidth that
 * PeltaVioDialogFilterView uses for chip widths, and unregisterFilterViews removes the listeners
 * under the same key.
 */
package com.tencent.videolite.android.peltavio.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCenterTabItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchAIEntrance;

import java.util.List;

import app.dialog.SafeClickListener;
import app.image.request.ImageRequestBuilder2;
import app.obmetec.typed.KvString;
import app.ai.digest.markdown.GameItemReporter;
import app.route2.ActionUtils;
import app.game.GameFilterNotifier;
import app.peltavio.gamecenter.GameCenterTabState;
import app.ui.update.UiUpdateDispatcher;
import n.z.h0.a.v2.report.ReportCenter;

public class PeltaVioFilterView extends FrameLayout {

    public PeltaVioFirstFilterView firstFilterView;
    public PeltaVioSecondFilterView secondFilterView;
    public PeltaVioAdHeadView adHeadView;
    public PeltaVioTimeLineFilterView timeLineFilterView;
    public PeltaVioMainFilterView mainFilterView;
    public PeltaVioDialogFilterView dialogFilterView;
    public PeltaVioAdIcon adIcon;
    /**
     * Context passed to the constructor. It must be set before init runs, because
     * registerFilterViews hashes it to build the dispatcher key.
     */
    public Context context;
    public LinearLayout filterLayout;
    public LiteImageView aiLogoView;
    public View headGradientView;
    /**
     * Screen width minus 16dp, recomputed on every inflate and read by PeltaVioDialogFilterView
     * for ITEM_WIDTH. Example: a 1080px screen at density 3 gives 1080 - 48 = 1032.
     */
    public static int contentWidth;

    /**
     * Key-value setting under select_first_tab_type_id_key. It is assigned only in the static
     * block's else branch, so it stays null when a redirector handles that block.
     */
    public static KvString firstTabTypeIdConfig;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16383, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20);
        } else {
            firstTabTypeIdConfig = new KvString("select_first_tab_type_id_key", "");
        }
    }

    public PeltaVioFilterView(@NonNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16383, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        // Setting the field before init matters, because init reaches registerFilterViews, which
        // calls context.hashCode() and would throw on a null field.
        this.context = context;
        init(context);
    }

    public PeltaVioFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16383, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        this.context = context;
        init(context);
    }

    public PeltaVioFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16383, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16383, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        inflateViews(context);
    }

    private void inflateViews(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16383, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, context);
            return;
        }
        // With attachToRoot set to true, the layout is attached to this view and the returned view
        // is this FrameLayout, so every lookup below searches its children.
        View layout = LayoutInflater.from(context).inflate(R.layout.match_center_filter_view, this, true);
        headGradientView = layout.findViewById(R.id.match_center_head_gradient);
        filterLayout = layout.findViewById(R.id.filter_ll);
        firstFilterView = layout.findViewById(R.id.first_filter_view);
        secondFilterView = layout.findViewById(R.id.second_filter_view);
        adHeadView = layout.findViewById(R.id.ad_head_view);
        timeLineFilterView = layout.findViewById(R.id.time_line_filter_view);
        mainFilterView = layout.findViewById(R.id.main_filter_view);
        dialogFilterView = layout.findViewById(R.id.dialog_filter_view);
        adIcon = layout.findViewById(R.id.match_center_head_ad_icon);
        View secondFilterLineView = layout.findViewById(R.id.second_filter_line);
        View timeLineFilterLineView = layout.findViewById(R.id.time_line_filter_line);
        View dialogFilterLineView = layout.findViewById(R.id.dialog_filter_line);
        aiLogoView = layout.findViewById(R.id.match_ai_logo_entrance);
        // 给secondFilter设置rightLine
        secondFilterView.setFilterLineView(secondFilterLineView);
        // The dialog row's setVisibility copies its own visibility onto this divider, so hiding
        // the row also hides the line.
        timeLineFilterView.setFilterLineView(timeLineFilterLineView);
        dialogFilterView.setFilterLineView(dialogFilterLineView);
        // 设置渐变背景
        layout.findViewById(R.id.first_left_gradient);
        layout.findViewById(R.id.first_right_gradient);
        View secondLeftGradient = layout.findViewById(R.id.second_left_gradient);
        View secondRightGradient = layout.findViewById(R.id.second_right_gradient);
        // 二级筛选器左右渐变需要secondFilterView继续处理
        secondFilterView.setGradientView(secondLeftGradient, secondRightGradient);
        View timeLineRightGradient = layout.findViewById(R.id.time_line_right_gradient);
        timeLineFilterView.setGradientView(timeLineRightGradient);

        // Registration needs every row found above, because each one is added to the dispatcher by
        // reference.
        registerFilterViews();

        // contentWidth is static, so the most recent filter view to inflate sets the width that
        // every dialog row uses.
        contentWidth = UIHelper.getContextScreenWidth(getContext()) - UIHelper.dpToPx(getContext(), 16f);
    }

    /**
     * Tells GameFilterNotifier to set up the filter condition for this sequence; setData calls it
     * only after every row has been given the sequence.
     */
    private void updateActivitySeq(int seq) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16383, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, seq);
            return;
        }
        GameFilterNotifier.getInstance().notifyInitFilterCondition(seq);
    }


    /**
     * Tags the AI logo with the element id AI_assistant for the report provider.
     */
    private void setAiAssistantElementId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16383, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        ReportCenter.getReportProvider().setElementId(aiLogoView, "AI_assistant");
    }

    /**
     * A null entrance or an empty icon hides the logo and leaves any earlier click listener in
     * place. Otherwise the logo is shown and a report is sent with flag false, where a click sends
     * true. The icon is then loaded center-cropped with a transparent placeholder and error image.
     */
    private void bindAiEntrance(final ONAMatchAIEntrance entrance) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16383, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, entrance);
            return;
        }
        if (entrance == null || TextUtils.isEmpty(entrance.icon)) {
            aiLogoView.setVisibility(View.GONE);
            return;
        }
        aiLogoView.setVisibility(View.VISIBLE);
        GameItemReporter.reportAiAssistant("page_game_single", false);
        ImageRequestBuilder2.create()
                .loadStringWithScale(aiLogoView, entrance.icon, ImageView.ScaleType.CENTER_CROP)
                .setError(org.cybergarage.R.drawable.transparent, ImageView.ScaleType.CENTER_CROP)
                .setPlaceholder(org.cybergarage.R.drawable.transparent, ImageView.ScaleType.CENTER_CROP)
                .execute();
        // Each bind replaces the listener with one that holds this entrance, so a click opens the
        // url of the most recent entrance that had an icon.
        aiLogoView.setOnClickListener(new SafeClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16401, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, PeltaVioFilterView.this, entrance);
                }
            }

            @Override
            public void onNoDoubleClick(View v) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16401, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this, v);
                    return;
                }
                GameItemReporter.reportAiAssistant("page_game_single", true);
                ActionUtils.dispatchAction(PeltaVioFilterView.this.getContext(), entrance.url);
            }
        });
    }


    private void registerFilterViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16383, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // The key is the context's hash, so filter views sharing one context register under the
        // same key.
        int contextId = context.hashCode();
        UiUpdateDispatcher.getInstance()
                .addListener(contextId, firstFilterView)
                .addListener(contextId, adIcon)
                .addListener(contextId, secondFilterView)
                .addListener(contextId, adHeadView)
                .addListener(contextId, timeLineFilterView)
                .addListener(contextId, mainFilterView)
                .addListener(contextId, dialogFilterView);
    }

    public void unregisterFilterViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16383, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this);
            return;
        }
        int contextId = context.hashCode();
        // Uses the same hash-based key as registerFilterViews. The dispatcher is a shared instance
        // from getInstance, and the rows stay registered in it until this runs.
        UiUpdateDispatcher.getInstance().removeListeners(contextId);
    }

    public void playAiLogoAnimation() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16383, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this);
            return;
        }
        if (aiLogoView == null) {
            return;
        }
        // Scales from 1.0 to 1.4 on both axes about the view's centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.4f, 1.0f, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // One repeat in reverse makes the logo grow for 260 ms and then shrink back for 260 ms,
        // about 520 ms in all, decelerating each way.
        scaleAnimation.setRepeatCount(1);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setDuration(260);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());
        aiLogoView.startAnimation(scaleAnimation);
    }

    // 筛选器的高度
    public int getFilterLinearLayoutHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16383, (short) 18);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 18, this);
        }
        if (filterLayout != null) {
            // Adds 20dp to the measured height. Example: 120px at density 3 gives 120 + 60 = 180.
            // Before layout getHeight returns 0, so the result is just the 20dp.
            return filterLayout.getHeight() + AppUtils.dip2px(20);
        }
        return 0;
    }

    // 更新赛事标签
    public void updateProjectFilter(GameCenterTabState tabItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16383, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, tabItem);
            return;
        }
        // Only the first and second rows receive project filter updates, and they are called
        // directly, not through the dispatcher.
        firstFilterView.updateAllTabProjectFilter(tabItem);
        secondFilterView.updateAllTabProjectFilter(tabItem);
    }

    public void updateTimeLineByScroll(long time) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16383, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, time);
            return;
        }
        if (timeLineFilterView != null) {
            timeLineFilterView.updateTimeLineByMatchListScroll(time);
        }
    }

    public void updateTimeLineFilter(GameCenterTabState liveTabItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16383, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, liveTabItem);
            return;
        }
        // Goes through the dispatcher with this context's key, naming timeLineFilterView as the
        // row the update starts from. updateMainFilter and updateDialogFilter do the same for
        // their own rows.
        UiUpdateDispatcher.getInstance().dispatchUpdateFrom(context.hashCode(), timeLineFilterView, liveTabItem);
    }

    public void updateMainFilter(GameCenterTabState liveTabItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16383, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, liveTabItem);
            return;
        }
        UiUpdateDispatcher.getInstance().dispatchUpdateFrom(context.hashCode(), mainFilterView, liveTabItem);
    }

    public void updateDialogFilter(GameCenterTabState liveTabItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16383, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, liveTabItem);
            return;
        }
        UiUpdateDispatcher.getInstance().dispatchUpdateFrom(context.hashCode(), dialogFilterView, liveTabItem);
    }

    public void setAdHeadViewGradient(@ColorInt int color) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16383, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, color);
            return;
        }
        UIHelper.setViewVisibility(headGradientView, VISIBLE);
        // The cast requires the head gradient's background to be a GradientDrawable; setColors
        // then changes that drawable in place.
        GradientDrawable background = (GradientDrawable) headGradientView.getBackground();
        // Clearing the top byte gives a transparent top in the same colour, and setting it gives
        // an opaque bottom. Example: 0x80336699 becomes 0x00336699 at the top and 0xFF336699 at
        // the bottom.
        int head_alpha = color & 0x00FFFFFF;
        int bottom_alpha = color | 0xFF000000;
        background.setColors(new int[]{head_alpha, bottom_alpha});
        headGradientView.setBackground(background);
    }

    public void setData(int seq, ONAMatchAIEntrance aiEntrance, List<ONAGameCenterTabItem> firstTabs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16383, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, new Object[]{this, Integer.valueOf(seq), aiEntrance, firstTabs});
            return;
        }
        // A null or empty list returns before anything is touched, so the rows, the sequence and
        // the AI entrance keep their previous state.
        if (firstTabs == null || firstTabs.size() == 0) {
            return;
        }
        firstFilterView.setData(seq, firstTabs);
        // The second row is always seeded from the first entry in the list and that entry's
        // sub-tabs.
        secondFilterView.setData(seq, firstTabs.get(0), firstTabs.get(0).subTabs);
        timeLineFilterView.setActivitySeq(seq);
        mainFilterView.setActivitySeq(seq);
        dialogFilterView.setActivitySeq(seq);
        // The notifier is told only after every row has been given the sequence.
        updateActivitySeq(seq);
        bindAiEntrance(aiEntrance);
    }
}
