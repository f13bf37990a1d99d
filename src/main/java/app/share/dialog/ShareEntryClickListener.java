/*
 * One callback carrying the host activity, the chosen item type and the share parameters, leaving
 * the actual sharing to the implementer.
 */
package app.share.dialog;

import android.app.Activity;

import app.share.model.ShareParams;

import com.tencent.videolite.android.share.api.bean.SimpleShareItemType;

/**
 * 分享面板入口点击的接口
 */
public interface ShareEntryClickListener {
    void onShareEntryClick(Activity activity, SimpleShareItemType model, ShareParams shareParams);
}
