/*
 * Builds rich text in a caller-supplied SpannableStringBuilder by placing a one-character "1"
 * placeholder at the end or at an index and covering it with a span: a VerticalImageSpan for a
 * bitmap, a view snapshot or a drawable, or else a ColorSpan. When a ClickableSpan is given and a
 * TextView was supplied, the same range also gets the clickable span, and the TextView gets
 * LinkMovementMethod. Each insert shifts later text by one, so any index a caller holds past that
 * point moves as well. A null image leaves the placeholder as a plain character, and the image
 * setters print and swallow exceptions.
 */
package app.lottie2;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import ui.span.ColorSpan;

public class RichTextBuilder {

    /**
     * Holds the caller's builder itself, so every edit shows through the caller's reference too.
     */
    public SpannableStringBuilder text;
    public String placeholder = "1";
    /**
     * Optional, but without it clickable spans are not attached and disableTextViewInteraction
     * does nothing.
     */
    public TextView textView;

    /**
     * 通过SpannableStringBuilder构造RichTextBuilder。
     * @param builder 提供SpannableStringBuilder，RichTextBuilder会在其基础上构建富文本
     */
    public RichTextBuilder(SpannableStringBuilder builder) {
        this.text = builder;
    }

    /**
     * 通过SpannableStringBuilder构造RichTextBuilder并提供要修改的TextView。
     * @param builder 提供SpannableStringBuilder，RichTextBuilder会在其基础上构建富文本
     * @param textView 提供用于显示富文本的TextView
     */
    public RichTextBuilder(SpannableStringBuilder builder, TextView textView) {
        text = builder;
        this.textView = textView;
    }

    /**
     * 获取占位符的长度。
     * 比如图像富文本，需要在字符串中添加一个占位符，这个占位符就是图像富文本。
     */
    public int getPlaceholderLength() {
        // Matches the single placeholder character that every append and insert method adds.
        return 1;
    }

    public void appendImage(Bitmap bitmap) {
        appendImageWithSpan(bitmap, null);
    }

    /**
     * 获取指定控件的bitmap快照。
     * @param view 提供指定控件。
     * @return 返回控件的bitmap快照。
     */
    private Bitmap captureViewBitmap(View view) {
        if (view == null) {
            return null;
        }
        // An UNSPECIFIED spec lets the view take its preferred size even if it has never been laid
        // out in a parent.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Laying the view out at its measured size gives the drawing cache that size.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The drawing cache is switched on only for this capture and torn down right after the
        // bitmap is made.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap viewBitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        return viewBitmap;
    }

    /**
     * 通过指定的控件获取其Drawable的快照。
     * @param view 提供指定控件。
     * @return 返回控件的Drawable的快照。
     */
    private Drawable createViewDrawable(View view) {
        Bitmap bitmap = captureViewBitmap(view);
        if (bitmap != null) {
            // Bounds are not set here; setViewSpan sets them from the view's measured size.
            return new BitmapDrawable(bitmap);
        }
        return null;
    }

    public void appendView(View view) {
        appendViewWithSpan(view, null);
    }

    public void appendViewWithSpan(View view, ClickableSpan span) {
        // 富文本新增一个占位字符，并为占位字符添加View快照的span。
        int length = text.length();
        text.append("1");
        setViewSpan(view, length, text.length(), span);
    }

    public void setViewRange(View view, int start, int end) {
        setViewSpan(view, start, end, null);
    }

