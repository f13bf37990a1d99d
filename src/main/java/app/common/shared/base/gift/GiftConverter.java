package app.common.shared.base.gift;

import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.datamodel.cctvjce.LiveGiftItem;
import com.tencent.videolite.android.datamodel.cctvjce.LiveGiftMsgItem;

import java.util.UUID;

import app.account.AccountManager;

/**
 * Turns a gift the user has just sent into the gift message shown in the live room, before the
 * server echoes it: the gift, sent by the logged-in user, under a local message id.
 */
public class GiftConverter {

    public static LiveGiftMsgItem convert(LiveGiftItem giftItem) {
        AccountUserInfoWrapper userInfo = AccountManager.getInstance().getUserInfo();
        return new LiveGiftMsgItem(UUID.randomUUID().toString(), giftItem,
                userInfo != null ? userInfo.accountUserInfo : null);
    }
}
