/*
 * A singleton that turns share clicks into credit tasks. Once registerListener has added
 * shareListener to the share API, a click on one of the four listed share item types hands the
 * share item's id to the inherited processTask, along with the fixed value 8. getInstance returns
 * the instance held by instanceFactory.
 */
package app.credit;

import android.app.Activity;

import com.tencent.videolite.android.credit.CommonCreditLogic;
import com.tencent.videolite.android.share.api.bean.SimpleShareItemType;

import app.eventbus.index.SingletonFactory;
import app.share2.ShareManager;
import app.share.dialog.ShareEntryClickListener;
import app.share.model.ShareParams;

public class CreditLogic extends CommonCreditLogic {

    /**
     * create ignores its arguments and builds a plain instance; getInstance always reads through
     * this factory.
     */
    public static SingletonFactory<CreditLogic> instanceFactory =
            new SingletonFactory<CreditLogic>() {

                @Override
                public CreditLogic create(Object... context) {
                    return new CreditLogic();
                }
            };



    public static CreditLogic getInstance() {
        return instanceFactory.get();
    }

    // 分享入口点击回调
    public ShareEntryClickListener shareListener = new ShareEntryClickListener() {
        @Override
        public void onShareEntryClick(Activity activity, SimpleShareItemType itemType, ShareParams shareParams) {
            // 仅微信朋友圈、微信好友、QQ、微博分享时处理分享任务
            if (itemType == SimpleShareItemType.TYPE_WEIXIN_CIRCLE
                    || itemType == SimpleShareItemType.TYPE_WEIXIN_FRIENDS
                    || itemType == SimpleShareItemType.TYPE_MOBLE_QQ
                    || itemType == SimpleShareItemType.TYPE_SINA_WEIBO) {
                // For these four types, shareParams and its share item must be non-null, since
                // shareId is read without checks.
                showMessage(shareParams.getShareItem().shareId);
            }
        }
    };

    private void showMessage(String message) {
        // Nothing is displayed here: the string goes unchanged to the inherited processTask with
        // the fixed value 8.
        processTask(message, 8);
    }

    /**
     * Adds shareListener so share clicks trigger share tasks.
     */
    public void registerListener() {
        // Each call passes the same listener object, so repeated calls register it again.
        ShareManager.getShareApi().addShareEntryClickListener(shareListener);
    }

    public CreditLogic() {

    }
}
