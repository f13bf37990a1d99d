/*
 * Holds a scroll anchor (an adapter position, an offset, a flag saying the anchor must be found
 * again, and a point of accumulated scroll) and carries it through a Parcel. setNewAnchor stores
 * position and offset, raises the flag and zeroes the point. scroll adds deltas to the point, and
 * resetState clears the flag and sets the point to an absolute location. writeToParcel and the
 * Parcel constructor must keep the same five-int order: position, offset, flag, x, y.
 */
package com.tencent.qqlive.recycler.layout;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public class SavedState implements Parcelable {

    /**
     * 当前锚点，作为当前位置状态存在
     */
    public int mAnchorPosition = -1;
    /**
     * Filled from the locY argument of setNewAnchor; stays 0 until then.
     */
    public int mAnchorOffset = 0;
    /**
     * Raised only by setNewAnchor and cleared only by resetState; read through needFindAnchor.
     */
    public boolean mNeedCalculateAnchor = false;
    /**
     * The reference is final but the Point is changed in place by scroll, resetState and
     * setNewAnchor.
     */
    public final Point mAnchorPoint;

    public int getAnchorOffset() {
        return mAnchorOffset;
    }

    public Point getAnchorPoint() {
        return mAnchorPoint;
    }

    public int getAnchorPosition() {
        return mAnchorPosition;
    }

    public boolean needFindAnchor() {
        return mNeedCalculateAnchor;
    }

    /**
     * Overwrites the point instead of adding to it, unlike scroll, and marks the anchor as found.
     */
    public void resetState(int locX, int locY) {
        mNeedCalculateAnchor = false;
        mAnchorPoint.x = locX;
        mAnchorPoint.y = locY;
    }

    /**
     * Accumulates deltas, e.g. from (0,0), scroll(0,30) then scroll(0,-10) leaves (0,20).
     */
    public void scroll(int dx, int dy) {
        mAnchorPoint.offset(dx, dy);
    }

    public void setNewAnchor(int anchorPosition, int locY) {
        mAnchorPosition = anchorPosition;
        mAnchorOffset = locY;
        mNeedCalculateAnchor = true;
        // The point is zeroed so that later scroll deltas count from the new anchor.
        mAnchorPoint.set(0, 0); // 重置为0
    }

    @Override
    public String toString() {
        return "SavedState{" +
                "mAnchorPosition=" + mAnchorPosition +
                ", mAnchorOffset=" + mAnchorOffset +
                ", mAnchorPoint=" + mAnchorPoint +
                ", mNeedCalculateAnchor=" + mNeedCalculateAnchor +
                '}';
    }

    public SavedState() {
        mAnchorPoint = new Point();
    }

    public SavedState(SavedState infoToCopy) {
        mAnchorPosition = infoToCopy.mAnchorPosition;
        mAnchorOffset = infoToCopy.mAnchorOffset;
        mNeedCalculateAnchor = infoToCopy.mNeedCalculateAnchor;
        // A new Point is built so that scrolling the copy does not move the original's point.
        mAnchorPoint = new Point(infoToCopy.mAnchorPoint);
    }

    public SavedState(Parcel in) {
        mAnchorPosition = in.readInt();
        mAnchorOffset = in.readInt();
        // The boolean was written as 1 or 0, so any nonzero value reads as true.
        mNeedCalculateAnchor = in.readInt() != 0;
        mAnchorPoint = new Point(in.readInt(), in.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor, or fields come back swapped.
        dest.writeInt(mAnchorPosition);
        dest.writeInt(mAnchorOffset);
        dest.writeInt(mNeedCalculateAnchor ? 1 : 0);
        dest.writeInt(mAnchorPoint.x);
        dest.writeInt(mAnchorPoint.y);
    }

    /**
     * Parcelable types need this static CREATOR to be rebuilt from a Parcel.
     */
    public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel in) {
            return new SavedState(in);
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };

}
