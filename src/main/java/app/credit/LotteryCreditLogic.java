/*
 * Shows queued credit task popups one at a time over an attached activity, through a shared
 * LotteryCreditLogic singleton. enqueueTask posts to a Handler that copies the task into a deque
 * and shows it at once only if the deque was empty. Each shown popup schedules its own dismissal
 * after DISPLAY_DURATION_MS, and each dismissal removes the head and posts a show for the next
 * task. attachViews must be called first, and requestConfig supplies the Action given to each
 * popup. Landscape mode, picture-in-picture and a rating dialog that is showing or pending all
 * stop a popup from appearing.
 */
package app.credit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.credit.CommonCreditLogic;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.PointEnterCfg;
import com.tencent.videolite.android.datamodel.cctvjce.Task;
import com.tencent.videolite.android.datamodel.cctvjce.UcenterCfgRequest;
import com.tencent.videolite.android.datamodel.cctvjce.UcenterCfgResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.rating.RatingManager;
import app.config.flags.AppContextHolder;
import app.eventbus.index.SingletonFactory;
import org.jetbrains.annotations.NotNull;

public class LotteryCreditLogic extends CommonCreditLogic {

    private static final String TAG7 = "LotteryCreditLogic";

    /**
     * 显示界面的ms数
     */
    private static final int DISPLAY_DURATION_MS = 6000;

    private static final int MSG_ENQUEUE = 1;

    private static final int MSG_SHOW = 2;

    private static final int MSG_DISMISS = 3;

    private static final SingletonFactory<LotteryCreditLogic> factory = new SingletonFactory<LotteryCreditLogic>() {
        @Override
        public LotteryCreditLogic create(Object... args) {
            return new LotteryCreditLogic();
        }
    };

    public static LotteryCreditLogic getInstance() {
        return factory.get();
    }

    /**
     * Weak references let the singleton outlive the activity and view without keeping them alive.
     */
    private WeakReference<Activity> activityRef;

    /**
     * 要显示的popup的依附view
     */
    private WeakReference<View> viewRef;

    /**
     * 当前弹窗
     */
    private CreditTipPopup tipView;

    /**
     * 当前是否在显示中
     */
    private boolean tipShowing;

    /**
     * 当前是否是横屏模式
     */
    private boolean landscapeMode = false;

    /**
     * 记录创建任务队列
     */
    private Deque<Task> taskQueue = new ArrayDeque<>();

