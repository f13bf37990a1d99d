/*
 * Inflates or wraps the image preview layout and keeps typed references to its back and delete
 * images, description text, bar layout and MultiTouchViewPager, with the RelativeLayout root as
 * rootView. Both inflate overloads end in bind, which looks each child up by id under the given
 * view. bind either returns a filled binding or throws a NullPointerException naming the first id
 * it cannot find. The constructor only stores the views it is given, so bind is the normal way in.
 * getRoot goes through getRootView, so both return the same root.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.imgpreview.MultiTouchViewPager;

// Each member first hands over to a registered hot patch, if there is one.
public final class ActivityPublishImgPreviewBinding implements ViewBinding {
    @NonNull
    public ImageView back;
    @NonNull
    public LinearLayout barLayout;
    @NonNull
    public ImageView del;
    @NonNull
    public TextView des;
    @NonNull
    public RelativeLayout ivPreviewCl;
    /**
     * When built through bind this is the same object as ivPreviewCl, because bind passes the root
     * view for both of those parameters.
     */
    @NonNull
    public RelativeLayout rootView;
    @NonNull
    public MultiTouchViewPager viewpager;

    @NonNull
    public static ActivityPublishImgPreviewBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1013, (short) 5);
        if (iPatchRedirector != null) {
            return (ActivityPublishImgPreviewBinding) iPatchRedirector.redirect((short) 5, (Object) view);
        }
        // i always holds the id of the latest lookup, so the throw at the end reports the one that
        // came back null; for example, if back is found but bar_layout is not, i is
        // R.id.bar_layout when the throw runs.
        int i = R.id.back;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R.id.bar_layout;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
            if (linearLayout != null) {
                i = R.id.del;
                ImageView imageView2 = (ImageView) view.findViewById(i);
                if (imageView2 != null) {
                    i = R.id.des;
                    TextView textView = (TextView) view.findViewById(i);
                    if (textView != null) {
                        // The root is cast here, only after the first four lookups succeed, so a
                        // layout whose root is not a RelativeLayout fails with ClassCastException
                        // rather than the missing-view message.
                        RelativeLayout relativeLayout = (RelativeLayout) view;
                        i = R.id.viewpager;
                        MultiTouchViewPager multiTouchViewPager = (MultiTouchViewPager) view.findViewById(i);
                        if (multiTouchViewPager != null) {
                            return new ActivityPublishImgPreviewBinding(relativeLayout, imageView, linearLayout, imageView2, textView, relativeLayout, multiTouchViewPager);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, so the message reads as a
        // name rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityPublishImgPreviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegating with a null parent and false gives a view with no parent, whose root layout_
        // attributes are not applied; the caller must attach getRoot() itself.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1013, (short) 3);
        return iPatchRedirector == null ? inflate(layoutInflater, null, false) : (ActivityPublishImgPreviewBinding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1013, (short) 6);
        return iPatchRedirector == null ? getRootView() : (View) iPatchRedirector.redirect((short) 6, (Object) this);
    }

    @NonNull
    public static ActivityPublishImgPreviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1013, (short) 4);
        if (iPatchRedirector != null) {
            return (ActivityPublishImgPreviewBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        // attachToRoot is always false so that inflate returns the layout root itself, which is
        // what bind expects; inflating with true would return the parent instead. Attaching
        // happens through addView, and passing z true with a null viewGroup throws
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_publish_img_preview, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public RelativeLayout getRootView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1013, (short) 2);
        return iPatchRedirector == null ? this.rootView : (RelativeLayout) iPatchRedirector.redirect((short) 2, (Object) this);
    }

    public ActivityPublishImgPreviewBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull RelativeLayout relativeLayout2, @NonNull MultiTouchViewPager multiTouchViewPager) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1013, (short) 1);
        if (iPatchRedirector != null) {
            // When a patch takes the call, the constructor returns before any assignment, so every
            // field stays null unless the patch sets it.
            iPatchRedirector.redirect((short) 1, this, relativeLayout, imageView, linearLayout, imageView2, textView, relativeLayout2, multiTouchViewPager);
            return;
        }
        // Parameter order differs from field order: the first RelativeLayout is the root and the
        // sixth is ivPreviewCl.
        this.rootView = relativeLayout;
        this.back = imageView;
        this.barLayout = linearLayout;
        this.del = imageView2;
        this.des = textView;
        this.ivPreviewCl = relativeLayout2;
        this.viewpager = multiTouchViewPager;
    }
}
