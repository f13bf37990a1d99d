/*
 * One run of the fixed direction: its share as a Fraction and the scroll coordinate where the next
 * cell placed there begins.
 */
package com.tencent.qqlive.recycler.layout.section.flow.impl;

public class Stair {
    public int mCoord;
    public Fraction mFraction;

    public Stair(Fraction fraction, int coord) {
        mFraction = fraction;
        mCoord = coord;
    }

    public int getCoord() {
        return mCoord;
    }

    public Fraction getFraction() {
        return mFraction;
    }

    public void setCoord(int coord) {
        mCoord = coord;
    }

    public void setFraction(Fraction fraction) {
       mFraction = fraction;
    }
}
