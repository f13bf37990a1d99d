/*
 * Binds a notice bar layout that is inflated straight into a caller's parent rather than returned
 * as a separate root. inflate requires a parent, inflates the layout into it, then calls bind on
 * that parent. The binding's rootView is therefore the parent itself, and the four children are
 * found beneath it by ID. bind throws with the resource name of the first missing child. Each
 * constructor and method first checks PatchRedirectCenter under key 1620 with its index and defers
 * to any redirector returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LiveNoticeViewBinding implements ViewBinding {
    /**
     * Typed as a plain View because it is whatever container bind was given, such as the parent
     * passed to inflate.
     */
    @NonNull
    public View rootView;

    @NonNull
    public ImageView noticeClose;

    @NonNull
    public LinearLayout noticeLayoutLl;

    @NonNull
    public TextView noticeText;

    @NonNull
    public ImageView noticeVoice;

    public LiveNoticeViewBinding(@NonNull View rootView, @NonNull ImageView noticeClose,
            @NonNull LinearLayout noticeLayoutLl, @NonNull TextView noticeText,
            @NonNull ImageView noticeVoice) {
        // When redirected, none of the five fields is assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1620, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, noticeClose, noticeLayoutLl, noticeText, noticeVoice);
            return;
        }
        this.rootView = rootView;
        this.noticeClose = noticeClose;
        this.noticeLayoutLl = noticeLayoutLl;
        this.noticeText = noticeText;
        this.noticeVoice = noticeVoice;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1620, (short) 2);
        if (redirector != null) {
            return (View) redirector.redirect((short) 2, this);
        }
        return rootView;
    }  @NonNull
    public static LiveNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1620, (short) 3);
        if (redirector != null) {
            return (LiveNoticeViewBinding) redirector.redirect((short) 3, inflater, parent);
        }
        // The layout's contents are added into parent, so without one there is no tree to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent and no attach flag, LayoutInflater attaches the inflated content
        // to parent, so no addView call is needed.
        inflater.inflate(R.layout.live_notice_view, parent);
        // Binding the parent rather than the inflated view means lookups cover everything in
        // parent. If parent already held a view with one of these IDs, findViewById may return
        // that one instead.
        return bind(parent);
    }

    @NonNull
    public static LiveNoticeViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1620, (short) 4);
        if (redirector != null) {
            return (LiveNoticeViewBinding) redirector.redirect((short) 4, rootView);
        }
        // Tracks the ID being looked up so the error path after the labeled block can name it.
        int id;
        missingId: {
            id = R.id.notice_close;
            // Children are checked in the order close, layout, text, voice, and a null result
            // skips the remaining checks.
            ImageView noticeClose = (ImageView) rootView.findViewById(id);
            if (noticeClose == null) {
                break missingId;
            }

            id = R.id.notice_layout_ll;
            LinearLayout noticeLayoutLl = (LinearLayout) rootView.findViewById(id);
            if (noticeLayoutLl == null) {
                break missingId;
            }

            id = R.id.notice_text;
            TextView noticeText = (TextView) rootView.findViewById(id);
            if (noticeText == null) {
                break missingId;
            }

            id = R.id.notice_voice;
            ImageView noticeVoice = (ImageView) rootView.findViewById(id);
            if (noticeVoice == null) {
                break missingId;
            }

            // rootView is stored uncast, so any View type is accepted as the root here.
            return new LiveNoticeViewBinding(rootView, noticeClose, noticeLayoutLl, noticeText,
                    noticeVoice);
        }
        // Resolves the missing child's numeric ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
