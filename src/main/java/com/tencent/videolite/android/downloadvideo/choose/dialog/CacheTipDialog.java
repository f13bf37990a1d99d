/*
 * Shows a full-screen, non-cancelable tip dialog that plays a looping Lottie animation and reports
 * when it is shown and when it is closed. The constructor inflates the layout, sizes the window
 * and calls initView, which finds the animation view and wires the close button. show then picks
 * the animation asset and height by uiType, starts playback and reports "imp". Tapping close
 * reports "clck" and dismisses, and onDismiss pauses the animation and drops the reference to it.
 */
package com.tencent.videolite.android.downloadvideo.choose.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basiccomponent.ui.BaseDialog;
import com.tencent.videolite.android.component.mta.MTAReport;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;

public class CacheTipDialog extends BaseDialog implements DialogInterface.OnDismissListener {

    /**
     * Used only by report, together with cid: a non-empty cid is reported, otherwise vid is.
     */
    public String vid;

    public String cid;

    public LottieAnimationView lottieAnimationView;

    public View mRootView;

    public int uiType;
    public TextView tvClose;

    public CacheTipDialog(Activity activity, int uiType, String cid, String vid) {
        super(activity, R.style.FullScreenBottomDialogStyleWithFadeInFadeOut);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8594, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activity, Integer.valueOf(uiType), cid, vid);
            return;
        }
        this.uiType = uiType;
        this.cid = cid;
        this.vid = vid;
        // The window fills the screen and is centred, and back press and outside taps are
        // disabled, so within this class the close button is what dismisses it.
        Window window = getWindow();
        mRootView = View.inflate(mContext, R.layout.cache_tip_dialog, null);
        window.setContentView(mRootView);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
        // Registering itself lets onDismiss run its cleanup whenever the dialog is dismissed.
        setOnDismissListener(this);
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8594, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this);
            return;
        }
        lottieAnimationView = mRootView.findViewById(R.id.cache_tip_animation);
        tvClose = mRootView.findViewById(R.id.tv_cache_close);
        // The anonymous listener consults its own redirector in its initializer and in onClick;
        // without one, a click reports first, then dismisses, then passes the view to
        // EventCollector.
        tvClose.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(8593, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, this, CacheTipDialog.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(8593, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, (Object) this, (Object) view);
                } else {
                    CacheTipDialog.this.report("clck");
                    CacheTipDialog.this.dismiss();
                    EventCollector.getInstance().onViewClicked(view);
                }
            }
        });
    }

    /**
     * Builds the report map: udf_kv holds the fixed eid, the item type and id, and a cur_pg block
     * with the previous page id, the page depth and the current page id as strings; the common
     * params from the report provider are merged at top level before sending under the event name
     * elm.
     */
    private void report(String elm) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8594, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this, (Object) elm);
            return;
        }
        Map<String, Object> data = new HashMap<>();

        Map<String, Object> udfKv = new HashMap<>();
        udfKv.put("eid", "toast_slide_selection");
        // An empty cid falls back to vid with item_type 1; otherwise cid is sent with item_type 3,
        // e.g. cid "c1" and vid "v1" give item_type 3 and item_id "c1".
        if (TextUtils.isEmpty(cid)) {
            udfKv.put("item_type", 1);
            udfKv.put("item_id", vid);
        } else {
            udfKv.put("item_type", 3);
            udfKv.put("item_id", cid);
        }

        Map<String, Object> curPgMap = new HashMap<>();
        Map<String, Object> refPgMap = new HashMap<>();
        refPgMap.put("pgid", ReportCenter.getPrePageId());
        curPgMap.put("ref_pg", refPgMap);
        curPgMap.put("pg_stp", ReportCenter.getPageDepth() + "");
        curPgMap.put("pgid", ReportCenter.getCurPageId() + "");

        udfKv.put("cur_pg", curPgMap);
        data.put("udf_kv", udfKv);

        // putAll runs after udf_kv is added, so a common param that is also named udf_kv would
        // replace it.
        data.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(elm, data, "");
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8594, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) dialogInterface);
            return;
        }
        super.dismiss();

        // show must not be called again on this instance after dismissal, since this clears
        // lottieAnimationView and show reads its layout params without a null check.
        if (lottieAnimationView != null) {
            lottieAnimationView.pauseAnimation();
            lottieAnimationView = null;
        }

    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8594, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this);
            return;
        }
        super.show();
        // uiType 1 selects the square asset at 176dp tall; any other value selects the sliver
        // asset at 222dp. Both are full width. The casts assume the animation view sits in a
        // LinearLayout.
        if (uiType == 1) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lottieAnimationView.getLayoutParams();
            params.height = AppUtils.dip2px(176);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lottieAnimationView.setLayoutParams(params);

            lottieAnimationView.setAnimation("cache_square.json");
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lottieAnimationView.getLayoutParams();
            params.height = AppUtils.dip2px(222);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lottieAnimationView.setLayoutParams(params);

            lottieAnimationView.setAnimation("cache_sliver.json");
        }
        // Looping is set after the asset is chosen, so the animation repeats until onDismiss
        // pauses it; the exposure report follows once playback has started.
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
        report("imp");
    }
}
