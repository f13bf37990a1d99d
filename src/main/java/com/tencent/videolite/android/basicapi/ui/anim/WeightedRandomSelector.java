/*
 * Picks an item at random with probability in proportion to its weight, using running totals built
 * once in the constructor.
 */
package com.tencent.videolite.android.basicapi.ui.anim;

import java.util.List;
import java.util.Random;

public final class WeightedRandomSelector<T> {
    private final List<T> items;
    private final double[] cumulativeWeights;
    private final Random random = new Random();

    public WeightedRandomSelector(List<T> items, List<? extends Number> weights) {
        if (items.isEmpty() || items.size() != weights.size()) {
            throw new IllegalArgumentException("items and weights must be non-empty and of equal size");
        }
        this.items = items;
        this.cumulativeWeights = new double[weights.size()];
        double total = 0;
        for (int i = 0; i < weights.size(); i++) {
            // Negative weights count as 0, so such an item is never picked while any weight is
            // positive; e.g. weights 2, -1, 3 give totals 2, 2, 5.
            total += Math.max(0, weights.get(i).doubleValue());
            this.cumulativeWeights[i] = total;
        }
    }

    public T select() {
        double total = this.cumulativeWeights[this.cumulativeWeights.length - 1];
        // All weights zero or negative: every item is equally likely.
        if (total <= 0) {
            return this.items.get(this.random.nextInt(this.items.size()));
        }
        // The target lies in [0, total) and the first total above it wins; e.g. 3.7 with totals 2,
        // 2, 5 picks index 2.
        double target = this.random.nextDouble() * total;
        for (int i = 0; i < this.cumulativeWeights.length; i++) {
            if (target < this.cumulativeWeights[i]) {
                return this.items.get(i);
            }
        }
        // Fallback that returns the last item if no total exceeds the target.
        return this.items.get(this.items.size() - 1);
    }
}
