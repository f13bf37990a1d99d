/*
 * Turns successful follow events into follow-task credit. registerFollowObserver wraps the adapter
 * field in a WeakFollowListener and registers it with FollowObserver. A success with follow status
 * 1 and type 0 or 1 goes to the inherited processTask with TYPE_FOLLOW; every other success or
 * failure is only logged.
 */
package app.credit;

import app.follow2.FollowListenerAdapter;
import app.follow2.WeakFollowListener;
import app.eventbus.index.SingletonFactory;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.credit.CommonCreditLogic;
import com.tencent.videolite.android.follow.FollowObserver;

/**
 * 处理关注加积分的逻辑
 */
public class FollowCreditLogic extends CommonCreditLogic {

  public static final String TAG6 = "FollowCreditLogic";
  public static SingletonFactory<FollowCreditLogic> instanceProvider = new SingletonFactory<FollowCreditLogic>() {
    @Override
    public FollowCreditLogic create(Object... params) {
      return new FollowCreditLogic();
    }
  };

  public static FollowCreditLogic getInstance() {
    return instanceProvider.get();
  }

  public FollowCreditLogic() {
  }

  /**
   * Held as a field so this object keeps a strong reference to the same adapter instance that the
   * registered wrapper receives.
   */
  public FollowListenerAdapter followObserver = new FollowListenerAdapter() {

    @Override
    public void followSuccess(String dataKey, int followStatus, int type) {
      // Example: type 1 with status 1 awards credit; type 2, or status 0 with any type, is only
      // logged.
      if ((type == 0 || type == 1) && followStatus == 1) {
        awardFollowCredit(dataKey);
      } else {
        LogTools.logVerbose2(TAG6, "followSuccess dataKey = " + dataKey + ",type = " + type + ",state = "+ followStatus);
      }
    }

    @Override
    public void followFail(int errCode, String errMsg, String dataKey) {
      LogTools.logVerbose2(TAG6, "followFail dataKey = " + dataKey + ",errCode = " + errCode + ",errMsg = " + errMsg);
    }
  };

  /**
   * Each call registers a new wrapper; CreditManager's constructor makes this call.
   */
  public void registerFollowObserver() {
    // 注册监听
    FollowObserver.getInstance().registerObserver(new WeakFollowListener(followObserver));
  }

  /**
   * The follow event's data key arrives here as typeId and is passed to processTask unchanged.
   */
  private void awardFollowCredit(String typeId) {
    processTask(typeId, CreditTaskManager.TaskTypeDef.TYPE_FOLLOW);
  }
}
