/*
 * Gives a TextView a rounded background built once at construction from the rtv* attributes: fill
 * colour, corner radius and an optional border. setViewBackgroundColor later recolours that same
 * drawable, keeping its radius and border.
 */
package com.tencent.videolite.android.component.player.liveplayer.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelvania.yangshipin.app.androidp.framework.R;

public class RoundTextView extends AppCompatTextView {
    public RoundTextView(Context context) {
        // The shorter constructors chain to the three-argument one, so attribute parsing happens
        // in one place.
        this(context, null);
    }

    public RoundTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundTextView, defStyleAttr, 0);

        if (array != null) {
            // Defaults when an attribute is absent: black border, radius 0, white fill, border
            // width 0.
            int mBorderColor = array.getColor(R.styleable.RoundTextView_rtvBorderColor, Color.BLACK);
            float mRadius = array.getDimension(R.styleable.RoundTextView_rtvRadius, 0f);
            int mBgColor = array.getColor(R.styleable.RoundTextView_rtvBgColor, Color.WHITE);
            int mBorderWidth = array.getDimensionPixelSize(R.styleable.RoundTextView_rtvBorderWidth, 0);
            // Recycled once every value has been read, before the drawable is built from the local
            // copies.
            array.recycle();

            GradientDrawable radiusDrawable = new GradientDrawable();
            radiusDrawable.setColor(mBgColor);
            radiusDrawable.setCornerRadius(mRadius);
            // The default width of 0 draws no border; for example, a width of 2dp is read in
            // pixels and stroked in rtvBorderColor.
            if (mBorderWidth > 0) radiusDrawable.setStroke(mBorderWidth, mBorderColor);
            setBackground(radiusDrawable);
        }
    }
    public void setViewBackgroundColor(@ColorInt int color) {
        // Requires the background to still be a GradientDrawable, as the constructor sets it; any
        // other background type makes this cast throw.
        GradientDrawable gd = (GradientDrawable) this.getBackground();
        gd.setColor(color);
    }
}
