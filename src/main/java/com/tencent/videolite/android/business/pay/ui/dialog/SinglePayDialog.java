/*
 * Shows a bottom-anchored payment dialog for one piece of content. It reads a SinglePayData from
 * its arguments and asks SinglePayViewModel for an order response. It then lays out either a pack
 * view (page type 2) or a single product plus a product collection list. The observer from
 * getSinglePayObserver switches between the loading, empty and content views, and it stores the
 * response that setData, pay, getPayOrderRequest and the report methods read. curState records
 * whether the single product or a collection entry is chosen, and that choice decides which view
 * supplies the price, product id and purchase data. The dialog closes on a pay result with code 0,
 * on account info changes, on entering picture-in-picture and on configuration changes.
 */
package com.tencent.videolite.android.business.pay.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.pelvania.yangshipin.app.androidp.pay.data.BuyType;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.aop.DeviceInfoHook;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.pay.data.FailedType;
import com.tencent.videolite.android.business.pay.data.SinglePayData;
import com.tencent.videolite.android.business.pay.model.SinglePayViewModel;
import com.tencent.videolite.android.business.pay.ui.view.PackageListCardView;
import com.tencent.videolite.android.business.pay.ui.view.PayChannelCheckView;
import com.tencent.videolite.android.business.pay.ui.view.PriceTextView;
import com.tencent.videolite.android.business.pay.ui.view.ProductListCardView;
import com.tencent.videolite.android.business.pay.ui.view.ProductListView;
import com.tencent.videolite.android.business.pay.ui.view.SingleProductView;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.PayOrderRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PriceItem;
import com.tencent.videolite.android.datamodel.cctvjce.ProductCollectionItem;
import com.tencent.videolite.android.datamodel.cctvjce.ProductDecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.SingleVipContentOrderRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SingleVipContentOrderResponse;
import com.tencent.videolite.android.network.ServerEnvMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.pay.api.MidasPayHolder;
import app.pay.result.PayResultNotifier;
import app.config.flags.AppContextHolder;
import app.account.AccountUserInfoObservable;
import app.ui.util.HashUtils;
import app.pay.ui.FloatFormatter;
import app.pay.state.PayResult;
import app.pay.product.dialog.DismissClickListener;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;

