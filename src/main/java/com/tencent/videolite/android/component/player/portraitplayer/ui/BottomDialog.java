/*
 * Shows a bottom-anchored dialog with a title, a subtitle and a description taken from setData,
 * and reports its open and closed state through a BooleanCallback. onCreate applies a no-title
 * style. onCreateView inflates the layout into a transparent, bottom-gravity window, binds views
 * and clicks in initView, registers a picture-in-picture listener and passes true to the callback;
 * onDismiss unregisters that listener and passes false. setData and setListener must be called
 * before the view is created, because their fields are read only then. Taps on the root or the
 * down arrow, and any picture-in-picture change, dismiss it.
 */
package com.tencent.videolite.android.component.player.portraitplayer.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.view.TagTextEllView;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.datamodel.cctvjce.RichTextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import app.listener.BooleanCallback;

/**
 * Every method here first asks PatchRedirectCenter for a redirector under id 7940 and its own
 * index, and the anonymous listeners use ids 7936 to 7939. A non-null redirector receives the call
 * and the method's body is skipped, except in the empty handlers, which have nothing to skip.
 */
public class BottomDialog extends DialogFragment {
    /**
     * Shown in tvTitle only when its textInfo holds non-empty text; otherwise the title view is
     * set to GONE.
     */
    public RichTextInfo titleTextInfo;
    /**
     * Fills tvDes only when its text is non-empty; there is no else branch, so empty content
     * leaves tvDes with whatever text and visibility the layout gives it.
     */
    public RichTextInfo contentTextInfo;
    /**
     * Comes from setData's lookTime argument and is put into tvLookTime as is, so a null value
     * shows an empty line.
     */
    public String subTitle;
    /**
     * Receives true once the view is built and false on dismiss; every call site checks it for
     * null first, so leaving it unset is allowed.
     */
    public BooleanCallback listener;

    /**
     * These view references are filled by initView from mRootView and stay null until onCreateView
     * gets a non-null root.
     */
    public LinearLayout llBottomView;
    public ImageView imgDown;
    public TagTextEllView tvTitle;
    public TextView tvLookTime;
    public TagTextEllView tvDes;
    public View mRootView;

    /**
     * Must run only after loadView returned a non-null root, since every lookup goes through
     * mRootView. It reads the data fields once, so later setData calls don't change what is shown.
     */
    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7940, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        llBottomView = mRootView.findViewById(R.id.ll_bottom_view);
        imgDown = mRootView.findViewById(R.id.img_down);
        tvTitle = mRootView.findViewById(R.id.tv_title);
        tvLookTime = mRootView.findViewById(R.id.tv_look_time);
        tvDes = mRootView.findViewById(R.id.tv_des);
        // All three levels must be present and the text non-empty; for example, a RichTextInfo
        // whose textInfo.text is "" hides tvTitle.
        if (titleTextInfo != null && titleTextInfo.textInfo != null && !TextUtils.isEmpty(
                titleTextInfo.textInfo.text)) {
            UIHelper.setViewVisibility(tvTitle, View.VISIBLE);
            tvTitle.setTagTextPortrait(titleTextInfo);
            tvTitle.showEllText(false);
        } else {
            UIHelper.setViewVisibility(tvTitle, View.GONE);
        }
        tvLookTime.setText(subTitle);
        if (contentTextInfo != null && contentTextInfo.textInfo != null && !TextUtils.isEmpty(
                contentTextInfo.textInfo.text)) {
            tvDes.setTagTextPortrait(contentTextInfo);
            tvDes.showEllText(false);
        }

