/*
 * Binds the views of the layout_subtitle_view layout to typed public fields: a ConstraintLayout
 * root holding a subtitle TextView and a title TextView. Callers either use one of the two inflate
 * overloads, which both end in bind, or call bind on a root that is already inflated. Every method
 * first asks PatchRedirectCenter for a redirector. When one is returned, the call is handed to it
 * and the local body is skipped, so behavior can be replaced at run time without changing callers.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LayoutSubtitleViewBinding implements ViewBinding {
    @NonNull public ConstraintLayout rootView;

    @NonNull public TextView tvSubtitle;

    @NonNull public TextView tvTitle;

    public LayoutSubtitleViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tvSubtitle,
            @NonNull TextView tvTitle) {
        // If a redirector is present, the fields are not assigned here and keep their default null
        // unless the redirector sets them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1588, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, tvSubtitle, tvTitle);
            return;
        }
        this.rootView = rootView;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    /**
     * 重写ViewBinding的getRoot方法
     *
     * @return rootView
     */
    @NonNull
    @Override
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1588, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Goes through getRootLayout instead of reading rootView directly, so a redirector
        // installed for getRootLayout also changes what getRoot returns.
        return getRootLayout();
    }

    /**
     * 获取ConstraintLayout
     *
     * @return ConstraintLayout
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1588, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    /**
     * 加载layout_subtitle_view布局文件
     *
     * @param inflater 从上下文获取的inflater
     * @return LayoutSubtitleViewBinding
     */
    @NonNull
    public static LayoutSubtitleViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1588, (short) 3);
        if (redirector != null) {
            return (LayoutSubtitleViewBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent and no attachment, so no parent layout params are applied and
        // the result is a detached view tree.
        return inflate(
                inflater,
                (ViewGroup) null,
                false);
    }

    /**
     * 加载layout_subtitle_view布局文件
     *
     * @param inflater 从上下文获取的inflater
     * @param parent ViewGroup
     * @param attachToParent Boolean
     * @return LayoutSubtitleViewBinding
     */
    @NonNull
    public static LayoutSubtitleViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1588, (short) 4);
        if (redirector != null) {
            return (LayoutSubtitleViewBinding)
                    redirector.redirect(
                            (short) 4,
                            new Object[] {
                                inflater,
                                parent,
                                Boolean.valueOf(attachToParent)
                            });
        } else {
            // Inflates with attachToParent false even when the caller asked to attach, then adds
            // the view by hand below. The parent is still passed so its layout params are used.
            // When attachToParent is true, parent must be non-null or the addView call fails.
            View root = inflater.inflate(R.layout.layout_subtitle_view, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }
    }

    /**
     * 绑定layout_subtitle_view布局的视图
     *
     * @param rootView 对应的View
     * @return LayoutSubtitleViewBinding
     */
    @NonNull
    public static LayoutSubtitleViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1588, (short) 5);
        if (redirector != null) {
            return (LayoutSubtitleViewBinding) redirector.redirect((short) 5, rootView);
        } else {
            // id is reassigned before each lookup so that, when a lookup returns null, the
            // fall-through below reports the view that was missing. For example, a root without
            // tv_title reports the resource name of tv_title.
            int id = R.id.tv_subtitle;
            TextView tvSubtitle = rootView.findViewById(id);
            if (tvSubtitle != null) {
                id = R.id.tv_title;
                TextView tvTitle = rootView.findViewById(id);
                if (tvTitle != null) {
                    // The cast requires the root itself to be a ConstraintLayout. Any other root
                    // type fails with ClassCastException rather than the missing-view exception.
                    return new LayoutSubtitleViewBinding(
                            (ConstraintLayout) rootView, tvSubtitle, tvTitle);
                }
            }
            // Reached only when one of the two lookups returned null. getResourceName turns the id
            // into its full resource name for the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
