/*
 * Draws single-line text marks anchored to a corner of a maxWidth by maxHeight area, and keeps a
 * shared paint plus colors, margins and paddings as mutable fields. setup must run before drawing
 * because it creates textPaint2 and layoutHelper2, which every drawing path dereferences. draw5
 * copies the label's layout and text settings into those fields, picks a corner by position, draws
 * the background and then the text, and resets the colors to their defaults. A separate path,
 * drawLayout with drawMask, centers text above an optional bottom mask; ensureStyles and
 * applyPaintStyle manage per-position TextStyle2 entries in styles.
 */
package app.ui.mark;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import app.common.AppHolder;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.datamodel.cctvjce.LayoutInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

public class TextLabelRenderer {

    /**
     * Paint settings for one position, applied by applyPaintStyle; the defaults are opaque white
     * text at dimen12 size with full alpha and no shadow.
     */
    public static class TextStyle2 {
        public int width = 0;
        public int height = 0;
        public int color = 0xFFFFFFFF;
        public float textSize = MarkDimens.dimen12;
        public int alpha = 0xFF;
        public boolean shadowEnabled = false;
        public float shadowRadius = 0;
        public int shadowColor = 0;
        public float shadowDx = 0;
        public float shadowDy = 0;

        public TextStyle2() {
        }
    }

    /**
     * The smaller of dimen08 and 25; ensureStyles uses it as the shadow radius of style 3.
     */
    public static final int maxLength = Math.min(MarkDimens.dimen08, 25);
    public boolean initialized;

    public TextLayoutHelper layoutHelper2;

    public TextPaint layoutPaint;
    /**
     * setup gives these their defaults; draw5 overwrites bgColor and textColor for each label and
     * restores the defaults at its end. bgRadius is in dp and is converted when drawn.
     */
    public int bgColor;
    public int textColor;
    public int textSize;
    public int bgRadius;
    public TextPaint textPaint2;
    /**
     * Recomputed whenever the paint's text size changes, in setup and applyPaintStyle.
     */
    public int textHeight;

    /**
     * TextStyle2 entries keyed by label position.
     */
    public SparseArray<TextStyle2> styles;

    public int shadowColor;

    public boolean maskVisible;

    /**
     * Copied from the label's LayoutInfo in draw5; when a later label has no LayoutInfo, the
     * previous label's values stay in effect.
     */
    public int leftMargin;
    public int topMargin;
    public int rightMargin;
    public int bottomMargin;
    public int gap;
    /**
     * Filled from the text's innerLayoutInfo in draw5 and kept across calls; of these, only
     * topPending affects the text baseline.
     */
    public int leftPending;
    public int rightPending;
    public int topPending;
    public int bottomPending;

    public boolean visible;
    public int bottomOffset;
    public int maskHeight;

    /**
     * Without a font name, only fake bold changes, turned on when textStyle is 1. A recognized
     * Oswald name loads that font from app resources and sets it on the paint. An unrecognized
     * name changes nothing, and the font branch never touches fake bold.
     */
    private void applyFont(TextInfo info) {
        if (TextUtils.isEmpty(info.fontName)) {
            if (info.textStyle == 1) {
                textPaint2.setFakeBoldText(true);
            } else {
                textPaint2.setFakeBoldText(false);
            }
        } else {
            switch (info.fontName) {
                case "Oswald-Bold":
                    Typeface font = ResourcesCompat.getFont(AppHolder.provide(), R.font.oswald_bold);
                    textPaint2.setTypeface(font);
                    break;
                case "Oswald-Extralight":
                    Typeface font1 = ResourcesCompat.getFont(AppHolder.provide(), R.font.oswald_extralight);
                    textPaint2.setTypeface(font1);
                    break;
                case "Oswald-Light":
                    Typeface font2 = ResourcesCompat.getFont(AppHolder.provide(), R.font.oswald_light);
                    textPaint2.setTypeface(font2);
                    break;
                case "Oswald-Medium":
                    Typeface font3 = ResourcesCompat.getFont(AppHolder.provide(), R.font.oswald_medium);
                    textPaint2.setTypeface(font3);
                    break;
                case "Oswald-Regular":
                    Typeface font4 = ResourcesCompat.getFont(AppHolder.provide(), R.font.oswald_regular);
                    textPaint2.setTypeface(font4);
                    break;
                case "Oswald-Semibold":
                    Typeface font5 = ResourcesCompat.getFont(AppHolder.provide(), R.font.oswald_semibold);
                    textPaint2.setTypeface(font5);
                    break;
            }
        }
    }

    private int toPixels(int dp) {
        return UIHelper.dpToPx(AppHolder.provide(), dp);
    }


    /**
     * Fills rect with bgColor using a new paint on each call, with both corner radii taken from
     * bgRadius converted from dp.
     */
    private void drawBackground(Canvas c, RectF rect) {
        TextPaint paint = new TextPaint();
        paint.setColor(bgColor);
        // 圆角矩形
        c.drawRoundRect(rect, toPixels(bgRadius), toPixels(bgRadius), paint);

    }

