/*
 * Holds an unreduced numerator/denominator pair, used for a cell's share of the fixed direction
 * and for stair widths. valueOf hands out shared instances for numerators 0..8 and denominators
 * 1..8 and allocates otherwise, so compare with equals, which tests value by cross-multiplication
 * (1/3 equals 2/6). Arithmetic never reduces: equal denominators add or subtract numerators, other
 * pairs multiply denominators, so 1/2 + 1/3 is 5/6 and 1/1 - 1/3 is 2/3.
 */
package com.tencent.qqlive.recycler.layout.section.flow.impl;

/**
 * 分数表示的坐标
 */
public class Fraction {
    /**
     * Table of 9 numerators by 8 denominators; n/d sits at n*8 + d - 1, so 3/4 is entry 27.
     */
    public static class FractionCache {
        public static final int MAX_DENOMINATOR_FRACTION_CACHE = 8;
        public static final Fraction[] FRACTIONS = new Fraction[(MAX_DENOMINATOR_FRACTION_CACHE + 1) * MAX_DENOMINATOR_FRACTION_CACHE];
        static {
            for (int d = 1; d <= MAX_DENOMINATOR_FRACTION_CACHE; ++d) {
                for (int i = 0; i <= MAX_DENOMINATOR_FRACTION_CACHE; ++i) {
                    FRACTIONS[i * MAX_DENOMINATOR_FRACTION_CACHE + d - 1] = new Fraction(i, d);
                }
            }
        }
    }

    // 常量数据
    public static final Fraction ONE_FIRST =  valueOf(1,1);
    /**
     * Left unreduced: 2/2 equals ONE_FIRST by value but keeps denominator 2 in arithmetic.
     */
    public static final Fraction TWO_SECOND =  valueOf(2,2);
    public static final Fraction THREE_THIRDS =  valueOf(3,3);
    public static final Fraction FOUR_QUARTERS =  valueOf(4,4);
    public static final Fraction FIVE_FIFTHS =  valueOf(5,5);
    public static final Fraction SIX_SIXTHS =  valueOf(6,6);
    public static final Fraction ZERO_FIRST =  valueOf(0,1);

    /**
     * Negative numerators, which subFraction can produce, and other out-of-range values get a
     * fresh instance.
     */
    public static Fraction valueOf(int numerator, int denominator) {
        if (numerator < 0 || numerator > FractionCache.MAX_DENOMINATOR_FRACTION_CACHE || denominator <= 0 || denominator > FractionCache.MAX_DENOMINATOR_FRACTION_CACHE) {
            return new Fraction(numerator, denominator);
        }
        return FractionCache.FRACTIONS[numerator * FractionCache.MAX_DENOMINATOR_FRACTION_CACHE + denominator - 1];
    }

    private Fraction(int numerator, int denominator) {
        this.mNumerator = numerator;
        this.mDenominator = denominator;
    }
    public final int mNumerator;
    public final int mDenominator;


    public Fraction addFraction(Fraction o) {
        if (o == null) {
            return this;
        }
        if (o.mDenominator == mDenominator) {
            return valueOf(mNumerator + o.mNumerator, mDenominator);
        }
        return valueOf(mNumerator * o.mDenominator + o.mNumerator * mDenominator, mDenominator * o.mDenominator);
    }
    /**
     * 调整分母
     * 例如 0/1 转 0/3，1/1 转 3/3
     */
    public Fraction changeDenominatorTo(Fraction o) {
        if (o != null && mDenominator ==  o.mDenominator) {
            return this;
        }
        // Integer division truncates: 1/2 moved to thirds becomes 1*3/2 = 1, so 1/3.
        return valueOf(mNumerator * o.mDenominator / mDenominator, o.mDenominator);
    }

    public int getDenominator() {
        return mDenominator;
    }

    public int getNumerator() {
        return mNumerator;
    }

