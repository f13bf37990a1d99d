/*
 * Keeps one scheduled ticket refresh pending while a user is logged in. The constructor registers
 * a LoginServer observer. A login, or a successful refresh, calls refresh(), which posts a task
 * that cancels any pending RefreshTickTask and schedules a new one from the ticket's remaining
 * lifetime; a logout cancels it. scheduleRefresh compares the account's create and expire times
 * with server time, picks one of three stages, and passes the delay and stage to
 * RefreshTickTask.startRefresh.
 */
package app.login.refresh;

import com.tencent.qqlive.modules.login.userinfo.InnerUserAccount;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.newlogin.refresh.RefreshTickTask;

import java.util.Random;

import login.callback.LoginCallback;
import app.ui.util.TimeUtils;

public final class RefreshLoginHelper {


    /**
     * Created eagerly, so the observer is registered as soon as the class is initialised.
     */
    public static final RefreshLoginHelper INSTANCE = new RefreshLoginHelper();

    public static RefreshLoginHelper getInstance() {
        return INSTANCE;
    }

    public static final String TAG = "REFRESH_LOGIN_HELPER";


    public static final long INITIAL_DELAY_MS = 3 * 1000;
    /**
     * 一分钟
     */
    public static final long ONE_MINUTE_MS = 60 * 1000;
    /**
     * 十分钟
     */
    public static final long TEN_MINUTES_MS = 10 * 60 * 1000;

    /**
     * 刷新计划器
     */
    public RefreshTickTask refreshTask;

    public RefreshLoginHelper() {
        registerLoginListener();
    }

    /**
     * 监听登录状态变化，登录或刷新成功后重新调度刷新，退出登录时停止刷新
     */
    private void registerLoginListener() {
        LoginServer.getInstance().registerObserver2(new LoginCallback() {
            /**
             * 登录成功后重新调度刷新
             * @param loginType 登录类型
             * @param errorType 错误类型
             * @param errorMsg 错误消息
             */
            @Override
            public void onLogin(LoginType loginType, int errorType, String errorMsg) {
                // Reschedules whatever errorType is. The log below runs at once, before the posted
                // scheduling task.
                refresh();
                InnerUserAccount account = LoginServer.getInstance().getUserAccount();
                if (account != null) {
                    LogTools.v(TAG, "登录成功，新票据有效期：" + (account.getExpireTime() / 1000) + "秒，开启一个新的刷新周期定时任务");
                } else {
                    LogTools.v(TAG, "登录成功，新票据有效期：无效");
                }
            }


            @Override
            public void onLogout(LoginType loginType, int errorType) {
                LogTools.v(TAG, "登录退出，停止该周期的刷新操作");
                cancelRefresh();
            }

            /**
             * 票据刷新成功后重新调度刷新
             * @param loginType 登录类型
             * @param errorType 错误类型
             */
            @Override
            public void onRefresh(LoginType loginType, int errorType) {
                // A non-zero errorType schedules nothing new here.
                if (errorType == 0) {
                    refresh();
                    InnerUserAccount account = LoginServer.getInstance().getUserAccount();
                    if (account != null) {
                        LogTools.v(TAG, "刷新票据成功，新票据有效期：" + (account.getExpireTime() / 1000) + "秒，开启一个新的刷新周期定时任务");
                    } else {
                        LogTools.v(TAG, "刷新票据成功，新票据有效期：无效");
                    }
                }
            }
        });
    }

    /**
     * Returns a value from 0 to 59,999 ms, drawn from a new Random on each call.
     */
    private long randomJitter() {
        return new Random().nextInt((int) ONE_MINUTE_MS);
    }

    /**
     * 获取距离票据过期剩余的毫秒数
     */
    private long getRemainingMillis() {
        InnerUserAccount account = LoginServer.getInstance().getUserAccount();
        if (account != null) {
            // For example, a ticket created at T that lasts 7,200,000 ms, read at server time
            // T+600,000, leaves 6,600,000 ms. With no account, Long.MAX_VALUE sends
            // scheduleRefresh to its over-ten-minutes branch.
            return account.getCreateTime() + account.getExpireTime() - TimeUtils.getServerTimeMillis();
        } else {
            return Long.MAX_VALUE;
        }
    }

    /**
     * 按距离票据过期的剩余时间调度刷新，分为以下三种：
     * 剩余超过十分钟：延迟到有效期前十分钟；
     * 剩余一到十分钟：延迟到有效期前约三分钟，再加上随机时间；
     * 剩余不足一分钟：立即刷新票据。
     */
    private void scheduleRefresh() {
        RefreshTickTask.RefreshStage refreshType;

        long remainingMillis = getRemainingMillis();

        long delayMillis = 0;

        // Both boundaries are inclusive: exactly 60,000 ms left refreshes at once, and exactly
        // 600,000 ms takes the middle branch.
        if (remainingMillis <= ONE_MINUTE_MS) { // 距离有效期不足一分钟
            delayMillis = 0;
            refreshType = RefreshTickTask.RefreshStage.LessOneMinute;
            LogTools.v(TAG, "距离有效期还有" + (remainingMillis / 1000) + "秒，小于1分钟，立即刷新票据");

        } else if(remainingMillis <= TEN_MINUTES_MS){ // 十分钟以内
            // 计算当前时间距离有效期还有多少分钟（时间跨度为剩余时间减3分钟）
            long remainingMinutes = (remainingMillis / 1000) / 60;
            // Minutes are truncated, so 450,000 ms gives 7 minutes and a base delay of 4 minutes
            // plus jitter, 240,000 to 299,999 ms in total. With 2 minutes left, delayMinutes is -1
            // and the sum can fall below zero.
            long delayMinutes = remainingMinutes - 3;
            // 不足三分钟时日志中的分钟数记为0
            long shownMinutes = 0;
            if (delayMinutes >= 0) {
                shownMinutes = remainingMinutes;
            }
            delayMillis = randomJitter() + delayMinutes * 60 * 1000; // 加上随机时间
            refreshType = RefreshTickTask.RefreshStage.LessTenMinute;
            LogTools.v(TAG, "距离有效期还有" + shownMinutes + "分钟，大于1分钟小于10分钟，" + (delayMillis / 1000) + "秒后刷新票据");

        } else {    // 距离有效期超过十分钟，延迟到有效期前十分钟
            // For example, 7,200,000 ms left gives a 6,600,000 ms delay, ten minutes before
            // expiry.
            delayMillis = remainingMillis - TEN_MINUTES_MS;
            refreshType = RefreshTickTask.RefreshStage.TenMinute;
            LogTools.v(TAG, "距离有效期还有" + (remainingMillis/1000) + "秒，大于十分钟" + (delayMillis/1000) + "秒后刷新票据");
        }

        // A new task replaces the field; refresh() cancels the previous one before calling here.
        refreshTask = new RefreshTickTask();
        refreshTask.startRefresh(delayMillis, refreshType);
    }

    public void refresh() {
        // Runs through HandlerUtils.post, and the login check happens when the task runs, so a
        // logout between posting and running skips scheduling.
        HandlerUtils.post(() -> {
            if (LoginServer.getInstance().isLoggedIn()) {
                cancelRefresh();
                scheduleRefresh();
            }
        });
    }

    /**
     * Clears the field after stopping, so repeated calls do nothing. onLogout calls this directly
     * rather than through post.
     */
    public void cancelRefresh() {
        if (refreshTask != null) {
            refreshTask.stopRefresh();
            refreshTask = null;
        }
    }
}
