/*
 * Describes one like or unlike request by item id, scene, state and type, with shared constants
 * for state values, scene names and key suffixes.
 */
package app.like.core;

import android.text.TextUtils;

import com.tencent.videolite.android.like.LikeStateBean;

public class LikeRequestBean {

    public static final byte STATE_LIKE = 1;
    public static final byte STATE_UNLIKE = 2;
    public static final String SCENE_VERTICAL = "vertical";
    public static final String SCENE_VERTICAL_LIVE = "vertical_live";
    public static final String SUFFIX_LIKE = "_like";
    public static final String SUFFIX_UNLIKE = "_unlike";
    public static final String SUFFIX_NUMBER = "_number";
    public static final String SUFFIX_NO_NUMBER = "_no_number";
    public String id;
    /**
     * 场景
     */
    public String scene;
    /**
     * This default from LikeStateBean is always replaced, because the only constructor assigns
     * state from its argument.
     */
    public byte state = LikeStateBean.STATE_UNLIKE;
    public byte type;

    public LikeRequestBean(String id, String scene, byte state, byte type) {
        this.id = id;
        this.scene = scene;
        this.state = state;
        this.type = type;
    }

    public boolean isValid() {
        // TextUtils.isEmpty is true for both null and "", so a request is valid only when id and
        // scene are both non-empty.
        return !TextUtils.isEmpty(id) && !TextUtils.isEmpty(scene);
    }

    @Override
    public String toString() {
        return "LikeCacheBean{" + "id='" + id + '\'' + ", scene=" + scene + '}';
    }
}
