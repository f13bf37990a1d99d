/*
 * Shows a channel advertisement or promotion image in a centred, dimmed dialog fragment, opens its
 * action URL on a click, and reports an exposure event and a click-result event. Its four settings
 * travel through the argument bundle built by newInstance; onCreateView reads them back, inflates
 * the layout, sizes and shows the views, and starts the image load, and onDestroy sends the click
 * report. The mAdding flag, together with FlagHolder events on the EventBus, marks the span from
 * show until dismiss or view teardown, so a second show call is ignored. Each method first asks
 * PatchRedirectCenter for a redirector and, when one is returned, hands it the call and skips its
 * own body.
 */
package com.tencent.videolite.android.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.util.ChannelAdUtil;

import java.util.HashMap;
import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import app.videodetail.holder.FlagHolder;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;
import org.greenrobot.eventbus.EventBus;

public class ChannelAdDialog extends DialogFragment implements View.OnClickListener {
    /**
     * curState values: AD_STATE shows the ad tip and arrow and opens the URL only from the arrow;
     * OTHER_STATE hides both and opens it from the image.
     */
    public static final int AD_STATE = 1;
    public static final String ACTION_URL = "actionUrl";
    public static final String CUR_STATE = "cur_state";
    public static final String IMAGE_URL = "imageUrl";
    public static final int OTHER_STATE = 0;
    public static final String STYLE_TYPE = "style_type";
    /**
     * styleType values: SMALL_STYLE uses a fixed 240dp square, BIG_STYLE sizes the image from the
     * activity's screen sides.
     */
    public static final int SMALL_STYLE = 0;
    public static final int BIG_STYLE = 1;

    public View adArrowLl;
    public View adClose;
    public LiteImageView adImg;
    public View adTips;
    public View mRootView;
    /**
     * Set when a click opened actionUrl, so onDestroy reports state 1 instead of 0.
     */
    public boolean action;
    public int curState;
    public String imageUrl;
    public String actionUrl;
    public int styleType;
    /**
     * True from the moment show queues the add transaction until dismiss or onDestroyView, which
     * covers the window before isAdded turns true.
     */
    public boolean mAdding;

    @Override
    public void dismiss() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15663, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        // Cleared and announced before dismissing, so listeners of FlagHolder see the dialog as
        // gone even when no fragment manager is attached and nothing is dismissed.
        mAdding = false;
        EventBus.getDefault().post(new FlagHolder(false));
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    private void handleUIByState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15663, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // A state other than the two constants leaves the tip and arrow visibility as the layout
        // defines it.
        switch (curState) {
            // 广告位
            case AD_STATE:
                UIHelper.setViewVisibility(adTips, View.VISIBLE);
                UIHelper.setViewVisibility(adArrowLl, View.VISIBLE);
                break;
            case OTHER_STATE:
                UIHelper.setViewVisibility(adTips, View.GONE);
                UIHelper.setViewVisibility(adArrowLl, View.GONE);
                break;
        }

        switch (styleType) {
            case SMALL_STYLE:
                UIHelper.setLayoutSize(adImg, AppUtils.dip2px(240), AppUtils.dip2px(240));
                break;
            case BIG_STYLE:
                //按照高宽比，自适应展示

                float shortSide = UIHelper.getActivityShortSide(getActivity());
                float longSide = UIHelper.getActivityLongSide(getActivity());
                float height;
                float width;
                // Wide screens take height from the long side, narrow ones take width from the
                // short side, both keeping height = 1.27 × width. For 1080×2340 the ratio 0.4615
                // passes, so height = 1216.8 and width = 958.1; for 1080×2560 the ratio 0.4219
                // fails, so width = 961.2 and height = 1220.7.
                if (shortSide / longSide >= 0.43478262f) {
                    height = longSide * 0.52f;
                    width = height / 1.27f;
                } else {
                    width = shortSide * 0.89f;
                    height = width * 1.27f;
                }
                // Fractions are truncated, so 958.1 × 1216.8 becomes 958 × 1216 pixels.
                UIHelper.setLayoutSize(adImg, (int) width, (int) height);

                break;
        }

    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15663, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Relies on loadView having set mRootView and on loadData having filled curState,
        // styleType and imageUrl, which onCreateView guarantees by its call order.
        adArrowLl = mRootView.findViewById(R.id.ad_arrow_ll);
        adClose = mRootView.findViewById(R.id.ad_close);
        adImg = (LiteImageView) mRootView.findViewById(R.id.ad_img);
        adTips = mRootView.findViewById(R.id.ad_tips);