    // 判断两个分数值上是否相等
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof Fraction){
            Fraction other = (Fraction) obj;
            if (mNumerator == other.mNumerator && mDenominator == other.mDenominator) {
                return true;
            }
            return mNumerator * other.mDenominator - mDenominator * other.mNumerator == 0;
        }
        return super.equals(obj);
    }

    public boolean equalsOrGreaterThan(Fraction o) {
        // Compares a/b >= c/d as a*d >= b*c, which keeps the true order when both denominators
        // have the same sign.
        return mNumerator * o.mDenominator >= mDenominator * o.mNumerator;
    }

    public boolean equalsOrGreaterThanOne() {
        return mNumerator >= mDenominator;
    }

    public boolean equalsOrGreaterThanZero() {
        // The value is non-negative when the numerator is zero or has the same sign as the
        // denominator.
        return mNumerator == 0 || (mNumerator > 0) == (mDenominator > 0);
    }


    public boolean equalsOrSmallerThanOne() {
        return mNumerator <= mDenominator;
    }

    public boolean equalsOrSmallerThanZero() {
        return mNumerator == 0 || (mNumerator > 0) != (mDenominator > 0);
    }

    public boolean equalsZero() {
        return mNumerator == 0;
    }

    public boolean greaterThanOne() {
        return mNumerator > mDenominator;
    }

    @Override
    public int hashCode() {
        // Integer quotient, so equal values such as 1/3 and 2/6 hash alike (both 0), consistent
        // with equals.
        return mNumerator / mDenominator;
    }

    /**
     * True for values within [0, 1].
     */
    public boolean layoutFraction() {
        return equalsOrGreaterThanZero() && equalsOrSmallerThanOne();
    }

    public boolean smallerThanZero() {
        return mNumerator != 0 && (mNumerator > 0) != (mDenominator > 0);
    }

    public Fraction subFraction(Fraction o) {
        if (o == null) {
            return this;
        }
        if (o.mDenominator == mDenominator) {
            return valueOf(mNumerator - o.mNumerator, mDenominator);
        }
        return valueOf(mNumerator * o.mDenominator - o.mNumerator * mDenominator, mDenominator * o.mDenominator);
    }

    @Override
    public String toString() {
        return "(" + mNumerator + "/" + mDenominator + ")";
    }


    public double value() {
        return mNumerator * 1.0 / mDenominator;
    }
    /**
     * 约分
     */
    // 不是所有的Fraction数据都表示排布规则，表示排布规则的Fraction不能直接约分
    public Fraction reductionOfAFraction() {
        // Finds the greatest common divisor with Euclid's remainder loop. For 4/6 it finds 2 and
        // returns 2/3; when the divisor is 1 the same instance is returned.
        int a = mNumerator, b = mDenominator;
        if (a < 0) a = -a;
        if (b < 0) b = -b;
        int remainder = a % b;
        while (remainder > 0) {
            a = b;
            b = remainder;
            remainder = a % b;
        }
        if (b == 1) {
            return this;
        }
        return valueOf(mNumerator / b,  mDenominator / b);
    }

    // 1/1值为0
    public Fraction remainder() {
        // One minus the value, in the same denominator: 1/3 gives 2/3 and 3/3 gives 0/3.
        return valueOf(mDenominator - mNumerator, mDenominator);
    }

    // 获取剩余空间
    // 1/1 的剩余空间为0/1
    public Fraction remainderThenChangeDenominatorTo(Fraction other) {
        // With a different target denominator the remainder is rescaled with truncation: 1/2
        // against thirds gives (2-1)*3/2 = 1, so 1/3.
        if (other != null && other.mDenominator != mDenominator) {
            return valueOf((mDenominator - mNumerator) * other.mDenominator / mDenominator, other.mDenominator);
        }
        return remainder();
    }

    public double remainderValue() {
        return 1.0 * (mDenominator - mNumerator) / mDenominator;
    }
}