//价格类型, 1: 默认, 2: 视频列表详情
public class SinglePayDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Bundle key under which newInstance stores the SinglePayData and initData reads it back. If
     * the two sides differ, payData stays null and the dialog dismisses itself.
     */
    public static final String SINGLE_PAY_KEY = "single_pay_key";
    /**
     * Values for curState. updateProduct sets DEFAULT_STATE when the single product is active and
     * PRODUCT_LIST_DETAIL_STATE when a collection entry is, and pay, getPayOrderRequest and report
     * branch on it.
     */
    public static final int DEFAULT_STATE = 1;
    public static final int PRODUCT_LIST_DETAIL_STATE = 2;

    public TextView savePriceTv;
    public PriceTextView totalPriceTv;
    public ImageView closeIv;
    public ImageView backIv;
    public TextView titleTv;
    public ProductListView listView;
    public SingleProductView singleProductView;
    public ProductListCardView productListCardView;
    public LoadingFlashView loadingFlashView;
    public CommonEmptyView emptyView;
    public ViewGroup container;
    public ViewGroup titleGroup;

    public NestedScrollView scrollView;
    public RelativeLayout rlPay;

    /**
     * Holds the chosen pay channel. Its getChannel() value feeds the click and impression reports,
     * the order request and the request's sign.
     */
    public PayChannelCheckView payCheckView;
    public TextView payTv;
    /**
     * The pay button checks this view's selected state, not its visibility. setData selects it by
     * default, so a hidden box counts as accepted.
     */
    public ImageView ivAgreement;
    public TextView tvAgreement;

    public View mRootView;
    public ViewGroup rlBackground;
    public View vLine;

    /**
     * Created in initData through ViewModelProvider, scoped to this fragment. It stays null when
     * payData is missing, which requestSinglePayInfo and onDestroy check for.
     */
    public SinglePayViewModel singlePayViewModel;
    public SinglePayData payData;

    /**
     * Starts at DEFAULT_STATE and is changed only by updateProduct(boolean,
     * ProductCollectionItem). pay and getPayOrderRequest ignore it for page type 2, where the pack
     * view supplies all purchase data.
     */
    public int curState = DEFAULT_STATE;
    /**
     * Null until the SUCCESS branch of the pay observer stores it, and each later SUCCESS replaces
     * it. onResume, backView, switchDefaultView, setData and report test it for null before
     * reading it.
     */
    public SingleVipContentOrderResponse response;

    /**
     * Pack section used only for page type 2. setData shows it and hides the single product and
     * collection views, and the other branch does the reverse.
     */
    public LinearLayout llPack;
    public TextView tvPackTitle;
    public PackageListCardView packageListCardView;
    public TextView tvPackTime;

    @Override
    public void onClick(View v) {
        // The pay button pays at once when the agreement box is selected, and otherwise asks for
        // consent first. The channel report below is sent in both cases, even if the consent
        // dialog is later cancelled.
        if (v == payTv) {
            if (ivAgreement.isSelected()) {
                //直接跳支付页面
                pay();
            } else {
                //显示选择协议的对话框
                showDialog();
            }
            // Channel 1 and every other channel value map to the two fixed channel labels in the
            // click report.
            if (payCheckView.getChannel() == 1) {
                //微信
                report("clck", "wechat");
            } else { //支付宝
                report("clck", "alipay");
            }
        } else if (v == closeIv) {
            dismiss();
        } else if (v == backIv) {
            backView();
        } else if (v == ivAgreement) {
            // The toggle runs before the report, so the state describes the box after the tap: "0"
            // when it has just become selected and "1" when it has just been cleared.
            setSelectState();
            reportCheck("clck", (ivAgreement.isSelected() ? "0" : "1"), "checkbox_pay_view_protocol");
        } else if (v == tvAgreement) {
            jumpAgreement();
        }
        // Every click, whichever view it came from, is passed to the event collector after the
        // branch above has handled it.
        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * Returns from the collection detail list to the main layout. It restores the title and its
     * background for the page type, hides the list and back arrow, and shows the scroll view
     * again. The back arrow and the back key handler in setonKeyListener both call it.
     */
    private void backView() {
        // For page type 2 the title comes from the response's topTitle on a white background.
        // Otherwise a fixed title is shown on the grey color.
        if (response != null && response.pageType == 2) {
            ONAViewHelper.bindTextInfo(titleTv, response.topTitle);
            titleGroup.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            titleTv.setText("购买完整版");
            titleGroup.setBackgroundColor(getResources().getColor(R.color.color_F0F3F7));
        }

        UIHelper.setViewVisibility(listView, View.GONE);
        UIHelper.setViewVisibility(backIv, View.INVISIBLE);
        UIHelper.setViewVisibility(scrollView, View.VISIBLE);

        // Unlike switchDefaultView, this also brings back rlPay, which switchListView hides.
        UIHelper.setViewVisibility(rlPay, View.VISIBLE);

    }

    /**
     * Opens the agreement page by dispatching an Action whose url wraps a web page address. The
     * test page is chosen only when the app is in debug mode and the environment manager reports 1
     * or 2; otherwise the regular page is used.
     */
    private void jumpAgreement() {
        Action action = new Action();
        action.url = "zalnetia://pelvania.com/H5BaseActivity?url=" + ((AppContextHolder.isDebugMode() && (ServerEnvMgr.INSTANCE.isTestEnv() == 2 || ServerEnvMgr.INSTANCE.isTestEnv() == 1)) ? "https://m.video-site.example/static/anode_test/pay_screen.html?test=on" : "https://m.video-site.example/static/pay_screen.html");
        ActionUtils.dispatchAction(getContext(), action);
    }

    /**
     * Flips the agreement box and picks its icon from the old value: a box that was selected gets
     * the unchecked icon, and one that was not gets the checked icon. This keeps the icon in line
     * with the new selected state.
     */
    private void setSelectState() {
        boolean selected = ivAgreement.isSelected();
        ivAgreement.setSelected(!selected);
        ivAgreement.setImageResource(selected ? R.drawable.icon_pay_uncheck : R.drawable.icon_pay_check);
    }

    /**
     * Initial layout applied in onCreateView before any data arrives. response is still null at
     * that point, so the fixed-title branch runs. Unlike backView, this leaves rlPay as it is.
     */
    private void switchDefaultView() {
        if (response != null && response.pageType == 2) {
            ONAViewHelper.bindTextInfo(titleTv, response.topTitle);
            titleGroup.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            titleTv.setText("购买完整版");
            titleGroup.setBackgroundColor(getResources().getColor(R.color.color_F0F3F7));
        }

        UIHelper.setViewVisibility(listView, View.GONE);
        UIHelper.setViewVisibility(backIv, View.INVISIBLE);
        UIHelper.setViewVisibility(scrollView, View.VISIBLE);
    }

    /**
     * Builds a map from purchase type to purchase contents and passes it, with the order request,
     * to the pay holder as BuyType.BUY_SINGLE. For page type 2 the contents go under the "vid" key
     * from the pack view. Otherwise they come from the single product view or from every poster in
     * the product list card view, depending on curState.
     */
    private void pay() {
        HashMap<String, ArrayList<String>> payMap = new HashMap<>();
        if (response.pageType == 2) {
            payMap.put("vid", packageListCardView.getPurchaseContent());
            MidasPayHolder.getInstance().pay(getActivity(), getPayOrderRequest(), BuyType.BUY_SINGLE, payMap);

        } else {
            if (curState == DEFAULT_STATE) {
                payMap.put(singleProductView.getPurchaseType(), singleProductView.getPurchaseContent());
            } else {
                ArrayList<ProductDecorPoster> data = productListCardView.getContent();
                if (!data.isEmpty()) {
                    // Posters that share a purchase type are merged into one list. For posters
                    // ("vid", [a]) and ("vid", [b, c]) the map ends up with "vid" -> [a, b, c].
                    // The put after addAll is what stores a newly created list.
                    for (int i = 0; i < data.size(); ++i) {
                        ArrayList<String> content = payMap.get(data.get(i).purchaseType);

                        if (content == null) {
                            content = new ArrayList<>();
                        }
                        content.addAll(data.get(i).purchaseContent);
                        payMap.put(data.get(i).purchaseType, content);
                    }
                }
            }
            MidasPayHolder.getInstance().pay(getActivity(), getPayOrderRequest(), BuyType.BUY_SINGLE, payMap);
        }
    }

    /**
     * Consent dialog shown when the pay button is tapped while the agreement is unselected. Cancel
     * only closes it, and confirm selects the agreement box and pays. Tapping its first message
     * view opens the agreement page, and an impression report is sent each time the dialog is
     * shown.
     */
    private void showDialog() {
        new CommonDialog.Builder(getActivity())
                .setStyle(6)
                .setTitle("确认开通")
                .setContentText("我已阅读并同意《付费服务协议》\n确认开通该套餐")
                .setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    // Cancel reports state "0" and leaves the agreement box unselected, so the
                    // next pay tap asks again.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        reportCheck("clck", "0", "dialog_pay_view_protocol");
                    }
                })
                .setButton(DialogInterface.BUTTON_POSITIVE, "继续开通", new DialogInterface.OnClickListener() {
                    // The confirm path toggles the agreement box, which was unselected when the
                    // dialog opened, before paying. A later tap on the pay button then pays
                    // without this dialog.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //同意协议后直接支付
                        setSelectState();
                        dialog.dismiss();
                        pay();
                        reportCheck("clck", "1", "dialog_pay_view_protocol");
                    }
                })
                .setButtonOrientation(1)
                .setButtonTextStyle(DialogInterface.BUTTON_POSITIVE, 1)
                .setButtonTextStyle(DialogInterface.BUTTON_NEGATIVE, 1)
                .show()
                .getMessageView_one()
                .setOnClickListener(new View.OnClickListener() {
                    // Tapping the agreement text inside the consent dialog opens the same page as
                    // tvAgreement, and the tap is passed to the event collector by hand.
                    @Override
                    public void onClick(View v) {
                        jumpAgreement();
                        EventCollector.getInstance().onViewClicked(v);
                    }
                });
        // Impression for the consent dialog, sent with an empty state so reportCheck adds no state
        // key.
        reportCheck("imp", "", "dialog_pay_view_protocol");
    }

    /**
     * Registered in registerListener and removed in onDestroy. Only entering picture-in-picture
     * mode causes a reaction, which is to close the dialog; leaving that mode and the other
     * callbacks do nothing.
     */
    public PictureInPictureModeObserver.IOnPictureInPictureListener pictureInPictureListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {
        @Override
        public void pausePipPlay() {

        }

        @Override
        public void onPipModeChanged(boolean isInPictureInPictureMode, Activity activity) {
            if (isInPictureInPictureMode == true) {
                //进入到画中画模式，关闭当前弹框
                dismiss();
            }
        }

        @Override
        public void onUserLeaveHint(Activity activity) {

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pay holder is initialised with the host activity here, before any view exists or any
        // pay call can run.
        MidasPayHolder.getInstance().init(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature is requested before the view is returned, because a window feature
        // has to be requested before the dialog's content is set.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // The order matters. Views must be found before switchDefaultView touches them, and
        // initData must create the view model before registerListener observes its live data.
        mRootView = loadView(inflater);
        initView();
        switchDefaultView();
        initData();
        registerListener();
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first data request is sent once the activity exists. Its result arrives through the
        // observer registered in onCreateView.
        requestSinglePayInfo();
    }

    /**
     * Binds every view field from the inflated layout, and later methods use these fields without
     * null checks. The empty view starts with the generic error icon until showEmptyViewByType
     * picks one.
     */
    private void initView() {
        rlBackground = mRootView.findViewById(R.id.rl_background);
        vLine = mRootView.findViewById(R.id.v_line);
        titleGroup = mRootView.findViewById(R.id.title_group);
        totalPriceTv = mRootView.findViewById(R.id.total_price_tv);
        savePriceTv = mRootView.findViewById(R.id.save_price_tv);
        titleTv = mRootView.findViewById(R.id.title_tv);
        closeIv = mRootView.findViewById(R.id.close_iv);
        singleProductView = mRootView.findViewById(R.id.single_product_view);
        productListCardView = mRootView.findViewById(R.id.produce_list_view);
        listView = mRootView.findViewById(R.id.list_view);

        llPack = mRootView.findViewById(R.id.ll_pack);
        tvPackTitle = mRootView.findViewById(R.id.tv_pack_title);
        packageListCardView = mRootView.findViewById(R.id.package_list_view);
        tvPackTime = mRootView.findViewById(R.id.tv_pack_time);

        rlPay = mRootView.findViewById(R.id.pay_rl);
        payCheckView = mRootView.findViewById(R.id.pay_check_view);
        payTv = mRootView.findViewById(R.id.pay_tv);
        ivAgreement = mRootView.findViewById(R.id.iv_agreement);
        tvAgreement = mRootView.findViewById(R.id.tv_agreement);

        scrollView = mRootView.findViewById(R.id.scroll_view);
        backIv = mRootView.findViewById(R.id.back_iv);
        loadingFlashView = mRootView.findViewById(R.id.loading);
        container = mRootView.findViewById(R.id.container);
        emptyView = mRootView.findViewById(R.id.common_empty_view);
        emptyView.setIcon(R.drawable.error_white);
    }

    /**
     * Reads the SinglePayData argument. Without it the dialog dismisses itself and the view model
     * is not created, leaving singlePayViewModel null.
     */
    private void initData() {
        if (getArguments() != null) {
            payData = (SinglePayData) getArguments().getSerializable(SINGLE_PAY_KEY);
        }
        if (payData == null) {
            dismiss();
            return;
        }
        singlePayViewModel = new ViewModelProvider(this).get(SinglePayViewModel.class);
    }

    /**
     * Sends clicks to onClick and the empty view's retry to a new request, and registers the
     * observers. The pay result, account and picture-in-picture observers are unregistered again
     * in onDestroy.
     */
    private void registerListener() {
        productListCardView.setOnClickListener(this);
        backIv.setOnClickListener(this);
        payTv.setOnClickListener(this);
        closeIv.setOnClickListener(this);
        ivAgreement.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        emptyView.setOnRefreshListener(index -> {
            requestSinglePayInfo();
        });
        PayResultNotifier.getInstance().addObserver(uploadResult);
        AccountUserInfoObservable.getInstance().registerObserver(accountListener);
        // Observed with this fragment as lifecycle owner, so delivery stops by itself once the
        // fragment is destroyed.
        singlePayViewModel.getResultMutableLiveData().observe(this, getSinglePayObserver());
        PictureInPictureModeObserver.register(pictureInPictureListener);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Repeats the channel impression on each resume, but only after a response has loaded and
        // while the fragment is still attached.
        if (payData != null && response != null && payCheckView != null && !isDetached()) {
            if (payCheckView.getChannel() == 1) {
                //微信
                report("imp", "wechat");
            } else { //支付宝
                report("imp", "alipay");
            }
        }
    }

    /**
     * Closes the dialog when a pay result arrives with code 0 for BUY_SINGLE or BUY_VIP while the
     * activity is neither destroyed nor finishing. Other codes and buy types leave the dialog
     * open.
     */
    public PayResultNotifier.PayResultObserver uploadResult = resultBean -> {
        if (resultBean.getResultCode() == 0 && getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            if (resultBean.getBuyType() == BuyType.BUY_SINGLE) {
                dismiss();
            } else if (resultBean.getBuyType() == BuyType.BUY_VIP) {
                dismiss();
            }
        }
    };

    /**
     * Any change of account user info closes the dialog, whatever the new state is.
     */
    public AccountUserInfoObservable.AccountUserInfoObserver accountListener = new AccountUserInfoObservable.AccountUserInfoObserver() {
        //当前登录状态发生变更
        @Override
        public void onAccountUserInfoChange(AccountUserInfoWrapper userInfoWrapper) {
            dismiss();
        }
    };

    /**
     * Factory that stores the data in the arguments bundle under SINGLE_PAY_KEY, so it is kept
     * across fragment recreation and read back by initData.
     */
    public static SinglePayDialog newInstance(SinglePayData singlePayData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(SINGLE_PAY_KEY, singlePayData);
        SinglePayDialog singleVodStateDialog = new SinglePayDialog();
        singleVodStateDialog.setArguments(bundle);
        return singleVodStateDialog;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change closes the dialog instead of laying it out again.
        dismiss();
    }

    @Override
    public void onDestroy() {
        // Detaches the listeners added in registerListener before teardown. The view-model check
        // covers the case where initData dismissed early and never created it.
        PayResultNotifier.getInstance().unregisterObserver(uploadResult);
        PictureInPictureModeObserver.unRegister(pictureInPictureListener);
        AccountUserInfoObservable.getInstance().unregisterObserver(accountListener);
        if (singlePayViewModel != null) {
            singlePayViewModel.getResultMutableLiveData().removeObserver(getSinglePayObserver());
        }
        super.onDestroy();
    }

    /**
     * Inflates the layout against the dialog window's content view without attaching it. It also
     * turns the window into a transparent, bottom-gravity sheet that can be cancelled by back or
     * by a tap outside.
     */
    private View loadView(LayoutInflater inflater) {
        Window window = getDialog().getWindow();
        View view = inflater.inflate(R.layout.dialog_single_pay, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the window size and the key listener are set again each time the
        // dialog becomes visible.
        Dialog dialog = getDialog();
        if (dialog != null) {
            setLayout(dialog);
            setonKeyListener(dialog);
        }
    }

    private void setLayout(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The height leaves room for a 16:9 strip as wide as the screen. For a 1080 x 2400
            // screen, 1080 * 9 / 16 = 607 in integer math, so the dialog is 2400 - 607 = 1793
            // pixels high.
            int height = AppUtils.getScreenHeight() - AppUtils.getScreenWidth() * 9 / 16;
            window.setLayout(width, height);
        }
    }

    private void setonKeyListener(Dialog dialog) {
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            // The back key is consumed only while the collection detail list is visible, and it
            // returns to the main layout. In every other case it falls through to the dialog's
            // normal cancel.
            if (keyCode == KeyEvent.KEYCODE_BACK && listView != null && listView.getVisibility() == View.VISIBLE) {
                backView();
                return true;
            }
            return false;
        });
    }


    /**
     * Sends the order request built from productId, itemType and itemId. It does nothing when the
     * view model or payData is missing. It is called when the activity is created and on an
     * empty-view retry.
     */
    private void requestSinglePayInfo() {
        if (singlePayViewModel != null && payData != null) {
            singlePayViewModel.getSinglePayInfo(new SingleVipContentOrderRequest(payData.productId, payData.itemType, payData.itemId));
        }
    }


    public Observer<PayResult> getSinglePayObserver() {
        return payResult -> {
            // START shows only the loading view. FAILED shows the empty view with an icon chosen
            // by failure type. SUCCESS stores the response, shows the content container and fills
            // it through setData.
            switch (payResult.getState()) {
                case START:
                    UIHelper.setViewVisibility(emptyView, View.GONE);
                    UIHelper.setViewVisibility(container, View.GONE);
                    UIHelper.setViewVisibility(loadingFlashView, View.VISIBLE);
                    loadingFlashView.startAnimation(null);
                    break;
                case FAILED:
                    UIHelper.setViewVisibility(emptyView, View.VISIBLE);
                    UIHelper.setViewVisibility(container, View.GONE);
                    UIHelper.setViewVisibility(loadingFlashView, View.GONE);
                    showEmptyViewByType(payResult.getFailedType());
                    loadingFlashView.cancelAnimation();
                    break;
                case SUCCESS:
                    response = payResult.getOrderResponse();
                    loadingFlashView.cancelAnimation();
                    UIHelper.setViewVisibility(listView, View.GONE);
                    UIHelper.setViewVisibility(emptyView, View.GONE);
                    UIHelper.setViewVisibility(loadingFlashView, View.GONE);
                    UIHelper.setViewVisibility(container, View.VISIBLE);
                    setData();

                    // For these two error codes the content is still set up first. Then a message
                    // dialog with the server's errMsg is shown, and this dialog closes at once.
                    if (response.errCode == 2004
                            || response.errCode == 2005) {
                        new CommonDialog.Builder(getActivity())
                                .setMessage(response.errMsg)
                                .setButton(DialogInterface.BUTTON_POSITIVE,
                                        R.string.loginimpl_module_confirm_str,
                                        new DismissClickListener(this))
                                .create()
                                .show();
                        dismiss();
                    }
                    break;
            }
        };
    }

    /**
     * NET_ERROR gets the no-network icon and RESPONSE_NULL gets the empty icon. Every other
     * failure type falls back to the error icon.
     */
    private void showEmptyViewByType(FailedType failedType) {
        switch (failedType) {
            case NET_ERROR:
                emptyView.setIcon(R.drawable.no_net_white);
                break;
            case RESPONSE_NULL:
                emptyView.setIcon(R.drawable.empty_white);
                break;
            default:
                emptyView.setIcon(R.drawable.error_white);
                break;
        }
    }

    /**
     * Fills the content from response in this order: background colors, the channel view, the
     * agreement box, the pay text, then either the pack layout (page type 2) or the single product
     * and collection layout, and finally the impression reports.
     */
    private void setData() {
        if (response == null) {
            return;
        }

        if (response.pageType == 2) {
            rlBackground.setBackgroundColor(getResources().getColor(R.color.white));
            titleGroup.setBackgroundColor(getResources().getColor(R.color.white));
            UIHelper.setViewVisibility(vLine, View.VISIBLE);
            payCheckView.setIconOffset(0);
        } else {
            rlBackground.setBackgroundColor(getResources().getColor(R.color.color_F0F3F7));
        }

        payCheckView.setSinglePayData(payData, response);

        //设置选协议
        ivAgreement.setSelected(true);
        UIHelper.setViewVisibility(ivAgreement, View.GONE);
        // brandType is split on commas, and each entry is tried in order until isBrand returns
        // true. For "x,y" a match on "x" stops the loop. On a match the box is shown unselected,
        // so the user must agree before paying. An empty brandType keeps the hidden, accepted
        // default.
        String brandType = response.brandType;
        if (!TextUtils.isEmpty(brandType)) {
            String[] brandTypes = brandType.split(",");
            boolean isSupport = false;
            for (String brandItem : brandTypes) {
                isSupport = isBrand(brandItem);
                if (isSupport) {
                    break;
                }
            }
            if (isSupport) {
                ivAgreement.setSelected(false);
                UIHelper.setViewVisibility(ivAgreement, View.VISIBLE);
                reportCheck("imp", "", "checkbox_pay_view_protocol");
            }
        }

        // The pay button's text comes from the response's purchaseText.
        ONAViewHelper.bindTextInfo(payTv, response.purchaseText);

        if (response.pageType == 2) {

            UIHelper.setViewVisibility(llPack, View.VISIBLE);
            UIHelper.setViewVisibility(singleProductView, View.GONE);
            UIHelper.setViewVisibility(productListCardView, View.GONE);


            // On page type 2 the first price item, if any, sets the title and price before the
            // user picks another one. The pack view's callback repeats the same update for each
            // later pick.
            if (response.packItem != null
                    && response.packItem.priceItemList != null
                    && response.packItem.priceItemList.size() > 0) {
                updateProduct(response.packItem.priceItemList.get(0));

            }

            if (response.packItem != null) {
                ONAViewHelper.bindTextInfo(tvPackTitle, response.packItem.firstLine);
                ONAViewHelper.bindTextInfo(tvPackTime, response.packItem.secondLine);
            }
            packageListCardView.setData(response, payData);
            packageListCardView.setCallBack(new PackageListCardView.OnPriceItemSelectedListener() {
                @Override
                public void onPriceItemSelected(PriceItem item) {
                    updateProduct(item);
                }
            });

        } else {
            UIHelper.setViewVisibility(llPack, View.GONE);
            UIHelper.setViewVisibility(singleProductView, View.VISIBLE);
            UIHelper.setViewVisibility(productListCardView, View.VISIBLE);

            titleTv.setText("购买完整版");

            singleProductView.setData(response, payData);
            productListCardView.setData(response, payData);

            // Starts on the single product as the default selection, which sets curState to
            // DEFAULT_STATE.
            updateProduct(true, null);

            productListCardView.setCallBack(new ProductListCardView.CardCallback() {
                @Override
                public void onItemClick(int position, ProductCollectionItem item) {
                    // The position is checked against the collection list before the list data is
                    // set. The switch to the list still happens when it is out of range, keeping
                    // whatever data the list had before.
                    if (position >= 0 && position < response.collectionItemList.itemList.size()) {
                        listView.setData(response.collectionItemList.itemList.get(position));
                    }
                    switchListView(item);
                }

                @Override
                public void onSelectChanged(ProductCollectionItem item, boolean isBackToDefault) {
                    // isBackToDefault true passes false, which sets PRODUCT_LIST_DETAIL_STATE and
                    // uses the card view's price. isBackToDefault false sets DEFAULT_STATE and
                    // uses the single product's price.
                    updateProduct(!isBackToDefault, item);
                }
            });
        }

        if (payData != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("item_id", payData.itemId);
            map.put("item_type", payData.itemType);
            // is_bundle_pack is 1 for page type 2 and 0 for every other page type.
            map.put("is_bundle_pack", response.pageType == 2 ? 1 : 0);
            report("imp", "pay_view_cashier", map);
        }

        // If onResume ran before the response arrived, it skipped the channel impression, so that
        // impression is also sent here once data is in place.
        if (payData != null && payCheckView != null && !isDetached()) {
            if (payCheckView.getChannel() == 1) {
                //微信
                report("imp", "wechat");
            } else { //支付宝
                report("imp", "alipay");
            }
        }
    }

    /**
     * A rule entry matches when it equals Build.MANUFACTURER ignoring case, or when the lowercased
     * model name contains it. For rule "abc", manufacturer "ABC" matches, and so does model
     * "Abc-10". A rule with capitals can match only through the manufacturer.
     */
    public boolean isBrand(String strRuleBrand) {
        String brand = Build.MANUFACTURER;
        String model = DeviceInfoHook.getModel();
        if (strRuleBrand.equalsIgnoreCase(brand)) {
            return true;
        }
        return model != null && model.toLowerCase().contains(strRuleBrand);
    }

    /**
     * true selects the single product and false selects the collection, setting curState and
     * copying that view's price into the price bar. For the single product, the saving line is
     * shown only for VIP responses. For a collection it is shown only when the saving is above
     * zero, and VIP styling is then added.
     */
    private void updateProduct(boolean isSelected, ProductCollectionItem item) {
        //当默认价格有数据之后，判断当前是单部的还是打包的
        if (isSelected) {
            curState = DEFAULT_STATE;
            totalPriceTv.setPrice(singleProductView.getPrice());
            savePriceTv.setText("会员已优惠" + FloatFormatter.formatFloat(singleProductView.getSavePrice()) + "元");
            if (response.isVip) {
                switchVipStyle();
                UIHelper.setViewVisibility(savePriceTv, View.VISIBLE);
            } else {
                UIHelper.setViewVisibility(savePriceTv, View.GONE);
            }
        } else {
            curState = PRODUCT_LIST_DETAIL_STATE;
            totalPriceTv.setPrice(productListCardView.getPrice());
            savePriceTv.setText("已优惠" + FloatFormatter.formatFloat(productListCardView.getSavePrice()) + "元");
            if (productListCardView.getSavePrice() > 0) {
                UIHelper.setViewVisibility(savePriceTv, View.VISIBLE);
                if (response.isVip) {
                    switchVipStyle();
                }
            } else {
                UIHelper.setViewVisibility(savePriceTv, View.GONE);
            }
        }
    }

    /**
     * Used for page type 2: the chosen price item sets the title and price, the price view
     * switches to its black style, and the saving line is hidden.
     */
    private void updateProduct(PriceItem item) {
        ONAViewHelper.bindTextInfo(titleTv, item.topTitle);
        totalPriceTv.setPrice(item.price);
        totalPriceTv.updateBlackStyle();
        UIHelper.setViewVisibility(savePriceTv, View.GONE);
    }

    /**
     * Shows the collection detail list. If the item has a first line, it sets the title from it
     * and sends a preview report. It then shows the back arrow and hides the scroll view and pay
     * bar; backView or the back key undoes this.
     */
    private void switchListView(ProductCollectionItem item) {
        if (item != null && item.firstLine != null) {
            titleTv.setText(item.firstLine.text);
            reportList(item.packageId);
        }

        titleGroup.setBackgroundColor(getResources().getColor(R.color.white));
        UIHelper.setViewVisibility(listView, View.VISIBLE);
        UIHelper.setViewVisibility(backIv, View.VISIBLE);
        UIHelper.setViewVisibility(scrollView, View.GONE);

        UIHelper.setViewVisibility(rlPay, View.GONE);

    }

    /**
     * Applies VIP styling to the total price and to both product views together, so they stay
     * visually consistent.
     */
    private void switchVipStyle() {
        totalPriceTv.updateVipStyle();
        singleProductView.applyVipStyle();
        productListCardView.applyVipStyle();
    }

    /**
     * Product id and purchase data come from the same source pay() uses. That is the pack view for
     * page type 2, then payData and the single product view for DEFAULT_STATE, and otherwise the
     * product list card view.
     */
    public PayOrderRequest getPayOrderRequest() {
        String productId = "";
        if (response.pageType == 2) {
            productId = packageListCardView.getProductId();
        } else {
            if (curState == DEFAULT_STATE) {
                productId = payData.productId;
            } else {
                productId = productListCardView.getProductId();
            }
        }

        // Falls back to an empty token when no response is held.
        String token = response != null ? response.token : "";
        // The sign is HashUtils.stringMd5 over a fixed pattern. For channel 1, productId "p" and
        // token "t", the hashed text is "channel=1&productId=p&token=t". The same channel value is
        // then put into the request.
        String sign = HashUtils.stringMd5(String.format("channel=%s&productId=%s&token=%s", payCheckView.getChannel(), productId, token));

        PayOrderRequest payOrderRequest = new PayOrderRequest();
        if (response.pageType == 2) {
            payOrderRequest.purchaseContent = packageListCardView.getPurchaseContent();
            payOrderRequest.purchaseType = packageListCardView.getPurchaseType();
        } else {
            if (curState == DEFAULT_STATE) {
                payOrderRequest.purchaseContent = singleProductView.getPurchaseContent();
                payOrderRequest.purchaseType = singleProductView.getPurchaseType();
            } else {
                payOrderRequest.purchaseContent = productListCardView.getPurchaseContent();
                payOrderRequest.purchaseType = productListCardView.getPurchaseType();
            }
        }
        payOrderRequest.sign = sign;
        payOrderRequest.productId = productId;
        payOrderRequest.channel = payCheckView.getChannel();
        return payOrderRequest;
    }

    /**
     * Impression report for opening a collection preview. It carries the item id and type when
     * payData exists, and always carries the package id.
     */
    private void reportList(String packageId) {

        HashMap<String, Object> extra = new HashMap<>();
        if (payData != null) {
            extra.put("item_id", payData.itemId);
            extra.put("item_type", payData.itemType);
        }
        extra.put("package_id", packageId);

        // Every report here nests the same page context: udf_kv holds the event id, cur_pg
        // (previous page id, page depth and current page id) and the extras. The provider's common
        // params are merged at the top level.
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("eid", "pay_view_package_preview");
        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());

        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", ReportCenter.getPageDepth() + "");
        cur_pg.put("pgid", ReportCenter.getCurPageId() + "");

        map.put("cur_pg", cur_pg);
        map.putAll(extra);
        params.put("udf_kv", map);

        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("imp", params, "");
    }

    /**
     * Pay-button report under event pay_view_purchase. For page type 2 the item id and type come
     * from the pack view. Otherwise they come from payData, plus the package id when in the
     * collection state or, for impressions, whenever the card view has a package id.
     */
    private void report(String opera, String payChannel) {
        HashMap<String, Object> extra = new HashMap<>();
        if (response != null && response.pageType == 2) {

            extra.put("item_id", packageListCardView.getItemId());
            extra.put("item_type", packageListCardView.getPurchaseType());


        } else {
            if (payData != null) {
                extra.put("item_id", payData.itemId);
                extra.put("item_type", payData.itemType);
            }
            if (curState == PRODUCT_LIST_DETAIL_STATE || ("imp".equals(opera) && !TextUtils.isEmpty(productListCardView.getPackageId()))) {
                extra.put("package_id", productListCardView.getPackageId());
            }
        }
        extra.put("pay_channel", payChannel);

        Map<String, Object> params = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("eid", "pay_view_purchase");
        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());

        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", ReportCenter.getPageDepth() + "");
        cur_pg.put("pgid", ReportCenter.getCurPageId() + "");

        map.put("cur_pg", cur_pg);
        map.putAll(extra);
        params.put("udf_kv", map);

        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(opera, params, "");
    }

    /**
     * Generic report with a caller-chosen event id and extras. Unlike the other report methods, it
     * also puts is_bound = 0 at the top level of the params.
     */
    private void report(String opera, String way, HashMap<String, Object> extra) {

        Map<String, Object> params = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("eid", way);
        params.put("is_bound", 0);
        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());

        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", ReportCenter.getPageDepth() + "");
        cur_pg.put("pgid", ReportCenter.getCurPageId() + "");

        map.put("cur_pg", cur_pg);
        map.putAll(extra);
        params.put("udf_kv", map);
        params.putAll(ReportCenter.getReportProvider().getCommonParams());

        MTAReport.reportWithKeyValues(opera, params, "");
    }

    /**
     * Reports agreement events. The state key is added only when state is non-empty, so
     * impressions, which pass "", carry no state.
     */
    private void reportCheck(String opera, String state, String way) {
        HashMap<String, Object> extra = new HashMap<>();
        if (!TextUtils.isEmpty(state)) {
            extra.put("state", state);
        }


        Map<String, Object> params = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("eid", way);


        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());

        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", ReportCenter.getPageDepth() + "");
        cur_pg.put("pgid", ReportCenter.getCurPageId() + "");

        map.put("cur_pg", cur_pg);
        map.putAll(extra);
        params.put("udf_kv", map);

        params.putAll(ReportCenter.getReportProvider().getCommonParams());

        MTAReport.reportWithKeyValues(opera, params, "");
    }
}
