/*
 * Shows the accounts from a CheckUserVipBindResponse as LoginTypeView rows in a small centered
 * dialog. Each row sends its selection to the one LoginTypeClickHandler built in the constructor.
 * newInstance stores the response and title in the arguments, and onCreateView runs loadView,
 * initData and initView in that order, since initView needs both the inflated root and the parsed
 * data. show and dismiss use isAdded and mAdding to keep the fragment from being added twice.
 * report sends the impression and click events, and onDestroy undoes the login observer registered
 * in initView.
 */
package com.tencent.videolite.android.loginimpl.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.CheckUserVipBindResponse;
import com.tencent.videolite.android.datamodel.cctvjce.VuidLoginInfo;
import com.tencent.videolite.android.loginimpl.widget.LoginTypeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import login.callback.LoginCallback;
import app.login.LoginObservable;
import n.z.h0.a.v2.report.ReportCenter;

public class SelectLoginAccountDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Inflated in loadView and stays unset if there is no dialog; initView finds every child view
     * in it, and onCreateView returns it.
     */
    public View mRootView;
    /**
     * Shared with LoginTypeClickHandler and OneKeyLoginResultHandler, which start, stop and hide
     * it.
     */
    public LoadingFlashView loadingFlashView;
    public static final String TITLE_KEY = "title";
    public static final String KEY = "response";

    public List<VuidLoginInfo> accountUserInfoList;
    public String title;
    /**
     * True from the add transaction in show until dismiss, covering the gap where the commit is
     * pending and isAdded is still false.
     */
    public boolean mAdding;

    /**
     * Only the arguments bundle is filled here; the values are read back in initData when the view
     * is created.
     */
    public static SelectLoginAccountDialog newInstance(CheckUserVipBindResponse response, String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9324, (short)2);
        if (redirector != null) {
            return (SelectLoginAccountDialog)redirector.redirect((short)2, response, title);
        }
        final Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, response);
        bundle.putSerializable(TITLE_KEY, title);
        final SelectLoginAccountDialog dialog = new SelectLoginAccountDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    private void initData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9324, (short)5);
        if (redirector != null) {
            redirector.redirect((short)5, (Object)this);
            return;
        }
        // With no arguments, title and accountUserInfoList stay unset.
        if (getArguments() == null) {
            return;
        }
        CheckUserVipBindResponse response = (CheckUserVipBindResponse)getArguments().getSerializable(KEY);
        title = getArguments().getString(TITLE_KEY);
        accountUserInfoList = response.logins;
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9324, (short)6);
        if (redirector != null) {
            redirector.redirect((short)6, (Object)this);
            return;
        }
        ((TextView)this.mRootView.findViewById(R.id.hint)).setText(title);
        View mCancel = this.mRootView.findViewById(R.id.cancel);

        loadingFlashView = this.mRootView.findViewById(R.id.phone_loading);

        ViewGroup typeViewContainer = mRootView.findViewById(R.id.longin_type_container);
        // One LoginTypeView per account in list order, all sharing callBack; an empty list leaves
        // the container with no rows.
        if (!Utils.isEmpty(accountUserInfoList)) {
            for (VuidLoginInfo userInfo : accountUserInfoList) {
                LoginTypeView typeView = new LoginTypeView(getActivity());
                typeView.setCallBack(callBack);
                typeView.setUserInfo(userInfo);
                typeViewContainer.addView(typeView);
            }
        }

        mCancel.setOnClickListener(this);

        // Registered on each view creation and removed in onDestroy.
        LoginObservable.getInstance().registerObserver(mLoginCallback);
    }

    private void loadView(@NonNull final LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9324, (short)7);
        if (redirector != null) {
            redirector.redirect((short)7, (Object)this, (Object)inflater);
            return;
        }
        // Without a dialog nothing is inflated and mRootView keeps its previous value.
        if (getDialog() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        // The window's content view is given only for layout params; attachToRoot is false because
        // the DialogFragment attaches the view returned from onCreateView.
        mRootView = inflater.inflate(R.layout.loginimpl_moudle_dialog_selece_account,
                (ViewGroup)window.findViewById(android.R.id.content), false);
        // A transparent window background leaves only the root view's own rounded shape drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        UIHelper.setRoundRectOutline(mRootView, AppUIUtils.dip2px(6f));
        window.setGravity(Gravity.CENTER);
        // Fixed 280dp width, with the height following the account rows.
        window.setLayout(AppUIUtils.dip2px(280), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void dismiss() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9324, (short)9);
        if (redirector != null) {
            redirector.redirect((short)9, (Object)this);
            return;
        }
        // Cleared even when no FragmentManager exists, so a later show can add the dialog again.
        mAdding = false;
        //当前Fragment是否添加在FragmentManager中
        if (getFragmentManager() == null) {
            return;
        }
        // Unlike dismiss, this does not throw if the activity state has already been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9324, (short)8);
        if (redirector != null) {
            redirector.redirect((short)8, (Object)this, (Object)manager, (Object)tag);
            return;
        }
        try {
            // Both early returns make repeat calls do nothing while the dialog is shown or still
            // being added.
            if (this.isAdded()) {
                return;
            }
            //判断此Fragment是否正在添加
            if (mAdding) {
                return;
            }
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            // Set before the commit because commitAllowingStateLoss runs the add later, not at
            // once.
            mAdding = true;

            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            LogTools.logVerbose2("ChannelAdDialog", e.getMessage());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9324, (short)3);
        if (redirector != null) {
            redirector.redirect((short)3, this, (Object)savedInstanceState);
            return;
        }
        // The style must be set before the dialog is created, which is why it comes ahead of
        // super.onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.select_login_dlg);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9324, (short)4);
        if (redirector != null) {
            return (View)redirector.redirect((short)4, (Object)this, (Object)inflater, (Object)container, (Object)savedInstanceState);
        }
        loadView(inflater);
        initData();
        initView();
        // An impression is sent each time the view is created; its state is not used because it is
        // not a click.
        report("imp", 0);
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9324, (short)11);
        if (redirector != null) {
            redirector.redirect((short)11, (Object)this, (Object)v);
            return;
        }
        // Cancel sends click state 0, against state 1 from a login type selection.
        if (v.getId() == R.id.cancel) {
            dismiss();
            report("clck", 0);
        }
        // Every click reaches the collector, cancel or not.
        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * Example: report("clck", 1) sends event "clck" with udf_kv = {eid "toast_vip_count_switch",
     * state 1, cur_pg {ref_pg {pgid previous page}, pg_stp depth as a string, pgid current page as
     * a string}}, plus the common params; report("imp", 0) sends the same udf_kv without state.
     */
    public void report(String eid, int state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9324, (short)12);
        if (redirector != null) {
            redirector.redirect((short)12, (Object)this, (Object)eid, state);
            return;
        }
        Map<String, Object> datas = new HashMap<String, Object>();
        Map<String, Object> udf_kv = new HashMap<String, Object>();

        udf_kv.put("eid", "toast_vip_count_switch");
        if (eid.equals("clck")) {
            udf_kv.put("state", state);
        }

        Map<String, Object> cur_pg = new HashMap<>();

        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getReportProvider().getPrePageId());

        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", "" + ReportCenter.getPageDepth());
        cur_pg.put("pgid", "" + ReportCenter.getCurPageId());

        udf_kv.put("cur_pg", cur_pg);


        datas.put("udf_kv", udf_kv);
        // Added after udf_kv, so a common param with that key would replace it.
        datas.putAll(ReportCenter.getReportProvider().getCommonParams());

        ReportCenter.getReportProvider().reportSimpleEvent(eid, datas);
    }

    /**
     * Its onLogin only defers to the LoginCallback behavior.
     */
    public LoginCallback mLoginCallback;

    public LoginTypeView.LoginTypeCallback callBack;

    /**
     * When redirected, the constructor returns early and both callbacks stay null.
     */
    public SelectLoginAccountDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9324, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, (Object)this);
            return;
        }
        mLoginCallback = new LoginCallback() {

            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9321, (short)1);
                if (redirector != null) {
                    redirector.redirect((short)1, (Object)this, (Object)SelectLoginAccountDialog.this);
                }
            }

            @Override
            public void onLogin(LoginType type, int state, String error) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9321, (short)2);
                if (redirector != null) {
                    redirector.redirect((short)2, new Object[]{this, type, state, error});
                    return;
                }
                super.onLogin(type, state, error);
            }
        };
        // Built once per dialog and given to every LoginTypeView in initView.
        callBack = new LoginTypeClickHandler(this);
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9324, (short)10);
        if (redirector != null) {
            redirector.redirect((short)10, (Object)this);
            return;
        }
        super.onDestroy();
        // Pairs with the registration in initView so the observer does not keep this dialog after
        // it is destroyed.
        LoginObservable.getInstance().unregisterObserver(mLoginCallback);
    }

}