        // Taps on the root that no child consumes close the dialog. dismissAllowingStateLoss is
        // used so that dismissing after the host's state was saved does not throw.
        mRootView.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(7936, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, BottomDialog.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7936, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                dismissAllowingStateLoss();
                // The click is reported to EventCollector after the dismiss has been requested.
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        // Consumes clicks on the content so they don't reach the root view and dismiss the dialog
        llBottomView.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(7937, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, BottomDialog.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7937, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                }
            }
        });
        // The down arrow closes the dialog the same way a tap on the root does.
        imgDown.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(7938, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, BottomDialog.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7938, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                dismissAllowingStateLoss();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /**
     * Built once in the constructor so that the same instance registered in onCreateView is the
     * one unregistered in onDismiss.
     */
    public PictureInPictureModeObserver.IOnPictureInPictureListener mOnPictureInPictureListener;

    /**
     * Returns null when the dialog has no window; onCreateView then returns null and skips
     * initView, registration and the true callback.
     */
    private View loadView(LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7940, (short) 8);
        if (redirector != null) {
            return (View) redirector.redirect((short) 8, this, inflater);
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            // The window's content frame is passed only for layout parameters, with attach set to
            // false, because DialogFragment attaches the returned view itself.
            View v = inflater.inflate(R.layout.portrait_bottom_view,
                    window.findViewById(android.R.id.content), false);
            // The transparent background leaves only the layout's own drawing visible, and bottom
            // gravity anchors it to the screen bottom.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            return v;
        }
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7940, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // setStyle has to come before the dialog is created, so it is set here in onCreate;
        // STYLE_NO_TITLE removes the title area and DialogVotePop supplies the theme.
        setStyle(STYLE_NO_TITLE, R.style.DialogVotePop);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7940, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this, inflater, container, savedInstanceState);
        }
        View view;
        // The root must exist before initView runs. Registration and the true callback happen only
        // for a non-null root, so a dialog without a window never reports itself enabled.
        mRootView = loadView(inflater);
        if (mRootView == null) {
            view = null;
        } else {
            initView();
            PictureInPictureModeObserver.register(mOnPictureInPictureListener);
            if (listener != null) {
                listener.onEnabledChanged(true);
            }
            view = mRootView;
        }
        // FragmentCollector is notified in both branches, with the view or with null.
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7940, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, dialog);
            return;
        }
        // Undoes onCreateView's registration and passes false to the listener. This runs even if
        // onCreateView returned null, so the listener can get false without an earlier true.
        PictureInPictureModeObserver.unRegister(mOnPictureInPictureListener);
        if (listener != null) {
            listener.onEnabledChanged(false);
        }
        // super.onDismiss comes after the unregistration and the callback.
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7940, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        super.onStart();
        // Re-applied on each onStart: the window fills the screen in both directions with bottom
        // gravity.
        if (getDialog().getWindow() != null) {

            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            // Because the window fills the screen, there is no outside area to cancel on; closing
            // is left to the root and arrow click handlers.
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Only stores the values; once the view is built nothing here re-runs initView, so later calls
     * don't refresh what is shown.
     */
    public void setData(RichTextInfo titleTextInfo, RichTextInfo contentTextInfo, String lookTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7940, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, titleTextInfo, contentTextInfo, lookTime);
            return;
        }
        this.titleTextInfo = titleTextInfo;
        this.contentTextInfo = contentTextInfo;
        this.subTitle = lookTime;
    }

    /**
     * Read in onCreateView and onDismiss, so it must be set before the view is created to receive
     * the true call.
     */
    public void setListener(BooleanCallback listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7940, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, listener);
            return;
        }
        this.listener = listener;
    }

    public BottomDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7940, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        mOnPictureInPictureListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(7939, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, BottomDialog.this);
                }
            }

            @Override
            public void onPipModeChanged(boolean isInPictureInPictureMode, Activity activity) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7939, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, Boolean.valueOf(isInPictureInPictureMode), activity);
                    return;
                }
                dismissAllowingStateLoss();
            }

            @Override
            public void pausePipPlay() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7939, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this);
                }
            }

            @Override
            public void onUserLeaveHint(Activity activity) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7939, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, activity);
                }
            }
        };
    }
}
