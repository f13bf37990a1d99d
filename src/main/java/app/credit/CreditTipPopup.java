/*
 * A full-width, 40dp, non-focusable popup that tells the user about a credit task and offers a
 * login or view button. Callers build it, call setTask to fill the title and taskId, optionally
 * call setAction, then show it. Showing sends an impression report and posts a visible
 * PopupVisibilityEvent on the default EventBus. Dismissing cancels showTask and hideTask and posts
 * an invisible event. LoginClickListener and LoginClickCallback reach the popup's private state
 * through the static helpers. Every report goes through sendReport, which nests its fields under
 * udf_kv for MTAReport.
 */
package app.credit;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.modules.login.userinfo.UserAccount;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.Task;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.account.AccountManager;
import app.config.flags.AppContextHolder;
import app.config.flags.KvConfig;
import app.ai.digest.markdown.PageIdProvider;
import app.route2.ActionUtils;
import app.image.request.ImageRequestBuilder2;
import n.z.h0.a.v2.report.ReportCenter;

//积分tip
public class CreditTipPopup extends PopupWindow {

    // 弹窗最外层布局
    public RelativeLayout rootLayout;
    // 关闭按钮
    public ImageView closeView;
    // 弹窗标题
    public TextView titleText;
    // 登录按钮
    public TextView loginText;
    // 登录头像
    public LiteImageView loginIcon;
    // 上下文引用
    public WeakReference<Context> contextRef;
    // 点击动作
    public Action action;
    /**
     * These callbacks are scheduled elsewhere through HandlerUtils; dismiss removes and clears
     * both so neither runs after closing.
     */
    public Runnable showTask;
    public Runnable hideTask;
    /**
     * Set by setTask; LoginClickCallback reads it through getTask to complete the task after a
     * successful login.
     */
    public Task task;
    /**
     * Copied from task.id; it stays 0 until setTask runs, so reports sent before then carry "0".
     */
    public long taskId;

    public static String TAG = "LotteryCreditTip";

    // 供登录按钮点击监听及登录回调使用的静态方法
    public static long getTaskId(CreditTipPopup popup) {
        return popup.taskId;
    }

    /**
     * Forwards to the private reportClick, so the event is sent with type clck.
     */
    public static void reportPopupEvent(CreditTipPopup popup, String eventCode, String paramName, String value) {
        popup.reportClick(eventCode, paramName, value);
    }

    public static void jumpToIntegralPage(CreditTipPopup popup) {
        popup.openIntegralPage();
    }

    public static Task getTask(CreditTipPopup popup) {
        return popup.task;
    }

    public CreditTipPopup(Context context) {
        super(context);
        // Held weakly so the popup does not keep its Activity alive; openIntegralPage checks it
        // before dispatching.
        contextRef = new WeakReference<>(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The 40dp height is converted with the application context, for example 120px at density
        // 3.
        setHeight(UIHelper.dpToPx(AppContextHolder.getAppContext(), 40.0F));
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Touchable but not focusable, so the buttons respond while focus stays with the window
        // underneath.
        setFocusable(false);
        setTouchable(true);
        rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_credit_popupview, null);
        setContentView(rootLayout);
        bindViews();
        // Every newly built popup resets the stored dismissed flag to false.
        KvConfig.lotteryPopupViewDismiss.setValue(false);
    }

    private void openIntegralPage() {
        Action action = this.action;
        // When no Action was set, a fallback action opening an H5 page is built; in debug builds
        // that page is the integral test URL.
        if (action == null) {
            // 默认积分基础测试页
            String integralUrl = AppContextHolder.isDebug()
                    ? "https://m.video-app.example/static/anode_test/integral.html?test=on"
                    : "";
            action = new Action();
            action.url = "zalnetia://pelvania.com/H5BaseActivity" +
                    "?url=" + integralUrl;
        }
        // Dispatch only while the context is still reachable; otherwise the click does nothing.
        if (contextRef != null && contextRef.get() != null) {
            ActionUtils.dispatchAction(contextRef.get(), action);
        }
    }

    // 超过6个字符时截断并追加省略号
    private String abbreviateText(String text) {
        // For example, "abcdefgh" becomes "abcdef...", while "abcdef" and null come back
        // unchanged.
        return text != null && text.length() > 6 ? text.substring(0, 6) + "..." : text;
    }

