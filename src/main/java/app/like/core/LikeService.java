/*
 * Contract for the like feature: an on/off switch, like and unlike actions, syncing state to the
 * UI, callback registration, and a cache of LikeCacheBean records addressed by keys built from a
 * LikeRequestBean.
 */
package app.like.core;

import android.content.Context;

import com.tencent.videolite.android.like.LikeStateBean;

/**
 * LikeServiceFactory.getService returns a LikeApiImpl typed as this interface, so that class is
 * the implementation callers reach.
 */
public interface LikeService {

    /**
     * 点赞功能开关
     */
    boolean isLikeEnabled();

    /**
     * 点赞
     */
    void like(Context context, LikeStateBean stateBean);

    /**
     * 取消点赞
     */
    void unlike(Context context, LikeStateBean stateBean);

    /**
     * 同步Like到界面
     */
    void syncState(Context context, LikeStateBean stateBean);

    /**
     * 添加注册
     */
    void addCallback(LikeCallback callback);

    /**
     * 移除注册
     */
    void removeCallback(LikeCallback callback);

    /**
     * 加载点赞信息
     */
    LikeCacheBean loadCacheBean(String key);

    /**
     * 缓存点赞信息
     */
    void saveCacheBean(LikeCacheBean LikeCacheBean);

    /**
     * 缓存点赞状态
     */
    void cacheLikeState(LikeStateBean likeStateBean);

    /**
     * 根据RequestBean获取Key
     */
    String buildCacheKey(LikeRequestBean likeRequestBean);
}
