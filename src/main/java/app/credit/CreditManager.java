/*
 * Wires the credit features together and gives pages one entry point to them. The constructor
 * registers a login observer that, on both login and logout, clears video credits and then
 * refreshes the task list. It also registers the follow, like and generic credit listeners. The
 * tip-popup calls (getCreditAccount, attachView, onPageResume) pass straight to
 * LotteryCreditLogic. getTodayDate supplies the day string that CreditTaskManager stores and
 * compares to limit guest rewards.
 */
package app.credit;

import android.app.Activity;
import android.view.View;

import login.callback.LoginCallback;
import app.eventbus.index.SingletonFactory;

import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.credit.VideoCreditLogic;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 *
 * 积分管理
 *
 */
public class CreditManager {

  public static final String TAG = "CreditManager";
  public static SingletonFactory<CreditManager> instanceProvider = new SingletonFactory<CreditManager>() {
    @Override
    public CreditManager create(Object... params) {
      return new CreditManager();
    }
  };

  public static CreditManager getInstance() {
    return instanceProvider.get();
  }

  public CreditManager() {
    // Credits are cleared before tasks are refreshed, so balances from the previous account are
    // dropped first. refreshTasks then picks the authenticated or the guest task endpoint from the
    // new login state.
    LoginServer.getInstance().registerObserver2(new LoginCallback() {
      @Override
      public void onLogin(LoginType type, int result, String exception) {
        super.onLogin(type, result, exception);
        VideoCreditLogic.getInstance().clearCredits();
        CreditTaskManager.getInstance().refreshTasks();
      }

      @Override
      public void onLogout(LoginType type, int result) {
        super.onLogout(type, result);
        VideoCreditLogic.getInstance().clearCredits();
        CreditTaskManager.getInstance().refreshTasks();
      }
    });
    FollowCreditLogic.getInstance().registerFollowObserver();
    LikeCreditLogic.getInstance().registerListener();
    CreditLogic.getInstance().registerListener();
  }

  public CreditTipPopup getCreditAccount(){
    LotteryCreditLogic logic = LotteryCreditLogic.getInstance();
    CreditTipPopup tipView = logic.getTipView();
    return tipView;
  }

  /**
   * 刷新用户积分和任务
   */
  public void reload(){
    // This re-initializes credits, refreshes tasks and requests the lottery config in sequence;
    // the requests are issued back to back and do not wait for one another.
    VideoCreditLogic.getInstance().initialize();
    CreditTaskManager.getInstance().refreshTasks();
    LotteryCreditLogic.getInstance().requestConfig();
  }

  public void attachView(Activity activity, View view){
    LotteryCreditLogic.getInstance().attachViews(activity, view);
  }

  /** 立即隐藏积分提示 */
  public void onPageResume(){
    LotteryCreditLogic.getInstance().hideTipNow();
  }


  /**
   * Builds a new formatter per call in the device's default time zone and locale.
   * CreditTaskManager compares the result with strings it stored earlier, so changing the pattern
   * would make stored dates never match.
   */
  public static String getTodayDate() {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    return sdf.format(new Date());
  }

}
