/*
 * Gives typed access to the portrait live-player title layout whose root is a ConstraintLayout,
 * including a Barrier, a Lottie animation view and a right-hand LinearLayout. The inflate
 * overloads create the layout, optionally add it to a parent, and pass the new root to bind. bind
 * resolves ten required child IDs, casts the root, and builds the binding through the constructor.
 * Each method first checks for a redirector under key 1687 and returns its result when one is
 * present.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class PlayerModuleLivePlayerPortraitSwTitleViewBinding implements ViewBinding {
    @NonNull
    public Barrier barrier;
    @NonNull
    public LottieAnimationView dlnaEntryLottie;
    /**
     * Typed as FrameLayout here, while the same ID is an ImageView in the other portrait title
     * binding. Code that handles both bindings cannot share a single field type for this ID.
     */
    @NonNull
    public FrameLayout iconDlnaEntry;
    @NonNull
    public ImageView moreIv;
    @NonNull
    public LiteImageView playerAudio;
    @NonNull
    public TextView reviewOnNum;
    @NonNull
    public LinearLayout rightPart;
    /**
     * Must be a ConstraintLayout, because bind casts the view it receives to that class.
     * getRootLayout returns it with this type.
     */
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public ImageView shareIv;
    @NonNull
    public MarkLabelView titleMarklabel;
    @NonNull
    public TextView videoTitle;

    /**
     * Only copies the root and the ten children into fields, in lookup order. When a redirector is
     * returned, the call is passed to it and the fields keep their null defaults.
     */
    public PlayerModuleLivePlayerPortraitSwTitleViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Barrier barrier, @NonNull LottieAnimationView lottieAnimationView, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull LiteImageView liteImageView, @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull ImageView imageView2, @NonNull MarkLabelView markLabelView, @NonNull TextView textView2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1687, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, constraintLayout, barrier, lottieAnimationView, frameLayout, imageView, liteImageView, textView, linearLayout, imageView2, markLabelView, textView2);
            return;
        }
        this.rootView = constraintLayout;
        this.barrier = barrier;
        this.dlnaEntryLottie = lottieAnimationView;
        this.iconDlnaEntry = frameLayout;
        this.moreIv = imageView;
        this.playerAudio = liteImageView;
        this.reviewOnNum = textView;
        this.rightPart = linearLayout;
        this.shareIv = imageView2;
        this.titleMarklabel = markLabelView;
        this.videoTitle = textView2;
    }

    /**
     * Requires all ten IDs under the given view, including the Barrier helper, which has to be
     * found like any visible child. The lookups run in a fixed order, and the first null ends the
     * search.
     */
    @NonNull
    public static PlayerModuleLivePlayerPortraitSwTitleViewBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1687, (short) 5);
        if (iPatchRedirector != null) {
            return (PlayerModuleLivePlayerPortraitSwTitleViewBinding) iPatchRedirector.redirect((short) 5, (Object) view);
        }
        // As in the other bindings, i is reassigned before each lookup and is left unchanged once
        // one fails. The throw below can therefore report exactly which ID was missing.
        int i = R.id.barrier;
        Barrier barrier = (Barrier) view.findViewById(i);
        if (barrier != null) {
            i = R.id.dlna_entry_lottie;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(i);
            if (lottieAnimationView != null) {
                i = R.id.icon_dlna_entry;
                FrameLayout frameLayout = (FrameLayout) view.findViewById(i);
                if (frameLayout != null) {
                    i = R.id.more_iv;
                    ImageView imageView = (ImageView) view.findViewById(i);
                    if (imageView != null) {
                        i = R.id.player_audio;
                        LiteImageView liteImageView = (LiteImageView) view.findViewById(i);
                        if (liteImageView != null) {
                            i = R.id.review_on_num;
                            TextView textView = (TextView) view.findViewById(i);
                            if (textView != null) {
                                i = R.id.right_part;
                                LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
                                if (linearLayout != null) {
                                    i = R.id.share_iv;
                                    ImageView imageView2 = (ImageView) view.findViewById(i);
                                    if (imageView2 != null) {
                                        i = R.id.title_marklabel;
                                        MarkLabelView markLabelView = (MarkLabelView) view.findViewById(i);
                                        if (markLabelView != null) {
                                            i = R.id.video_title;
                                            TextView textView2 = (TextView) view.findViewById(i);
                                            if (textView2 != null) {
                                                // Reached only when all ten lookups have succeeded.
                                                // The cast throws ClassCastException if the root is
                                                // not a ConstraintLayout, whatever children it
                                                // holds.
                                                return new PlayerModuleLivePlayerPortraitSwTitleViewBinding((ConstraintLayout) view, barrier, lottieAnimationView, frameLayout, imageView, liteImageView, textView, linearLayout, imageView2, markLabelView, textView2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the failing ID's resource name. For example, if barrier is found
        // but dlna_entry_lottie is not, i equals R.id.dlna_entry_lottie when this line runs.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes no parent and false for attachment, so the result is a detached root with no parent
     * layout params.
     */
    @NonNull
    public static PlayerModuleLivePlayerPortraitSwTitleViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1687, (short) 3);
        return iPatchRedirector != null ? (PlayerModuleLivePlayerPortraitSwTitleViewBinding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater) : inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1687, (short) 6);
        // Returns the same object as getRootLayout, only typed as View to satisfy the ViewBinding
        // interface.
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 6, (Object) this) : getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1687, (short) 2);
        return iPatchRedirector != null ? (ConstraintLayout) iPatchRedirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    /**
     * When z is true, viewGroup must be non-null, since addView is called on it with no check.
     * When z is false, viewGroup may be null and is used only during inflation.
     */
    @NonNull
    public static PlayerModuleLivePlayerPortraitSwTitleViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1687, (short) 4);
        if (iPatchRedirector != null) {
            return (PlayerModuleLivePlayerPortraitSwTitleViewBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        // Inflating with attachToRoot set to false returns the layout's own ConstraintLayout root.
        // The cast in bind depends on getting that root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.player_module_live_player_portrait_sw_title_view, viewGroup, false);
        // The view is attached after inflation, and only when the caller asks for it. bind still
        // searches just the new root, so the result is the same either way.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
