/*
 * Holds three fixed float values, one each for red, green and blue, with a shared NO_OP instance
 * and a toString that prints all three.
 */
package com.tencent.qqlive.imagelib.binary;

public class ColorBinaryOffset {
    /**
     * Shared instance with all three channels set to 1.
     */
    public static ColorBinaryOffset NO_OP = new ColorBinaryOffset(1, 1, 1);
    //红色偏移量
    public final float redOffset;
    //绿色偏移量
    public final float greenOffset;
    //蓝色偏移量
    public final float blueOffset;

    public ColorBinaryOffset(float redOffset, float greenOffset, float blueOffset){
        this.redOffset = redOffset;
        this.greenOffset = greenOffset;
        this.blueOffset = blueOffset;
    }

    @Override
    public String toString() {
        return "ColorBinaryOffset{" +
                "redOffset=" + redOffset +
                ", greenOffset=" + greenOffset +
                ", blueOffset=" + blueOffset +
                '}';
    }
}
