package com.tencent.videolite.android.common.config.kv;

import app.obmetec.typed.KvBoolean;

/**
 * One-time player guides: true until the guide has been shown.
 */
public class KvKeys {
    public static final KvBoolean KV_NEED_SHOW_TV_CHANNEL_GUIDE_VIEW = new KvBoolean("kv_need_show_tv_channel_guide_view", true);
    public static final KvBoolean KV_NEED_SHOW_FREE_VIEW = new KvBoolean("kv_need_show_free_view", true);
}