    /**
     * Draws the mask first so the text sits on top, then centers the text horizontally: maxWidth
     * 300 and text width 100 give paddingLeft 100. The text top is placed bottomOffset plus the
     * helper's padding above height, and the translation stays on the canvas.
     */
    private void drawLayout(Canvas c, MarkLabel label, int maxWidth, int height) {
        drawMask(c, maxWidth, height);
        int textWidth = TextLayoutHelper.measureTextWidth(label.getTextInfo().text, layoutPaint, maxWidth);
        int paddingLeft = (maxWidth - textWidth) / 2;
        int y = height - bottomOffset - layoutHelper2.getPadding();
        c.translate(paddingLeft, y);
        Layout layout = layoutHelper2.getLayout(label.getTextInfo().text, layoutPaint, textWidth);
        layout.draw(c);
    }

    /**
     * Stretches the helper's mask drawable across the full width over the bottom maskHeight
     * pixels; it is skipped when maskVisible is false, which starts out true.
     */
    private void drawMask(Canvas c, int width, int height) {
        if (!maskVisible) {
            return;
        }
        final Drawable maskDrawable = layoutHelper2.getMaskDrawable();
        maskDrawable.setBounds(0, height - maskHeight, width, height);
        maskDrawable.draw(c);
    }

    /**
     * Works from the rect's vertical center with integer font metrics, where top is negative: with
     * top -20, bottom 5 and centerY 50, the result is 50 - (-10) - 5 = 55.
     */
    private float computeTextBaseline(RectF rect) {
        Paint.FontMetricsInt fm = textPaint2.getFontMetricsInt();
        return rect.centerY() - fm.top / 2 - fm.bottom;
    }

    /**
     * Adds default styles for positions 2 and 3 only when those keys are empty, so styles added
     * earlier through putStyle take precedence. Style 3 also gets a shadow in shadowColor, offset
     * down by dimen01.
     */
    private void ensureStyles(boolean showPoster) {
        if (styles.get(2) == null) {
            TextStyle2 style2 = new TextStyle2();
            style2.width = MarkDimens.dimen04;
            style2.height = layoutHelper2.getPadding();
            putStyle(2, style2);
        }

        if (styles.get(3) == null) {
            TextStyle2 style3 = new TextStyle2();
            style3.width = MarkDimens.dimen04;
            style3.height = layoutHelper2.getPadding();
            style3.shadowEnabled = true;
            style3.shadowColor = shadowColor;
            style3.shadowRadius = maxLength;
            style3.shadowDx = 0;
            style3.shadowDy = MarkDimens.dimen01;
            putStyle(3, style3);
        }
    }

    /**
     * A null style resets the paint to white at dimen12 with no shadow. Otherwise alpha is applied
     * after setColor, because setColor replaces the paint's alpha, and textHeight is remeasured
     * after the size change.
     */
    private void applyPaintStyle(TextStyle2 textStyle) {
        if (textStyle == null) {
            textPaint2.setColor(0xFFFFFFFF);
            textPaint2.setTextSize(MarkDimens.dimen12);
            textHeight = TextLayoutHelper.getTextHeight(textPaint2);
            textPaint2.setShadowLayer(0, 0, 0, 0);
        } else {
            textPaint2.setColor(textStyle.color);
            textPaint2.setTextSize(textStyle.textSize);
            textPaint2.setAlpha(textStyle.alpha);
            textHeight = TextLayoutHelper.getTextHeight(textPaint2);
            if (textStyle.shadowEnabled) {
                textPaint2.setShadowLayer(textStyle.shadowRadius, textStyle.shadowDx, textStyle.shadowDy, textStyle.shadowColor);
            } else {
                textPaint2.setShadowLayer(0, 0, 0, 0);
            }
        }
    }

    /**
     * Must be called before draw5; it creates the layout helper and paint and sets the defaults: a
     * translucent dark background, white text at 10dp, a 2dp corner radius and a gap of 1.
     */
    public void setup(boolean activity) {
        layoutHelper2 = new TextLayoutHelper(activity);
        bgColor = Color.parseColor("#9915141A");
        gap = 1;
        textColor = Color.parseColor("#FFFFFFFF");
        textSize = toPixels(10);
        bgRadius = 2;
        textPaint2 = new TextPaint();
        textPaint2.setColor(textColor);
        textPaint2.setAntiAlias(true);
        textPaint2.setTextSize(textSize);
        textHeight = TextLayoutHelper.getTextHeight(textPaint2);
        initialized = true;
    }

