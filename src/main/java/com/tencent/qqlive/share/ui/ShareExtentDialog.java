/*
 * Builds a share dialog anchored to the bottom of the screen, with an optional title view, a main
 * row of share icons, a second "extent" row separated by a split line, and a cancel button.
 * Callers usually hand over icon lists through configShareList before the dialog is created; the
 * lists are copied into member lists, and onCreate inflates the layout, applies window parameters
 * and ShareConfig styling, and builds an adapter only for each non-empty list. An icon click goes
 * to that icon's own callback if it has one, otherwise to the listener, and then closes the
 * dialog. show and dismiss act only when the unwrapped context is a non-finishing Activity, and
 * they swallow exceptions.
 */
package com.tencent.qqlive.share.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;
import com.tencent.qqlive.share.R;
import com.tencent.qqlive.share.ShareConfig;
import com.tencent.qqlive.share.util.ShareUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own cancel, dismiss and icon-click listener, so every event from the panels and the
 * window is routed through the methods below; the fields are public and can be set directly.
 */
public class ShareExtentDialog extends ReportDialog implements DialogInterface.OnCancelListener,
        DialogInterface.OnDismissListener, OnShareIconClickListener {
    public View mContentLayout;
    public View mShareTitleView;
    public FrameLayout mShareTitleContainer;
    /**
     * Read when each adapter is built, and pushed to existing adapters by setIconTextVisible.
     */
    public boolean mIsIconTextVisible = true;
    /**
     * Zero means no override: configTextColor skips zero, so the adapters keep the color from
     * their item layout.
     */
    public int mIconTextColor = 0;
    public TextView mCancelView;
    public CommonSharePanel mShareIconPanel;
    public CommonSharePanel mExtentIconPanel;
    public SimpleShareAdapter mShareIconAdapter;
    public SimpleShareAdapter mExtentIconAdapter;
    public IShareIconListener mShareIconListener;
    public View mSplitView;
    public boolean mForceHStyle;//强制样式横行排版

    /**
     * Both lists belong to the dialog; configShareList and configExtentList copy into them, so
     * later changes to a caller's list have no effect here.
     */
    public ArrayList<ShareIcon> mShareIconList = new ArrayList<>();
    public ArrayList<ShareIcon> mExtentIconList = new ArrayList<>();
    /**
     * 1 when there are no extent icons (unless mForceHStyle is set), otherwise 0; style 1 gets 6dp
     * horizontal spacing and other values get 3dp.
     */
    public int mSharePanelStyle = 0;

    public ShareReportDataBinder mShareReportDataBinder;
    public ShareReportDataBinder mCancelReportDataBinder;

    /**
     * The title view is only stored here; it is added to its container in onCreate once the layout
     * exists.
     */
    public ShareExtentDialog(@NonNull Context context, int themeResId, View shareTitleView) {
        super(context, themeResId);
        mShareTitleView = shareTitleView;
    }

    /**
     * Uses the bottom fade-in/fade-out dialog theme.
     */
    public ShareExtentDialog(@NonNull Context context, View shareTitleView) {
        this(context, R.style.CustomDialogStyleWithFadeInFadeOutFromBottom, shareTitleView);
    }

    public ShareExtentDialog(@NonNull Context context) {
        this(context, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // The layout must be inflated before any findViewById call made by initViews; the window
        // attributes are applied right after it.
        setContentView(R.layout.share_extent_dialog);
        setLayoutParams();
        setAttributes();
        // Resolved before initViews because the adapters built there read mIconTextColor through
        // configTextColor.
        if (ShareConfig.getDialogStyleConfig().textColorResId != 0) {
            mIconTextColor = ContextCompat.getColor(getContext(), ShareConfig.getDialogStyleConfig().textColorResId);
        }
        initViews();
    }

    private void initViews() {
        initDialogContentView();
        initShareTitleView();
        // The split line has to be found before the panel setup, because hideExtentIconPanel and
        // showExtentIconPanel change its visibility.
        initSplitLine();
        initCancelView();
        initSharePanelListView();
    }

    private void initDialogContentView() {
        mContentLayout = findViewById(R.id.share_dialog_content_layout);
        if (ShareConfig.getDialogStyleConfig().dialogBgDrawableResId != 0) {
            mContentLayout.setBackgroundResource(ShareConfig.getDialogStyleConfig().dialogBgDrawableResId);
        }
    }

    private void initShareTitleView() {
        mShareTitleContainer = (FrameLayout) findViewById(R.id.share_title_view);
        if (mShareTitleView != null) {
            mShareTitleContainer.addView(mShareTitleView);
            mShareTitleContainer.setVisibility(View.VISIBLE);
        }
    }

    private void initSplitLine() {
        mSplitView = findViewById(R.id.share_dialog_split);
        mSplitView.setBackgroundColor(ContextCompat.getColor(getContext(),
                ShareConfig.getDialogStyleConfig().splitLineColorResId));
    }

    private void initSharePanelListView() {
        mShareIconPanel = (CommonSharePanel) findViewById(R.id.share_icon_list);
        mExtentIconPanel = (CommonSharePanel) findViewById(R.id.extent_icon_list);
        // An empty list hides its panel and creates no adapter, so the matching adapter field
        // stays null until something creates it.
        if (ShareUtils.isEmpty(mShareIconList)) {
            mShareIconPanel.setVisibility(View.GONE);
        } else {
            mShareIconPanel.setVisibility(View.VISIBLE);
            initShareIconAdapter();
        }

        if (ShareUtils.isEmpty(mExtentIconList)) {
            hideExtentIconPanel();
        } else {
            showExtentIconPanel();
            initExtentIconAdapter();
        }
    }

    private void initCancelView() {
        mCancelView = (TextView) findViewById(R.id.share_cancel);
        mCancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener hears about the cancel, and the
                // click is reported last.
                dismiss();
                if (mShareIconListener != null) {
                    mShareIconListener.onShareCanceled();
                }
                EventCollector.getInstance().onViewClicked(v);
            }

        });
        // A binder set before onCreate is bound here; one set later is bound straight away by
        // setCancleViewReportDataBinder.
        if (mCancelReportDataBinder != null) {
            mCancelReportDataBinder.bindElement(mCancelView, null);
        }
        if (ShareConfig.getDialogStyleConfig().cancelBgResId != 0) {
            mCancelView.setBackgroundResource(ShareConfig.getDialogStyleConfig().cancelBgResId);
        }
        if (ShareConfig.getDialogStyleConfig().textColorResId != 0) {
            mCancelView.setTextColor(
                    ContextCompat.getColor(getContext(), ShareConfig.getDialogStyleConfig().textColorResId));
        }
        // The height override is applied only when the view already has layout params to change.
        if (ShareConfig.getDialogStyleConfig().cancelBtnHeight != 0 && mCancelView.getLayoutParams() != null) {
            mCancelView.getLayoutParams().height = ShareConfig.getDialogStyleConfig().cancelBtnHeight;
        }
    }

    private void initShareIconAdapter() {
        mShareIconAdapter = getAdapter();
        mShareIconAdapter.setShareIconClickListener(this);
        // Only the main panel's adapter receives the report binder; the extent adapter is built
        // without one.
        mShareIconAdapter.setReportDataBinder(mShareReportDataBinder);
        mShareIconAdapter.setTextVisibility(mIsIconTextVisible);
        configTextColor(mShareIconAdapter);
        mShareIconAdapter.setIcons(mShareIconList);
        // The panel style and spacing are set before the adapter is attached, so the first layout
        // already uses them.
        resetSharePanelStyle();
        mShareIconPanel.setAdapter(mShareIconAdapter);
    }

    private void initExtentIconAdapter() {
        mExtentIconAdapter = getAdapter();
        mExtentIconAdapter.setShareIconClickListener(this);
        mExtentIconAdapter.setTextVisibility(mIsIconTextVisible);
        configTextColor(mExtentIconAdapter);
        mExtentIconAdapter.setIcons(mExtentIconList);
        mExtentIconPanel.setAdapter(mExtentIconAdapter);
    }

    private void configTextColor(SimpleShareAdapter adapter) {
        if (mIconTextColor != 0 && adapter != null) {
            adapter.setTextColor(mIconTextColor);
        }
    }

    /**
     * Each call returns a new anonymous adapter, so the two panels never share one; both use the
     * same item layout, name text and tag image ids.
     */
    private SimpleShareAdapter getAdapter() {
        return new SimpleShareAdapter() {

            @Override
            public int getLayoutId() {
                return R.layout.layout_dialog_share_item;
            }

            @Override
            public boolean hasTextView() {
                return true;
            }

            @Override
            public int getTextViewId() {
                return R.id.share_icon_name;
            }

            @Override
            public int getImageViewId() {
                return R.id.share_icon_view;
            }

            @Override
            public boolean hasTagImageView() {
                return true;
            }

            @Override
            public int getTagImageViewId() {
                return R.id.share_tag_mark_label;
            }
        };
    }

    private void resetSharePanelStyle() {
        mShareIconPanel.setStyle(mSharePanelStyle);
        // For example, a dialog with no extent icons has style 1 and its main row gets dip2px(6)
        // spacing; with extent icons, style 0 gives dip2px(3).
        if (mSharePanelStyle == 1) {
            mShareIconPanel.setHorizontalSpacing(ShareUtils.dip2px(6.0F));
        } else {
            mShareIconPanel.setHorizontalSpacing(ShareUtils.dip2px(3.0F));
        }
    }

    private void setLayoutParams() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A configured width of 0 means none is set, so the dialog spans the full width.
        if (ShareConfig.getDialogStyleConfig().dialogWidth != 0) {
            params.width = ShareConfig.getDialogStyleConfig().dialogWidth;
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // A margin of 0 leaves the window's vertical margin unchanged.
        if (ShareConfig.getDialogStyleConfig().dialogMarginBottom != 0) {
            params.verticalMargin = ShareConfig.getDialogStyleConfig().dialogMarginBottom;
        }
        window.setAttributes(params);
    }

    public void setAttributes() {
        // A back press or a touch outside the dialog cancels it, and that reaches onCancel once
        // show has registered this dialog as its cancel listener.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (mShareIconListener != null) {
            mShareIconListener.onShareCanceled();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Passes the Activity from getActivity, which is null when the dialog context does not
        // unwrap to an Activity.
        ShareUtils.fixInputMethodManagerLeak(getActivity());
    }

    public void setShareIconListener(IShareIconListener shareIconListener) {
        mShareIconListener = shareIconListener;
    }

    public void setIconTextVisible(boolean visible) {
        // Acts only on a change. Before onCreate both adapters are null, so the new value is just
        // stored and used when the adapters are built.
        if (mIsIconTextVisible != visible) {
            mIsIconTextVisible = visible;
            if (mExtentIconAdapter != null) {
                mExtentIconAdapter.setTextVisibility(visible);
            }
            if (mShareIconAdapter != null) {
                mShareIconAdapter.setTextVisibility(mIsIconTextVisible);
            }
        }
    }

    public void setTextColor(int color) {
        // For example, setTextColor(0xFF000000) pushes that color to any existing adapters, while
        // setTextColor(0) only stores zero, and the adapters keep their last color.
        if (color != mIconTextColor) {
            mIconTextColor = color;
            configTextColor(mShareIconAdapter);
            configTextColor(mExtentIconAdapter);
        }
    }

    @Override
    public void onShareIconClick(ShareIcon shareIcon) {
        // A per-icon callback takes precedence, and the shared listener is skipped in that case;
        // dismiss runs either way.
        if (shareIcon.getClickListener() != null) {
            shareIcon.getClickListener().onClickCallback(shareIcon);
        } else if (mShareIconListener != null) {
            mShareIconListener.onShareIconClick(shareIcon);
        }
        dismiss();
    }

    public void setTitleView(View shareTitleView) {
        mShareTitleView = shareTitleView;
        // Before onCreate the container does not exist yet, so the view is only stored and
        // initShareTitleView adds it later.
        if (mShareTitleContainer == null) {
            return;
        }
        if (shareTitleView != null) {
            // Clearing first keeps at most one title view in the container.
            mShareTitleContainer.removeAllViews();
            mShareTitleContainer.addView(mShareTitleView);
            mShareTitleContainer.setVisibility(View.VISIBLE);
        } else {
            mShareTitleContainer.removeAllViews();
            mShareTitleContainer.setVisibility(View.GONE);
        }
    }

    public void configShareList(List<ShareIcon> shareIcons) {
        configShareList(shareIcons, null, false);
    }

    public void configShareList(List<ShareIcon> shareIcons, List<ShareIcon> extentIcons) {
        configShareList(shareIcons, extentIcons, false);
    }

    public void configShareList(List<ShareIcon> shareIcons, List<ShareIcon> extentIcons,
                                boolean forceHStyle) {
        // Both lists are cleared first, so passing null or an empty list removes all icons of that
        // kind.
        mExtentIconList.clear();
        mShareIconList.clear();
        mForceHStyle = forceHStyle;
        // An empty extent list switches to style 1 unless forceHStyle is set; a non-empty list
        // leaves mSharePanelStyle as it was, because only configExtentList sets it back to 0.
        if (ShareUtils.isEmpty(extentIcons)) {
            if (!forceHStyle) {
                mSharePanelStyle = 1;
            }
        } else {
            mExtentIconList.addAll(extentIcons);
        }
        // The adapters exist only after onCreate has built them. Here only their contents are
        // replaced; panel visibility and style are not recomputed.
        if (mExtentIconAdapter != null) {
            mExtentIconAdapter.setIcons(mExtentIconList);
        }
        if (!ShareUtils.isEmpty(shareIcons)) {
            mShareIconList.addAll(shareIcons);
        }
        if (mShareIconAdapter != null) {
            mShareIconAdapter.setIcons(mShareIconList);
        }
    }

    /**
     * Reads mShareIconPanel without a null check, so this is for use after onCreate has found the
     * views.
     */
    public void configExtentList(List<ShareIcon> extentIcons) {
        mExtentIconList.clear();
        if (ShareUtils.isEmpty(extentIcons)) {
            if (!mForceHStyle) {
                mSharePanelStyle = 1;
            }
        } else {
            mSharePanelStyle = 0;
            mExtentIconList.addAll(extentIcons);
        }
        // For example, a dialog that started with extent icons (style 0) and is then given an
        // empty list moves to style 1, which differs from the panel's style, so the spacing
        // becomes 6dp and the main row is refreshed.
        if (mShareIconPanel.getStyle() != mSharePanelStyle) {
            resetSharePanelStyle();
            mShareIconAdapter.notifyDataSetChanged();
        }
        if (ShareUtils.isEmpty(mExtentIconList)) {
            hideExtentIconPanel();
        } else {
            showExtentIconPanel();
            // The extent adapter is created lazily when the dialog was built with no extent icons.
            if (mExtentIconAdapter == null) {
                initExtentIconAdapter();
            }
            mExtentIconAdapter.setIcons(mExtentIconList);
        }
    }

    private void hideExtentIconPanel() {
        mSplitView.setVisibility(View.GONE);
        mExtentIconPanel.setVisibility(View.GONE);
    }

    private void showExtentIconPanel() {
        // The split line shows only when the main panel also has icons, so a lone extent row has
        // no divider above it.
        mSplitView.setVisibility(ShareUtils.isEmpty(mShareIconList) ? View.GONE : View.VISIBLE);
        mExtentIconPanel.setVisibility(View.VISIBLE);
    }

    public void setReportDataBinder(ShareReportDataBinder shareReportDataBinder) {
        mShareReportDataBinder = shareReportDataBinder;
    }

    public void setCancleViewReportDataBinder(ShareReportDataBinder reportDataBinder) {
        mCancelReportDataBinder = reportDataBinder;
        if (mCancelView != null) {
            // If the views already exist, the binder is attached at once instead of waiting for
            // initCancelView.
            mCancelReportDataBinder.bindElement(mCancelView, null);
        }
    }

    @Override
    public void show() {
        try {
            Context context = getContext();
            // Only one wrapper layer is removed before the Activity check.
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }

            if (context instanceof Activity
                    && !((Activity) context).isFinishing()
                    && !isShowing()) {
                // The window is marked not focusable while super.show runs and copies the
                // Activity's system UI visibility, and focusability is restored only after the
                // window is shown.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                copySystemUiVisibility(getActivity());
                super.show();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                // The cancel listener is registered on each successful show.
                setOnCancelListener(this);
            }
        } catch (Exception e) {
        }
    }

    private void copySystemUiVisibility(Activity activity) {
        // Copies the Activity's system UI visibility only on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
        }
    }

    @Override
    public void dismiss() {
        try {
            Context context = getContext();
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Dismissing only happens while the dialog is showing and its Activity is not
            // finishing; in any other case the call does nothing.
            if (context instanceof Activity
                    && !((Activity) context).isFinishing()
                    && isShowing()) {
                super.dismiss();
            }
        } catch (Exception e) {
            String msg = "Share module ShareExtentDialog dismissDialog " + e.getLocalizedMessage();
        }
    }

    /**
     * Unwraps one ContextThemeWrapper layer and returns null when the result is not an Activity.
     */
    public Activity getActivity() {
        Context context = getContext();
        if (context instanceof ContextThemeWrapper) {
            context = ((ContextThemeWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return null;
        }
        return (Activity) context;
    }
}
