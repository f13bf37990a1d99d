/*
 * A serializable record tying a scene type to its copy: one set for the in-player pay view and one
 * for the pay dialog. Both copy objects start null until filled.
 */
package com.tencent.qqlive.paylogic.metadata;

import java.io.Serializable;

/**
 * <pre>
 * @ClassName:VipPayCopyWriting
 * @desc 不同场景的文案
 * </pre>
 */
public class VipPayCopyWriting implements Serializable {
    /**
     * 场景类型
     */
    public int sceneType = 0;

    /**
     * 播放页支付view的文案
     */
    public PlayerPayViewCopyWriting playerPayCopyWriting = null;

    /**
     * 支付弹窗文案
     */
    public DialogViewCopyWriting payDlgCopyWriting = null;

    @Override
    public String toString() {
        // Delegates to the nested objects' toString, and prints "null" for any copy object that
        // was never set.
        return "VipPayCopyWriting{" +
                "sceneType=" + sceneType +
                ", playerPayCopyWriting=" + playerPayCopyWriting +
                ", payDlgCopyWriting=" + payDlgCopyWriting +
                '}';
    }
}
