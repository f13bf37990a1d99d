/*
 * Caches reusable players by layer type and style, so a later playback can take one back instead
 * of building a new player. init must run first: while sInit is false, acquire returns null,
 * recycle returns false and preCreatePlayer does nothing. After that, checkState falls back to a
 * default pool if sReusablePlayers is still null. acquire and recycle both build their key with
 * generateCacheKey, so a player released under one layer and style pair is only handed out again
 * to a builder with the same pair.
 */
package com.tencent.videolite.android.component.player;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.PlayerLayerType;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.reuse.AbsReusablePlayer;
import com.tencent.videolite.android.component.player.reuse.MappingPools;

/**
 * player池，用于缓存播放器给下次播放使用
 */
public class PlayerPool {

    /**
     * Total pool capacity used only when checkState has to create the pool itself.
     */
    public static final int DEFAULT_POOL_SIZE = 2;

    /**
     * Per-key limit used only by the checkState fallback pool.
     */
    public static final int DEFAULT_MAX_COUNT_PER_TYPE = 1;

    public static final String CACHE_SPLIT = "_";

    /**
     * One static pool shared by every caller, mapping each cache key to its idle players.
     */
    public static MappingPools.MappingPool<AbsReusablePlayer> sReusablePlayers;

    /**
     * Gates every public entry point; init is the only place in this class that sets it.
     */
    public static boolean sInit = false;

    /**
     * 通过这个方法初始化 Player 池化
     *
     * @param maxCountPerType 每种类型的最大数量
     * @param poolSize 最大的容量
     */
    public static void init(int maxCountPerType, int poolSize) {
        // Assigning a new pool leaves any players cached in the previous pool unreachable through
        // this class.
        sReusablePlayers = new MappingPools.SynchronizedMappingPool<>(maxCountPerType, poolSize);
        sInit = true;
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_PlayerPool", "", "initUploadLog pool size : " + poolSize);
    }

    /**
     * 预创建
     * */
    public static void preCreatePlayer(PlayerLayerType layerType, PlayerStyle style) {
        if (!sInit) {
            return;
        }

        checkState();

        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_PlayerPool", "", "preCreate : " + generateCacheKey(layerType, style));

        // Builds a player for the pair and at once hands it to recycleToPool, so the first acquire
        // for this key can hit the cache.
        PlayerBuilder
                .newBuilder()
                .playerLayerType(layerType)
                .style(style)
                .cache(false)
                .build()
                .recycleToPool();

    }

    /**
     * 对外提供 Player 使用权
     *
     * @param playerBuilder 参数
     * @return 缓存中的 Player，未命中时为 null
     */
    public static Player acquire(PlayerBuilder playerBuilder) {
        if (!sInit) {
            return null;
        }
        checkState();
        String key = generateCacheKey(playerBuilder.getPlayerLayerType(), playerBuilder.getPlayerStyle());
        AbsReusablePlayer player = sReusablePlayers.acquire(key);
        if (player != null) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_PlayerPool", "", "acquire : hit cache :" +  key);
            // On a hit, the pooled player is rebuilt with the caller's builder, so it takes the
            // new request's settings rather than those of its last use.
            player.reBuild(playerBuilder);
        } else {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_PlayerPool", "", "acquire : miss cache :" +  key);
        }
        return player;
    }

    /**
     * 回收 Player
     *
     * @param player 准备回收的 Player
     * @return true 回收成功，false 回收失败
     */
    public static boolean recycle(Player player) {
        if (!sInit) {
            return false;
        }
        checkState();
        // Only AbsReusablePlayer subclasses can enter the pool; anything else is reported and
        // rejected.
        if (!(player instanceof AbsReusablePlayer)) {
            LogTools.dispatchReport("SimpleTracer", "PlayerTrace_Main_PlayerPool", "", "only AbsReusablePlayer can recycle to pool");
            return false;
        }

        // The key comes from the player's own info, so it matches the key acquire builds from a
        // builder with the same layer type and style.
        PlayerLayerType playerLayerType = player.getPlayerContext().getPlayerInfo().getPlayerLayerType();
        PlayerStyle playerStyle = player.getPlayerContext().getPlayerInfo().getPlayerStyle();

        // The result is whatever the pool's release returns, logged and passed back to the caller
        // unchanged.
        boolean success = sReusablePlayers.release(generateCacheKey(playerLayerType, playerStyle),
                (AbsReusablePlayer) player);
        LogTools.dispatchAction("SimpleTracer", "PlayerTrace_Main_PlayerPool", "", "recycle : " + success);
        return success;
    }

    public static void checkState() {
        if (sReusablePlayers == null) {
            LogTools.dispatchReport("SimpleTracer", "PlayerTrace_Main_PlayerPool", "", "layerPool not call init");
            sReusablePlayers = new MappingPools.SynchronizedMappingPool<>(
                    DEFAULT_MAX_COUNT_PER_TYPE, DEFAULT_POOL_SIZE);
        }
    }

    /**
     * Joins the two values' string forms with "_": types printing "A" and "B" give "A_B". A null
     * argument becomes the text "null".
     */
    public static String generateCacheKey(PlayerLayerType playerLayerType, PlayerStyle playerStyle) {
        return playerLayerType + CACHE_SPLIT + playerStyle;
    }
}
