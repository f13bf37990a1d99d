/*
 * Receives a share result whose code and message may both be null, and an AI reply tagged with an
 * integer platform type and declared non-null.
 */
package app.share.dialog;

import com.tencent.videolite.android.datamodel.cctvjce.AIReplyResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 分享回调
 */
public interface ShareResultListener {

    /**
     * 分享回调
     * @param code  分享消息码
     * @param msg   分享结果信息说明
     */
    void onShareResult(@Nullable Integer code, @Nullable String  msg);
    void onReplyReceived(int platformType,@NotNull AIReplyResponse aiReply);

}
