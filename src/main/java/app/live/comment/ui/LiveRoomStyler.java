/*
 * Restyles an already inflated live room view tree into a light theme. The constructor stores the
 * root view and a live id. applyLightTheme is the only public entry: it paints the root white,
 * then runs three private steps in a fixed order, covering the top bar, the countdown texts and a
 * divider. The private steps look views up by id and use them without null checks, so the layout
 * must contain every one of them. Each method yields to a patch when one is registered for its
 * index.
 */
package app.live.comment.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.view.LiveBeforeTimeView;
import com.tencent.videolite.android.business.videolive.view.LiveTopView;

import app.config.flags.AppContextHolder;

public class LiveRoomStyler {
    /**
     * Both fields are public and can be replaced after construction. applyLightTheme reads them at
     * call time, so a changed rootView or liveId affects the next call.
     */
    public View rootView;
    public String liveId;

    public LiveRoomStyler(View root, String id) {
        // Hot-fix hook: a registered patch takes over the method body
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5922, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, root, id);
            return;
        }
        this.rootView = root;
        this.liveId = id;
    }

    /**
     * Returns silently when rootView is null. This is the only null check on rootView, and the
     * private helpers depend on it because they dereference rootView directly.
     */
    public void applyLightTheme() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5922, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        if (rootView == null) return;
        rootView.setBackgroundColor(Color.WHITE);
        applyStyle();
    }

    private void applyStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5922, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // The three steps touch separate views, so their order does not change the result. If one
        // step throws, for example on a missing view id, the steps after it do not run.
        styleTopView();
        tintTimeViews();
        tintDivider();
    }

    private void styleTopView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5922, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // The four children are searched for under topView rather than rootView, so a view with
        // the same id elsewhere in the room is not picked up.
        LiveTopView topView = rootView.findViewById(R.id.top_view);
        ImageView back = topView.findViewById(R.id.back_iv);
        TextView name = topView.findViewById(R.id.name_tv);
        TextView count = topView.findViewById(R.id.watch_num_tv);
        ViewGroup follow = topView.findViewById(R.id.follow_ll);
        // Both branches set the same back icon and the same dark text colour on the name and
        // count. They differ only in the follow group's background: a white follow shape when
        // LiveBackgroundStyle.hasPortraitTopBg(liveId) is true, a transparent drawable otherwise.
        if (LiveBackgroundStyle.hasPortraitTopBg(liveId)) {
            back.setImageResource(R.drawable.icon_common_back_black);
            name.setTextColor(rootView.getResources().getColor(R.color.color_1d1b28));
            count.setTextColor(rootView.getResources().getColor(R.color.color_1d1b28));
            follow.setBackground(rootView.getResources().getDrawable(R.drawable.shape_bg_live_white_top_follow));
            return;
        }
        back.setImageResource(R.drawable.icon_common_back_black);
        name.setTextColor(rootView.getResources().getColor(R.color.color_1d1b28));
        count.setTextColor(rootView.getResources().getColor(R.color.color_1d1b28));
        follow.setBackground(rootView.getResources().getDrawable(R.drawable.transparent));
    }

    private void tintTimeViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5922, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Recolours eleven TextViews inside the countdown view to one dark colour, resolved
        // through AppContextHolder's context rather than rootView's resources as styleTopView
        // does. Each child is cast to TextView, so every listed id must be a TextView in that
        // layout.
        LiveBeforeTimeView v = rootView.findViewById(R.id.live_before_time_view);
        ((TextView) v.findViewById(R.id.tips)).setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.color_1d1b28));
        ((TextView) v.findViewById(R.id.subscribe_num)).setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.color_1d1b28));
        ((TextView) v.findViewById(R.id.month)).setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.color_1d1b28));
        ((TextView) v.findViewById(R.id.month_label)).setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.color_1d1b28));
        ((TextView) v.findViewById(R.id.day)).setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.color_1d1b28));
        ((TextView) v.findViewById(R.id.day_label)).setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.color_1d1b28));
        ((TextView) v.findViewById(R.id.hour)).setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.color_1d1b28));
        ((TextView) v.findViewById(R.id.hour_split)).setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.color_1d1b28));
        ((TextView) v.findViewById(R.id.minute)).setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.color_1d1b28));
        ((TextView) v.findViewById(R.id.second_split)).setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.color_1d1b28));
        ((TextView) v.findViewById(R.id.second)).setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.color_1d1b28));
    }

    private void tintDivider() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5922, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // The divider gets the black_8 colour resource, again resolved through the
        // application-wide context.
        rootView.findViewById(R.id.multi_camera_select_view_divider).setBackgroundColor(AppContextHolder.getContext().getResources().getColor(R.color.black_8));
    }
}
