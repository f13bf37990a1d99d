package com.tencent.videolite.android.component.player;

/**
 * Player 构造方式
 */
public interface PlayerSupplier<T extends Player> {

    /**
     * 通过这个方法可以自己定制构造
     *
     * @param playerBuilder {@link PlayerBuilder} 构造参数
     * @return {@link Player} 构建的播放器对象
     */
    T get(PlayerBuilder playerBuilder);
}
