/*
 * Checks a remote signature against one recomputed locally and reports the outcome as a
 * TVKSigResult holding code 1, 2 or 3 and a message. When the enable_sig_check switch is off, it
 * returns code 1 without checking anything.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.verfigy;

import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.HashUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;

public class TVKSigUtil {
    public static final String TAG = "MediaPlayerMgr[TVKSigVerifyUtil.java]";
    public static final String[] sigStrArray
            = {"SIG_SALT_PLACEHOLDER_0", "SIG_SALT_PLACEHOLDER_1", "SIG_SALT_PLACEHOLDER_2", "SIG_SALT_PLACEHOLDER_3",
            "SIG_SALT_PLACEHOLDER_4", "SIG_SALT_PLACEHOLDER_5", "SIG_SALT_PLACEHOLDER_6", "SIG_SALT_PLACEHOLDER_7",
            "SIG_SALT_PLACEHOLDER_8", "SIG_SALT_PLACEHOLDER_9"};

    public static TVKSigResult isValid(String remotSig, long vKey, String extraInfo) {
        // 返回码：1 校验成功，2 远端签名为空，3 校验失败
        TVKSigResult sigResult = new TVKSigResult(3, "");
        if (!TVKMediaPlayerConfig.PlayerConfig.enable_sig_check.getValue()) {
            sigResult.setRetCode(1);
            return sigResult;
        }
        boolean flag = false;
        String sigStr = "sig verification failed";
        int retCode = 3;
        if (remotSig == null || "".equals(remotSig)) {
            LogUtil.error(TAG, "sig verification failed!! remote sig is null.");
            retCode = 2;
            sigStr = "remote sig is null.";
        } else {
            // The last decimal digit of vKey picks the entry, for example vKey 1234 picks
            // sigStrArray[4]. Occurrences of the remote signature in extraInfo are replaced by
            // that entry, the result is hashed, and the first 40 characters are compared with the
            // remote signature, ignoring case.
            int index = (int) (vKey % 10);
            String sigStr2 = extraInfo.replace(remotSig, sigStrArray[index]);
            String localSig = HashUtils.hash(sigStr2).substring(0, 40);
            flag = remotSig.equalsIgnoreCase(localSig);
            if (flag) {
                sigStr = "sig verification success";
                retCode = 1;
            }
        }
        sigResult.setRetCode(retCode);
        sigResult.setMessage(sigStr);
        return sigResult;
    }
}
