/*
 * Recolours parts of a live view's top area, bottom area and divider for one pid, driven by the
 * background flags in LiveBackgroundStyle. apply returns at once for a null view; otherwise it
 * runs the top, bottom and divider steps in that order. Each step changes nothing unless its flag
 * is set. Each method defers to a PatchRedirectCenter redirector when one exists.
 */
package app.live.comment.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.view.LiveBottomView;
import com.tencent.videolite.android.business.videolive.view.LiveTopView;

import app.config.flags.AppContextHolder;

public class LiveViewStyler {
    public View view;
    public String pid;

    public LiveViewStyler(View view, String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5892, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, view, pid);
            return;
        }
        this.view = view;
        this.pid = pid;
    }

    public void apply() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5892, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Nothing else checks view, so the styling steps below assume it is non-null.
        if (this.view == null) {
            return;
        }
        applyStyles();
    }

    private void applyStyles() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5892, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        styleTopView();
        styleBottomView();
        styleDivider();
    }

    private void styleTopView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5892, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Only a non-portrait pid with a top background URL is restyled. When it is, the view must
        // contain top_view holding name_tv, watch_num_tv and follow_ll, because each lookup is
        // cast and used without a null check.
        if (LiveBackgroundStyle.hasNormalTopBg(this.pid)) {
            LiveTopView topView = (LiveTopView) this.view.findViewById(R.id.top_view);
            TextView name_tv = (TextView) topView.findViewById(R.id.name_tv);
            name_tv.setTextColor(this.view.getResources().getColor(R.color.c6_80));
            TextView watch_num_tv = (TextView) topView.findViewById(R.id.watch_num_tv);
            watch_num_tv.setTextColor(this.view.getResources().getColor(R.color.c6_80));
            ViewGroup follow_ll = (ViewGroup) topView.findViewById(R.id.follow_ll);
            follow_ll.setBackground(this.view.getResources().getDrawable(R.drawable.shape_bg_live_top_follow));
        }
    }

    private void styleBottomView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5892, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Driven by useBottomBg, so a portrait pid with a bottom URL is restyled here too; the
        // view must then contain bottom_view with comment_iv.
        if (LiveBackgroundStyle.useBottomBg(this.pid)) {
            LiveBottomView bottomView = (LiveBottomView) this.view.findViewById(R.id.bottom_view);
            TextView comment_iv = (TextView) bottomView.findViewById(R.id.comment_iv);
            comment_iv.setTextColor(this.view.getResources().getColor(R.color.c6_50));
        }
    }

    private void styleDivider() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5892, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        if (LiveBackgroundStyle.useBottomBg(this.pid)) {
            // The colour is resolved from the resources of the context held by AppContextHolder
            // rather than from the view's own resources.
            this.view.findViewById(R.id.multi_camera_select_view_divider).setBackgroundColor(AppContextHolder.getContext().getResources().getColor(R.color.c6_8));
        }
    }
}
