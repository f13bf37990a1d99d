package com.dalvofen.ads;

/**
 * Where an ad label, logo or skip button sits in its container: a corner and its margins in dp.
 */
public class LogoPostion {

    /**
     * The four corners, in the order the layout code maps by ordinal.
     */
    public enum Gravity {
        LEFT_TOP,
        LEFT_BOTTOM,
        RIGHT_TOP,
        RIGHT_BOTTOM
    }

    public Gravity gravity;
    public int leftMargin;
    public int topMargin;
    public int rightMargin;
    public int bottomMargin;

    public LogoPostion(Gravity gravity, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        this.gravity = gravity;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;
    }

    /**
     * The corner as layout gravity flags (android.view.Gravity).
     */
    public int getGravity() {
        if (gravity == null) {
            return android.view.Gravity.LEFT | android.view.Gravity.TOP;
        }
        switch (gravity) {
            case LEFT_BOTTOM:
                return android.view.Gravity.LEFT | android.view.Gravity.BOTTOM;
            case RIGHT_TOP:
                return android.view.Gravity.RIGHT | android.view.Gravity.TOP;
            case RIGHT_BOTTOM:
                return android.view.Gravity.RIGHT | android.view.Gravity.BOTTOM;
            default:
                return android.view.Gravity.LEFT | android.view.Gravity.TOP;
        }
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }
}