    private void bindViews() {
        closeView = rootLayout.findViewById(R.id.lottery_popup_view_close);
        titleText = rootLayout.findViewById(R.id.text);
        loginText = rootLayout.findViewById(R.id.text_login);
        closeView = rootLayout.findViewById(R.id.lottery_popup_view_close);
        loginIcon = rootLayout.findViewById(R.id.login_icon_iv);
        // Closing dismisses first and then reports credit_popup_close with the current taskId as a
        // string.
        closeView.setOnClickListener(v -> {
            dismiss();
            String taskId = String.valueOf(this.taskId);
            reportClick("credit_popup_close", "credit_task_id", taskId);
            EventCollector.getInstance().onViewClicked(v);
        });
        // Shows the login state as of construction; a later change is reflected only if
        // updateLoginView is called again.
        updateLoginView();
        loginText.setOnClickListener(new LoginClickListener(this));
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public void updateLoginView() {
        if (LoginServer.getInstance().isLoggedIn()) {
            loginText.setText("查看");
            loginIcon.setVisibility(View.VISIBLE);
            UserAccount account = AccountManager.getInstance().getCurrentUserAccount();
            AccountUserInfoWrapper wrapper = AccountManager.getInstance().getUserInfoWrapper();
            String headImgUrl = "";
            // The avatar URL comes from the wrapper's strHead if present, otherwise from the
            // account itself, and stays empty with no account; on a load error the loader shows
            // the default avatar.
            if (account != null) {
                if (wrapper != null && wrapper.accountUserInfo != null) {
                    headImgUrl = wrapper.accountUserInfo.strHead;
                } else {
                    headImgUrl = account.getHeadImgUrl();
                }
            }
            ImageRequestBuilder2.create()
                    .loadStringWithScale(loginIcon, headImgUrl, ImageView.ScaleType.CENTER_CROP)
                    .setCircleBorder()
                    .setCacheEnabled(true)
                    .setError(R.drawable.icon_default_avatar, ImageView.ScaleType.CENTER)
                    .execute();
            loginIcon.setVisibility(View.GONE);
        } else {
            loginText.setText("登录领取");
            loginIcon.setVisibility(View.GONE);
        }
    }

    public void setTask(Task task) {
        this.task = task;
        this.taskId = task.id;
        // A completedCount of n picks the text at index n-1, so 2 picks index 1, and the list must
        // then hold at least n entries. With no completions the first text is used if there is
        // one; otherwise the title is left unchanged.
        if (task.completedCount >= 1) {
            titleText.setText(task.completePopupText.get(task.completedCount - 1));
        } else if (task.completePopupText != null && !task.completePopupText.isEmpty()) {
            titleText.setText(task.completePopupText.get(0));
        }
    }

    public String getPopupText(Task task) {
        String tip = "";
        if (task != null) {
            tip = task.name;
            int completedCount = task.completedCount;
            ArrayList<String> completePopupText = task.completePopupText;
            // The result starts as task.name and is replaced only when completedCount is above 1
            // and within the list, for example 3 with three texts gives index 2. A count of 1
            // keeps the name, unlike setTask. A null task gives "".
            if (completedCount > 1 && completePopupText != null && completedCount <= completePopupText.size()) {
                tip = completePopupText.get(completedCount - 1);
            }
        }
        return tip;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int xOffset, int y) {
        super.showAtLocation(parent, gravity, xOffset, y);
        // The impression report is sent after the window is shown, with type imp and taskId as a
        // string.
        sendReport("credit_popup", "credit_task_id", "" + taskId, "imp");
        org.greenrobot.eventbus.EventBus.getDefault().post(new PopupVisibilityEvent(true));
    }

    @Override
    public void dismiss() {
        // Any Throwable is caught, so if one step throws, the later steps, including
        // super.dismiss, are skipped without notice.
        try {
            HandlerUtils.removeCallbacks(showTask);
            HandlerUtils.removeCallbacks(hideTask);
            showTask = null;
            hideTask = null;
            org.greenrobot.eventbus.EventBus.getDefault().post(new PopupVisibilityEvent(false));
            super.dismiss();
        } catch (Throwable throwable) {
        }
    }

    @Override
    public View getContentView() {
        return getRootLayout();
    }

    private void reportClick(String eventCode, String paramName, String value) {
        sendReport(eventCode, paramName, value, "clck");
    }

    private void sendReport(String eCode, String paramName, String value, String type) {
        try {
            // The resulting map is udf_kv holding eid, paramName=value and cur_pg, where cur_pg
            // holds ref_pg with the current report page id, pg_stp as the depth and pgid from
            // PageIdProvider. Any Exception while building or sending is dropped.
            Map<String, Object> map = new HashMap<>();
            Map<String, Object> data = new HashMap<>();
            data.put("eid", eCode);
            data.put(paramName, value);
            Map<String, Object> pgKv = new HashMap<>();

            Map<String, Object> refPg = new HashMap<>();
            refPg.put("pgid", ReportCenter.getCurPageId());
            pgKv.put("ref_pg", refPg);

            pgKv.put("pg_stp", ReportCenter.getPageDepth() + "");
            pgKv.put("pgid", PageIdProvider.getPageId() + "");

            data.put("cur_pg", pgKv);
            map.put("udf_kv", data);
            // Common params are merged after udf_kv, so a common key named udf_kv would replace
            // it.
            map.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues(type, map, "");
        } catch (Exception e) {
        }
    }

    /**
     * Posted on the default EventBus, with true from showAtLocation and false from dismiss.
     */
    public static class PopupVisibilityEvent {
        public boolean visible;

        public PopupVisibilityEvent(boolean visible) {
            this.visible = visible;
        }
    }

}
