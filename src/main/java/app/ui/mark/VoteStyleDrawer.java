/*
 * Draws a vote label as a right-aligned button above the bottom of a view, with a full-width mask
 * behind it, a scaled icon and one text layout. drawVote checks the label, measures icon, text and
 * padding, then draws mask, background, icon and text in that order. The background step fills the
 * bounds rectangle that the icon and text steps read. The button drawable and its padding are
 * static and shared by all instances, while bounds belongs to each instance and is reused.
 */
package app.ui.mark;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.R;

import app.ui.util.FormatUtils;

public class VoteStyleDrawer {
    public TextLayoutHelper textHelper;

    public Rect bounds;
    /**
     * Filled from the button drawable's own padding in loadResources, so it stays null until a
     * drawVote call gets past its checks.
     */
    public static Rect buttonPadding;
    public static Drawable buttonDrawable;

    public static final int leftGap;
    public static final int iconHeight;
    public static final TextPaint textPaint;
    public static final int textHeight;
    public static final int minTextWidth;

    public VoteStyleDrawer(boolean isRtl) {
        textHelper = new TextLayoutHelper(isRtl);
    }

    public Rect drawVote(final Canvas canvas, MarkLabel label, int screenWidth, int topViewHeight) throws Exception {

        // Only position 3 is drawn; any other position throws instead of returning null.
        if (label.getPosition() != 3) {
            throw new Exception("Un-support, style = ViewVote, position = " + (int) label.getPosition());
        }

        // The image URL carries a drawable resource id written as a decimal integer, which must
        // pass isInteger before it is parsed below.
        String resId = label.getImageUrl();

        if (TextUtils.isEmpty(label.getTextInfo().text) || TextUtils.isEmpty(resId) || !FormatUtils.isInteger(resId)) {
            return null;
        }

        // 1. 加载资源
        loadResources();
        Drawable icon = Utils.getResources().getDrawable(Integer.valueOf(resId));

        // 2. 测量内容宽度
        int iconWidth = scaleIconWidth(icon);
        // Text is capped at half the screen width, while the button still reserves at least
        // minTextWidth for it.
        int textWidth = TextLayoutHelper.measureTextWidth(label.getTextInfo().text, textPaint, screenWidth / 2);
        int maxTextWidth = Math.max(minTextWidth, textWidth);
        // For example, 10px side padding, a 24px icon, a 6px gap and 80px of text give a button
        // 130px wide.
        int contentWidth = buttonPadding.left + iconWidth + leftGap + maxTextWidth + buttonPadding.right;
        // The height is the taller of the padded text and the drawable's natural height.
        int contentHeight = Math.max(textHeight + buttonPadding.top + buttonPadding.bottom, buttonDrawable.getIntrinsicHeight());
        int bottomY = topViewHeight - MarkDimens.dimen03;
        //3. 绘制
        //绘制遮罩层
        drawSideBackground(canvas, screenWidth, topViewHeight, bottomY - contentHeight);
        //绘制背景图
        drawBackground(canvas, screenWidth, contentWidth, contentHeight, bottomY);
        //绘制图标
        drawIcon(canvas, icon, iconWidth);
        //绘制文字
        drawText(canvas, label, screenWidth, textWidth, iconWidth);
        // The same Rect instance comes back on every call, so its values change when drawVote runs
        // again.
        return bounds;
    }

    private Rect drawBackground(Canvas canvas, int screenWidth, int contentWidth, int contentHeight, int bottomY) {
        // The right edge is pinned to screenWidth, so the button grows leftward.
        bounds.set(screenWidth - contentWidth, bottomY - contentHeight, screenWidth, bottomY);
        buttonDrawable.setBounds(bounds);
        buttonDrawable.draw(canvas);
        return bounds;
    }

    private void drawSideBackground(Canvas canvas, int screenWidth, int topViewHeight, int top) {
        Drawable leftDrawable = textHelper.getMaskDrawable();
        // The mask spans the full width from the button's top down to topViewHeight, so it lies
        // under the button and the gap below it.
        leftDrawable.setBounds(0, top, screenWidth, topViewHeight);
        leftDrawable.draw(canvas);
    }


    private void drawIcon(Canvas canvas, Drawable icon, int iconWidth) {
        int leftX = bounds.left + buttonPadding.left;
        int topY = bounds.top + (bounds.height() - iconHeight) / 2;
        icon.setBounds(leftX, topY, leftX + iconWidth, topY + iconHeight);
        icon.setFilterBitmap(true);
        icon.draw(canvas);
    }


    private void drawText(Canvas canvas, MarkLabel label, int screenWidth, int textWidth, int iconWidth) {
        // The text is centered between the icon's right edge and the button's right edge: with
        // screenWidth 1000, width 200, icon 30, left padding 10 and text 100, the slack is 60, so
        // centerLeft = 1000 - 30 - 100 = 870.
        Layout layout = textHelper.getLayout(label.getTextInfo().text, textPaint, textWidth);
        //截取字体居中
        int centerLeft = screenWidth - (bounds.width() - iconWidth - buttonPadding.left - textWidth) / 2 -
                textWidth;
        // Layout.draw paints at the origin, so the canvas is moved to the text's top-left; dimen01
        // shifts the text slightly below exact vertical centering.
        canvas.translate(centerLeft, bounds.top + (bounds.height() - textHeight) / 2 + MarkDimens.dimen01);
        layout.draw(canvas);
    }

    private int scaleIconWidth(Drawable icon) {
        if (icon == null) {
            return 0;
        }

        int height = icon.getIntrinsicHeight();
        // Guards the division below against a zero height.
        if (height == 0) {
            return 0;
        } else {
            // Multiplying before dividing keeps precision: a 48x24 drawable at iconHeight 12 gives
            // 48*12/24 = 24.
            return icon.getIntrinsicWidth() * iconHeight / height;
        }
    }

    private void loadResources() {
        if (buttonDrawable == null) {
            buttonDrawable = Utils.getResources().getDrawable(R.drawable.button_gray);
            buttonDrawable.setFilterBitmap(true);
        }

        // Reads buttonDrawable, so it must run after the block above.
        if (buttonPadding == null) {
            buttonPadding = new Rect();
            buttonDrawable.getPadding(buttonPadding);
        }

        if (bounds == null) {
            bounds = new Rect();
        }
    }

    static {
        leftGap = MarkDimens.dimen03;
        iconHeight = MarkDimens.dimen12;
        minTextWidth = MarkDimens.dimen26;
        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(MarkDimens.dimen12);
        // Computed after setTextSize, because the height depends on the text size.
        textHeight = TextLayoutHelper.getTextHeight(textPaint);
    }
}
