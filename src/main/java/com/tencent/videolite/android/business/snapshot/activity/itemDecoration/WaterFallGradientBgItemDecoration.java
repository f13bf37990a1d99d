/*
 * Paints a background behind a staggered grid list, starting a little above the first visible item
 * that is not full span and running down to the list's bottom. A vertical gradient goes from
 * #ffffff to #EFF2F6 over that area. It inherits the column offsets and the colSpacing value from
 * WaterFallItemDecoration. The gradient shader is rebuilt on every onDraw pass, because its start
 * point moves as the list scrolls.
 */
package com.tencent.videolite.android.business.snapshot.activity.itemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.ColorUtils;

import org.jetbrains.annotations.NotNull;

public class WaterFallGradientBgItemDecoration extends WaterFallItemDecoration {
    public static final String TAG = "WhiteBgWaterFallItemDec";
    public Paint paint;
    public int[] colors;
    public float[] position;
    public LinearGradient linearGradient;

    public WaterFallGradientBgItemDecoration(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5051, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getResources().getColor(R.color.white));
        colors = new int[]{ColorUtils.parseColor("#ffffff"), ColorUtils.parseColor("#EFF2F6")};
        // With stops at 0 and 0.1 the color change happens over the first 10% of the gradient's
        // span, and CLAMP holds #EFF2F6 below that and #ffffff above the start.
        position = new float[]{0, 0.1f};
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(@NonNull @NotNull Canvas c, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5051, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, c, parent, state);
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (null == layoutManager) {
            return;
        }
        // first visible child that is not full span
        View firstFullSpanChildView = null;
        // Children are scanned in layout order, and each child's layout params are cast to
        // StaggeredGridLayoutManager.LayoutParams, so the list must use a staggered grid layout
        // manager.
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            if (null != child && !((StaggeredGridLayoutManager.LayoutParams) child.getLayoutParams()).isFullSpan()) {
                firstFullSpanChildView = child;
                break;
            }
        }
        if (null != firstFullSpanChildView) {
            // The top edge is that child's top minus twice colSpacing, floored at 0. For example,
            // with colSpacing at 6px and the child's top at 300px, painting starts at 288px, which
            // is the same 2 * colSpacing gap that getItemOffsets leaves above such items.
            linearGradient = new LinearGradient(0, Math.max((firstFullSpanChildView.getTop() - colSpacing * 2), 0), 0, parent.getBottom(), colors, position, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            Rect rectF = new Rect(0, Math.max((firstFullSpanChildView.getTop() - colSpacing * 2), 0), parent.getRight(), parent.getBottom());
            c.drawRect(rectF, paint);
            // When the gradient starts below the list's top, the strip from the first child's
            // bottom down to that start is also filled with the shaded paint, where CLAMP yields
            // #ffffff.
            if ((firstFullSpanChildView.getTop() - colSpacing * 2) > 0) {
                View firstChileView = layoutManager.getChildAt(0);
                if (null != firstChileView) {
                    Rect rectF2 = new Rect(0, firstChileView.getBottom(), parent.getRight(), (firstFullSpanChildView.getTop() - colSpacing * 2));
                    c.drawRect(rectF2, paint);
                }
            }
        } else {
            // No item that is not full span is on screen. The new gradient is only stored in
            // linearGradient, and the shader is cleared, so the area below the first child gets
            // the plain R.color.white fill.
            View firstChileView = layoutManager.getChildAt(0);
            if (null != firstChileView) {
                linearGradient = new LinearGradient(0, firstChileView.getBottom(), 0, parent.getBottom(), colors, position, Shader.TileMode.CLAMP);
                paint.setShader(null);
                Rect rectF2 = new Rect(0, firstChileView.getBottom(), parent.getRight(), parent.getBottom());
                c.drawRect(rectF2, paint);
            }
        }
    }
}
