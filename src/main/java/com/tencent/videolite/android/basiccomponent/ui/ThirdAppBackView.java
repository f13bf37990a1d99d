/*
 * Builds a LinearLayout whose children come from inflating third_app_back_view into itself, and
 * loads a circular icon into it from a URL through setIcon. Once attached, it registers
 * layoutListener on its parent's ViewTreeObserver, so after each global layout it moves itself to
 * the parent's last child slot, above its siblings. It unregisters the listener on detach.
 * initView must have run before attach, because registration is skipped while contentView is null.
 * Each method first consults PatchRedirectCenter; when a redirector is returned, it receives the
 * call and the method's own body is skipped.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.R;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import app.image.request.ImageRequestBuilder2;

public class ThirdAppBackView extends LinearLayout {
    /**
     * Assigned in initView from R.id.third_icon; setIcon loads into it, so it must be non-null by
     * the time setIcon runs.
     */
    public LiteImageView icon;

    /**
     * Captured in onAttachedToWindow. onDetachedFromWindow uses it so the listener is removed from
     * the same observer it was added to, and getParentView reads it.
     */
    public ViewGroup    parentView;
    /**
     * inflate with attachToRoot true returns the root passed in, so this holds this view itself,
     * not the layout file's top element. Being non-null is the signal onAttachedToWindow checks.
     */
    public ViewGroup    contentView;

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10071, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        contentView =
                (ViewGroup) LayoutInflater.from(this.getContext())
                                          .inflate(R.layout.third_app_back_view, this, true);
        icon = this.findViewById(R.id.third_icon);
        // This runs after super has applied XML attributes, so it overrides any background given
        // in the layout that declares this view.
        this.setBackgroundResource(R.drawable.bg_third_app_back_biew);
    }

    public ThirdAppBackView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10071, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            // Returning here skips initView, so contentView and icon stay null unless the
            // redirector sets them, and attach will then register no listener.
            return;
        }
        initView();
    }

    public ThirdAppBackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10071, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initView();
    }

    public ThirdAppBackView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10071, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView();
    }

    // Keeps this view on top of its siblings whenever the parent lays out
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        {
            // An instance initializer of the anonymous class; it runs while the outer field is
            // initialized, after the superclass constructor and before the ThirdAppBackView
            // constructor body.
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(10070, (short) 1);
            if (redirector1 != null) {
                redirector1.redirect((short) 1, this, ThirdAppBackView.this);
            }
        }

        @Override
        public void onGlobalLayout() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10070, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this);
                return;
            }
            // Example: a parent with children [this, A, B] has B last, so bringToFront moves this
            // view to the end. On the following layout this view is already last and nothing
            // happens, which stops the reordering from repeating each pass.
            if (getParentView(ThirdAppBackView.this) != null && getParentView(ThirdAppBackView.this).getChildAt(getParentView(ThirdAppBackView.this).getChildCount() - 1) != ThirdAppBackView.this) {
                bringToFront();
            }
        }
    };

    @Override
    public void onAttachedToWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10071, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // The parent is only known once attached, and the cast below requires it to be a
        // ViewGroup.
        super.onAttachedToWindow();
        if (null != contentView) {
            parentView = (ViewGroup) getParent();
            parentView.getViewTreeObserver()
                      .addOnGlobalLayoutListener(layoutListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10071, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        super.onDetachedFromWindow();
        // The guard handles a view that never captured a parent, for example when the constructor
        // was redirected and contentView stayed null at attach.
        if (null != parentView) {
            parentView.getViewTreeObserver()
                      .removeOnGlobalLayoutListener(layoutListener);
        }
    }

    @Override
    public void onFinishInflate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10071, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Adds nothing beyond the superclass call when not redirected.
        super.onFinishInflate();
    }

    public void setIcon(String serviceUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10071, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, serviceUrl);
            return;
        }
        // The same drawable serves as placeholder while loading and as fallback on error, both
        // stretched with FIT_XY, and the loaded image is cropped to a circle.
        ImageRequestBuilder2.create().loadString(icon
                , serviceUrl)
                            .setError(R.drawable.icon_logo_txsp, ImageView.ScaleType.FIT_XY)
                            .setPlaceholder(R.drawable.icon_logo_txsp, ImageView.ScaleType.FIT_XY)
                            .setCircleCrop()
                .execute();
    }

    /**
     * layoutListener calls this three times in a single check. It returns whatever parentView
     * holds, which is null before the first attach and is not cleared on detach.
     */
    public static ViewGroup getParentView(ThirdAppBackView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10071, (short) 9);
        if (redirector != null) {
            return (ViewGroup) redirector.redirect((short) 9, view);
        }
        return view.parentView;
    }
}
