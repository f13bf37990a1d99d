/*
 * Bottom sheet listing actors, with a close button. The Builder collects the settings and checks
 * that the activity can host a fragment dialog. It then copies the settings onto a new dialog,
 * calls the listener with true and shows it. onCreateView hands the actor list to the view, and
 * onStart dims or clears the window and sizes the sheet. onDismiss calls the listener with false
 * and then the dismiss listener, so the listener's true and false calls bracket the time the
 * dialog is shown.
 */
package com.tencent.videolite.android.business.videodetail.cp;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.pelvania.yangshipin.app.androidp.framework.databinding.CoCreationActorsDialogBinding;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;

import java.util.List;

import app.listener.BooleanCallback;

/**
 * Bottom sheet listing the co-creating actors of a video (co_creation_actors_dialog), opened from
 * the co-creation entries of the detail pages through its Builder.
 */
public class CoCreationActorsDialog extends BottomSheetDialogFragment {

    /**
     * Sheet height in px. Zero or less leaves the sheet at its default size and state.
     */
    public int height;
    /**
     * Copied from Builder.option. true dims what lies behind to 0.6; false removes the dim and
     * also makes the window background transparent.
     */
    public boolean needMaskBg = true;
    /**
     * Read in onCreateView, so it has to be set before the fragment is shown, as build does.
     */
    public List<FollowActorItem> actorList;
    public BooleanCallback listener;
    public DialogInterface.OnDismissListener onDismissListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CoCreationActorsDialogBinding binding = CoCreationActorsDialogBinding.inflate(inflater);
        binding.coView.setActors(actorList);
        // dismissAllowingStateLoss lets a close tap that comes after the activity saved its state
        // dismiss without throwing.
        binding.coView.setOnCloseClickListener(v -> dismissAllowingStateLoss());
        return binding.rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // BottomSheetDialogFragment creates a BottomSheetDialog, which makes the cast hold. The
        // null checks cover a fragment that has no dialog or window yet.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (needMaskBg) {
            window.setDimAmount(0.6f);
        } else {
            window.setDimAmount(0f);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // design_bottom_sheet is the Material frame that holds the content. Its layout params
        // decide the sheet's height, so the height is set there and not on the inflated view.
        FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        // Example: height 800 makes the frame 800 px tall with a peek height of 800 and expands
        // it, so the sheet opens fully at 800 px with no half-open step.
        if (bottomSheet != null && height > 0) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            layoutParams.height = height;
            bottomSheet.setLayoutParams(layoutParams);
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(height);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs on any dismissal (close tap, swipe or back), so the false call is not tied to the
        // close button.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onEnabledChanged(false);
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    public static class Builder {
        public int height;
        /**
         * Defaults to true, so a sheet built without setOption is dimmed.
         */
        public boolean option = true;
        public Activity activity;
        public List<FollowActorItem> actorList;
        public BooleanCallback listener;
        public DialogInterface.OnDismissListener onDismissListener;

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Returns a new Builder on each call, not a shared one.
         */
        public static Builder getInstance() {
            return newBuilder();
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setActorList(List<FollowActorItem> actorList) {
            this.actorList = actorList;
            return this;
        }

        public Builder setActors(List<FollowActorItem> actorList) {
            return setActorList(actorList);
        }

        /**
         * false shows the sheet without dimming what lies behind it.
         */
        public Builder setOption(boolean option) {
            this.option = option;
            return this;
        }

        public Builder setDialogViewListener(BooleanCallback listener) {
            this.listener = listener;
            return this;
        }

        public Builder setListener(BooleanCallback listener) {
            return setDialogViewListener(listener);
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        /**
         * Builds the dialog and shows it on the activity; null when the activity can't host it.
         */
        public CoCreationActorsDialog build() {
            // instanceof is false for a null activity, so a missing, non-Fragment or finishing
            // activity returns null before any listener call.
            if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
                return null;
            }
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            // show commits a transaction, which throws once state is saved, so a saved state also
            // returns null with no listener call.
            if (manager.isStateSaved()) {
                return null;
            }
            CoCreationActorsDialog dialog = new CoCreationActorsDialog();
            dialog.height = height;
            dialog.needMaskBg = option;
            dialog.actorList = actorList;
            dialog.listener = listener;
            dialog.onDismissListener = onDismissListener;
            if (listener != null) {
                // Runs before show, so the listener hears true even before the sheet appears. It
                // hears false later from onDismiss.
                listener.onEnabledChanged(true);
            }
            dialog.show(manager, "CoCreationActorsDialog");
            return dialog;
        }

        public CoCreationActorsDialog show() {
            return build();
        }
    }
}
