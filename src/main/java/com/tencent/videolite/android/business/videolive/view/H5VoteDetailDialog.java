/*
 * Bottom sheet dialog that loads a URL from its arguments into a vote detail web view placed
 * inside a pull layout. onCreate reads jump_url and view_height from the arguments, onCreateView
 * inflates the layout into the dialog window and wires up the web view, and onStart sizes the
 * window to full width and the given height. Refresh is turned off, but the pull distance still
 * resizes a header spacer, and the web view holds the scroll until it is at its top. Links the
 * page asks to open are loaded in place, while schemes and downloads go to the system as view
 * intents.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.Utils;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.webview.H5BaseView;

import refresh.ui.api.PrepareListener;
import app.pulltorefresh.listener.ViewScrollPredicate;
import app.pulltorefresh.listener.RefreshListener;
import app.live.comment.ui.LiveBackgroundStyle;

/**
 * Bottom dialog that shows the vote detail H5 page.
 */
public class H5VoteDetailDialog extends DialogFragment implements H5BaseView.RetryClickListener,
        H5BaseView.LifeCycleListener, DownloadListener {

    public View mRootView;
    public static final String TAG = "FloatBallViewDialog";
    public ImageView down_log;
    /**
     * Bound from the layout in initView and null before onCreateView, which is why the lifecycle
     * callbacks check it.
     */
    public H5VoteDetailView h5VoteDetailView;
    public SwipeToLoadLayout root;
    public View headSpaceView;
    /**
     * Read from the jump_url argument; it stays null when no arguments were given.
     */
    public String jumpUrl;

    public H5VoteDetailView.VoteCloseListener closeVoteH5Listener;

    /**
     * Window height in pixels from the view_height argument, applied in onStart; it is 0 when the
     * argument is absent.
     */
    public int mScreenHeight;

    public VoteDetailListener voteDetailListener;

    public H5VoteDetailDialog() {
    }

    public void setCloseVoteH5Listener(H5VoteDetailView.VoteCloseListener closeVoteH5Listener) {
        this.closeVoteH5Listener = closeVoteH5Listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before onCreateDialog builds the dialog, or it has no
        // effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogVotePop);
        getData();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        mRootView = loadView(inflater);
        // loadView returns null when the dialog has no window, and then initView is skipped;
        // onViewCreated is not called for a null view, so root is never used unbound.
        if (mRootView == null) {
            return null;
        }
        initView();
        return mRootView;
    }

    private void getData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            jumpUrl = arguments.getString("jump_url");
            mScreenHeight = arguments.getInt("view_height");
        }
    }

    private void initEvent() {
        down_log.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    private void initView() {
        down_log = mRootView.findViewById(R.id.down_log);
        h5VoteDetailView = mRootView.findViewById(R.id.swipe_target);
        root = mRootView.findViewById(R.id.root);
        headSpaceView = mRootView.findViewById(R.id.header_space_view);
        RefreshLinearHeader header = new RefreshLinearHeader(getContext());
        root.setRefreshEnabled(false);
        root.setHeaderView(header);

        // The page keeps the scroll while it is not at its top
        root.setOnChildScrollUpCallback(new ViewScrollPredicate() {
            @Override
            public boolean isScrollable(View child) {
                int webScrollY = h5VoteDetailView.getInnerWebview().getWebScrollY();
                // For example, a page scrolled down by 40 px returns true and keeps the gesture,
                // while at 0 the pull layout may take it.
                return webScrollY > 0;
            }
        });

        root.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                if (h5VoteDetailView != null) {
                    h5VoteDetailView.reload();
                }

                if (root != null) {
                    // The refresh state is cleared right after the reload starts, so the spinner
                    // does not wait for the page to finish.
                    root.setRefreshing(false);
                }
            }
        });
        // The listeners are attached before loadUrl so that the first page events already reach
        // this dialog.
        h5VoteDetailView.setDownloadListener(this);
        h5VoteDetailView.setH5LifeCycleListener(this);
        h5VoteDetailView.loadUrl(jumpUrl);
        h5VoteDetailView.setCloseVoteH5Listener(closeVoteH5Listener);
        setRootBackground();
        initEvent();
    }

    private View loadView(LayoutInflater inflater) {
        Window window = getDialog().getWindow();
        if (window != null) {
            View videoAgentView = inflater
                    .inflate(R.layout.vote_h5_detail,
                            window.findViewById(android.R.id.content), false);
            // A transparent window lets the layout's own background show, and bottom gravity
            // anchors the sheet to the lower screen edge.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            return videoAgentView;
        }
        return null;
    }

    private void setHeaderSpaceHeight(int height) {
        ViewGroup.LayoutParams layoutParams = headSpaceView.getLayoutParams();
        // The height comes straight from the pull distance, so a 120 px pull makes the spacer 120
        // px tall.
        layoutParams.height = height;
        headSpaceView.setLayoutParams(layoutParams);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog().getWindow() != null) {
            // The window takes the full width and mScreenHeight pixels of height; with no
            // view_height argument that height is 0.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, mScreenHeight);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header space follows the pull distance
        root.setOnPullListener(new PrepareListener() {
            @Override
            public boolean onPrepare() {
                return false;
            }

            @Override
            public void onProgress(int distance) {
                setHeaderSpaceHeight(distance);
            }
        });
    }

    @Override
    public void onReceiveTitle(Message msg) {

    }

    @Override
    public void onPageRetry(Message msg) {

    }

    @Override
    public void onPageFinished(Message msg, boolean isShouldOverrideUrl) {
    }

    @Override
    public void onReceiveError(Message msg) {

    }

    @Override
    public void onPageStarted(Message msg) {

    }

    @Override
    public void onPageLoadProgress(Message msg) {

    }

    @Override
    public void onOverrideUrl(Message msg) {
        String webUrl = (String) msg.obj;
        LogTools.logVerbose2(TAG, "webUrl = " + webUrl);
        // Empty URLs are ignored rather than loaded.
        if (Utils.isEmpty(webUrl)) {
            return;
        }
        try {
            // The new URL replaces the current page in the same web view instead of opening
            // another screen.
            h5VoteDetailView.loadUrl(webUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStartSchema(Message msg) {
        LogTools.logInfo2(TAG, "onStartSchema " + msg.obj);
        // Any failure to parse the scheme or to find an app for it is logged at debug level, and
        // the scheme is dropped.
        try {
            Uri mData = Uri.parse((String) msg.obj);
            Intent intent = new Intent(Intent.ACTION_VIEW, mData);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            LogTools.logDebug2(TAG, e.getMessage());
        }
    }

    @Override
    public boolean onH5RetryClick() {
        return false;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Data and type are set together because setting only one of them clears the other; the
        // MIME type helps pick the handling app, and failures are swallowed.
        intent.setDataAndType(uri, mimetype);
        try {
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (h5VoteDetailView != null) {
            h5VoteDetailView.onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (h5VoteDetailView != null) {
            h5VoteDetailView.onPause(true);
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Showing after the state is saved would commit a fragment transaction that throws, so in
        // that case the call is ignored.
        if(manager.isStateSaved()){
            return;
        }
        super.show(manager, tag);
    }


    /**
     * 设置活动承载浮窗的layout的style
     */
    public void setRootBackground() {
        // Portrait gets a white root; otherwise the root background is left as it is and only the
        // web view's error page switches to its black style.
        if (LiveBackgroundStyle.contextIsPortrait(getActivity())) {
            mRootView.setBackgroundColor(Color.WHITE);
        } else {
            h5VoteDetailView.setErrorViewBlackStyle();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener hears of the teardown before the web view is destroyed.
        if (voteDetailListener != null) {
            voteDetailListener.destroy();
        }

        if (h5VoteDetailView != null) {
            h5VoteDetailView.destroy();
        }
    }

    public void setVoteDetailListener(VoteDetailListener voteDetailListener) {
        this.voteDetailListener = voteDetailListener;
    }

    /**
     * Lets the owner learn when the dialog is being destroyed.
     */
    public interface VoteDetailListener {
        void destroy();
    }
}