    /**
     * The head of taskQueue is the task being shown or about to be shown, and every change to the
     * queue made through messages runs on this Handler's thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @NotNull
        private Task copyTask(Task task) {
            // The copy taken at enqueue makes the queued item a separate Task object from the one
            // the caller still holds.
            return new Task(task.id, task.name, task.icon, task.description, task.point,
                    task.taskType, task.jumpAppLink, task.onlineTime, task.offlineTime, task.createTime,
                    task.updateTime, task.buryList, task.status, task.completePopupText, task.maxCompleteCount,
                    task.completedCount);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ENQUEUE: {
                    //入列时候，复制一份传进来
                    Task taskCopy = copyTask((Task) msg.obj);
                    //加入列表
                    taskQueue.add(taskCopy);
                    //如果当前列表就一条，说明立即执行显示
                    if (taskQueue.size() == 1) {
                        // A size of 1 means nothing was queued ahead, so the task is shown now;
                        // otherwise it waits until dismissCurrentTip removes the tasks ahead of
                        // it.
                        Message.obtain(getHandler(LotteryCreditLogic.this), MSG_SHOW, taskCopy).sendToTarget();
                    }
                }
                break;
                case MSG_SHOW:
                //显示
                {
                    // Any other pending show messages are dropped, so only this task is displayed.
                    removeMessages(MSG_SHOW);
                    Task task = (Task) msg.obj;
                    showTip(task);
                }
                break;
                case MSG_DISMISS: {
                    // Removing the scheduled 6000 ms auto-dismiss stops it from later closing the
                    // next tip too early when this dismissal comes sooner.
                    removeMessages(MSG_DISMISS);
                    dismissTip(LotteryCreditLogic.this);
                }
                break;
            }
        }
    };

    PlayerScreenStyleObserver.PlayerScreenStyleListener screenStyleListener;

    private LotteryCreditLogic() {
        screenStyleListener = new PlayerScreenStyleObserver.PlayerScreenStyleListener() {
            @Override
            public void enterPortraitSW(Context context) {
                // Leaving landscape only clears the flag; nothing is redisplayed until the next
                // MSG_SHOW.
                setLandscapeMode(false);
            }

            @Override
            public void enterPortraitLW(Context context) {
                setLandscapeMode(true);
                //横屏模式，点赞不显示任何气泡View.
                getHandler(LotteryCreditLogic.this).sendEmptyMessage(MSG_DISMISS);
            }

            @Override
            public void enterLandscapeLW(Context context) {
                setLandscapeMode(true);
                //横屏模式，点赞不显示任何气泡View.
                getHandler(LotteryCreditLogic.this).sendEmptyMessage(MSG_DISMISS);
            }

        };
        PlayerScreenStyleObserver.getInstance().registerListener(screenStyleListener);

        // Entering PiP cancels the pending auto-dismiss and dismisses at once, which also advances
        // the queue; the show posted for the next task is then rejected by showTip while PiP
        // lasts.
        PictureInPictureModeObserver.register(new PictureInPictureModeObserver.IOnPictureInPictureListener() {
            @Override
            public void onPipModeChanged(boolean isPipMode, Activity activity) {
                //小窗模式没有点赞气泡
                if (isInPipMode(LotteryCreditLogic.this)) {
                    if (getHandler(LotteryCreditLogic.this) != null) {
                        getHandler(LotteryCreditLogic.this).removeMessages(MSG_DISMISS);
                    }
                    dismissTip(LotteryCreditLogic.this);
                }
            }

            @Override
            public void pausePipPlay() {

            }

            @Override
            public void onUserLeaveHint(Activity activity) {
            }
        });
    }

    private static boolean isInPipMode(LotteryCreditLogic likeTipPopupsLauncher) {
        return likeTipPopupsLauncher.isActivityInPip();
    }

    private static Handler getHandler(LotteryCreditLogic likeTipPopupsLauncher) {
        return likeTipPopupsLauncher.handler;
    }

    private static void dismissTip(LotteryCreditLogic likeTipPopupsLauncher) {
        likeTipPopupsLauncher.dismissCurrentTip();
    }

    private boolean setLandscapeMode(boolean l) {
        return landscapeMode = l;
    }

    private Action action;

    private static Action setAction(LotteryCreditLogic likeTipPopupsLauncher, Action action) {
       return likeTipPopupsLauncher.action = action;
    }

    /**
     * 初始化Popup
     */
    private void ensureTipView() {
        // A new popup is built on every show, replacing the previous reference.
        if (isActivityAlive()) {
            tipView = new CreditTipPopup(activityRef.get());
        }
    }

    /**
     * 隐藏当前的气泡
     */
    private void dismissCurrentTip() {
        // With no live activity it returns before polling, so the queue is left unchanged.
        if (!isActivityAlive()) {
            return;
        }

        // Errors from dismissing are swallowed, and the queue still advances below.
        try {
            if (tipView != null && tipView.isShowing()) {
                tipView.dismiss();
                tipView = null;
                tipShowing = false;
            }
        } catch (Throwable ignore) {

        }

        //poll掉第一个
        taskQueue.poll();
        // An empty queue ends the chain, and the next enqueue starts it again.
        if (taskQueue.peekFirst() == null) {
            return;
        }
        //并且取头部的数据并显示当前列表中的第一个气泡
        Message.obtain(handler, MSG_SHOW, taskQueue.peekFirst()).sendToTarget();
    }