    public void setViewSpan(View view, int start, int end, ClickableSpan span) {
        // Only IllegalArgumentException is caught here, while the bitmap and drawable setters
        // catch any Exception.
        try {
            Drawable drawable = createViewDrawable(view);
            if (drawable == null || view == null) {
                return;
            }
            // The image is drawn at the view's measured size from the capture, and later changes
            // to the view do not reach the text.
            drawable.setBounds(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            VerticalImageSpan verticalImageSpan = new VerticalImageSpan(drawable);
            // Exclusive flags keep text inserted at either edge of the placeholder out of the
            // span, so the image never stretches over it.
            text.setSpan(verticalImageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Both must be present; a span given without a TextView is dropped.
            if (span != null && textView != null) {
                text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod is what delivers taps on the TextView to the ClickableSpans
                // in its text.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void appendImageWithSpan(Bitmap bitmap, ClickableSpan span) {
        // 富文本新增一个占位字符，并为占位字符添加span。span是Image。
        // 相当于是新增了一个单独的图像类型的style。
        int length = text.length();
        text.append("1");
        setImageSpan(bitmap, length, text.length(), span);
    }

    public void setImageSpan(Bitmap bitmap, int start, int end, ClickableSpan span) {
        // Returns before any span is set, so a placeholder already added by an append or insert
        // caller stays as a plain "1".
        if (bitmap == null) {
            return;
        }
        try {
            Drawable drawable = new BitmapDrawable(bitmap);
            // Bounds are the bitmap's pixel size, with no scaling.
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            VerticalImageSpan verticalImageSpan = new VerticalImageSpan(drawable);
            text.setSpan(verticalImageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (span != null && textView != null) {
                text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void appendText(CharSequence text) {
        // Null or empty text is skipped.
        if (!TextUtils.isEmpty(text)) {
            this.text.append(text);
        }
    }

    public void appendSpan(ColorSpan span) {
        // 在末尾新增一个占位字符，并为之设置ColorSpan。
        int length = text.length();
        text.append("1");
        // Unlike the image setters, this runs with no try/catch, so an exception from setSpan
        // reaches the caller.
        text.setSpan(span, length, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void insertSpan(ColorSpan span, int position) {
        // 给字符串中指定位置插入位富文本ColorSpan创建占位字符
        text.insert(position, "1");
        // position must be within 0 to length; for "abc" and position 1 the text becomes "a1bc"
        // and the span covers 1 to 2.
        text.setSpan(span, position, position + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void insertImage(Bitmap bitmap, int position) {
        insertImageWithSpan(bitmap, position, null);
    }

    public void insertImageWithSpan(Bitmap bitmap, int position, ClickableSpan span) {
        // 给字符串中指定位置插入位一个图像，并为之创建占位字符。
        text.insert(position, "1");
        // The placeholder is inserted before the bitmap is checked, so a null bitmap still adds
        // one character.
        setImageSpan(bitmap, position, position + 1, span);
    }


    public void insertView(View view, int position) {
        insertViewWithSpan(view, position, null);
    }

    public void insertViewWithSpan(View view, int position, ClickableSpan span) {
        // 给字符串中指定位置插入位富文本View，并为之创建占位字符。
        text.insert(position, "1");
        // As with images, the placeholder is inserted even if no snapshot can be made.
        setViewSpan(view, position, position + 1, span);
    }

    /**
     * 在富文本中添加一个Drawable。
     *
     * @param drawable 要添加的图片
     * @param start    起始位置
     * @param end      结束位置
     * @param width    添加的图片的显示宽
     * @param height   添加的图片的显示高
     */
    public void setDrawableSpan(Drawable drawable, int start, int end, int width, int height) {
        if (drawable == null) {
            return;
        }
        try {
            // Width and height set the shown size whatever the drawable's intrinsic size; the same
            // drawable instance used in several spans shows the last bounds set.
            drawable.setBounds(0, 0, width, height);
            VerticalImageSpan verticalImageSpan = new VerticalImageSpan(drawable);
            text.setSpan(verticalImageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在富文本中添加一个可点击的Drawable。
     *
     * @param drawable 要添加的图片
     * @param start    起始位置
     * @param end      结束位置
     * @param width    添加的图片的显示宽
     * @param height   添加的图片的显示高
     * @param span     点击事件
     */
    public void setDrawableClickSpan(Drawable drawable, int start, int end, int width, int height, ClickableSpan span) {
        if (drawable == null) {
            return;
        }
        try {
            drawable.setBounds(0, 0, width, height);
            VerticalImageSpan verticalImageSpan = new VerticalImageSpan(drawable);
            text.setSpan(verticalImageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This does the same as setDrawableSpan, except that the clickable span and movement
            // method are added only when a TextView is present.
            if (span != null && textView != null) {
                text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在富文本中添加一个带水平偏移的Drawable。
     *
     * @param drawable 要添加的图片
     * @param start    起始位置
     * @param end      结束位置
     * @param width    添加的图片的显示宽
     * @param height   添加的图片的显示高
     * @param span     点击事件
     * @param padding  水平偏移量，同时加到显示宽上
     */
    public void setDrawableSpanWithPadding(Drawable drawable, int start, int end, int width, int height, ClickableSpan span, int padding) {
        if (drawable == null) {
            return;
        }
        try {
            // The bounds widen by padding, and VerticalImageSpan adds offsetX to its width again;
            // for width 40 and padding 4 the bounds are 44 wide, the span reserves 48, and the
            // image is drawn from 4 to 48.
            drawable.setBounds(0, 0, width + padding, height);
            VerticalImageSpan verticalImageSpan = new VerticalImageSpan(drawable, padding);
            text.setSpan(verticalImageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (span != null && textView != null) {
                text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 插入一个Drawable
     *
     * @param drawable 要插入的UI图像
     * @param position 添加的位置，文字的下标
     * @param width    UI图像的显示宽度
     * @param height   UI图像的显示高度
     */
    public void insertDrawable(Drawable drawable, int position, int width, int height) {
        // A null drawable still leaves this inserted placeholder as a plain character.
        text.insert(position, "1");
        setDrawableSpan(drawable, position, position + 1, width, height);
    }


    /**
     * 插入一个可点击的Drawable
     *
     * @param drawable 要插入的UI图像
     * @param position 添加的位置，文字的下标
     * @param width    UI图像的显示宽度
     * @param height   UI图像的显示高度
     * @param span     点击事件
     */
    public void insertDrawableWithSpan(Drawable drawable, int position, int width, int height, ClickableSpan span) {
        // 给字符串中指定位置插入位一个UI图像，并为之创建占位字符。
        text.insert(position, "1");
        setDrawableClickSpan(drawable, position, position + 1, width, height, span);
    }

    /**
     * 插入一个带水平偏移的Drawable
     *
     * @param drawable 要插入的UI图像
     * @param position 添加的位置，文字的下标
     * @param width    UI图像的显示宽度
     * @param height   UI图像的显示高度
     * @param span     点击事件
     * @param padding  水平偏移量
     */
    public void insertDrawableWithPadding(Drawable drawable, int position, int width, int height, ClickableSpan span, int padding) {
        // 给字符串中指定位置插入位一个UI图像，并为之创建占位字符。
        text.insert(position, "1");
        setDrawableSpanWithPadding(drawable, position, position + 1, width, height, span, padding);
    }

    /**
     * 让TextView中的富文本点击或者长按无效。
     */
    public void disableTextViewInteraction() {
        if (textView == null) {
            return;
        }
        // 让富文本点击或者长按无效
        textView.setHighlightColor(Color.TRANSPARENT);
        // With focusable, clickable and long-clickable cleared, the view stops reacting to
        // presses, and the transparent highlight set above hides the tint on a pressed span.
        textView.setFocusable(false);
        textView.setClickable(false);
        textView.setLongClickable(false);
    }
}
