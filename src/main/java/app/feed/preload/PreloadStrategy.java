/*
 * Makes preload decisions from the number of cached items and the current position.
 * createStrategies returns three strategies whose cacheCount ranges do not overlap, so for any
 * count at most one of them can answer true.
 */
package app.feed.preload;

import java.util.ArrayList;
import java.util.List;

/*
 * @Describe 预加载策略
 */
public abstract class PreloadStrategy {
    public static final String TAG = "PreloadStrategy";

    public abstract boolean shouldPreload(int cacheCount, int currentPosition);

    // 按已缓存数量分三档：不超过 21、22 到 201、超过 201
    public static List<PreloadStrategy> createStrategies() {
        List<PreloadStrategy> strategies = new ArrayList<>();
        PreloadStrategy strategy0 = new PreloadStrategy() {
            @Override
            public boolean shouldPreload(int cacheCount, int currentPosition) {
                if (cacheCount > 21) {
                    return false;
                }
                // Preload when 3 or fewer items remain past the position: 20 cached at position 17
                // leaves 3 and returns true, while at position 16 it leaves 4 and returns false.
                if (cacheCount - currentPosition > 3) {
                    return false;
                }
                return true;
            }
        };
        PreloadStrategy strategy1 = new PreloadStrategy() {
            @Override
            public boolean shouldPreload(int cacheCount, int currentPosition) {
                if (cacheCount > 21 && cacheCount <= 201) {
                    if (cacheCount - currentPosition > 11) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
        };
        PreloadStrategy strategy2 = new PreloadStrategy() {
            @Override
            public boolean shouldPreload(int cacheCount, int currentPosition) {
                if (cacheCount > 201) {
                    // The remaining gap is compared with 10% of the count as a float: with 300
                    // cached the limit is 30, so position 270 preloads and position 269 does not.
                    if (cacheCount - currentPosition > cacheCount * 0.1f) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
        };
        strategies.add(strategy0);
        strategies.add(strategy1);
        strategies.add(strategy2);
        return strategies;
    }


}
