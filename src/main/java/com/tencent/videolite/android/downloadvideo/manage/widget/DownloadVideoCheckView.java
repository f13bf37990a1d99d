/*
 * Wraps a single check image in a ConstraintLayout and exposes its selected flag through select.
 * The constructors chain into the three-argument one, which inflates the check layout and keeps
 * the image view in mCheckView for select to use. Each method asks PatchRedirectCenter for a
 * redirector first and, if one is returned, hands the call to it. Every method except the two
 * chaining constructors then skips its body.
 */
package com.tencent.videolite.android.downloadvideo.manage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class DownloadVideoCheckView extends ConstraintLayout {

    public ImageView mCheckView;

    public DownloadVideoCheckView(Context context) {
        // Runs the three-argument constructor, including inflation, before this constructor's own
        // redirector lookup.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8725, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public DownloadVideoCheckView(Context context, @Nullable AttributeSet attrs) {
        this(context,
                attrs,
                0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8725, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public DownloadVideoCheckView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8725, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, defStyleAttr});
            return;
        }
        initView(context);
    }


    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8725, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // Inflating with this as root adds the views as direct children, which is what lets
        // findViewById below locate the check image.
        LayoutInflater.from(context).inflate(R.layout.view_layout_check, this);
        mCheckView = findViewById(R.id.iv_check_view);
    }

    public void select(boolean sel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8725, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, sel);
            return;
        }
        // Only the view's selected state changes; any visible switch depends on the image's
        // drawable reacting to that state.
        mCheckView.setSelected(sel);
    }
}
