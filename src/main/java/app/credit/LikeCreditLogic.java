/*
 * Keeps one shared LikeCreditLogic, built lazily through a SingletonFactory, that turns successful
 * likes into credit tasks. The constructor only builds the LikeCallback; registerListener must be
 * called before any like events arrive. A success then flows from the callback through
 * dispatchLike to showLikeCredit, which hands the item id to the inherited processTask.
 */
package app.credit;

import com.tencent.videolite.android.credit.CommonCreditLogic;
import com.tencent.videolite.android.like.LikeStateBean;
import app.like.core.LikeCallback;
import app.like.core.LikeServiceFactory;
import app.eventbus.index.SingletonFactory;

public class LikeCreditLogic extends CommonCreditLogic {

    private LikeCallback likeListener;

    public static LikeCreditLogic getInstance() {
        return factory.get();
    }

    /**
     * create ignores its arguments and always returns a fresh instance; getInstance returns
     * whatever factory.get yields.
     */
    private static SingletonFactory<LikeCreditLogic> factory = new SingletonFactory<LikeCreditLogic>() {
        @Override
        public LikeCreditLogic create(Object... args) {
            return new LikeCreditLogic();
        }
    };

    private LikeCreditLogic() {
        // Every success is passed to super, but only type 2 with the state STATE_LIKE reaches
        // dispatchLike, so unlikes and other types give no credit.
        likeListener = new LikeCallback() {
            @Override
            public void likeSuccess(int type, String id, long newCount, byte like) {
                super.likeSuccess(type, id, newCount, like);
                if(type == 2) {
                    if(like == LikeStateBean.STATE_LIKE) {
                        //点赞成功
                        dispatchLike(LikeCreditLogic.this, id);
                    }
                }
            }
        };
    }

    /**
     * Adds likeListener to the service returned by LikeServiceFactory.
     */
    public void registerListener() {
        LikeServiceFactory.getService().addCallback(likeListener);
    }

    private static void dispatchLike(LikeCreditLogic likeCreditLogic, String id) {
        likeCreditLogic.showLikeCredit(id);
    }

    private void showLikeCredit(String id) {
        // The item id and the fixed value 7 go to the inherited processTask.
        processTask(id, 7);
    }

}