        adClose.setOnClickListener(this);
        adArrowLl.setOnClickListener(this);
        adImg.setOnClickListener(this);
        // Root clicks fall through to the final else in onClick, so tapping outside the image area
        // dismisses.
        mRootView.setOnClickListener(this);
        handleUIByState();
        // A transparent drawable serves as both placeholder and error image, so a slow or failed
        // load shows an empty frame instead of a broken icon.
        ImageRequestBuilder2.create().loadStringWithScale(adImg, imageUrl, ImageView.ScaleType.FIT_CENTER).setError(R.drawable.bg_transparent_0, ImageView.ScaleType.FIT_CENTER)
                .setPlaceholder(R.drawable.bg_transparent_0, ImageView.ScaleType.FIT_CENTER).execute();
        // Exposure is reported each time the view is built; the click result is reported later, in
        // onDestroy.
        report("imp", 0);


    }

    private void loadData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15663, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Expects the bundle written by newInstance; the int getters return 0, meaning OTHER_STATE
        // and SMALL_STYLE, when a key is absent.
        Bundle bundle = getArguments();
        imageUrl = bundle.getString(IMAGE_URL);
        actionUrl = bundle.getString(ACTION_URL);
        curState = bundle.getInt(CUR_STATE);
        styleType = bundle.getInt(STYLE_TYPE);
    }

    private void loadView(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15663, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, inflater);
            return;
        }
        // The layout is inflated only when a dialog exists; it is inflated against the window
        // content view without attaching, so its root layout params are resolved.
        if (getDialog() != null) {
            Window dialogWindow = getDialog().getWindow();
            mRootView = inflater.inflate(R.layout.dialog_tab_ad, (ViewGroup) dialogWindow.findViewById(android.R.id.content), false);
            // Colour 0 is fully transparent, leaving only the layout visible over the 50% dim.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().setDimAmount(0.5f);
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
            dialogWindow.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Settings go into the arguments rather than fields so they survive the fragment being
     * recreated by the system.
     */
    public static ChannelAdDialog newInstance(String imageUrl, String actionUrl, int curState, int styleType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15663, (short) 2);
        if (redirector != null) {
            return (ChannelAdDialog) redirector.redirect((short) 2,
                    new Object[]{imageUrl, actionUrl, Integer.valueOf(curState), Integer.valueOf(styleType)});
        }
        Bundle args = new Bundle();
        args.putString(IMAGE_URL, imageUrl);
        args.putString(ACTION_URL, actionUrl);
        args.putInt(CUR_STATE, curState);
        args.putInt(STYLE_TYPE, styleType);
        ChannelAdDialog fragment = new ChannelAdDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public boolean isAdding() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15663, (short) 11);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 11, this)).booleanValue();
        }
        return mAdding;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15663, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, savedInstanceState);
        } else {
            super.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15663, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, v);
            return;
        }
        // A curState other than the two constants lets both the arrow and the image open the URL.
        if (v == adClose) {
            // 关闭弹窗
            dismiss();
        } else if (v == adArrowLl) {
            if (curState != OTHER_STATE) {
                ActionUtils.openUrl(getContext(), actionUrl);
                action = true;
                dismiss();
            }
        } else if (v == adImg) {
            // In AD_STATE an image tap does nothing and does not dismiss; only the arrow opens the
            // ad there.
            if (curState != AD_STATE) {
                ActionUtils.openUrl(getContext(), actionUrl);
                action = true;
                dismiss();
            }
        } else {
            dismiss();
        }
        // Runs for every click after the branch handling, including clicks that already dismissed.
        EventCollector.getInstance().onViewClicked(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15663, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, savedInstanceState);
        } else {
            super.onCreate(savedInstanceState);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15663, (short) 4);
        if (redirector != null) {
            return (View) redirector.redirect((short) 4, this, inflater, container, savedInstanceState);
        }
        // Order matters: the view must be inflated and the arguments read before initView wires
        // listeners, sizes the image and reports exposure.
        loadView(inflater);
        loadData();
        initView();
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15663, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        super.onDestroy();
        // Sends the click event with state 1 only when a click opened actionUrl, then clears the
        // flag so a reused instance starts clean.
        report("clck", action ? 1 : 0);
        action = false;
        ChannelAdUtil.getInstance().destroy();
    }

    @Override
    public void onDestroyView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15663, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
        } else {
            super.onDestroyView();
            mAdding = false;
        }
    }

    public void report(String eid, int state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15663, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, eid, Integer.valueOf(state));
            return;
        }
        Map<String, Object> udfMap = new HashMap<>();
        // The udf_kv eid is always toast_ad, whichever event id is passed in; ad_id is always
        // empty.
        udfMap.put("eid", "toast_ad");
        udfMap.put("link_url", imageUrl);
        udfMap.put("is_ad", (curState == AD_STATE ? 1 : 0));
        udfMap.put("ad_id", "");
        // Only the click event carries a state; the exposure event omits the key.
        if (eid.equals("clck")) {
            udfMap.put("state", state);
        }
        Map<String, Object> refPgidMap = new HashMap<>();
        // cur_pg nests the previous page id under ref_pg beside the current page id and depth,
        // both turned into strings.
        refPgidMap.put("pgid", ReportCenter.getReportProvider().getPrePageId());
        Map<String, Object> curPgidMap = new HashMap<>();
        curPgidMap.put("ref_pg", refPgidMap);
        curPgidMap.put("pg_stp", "" + ReportCenter.getPageDepth());
        curPgidMap.put("pgid", "" + ReportCenter.getCurPageId());
        udfMap.put("cur_pg", curPgidMap);

        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("udf_kv", udfMap);
        // Common parameters are added after udf_kv, so a common key with the same name would
        // replace it in this HashMap.
        eventParams.putAll(ReportCenter.getReportProvider().getCommonParams());

        ReportCenter.getReportProvider().reportSimpleEvent(eid, eventParams);
    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15663, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, fragmentManager, tag);
            return;
        }
        try {
            // Both checks are needed: isAdded is false until the transaction runs, so without
            // mAdding two quick calls would add the fragment twice.
            if (!isAdded() && !mAdding) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.add(this, tag);
                mAdding = true;
                EventBus.getDefault().post(new FlagHolder(true));
                // Committing with state loss allowed avoids an exception when showing after the
                // activity saved its state; other exceptions are only logged.
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            LogTools.logVerbose2("ChannelAdDialog", e.getMessage());
        }
    }

    public ChannelAdDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15663, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
