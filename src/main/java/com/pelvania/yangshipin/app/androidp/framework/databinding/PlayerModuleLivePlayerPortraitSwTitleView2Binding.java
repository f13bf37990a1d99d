/*
 * Wraps the portrait live-player title layout whose root is a LinearLayout, giving typed access to
 * seven child views. Both inflate overloads end in the three-argument form, which inflates the
 * layout and then passes the new root to bind. bind looks up each child, casts the root, and calls
 * the constructor. Every method first checks for a redirector under key 1686 and returns that
 * redirector's result instead when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class PlayerModuleLivePlayerPortraitSwTitleView2Binding implements ViewBinding {
    @NonNull
    public ImageView iconDlnaEntry;
    @NonNull
    public MarkLabelView liveStatus;
    @NonNull
    public ImageView moreIv;
    @NonNull
    public LiteImageView playerAudio;
    @NonNull
    public TextView reviewOnNum;
    /**
     * Typed as LinearLayout because bind casts the bound view to that class. getRootLayout returns
     * it with this type, and getRoot returns it as a plain View.
     */
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public ImageView shareIv;
    @NonNull
    public TextView videoTitle;

    /**
     * Stores the root and children in the order bind finds them. When a redirector handles the
     * call, nothing is assigned and every field stays null.
     */
    public PlayerModuleLivePlayerPortraitSwTitleView2Binding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull MarkLabelView markLabelView, @NonNull ImageView imageView2, @NonNull LiteImageView liteImageView, @NonNull TextView textView, @NonNull ImageView imageView3, @NonNull TextView textView2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1686, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, linearLayout, imageView, markLabelView, imageView2, liteImageView, textView, imageView3, textView2);
            return;
        }
        this.rootView = linearLayout;
        this.iconDlnaEntry = imageView;
        this.liveStatus = markLabelView;
        this.moreIv = imageView2;
        this.playerAudio = liteImageView;
        this.reviewOnNum = textView;
        this.shareIv = imageView3;
        this.videoTitle = textView2;
    }

    /**
     * Searches the given view for each of the seven required IDs in a fixed order. The nested null
     * checks leave i holding the first ID that was not found.
     */
    @NonNull
    public static PlayerModuleLivePlayerPortraitSwTitleView2Binding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1686, (short) 5);
        if (iPatchRedirector != null) {
            return (PlayerModuleLivePlayerPortraitSwTitleView2Binding) iPatchRedirector.redirect((short) 5, (Object) view);
        }
        int i = R.id.icon_dlna_entry;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R.id.live_status;
            MarkLabelView markLabelView = (MarkLabelView) view.findViewById(i);
            if (markLabelView != null) {
                i = R.id.more_iv;
                ImageView imageView2 = (ImageView) view.findViewById(i);
                if (imageView2 != null) {
                    i = R.id.player_audio;
                    LiteImageView liteImageView = (LiteImageView) view.findViewById(i);
                    if (liteImageView != null) {
                        i = R.id.review_on_num;
                        TextView textView = (TextView) view.findViewById(i);
                        if (textView != null) {
                            i = R.id.share_iv;
                            ImageView imageView3 = (ImageView) view.findViewById(i);
                            if (imageView3 != null) {
                                i = R.id.video_title;
                                TextView textView2 = (TextView) view.findViewById(i);
                                if (textView2 != null) {
                                    // The cast requires the view passed to bind to be a
                                    // LinearLayout. Any other root type throws ClassCastException,
                                    // even when every child is present.
                                    return new PlayerModuleLivePlayerPortraitSwTitleView2Binding((LinearLayout) view, imageView, markLabelView, imageView2, liteImageView, textView, imageView3, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the missing view by its resource name. For example, a null result for more_iv
        // leaves i at R.id.more_iv, and that resource name appears in the exception text.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shorthand for inflating with no parent and no attachment. The resulting root has no layout
     * params from a parent.
     */
    @NonNull
    public static PlayerModuleLivePlayerPortraitSwTitleView2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1686, (short) 3);
        return iPatchRedirector != null ? (PlayerModuleLivePlayerPortraitSwTitleView2Binding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater) : inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1686, (short) 6);
        // Delegates to getRootLayout, so a redirector under index 2 also affects getRoot unless
        // index 6 is redirected first.
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 6, (Object) this) : getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1686, (short) 2);
        return iPatchRedirector != null ? (LinearLayout) iPatchRedirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    /**
     * The flag z chooses whether the new root is added to viewGroup. A true value requires a
     * non-null viewGroup, because addView is called on it directly.
     */
    @NonNull
    public static PlayerModuleLivePlayerPortraitSwTitleView2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1686, (short) 4);
        if (iPatchRedirector != null) {
            return (PlayerModuleLivePlayerPortraitSwTitleView2Binding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        // Passing attachToRoot as false lets the parent, when given, supply layout params without
        // adding the view. This also makes inflate return the layout's own root rather than the
        // parent.
        View inflate = layoutInflater.inflate(R.layout.player_module_live_player_portrait_sw_title_view2, viewGroup, false);
        // The view is added only after inflation, and bind then runs on the new root alone, never
        // on the parent. Other children of the parent cannot be matched.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
