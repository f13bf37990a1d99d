// Stand-in for VBDraweeImageView of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.image.impl.firstframe.drawee;

public interface VBDraweeImageView {
    void drawableStateChanged();
    void onAttach();
    void onDetach();
    void onDraw(android.graphics.Canvas a0);
    void onVisibilityAggregated(boolean a0);
    void setImageBitmap(android.graphics.Bitmap a0);
    void setImageDrawable(android.graphics.drawable.Drawable a0);
    void setImageResource(int a0);
}