    /**
     * Returns without drawing when the label has no text info or empty text. After the switch,
     * only the two colors are reset; margins, paddings, radius and any shadow on the paint carry
     * into the next call.
     */
    public void draw5(Canvas c, MarkLabel label, int maxWidth, int maxHeight) throws Exception {
        if (label.getTextInfo() == null || TextUtils.isEmpty(label.getTextInfo().text)) {
            return;
        }
        label.getSizeInfo();
        LayoutInfo layoutInfo = label.getLayoutInfo();
        if (layoutInfo != null) {
            leftMargin = layoutInfo.leftMargin;
            topMargin = layoutInfo.topMargin;
            rightMargin = layoutInfo.rightMargin;
            bottomMargin = layoutInfo.bottomMargin;
        }
        RectF rect;
        String text = "";
        TextInfo textInfo = label.getTextInfo();
        if (textInfo != null) {
            text = textInfo.text;
            // An unparseable color is logged and the field keeps its earlier value, normally the
            // default restored at the end of the previous call.
            try {
                bgColor = Color.parseColor(textInfo.bgColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                textColor = Color.parseColor(textInfo.textColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Once a named font has set a typeface, later labels skip applyFont; while no typeface
            // is set, each label can still change fake bold.
            if (textPaint2.getTypeface() == null) {
                applyFont(textInfo);
            }

            if (textInfo.innerLayoutInfo != null) {
                leftPending = textInfo.innerLayoutInfo.leftPending;
                topPending = textInfo.innerLayoutInfo.topPending;
                rightPending = textInfo.innerLayoutInfo.rightPending;
                bottomPending = textInfo.innerLayoutInfo.bottomPending;
            }
            // The corner radius string is parsed as whole dp; a null or non-numeric value is
            // logged and the previous radius is kept.
            String connor = textInfo.bgConnor;
            try {
                bgRadius = Integer.valueOf(connor);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // The position picks the anchor from the margins: 0 top-left, 1 top-right, 2 bottom-left,
        // 3 bottom-right. Any other value throws after the fields above have already been updated.
        switch (label.getPosition()) {
            case 3:
                rect = new RectF(maxWidth - rightMargin, maxHeight - bottomMargin, maxWidth - rightMargin, maxHeight - bottomMargin);
                drawBackground(c, rect);
                try {
                    // A shadow is set only when a shadow color is given and its size is positive,
                    // using the size as radius with no offset; a bad color string is caught by the
                    // surrounding try.
                    if (!TextUtils.isEmpty(textInfo.textShadowColor)) {
                        int size = textInfo.textShadowSize;
                        if (size > 0) {
                            textPaint2.setShadowLayer(size, 0, 0, Color.parseColor(textInfo.textShadowColor));
                        }
                    }
                    textPaint2.setColor(textColor);
                    // (0 - topPending * 2) / 2 raises the baseline by topPending; for example,
                    // topPending 4 gives -8 / 2 = -4.
                    c.drawText(text, rect.centerX(), rect.centerY() + (0 - topPending * 2) / 2, textPaint2);
                    textPaint2 = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                rect = new RectF(leftMargin, maxHeight - bottomMargin, leftMargin, maxHeight - bottomMargin);
                drawBackground(c, rect);
                try {
                    if (!TextUtils.isEmpty(textInfo.textShadowColor)) {
                        int size = textInfo.textShadowSize;
                        if (size > 0) {
                            textPaint2.setShadowLayer(size, 0, 0, Color.parseColor(textInfo.textShadowColor));
                        }
                    }
                    textPaint2.setColor(textColor);
                    // For the bottom-left corner the baseline is raised a further 2dp, then
                    // lowered by 2 pixels.
                    c.drawText(text, rect.centerX(), rect.centerY() + (0 - topPending * 2) / 2 - toPixels(2) + 2, textPaint2);
                    textPaint2 = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                rect = new RectF(maxWidth - rightMargin, topMargin, maxWidth - rightMargin, topMargin);
                drawBackground(c, rect);
                try {
                    if (!TextUtils.isEmpty(textInfo.textShadowColor)) {
                        int size = textInfo.textShadowSize;
                        if (size > 0) {
                            textPaint2.setShadowLayer(size, 0, 0, Color.parseColor(textInfo.textShadowColor));
                        }
                    }
                    textPaint2.setColor(textColor);
                    // For both top corners the baseline is raised a further 1dp.
                    c.drawText(text, rect.centerX(), rect.centerY() + (0 - topPending * 2) / 2 - toPixels(1), textPaint2);
                    textPaint2 = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 0:
                rect = new RectF(leftMargin, topMargin, leftMargin, topMargin);
                drawBackground(c, rect);
                try {
                    if (!TextUtils.isEmpty(textInfo.textShadowColor)) {
                        int size = textInfo.textShadowSize;
                        if (size > 0) {
                            textPaint2.setShadowLayer(size, 0, 0, Color.parseColor(textInfo.textShadowColor));
                        }
                    }
                    textPaint2.setColor(textColor);
                    c.drawText(text, rect.centerX(), rect.centerY() + (0 - topPending * 2) / 2 - toPixels(1), textPaint2);
                    textPaint2 = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                throw new Exception("Un-support, style = TextSingle, position = " + label);
        }
        // Restores the default colors so the next label starts from them, unless its own colors
        // parse.
        bgColor = Color.parseColor("#9915141A");
        textColor = Color.parseColor("#FFFFFFFF");
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Replaces any style already stored for the same position.
     */
    public void putStyle(int position, @NonNull TextStyle2 style) {
        styles.put(position, style);
    }

    public void setMaskVisible(boolean show) {
        this.maskVisible = show;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    {
        // Runs before any constructor body, so styles exists and the mask is visible before setup
        // is called.
        styles = new SparseArray<>();
        maskVisible = true;
        initialized = false;
    }
}
