// Stand-in for the noober background library (com.noober.background, not served): gives views inflated with app:bl_* attributes a drawn background.
package com.noober.background;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.view.LayoutInflaterCompat;

import com.noober.background.drawable.DrawableCreator;

public final class BackgroundLibrary {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};

    private BackgroundLibrary() {
    }

    /** Installs the factory on context's inflater unless one is already set; returns the inflater. */
    public static LayoutInflater inject(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // When the inflater already has a Factory2, this stub leaves it alone and no bl_
        // background is applied; the library instead swaps in its own factory wrapping the
        // existing one.
        if (inflater.getFactory2() == null) {
            LayoutInflaterCompat.setFactory2(inflater, new Factory(inflater));
        }
        return inflater;
    }

    private static final class Factory implements LayoutInflater.Factory2 {

        private final LayoutInflater inflater;

        Factory(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            if (!hasBackgroundAttrs(attrs)) {
                return null;
            }
            View view = create(name, context, attrs);
            if (view != null) {
                view.setBackground(background(context, attrs));
            }
            return view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }

        private View create(String name, Context context, AttributeSet attrs) {
            LayoutInflater local = inflater.cloneInContext(context);
            try {
                if (name.indexOf('.') >= 0) {
                    return local.createView(name, null, attrs);
                }
                for (String prefix : PREFIXES) {
                    try {
                        return local.createView(name, prefix, attrs);
                    } catch (ClassNotFoundException e) {
                        // try the next package
                    }
                }
            } catch (ClassNotFoundException | InflateException e) {
                return null;
            }
            return null;
        }
    }

    private static boolean hasBackgroundAttrs(AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).startsWith("bl_")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only solid colour, a two-colour gradient with angle, one corner radius, and stroke width and
     * colour are read; the library also supports state colours, ripple, shapes and per-corner
     * radii.
     */
    private static DrawableCreator.Builder builderFor(Context context, AttributeSet attrs) {
        DrawableCreator.Builder builder = new DrawableCreator.Builder();
        String solid = attrs.getAttributeValue(APP_NS, "bl_solid_color");
        if (solid != null) {
            builder.setSolidColor(color(context, solid));
        }
        String start = attrs.getAttributeValue(APP_NS, "bl_gradient_startColor");
        String end = attrs.getAttributeValue(APP_NS, "bl_gradient_endColor");
        if (start != null && end != null) {
            builder.setGradientColor(color(context, start), color(context, end));
            builder.setGradientAngle(attrs.getAttributeIntValue(APP_NS, "bl_gradient_angle", 0));
        }
        String radius = attrs.getAttributeValue(APP_NS, "bl_corners_radius");
        if (radius != null) {
            builder.setCornersRadius(dimension(context, radius));
        }
        String strokeWidth = attrs.getAttributeValue(APP_NS, "bl_stroke_width");
        String strokeColor = attrs.getAttributeValue(APP_NS, "bl_stroke_color");
        if (strokeWidth != null && strokeColor != null) {
            builder.setStrokeWidth((int) dimension(context, strokeWidth));
            builder.setStrokeColor(color(context, strokeColor));
        }
        return builder;
    }

    private static android.graphics.drawable.Drawable background(Context context, AttributeSet attrs) {
        return builderFor(context, attrs).build();
    }

    /** "#AARRGGBB" / "#RRGGBB" or a "@resId" colour reference. */
    private static int color(Context context, String value) {
        // Values are parsed as raw strings, so a theme reference such as ?attr makes
        // Color.parseColor throw; the library reads attributes through a TypedArray, which
        // resolves them.
        if (value.startsWith("@")) {
            return context.getResources().getColor(Integer.parseInt(value.substring(1)), context.getTheme());
        }
        return Color.parseColor(value);
    }

    /** "12.0dip" / "12.0px" / "12.0sp" or a "@resId" dimension reference, in pixels. */
    private static float dimension(Context context, String value) {
        if (value.startsWith("@")) {
            return context.getResources().getDimension(Integer.parseInt(value.substring(1)));
        }
        int unit = TypedValue.COMPLEX_UNIT_PX;
        String number = value;
        if (value.endsWith("dip") || value.endsWith("dp")) {
            unit = TypedValue.COMPLEX_UNIT_DIP;
            number = value.substring(0, value.length() - (value.endsWith("dip") ? 3 : 2));
        } else if (value.endsWith("sp")) {
            unit = TypedValue.COMPLEX_UNIT_SP;
            number = value.substring(0, value.length() - 2);
        } else if (value.endsWith("px")) {
            number = value.substring(0, value.length() - 2);
        }
        return TypedValue.applyDimension(unit, Float.parseFloat(number), context.getResources().getDisplayMetrics());
    }
}