    private boolean isActivityInPip() {
        if (!isActivityAlive()) {
            return false;
        }
        return PipControllerUtils.isInPip(activityRef.get());
    }

    /**
     * False before attachViews, after the activity is garbage-collected, or once it is finishing
     * or destroyed.
     */
    private boolean isActivityAlive() {
        if (activityRef == null) {
            return false;
        }
        Activity activity = activityRef.get();
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }

    private void showTip(Task task) {
        if (task == null) {
            return;
        }
        //不存在，则不创建显示操作了
        if (!isActivityAlive()) {
            return;
        }

        if (isActivityInPip()) {
            return;
        }

        if (RatingManager.getInstance().isDialogShowingOrPending()) {
            return;
        }

        //横屏模式，不显示气泡
        if (landscapeMode) {
            // In landscape each show turns into a dismiss that removes the head and posts the next
            // task, so with three queued tasks all three are drained without any popup appearing.
            handler.sendEmptyMessage(MSG_DISMISS);
            return;
        }

        try {
            View view = viewRef != null ? viewRef.get() : null;
            if (view != null) {
                ensureTipView();
                tipView.setTask(task);
                tipView.setAction(action);
                tipView.updateLoginView();
                tipView.setAnimationStyle(R.style.credit_tip_anim_style);
                // Anchored at the bottom of the attached view, raised by 64 dp converted to
                // pixels, and showing the Action from the last successful requestConfig, or null
                // before then.
                tipView.showAtLocation(view, Gravity.BOTTOM, 0, UIHelper.dpToPx(AppContextHolder.getContext(), 64.0F));
                tipShowing = true;
                //提示自动关闭
                handler.sendEmptyMessageDelayed(MSG_DISMISS, DISPLAY_DURATION_MS);
            }
        } catch (Exception e) {
        }
    }

    public CreditTipPopup getTipView() {
        return tipView;
    }

    public void requestConfig() {
        //请求任务配置接口
        UcenterCfgRequest ucenterCfgRequest = new UcenterCfgRequest();
        // On failure it only prints the stack trace, so action keeps its previous value.
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(ucenterCfgRequest).setStatePending().setCallback(new BaseRequest.RequestCallback() {
            @Override
            public void onSuccess(int taskCode, RequestData requestData, ResponseData responseData) {
                if (responseData != null && responseData.getResult() instanceof UcenterCfgResponse) {
                    UcenterCfgResponse taskResponse = (UcenterCfgResponse) responseData.getResult();
                    // Only errCode 0 with a non-null pointEnterCfg updates action; any other
                    // response is ignored.
                    if(taskResponse.errCode == 0) {
                        PointEnterCfg pointEnterCfg = taskResponse.pointEnterCfg;
                        if(pointEnterCfg != null) {
                            setAction(LotteryCreditLogic.this, pointEnterCfg.action);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int taskCode, RequestData requestData, ResponseData responseData, Throwable failCause) {
                failCause.printStackTrace();

            }
        }).getRequestType();
    }

    /**
     * 隐藏当前tip，并移除待显示的消息
     */
    public void hideTipNow() {
        // Removing MSG_SHOW affects only shows pending at the time of the call; the dismiss runs
        // later and may still post a show for the next queued task.
        handler.sendEmptyMessage(MSG_DISMISS);
        handler.removeMessages(MSG_SHOW);
    }

    /**
     * 持有context
     *
     * @param activity 目标activity
     * @param view     气泡依附的view
     */
    public void attachViews(Activity activity, View view) {
        // Later shows use these references until attachViews is called again.
        this.activityRef = new WeakReference<>(activity);
        viewRef = new WeakReference<>(view);
    }

    /**
     * 排队任务
     */
    public void enqueueTask(Task task) {
        // The Task is queued to the Handler and is copied only when the message is handled.
        Message.obtain(handler, MSG_ENQUEUE, task).sendToTarget();
    }

}
