/*
 * Shows one image either beside the view's text (left, top, right or bottom) or as its background,
 * taken from a URL, a default resource or mark labels. All setCompoundDrawables overloads lead to
 * the Drawable-taking one. That one stores position, height mode and target width in fields, draws
 * the default at once and starts an ImageLoader request with this view as callback. The callback
 * reads those same fields, so the latest call decides where a result lands. drawCompoundView does
 * all sizing and placement and reports the outcome to an optional CompoundDrawnCallback; XML
 * attributes are applied in a posted runnable.
 */
package com.tencent.videolite.android.business.framework.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.MemoryWarningManager;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.utils.BitmapUtil;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.ArrayList;

import app.image.loader.ImageLoader;
import app.ui.mark.MarkLabel;

public class TXTextView extends AppCompatTextView implements ImageLoader.ResultCallback {
    public static final String TAG = "TXTextView";
    /**
     * NONE and MATCH_PARENT share the value -1, so a target width left at NONE takes the
     * MATCH_PARENT sizing branch; NONE also means "no cap" for the max sizes.
     */
    public static final int NONE = -1;
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;
    public static final int BACK = 10;
    public static final int MATCH_PARENT = -1;
    /**
     * Negative height modes: WRAP_TEXT sizes to one text line, WRAP_DRAWABLE to the image's own
     * height, MATCH_PARENT to the padded measured height.
     */
    public static final int WRAP_TEXT = -2;
    public static final int WRAP_DRAWABLE = -3;

    /**
     * These mode fields are overwritten by each setCompoundDrawables call and read later when an
     * image load finishes.
     */
    public int mCompoundPosition = LEFT;
    public String mImageUrlString = null;
    /**
     * True only after a drawCompoundView that succeeded for the image at mImageUrlString; lets a
     * repeat call with the same URL skip reloading.
     */
    public boolean mIsLoadFinish = false;
    public int mCompoundHeight = WRAP_TEXT;
    public int mTargetWidth = NONE;
    public Drawable drawable;
    /**
     * Last drawable and position passed to drawCompoundView, kept so setDrawableColor can tint and
     * redraw it.
     */
    public int position;
    /**
     * Caps applied through compareMaxSize; -1 leaves a dimension uncapped.
     */
    public int mCompoundMaxWidth = -1;
    public int mCompoundMaxHeight = -1;
    public CompoundDrawnCallback mCallBack = null;

    public interface CompoundDrawnCallback {
        /**
         * Receives true when an image was placed and false when the view was cleared instead.
         */
        void onCompoundDrawn(boolean inited);
    }

    public TXTextView(Context context) {
        super(context);
    }

    /**
     * Only the constructors given an AttributeSet read the XML attributes.
     */
    public TXTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributeSet(context, attrs);
    }

    public TXTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
        parseAttributeSet(context, attrs);
    }

    public void setCallBack(CompoundDrawnCallback callBack) {
        this.mCallBack = callBack;
    }

    public void setBackgroundDrawables(String imageUrl, int defaultResId) {
        setCompoundDrawables(imageUrl, defaultResId, BACK);
    }

    public void setCompoundDrawables(String imageUrl, int defaultResId) {
        setCompoundDrawables(imageUrl, defaultResId, LEFT);
    }

    public void setCompoundDrawables(String imageUrl, int defaultResId, int compoundPosition) {
        setCompoundDrawables(imageUrl, defaultResId, compoundPosition, WRAP_TEXT);
    }

    public void setCompoundDrawables(String imageUrl, int defaultResId, int compoundPosition,
            int compoundHeight) {
        setCompoundDrawables(imageUrl, defaultResId, compoundPosition, compoundHeight, NONE);
    }

    public void setCompoundDrawables(String imageUrl, int defaultResId, int compoundPosition,
            int compoundHeight, int targetWidth) {
        Drawable drawable = null;
        try {
            // An invalid id such as 0 makes getDrawable throw; the catch leaves drawable null,
            // which later clears the slot instead of drawing a default.
            drawable = getResources().getDrawable(defaultResId);
        } catch (Throwable e) {

        }
        setCompoundDrawables(imageUrl, drawable, compoundPosition, compoundHeight, targetWidth);
    }

    public void setCompoundDrawables(String imageUrlString, Drawable defaultRes,
            int compoundPosition, int compoundHeight, int targetWidth) {
        mTargetWidth = targetWidth;
        mCompoundPosition = compoundPosition;
        mCompoundHeight = compoundHeight;
        // An empty URL shows only the default and forgets any earlier URL, so a later callback for
        // the old URL is ignored.
        if (TextUtils.isEmpty(imageUrlString)) {
            mIsLoadFinish = false;
            mImageUrlString = null;
            setDefaultRes(defaultRes, compoundPosition);
            return;
        }
        // Same URL already drawn successfully: nothing to do, and the current image is kept.
        if (mImageUrlString != null && imageUrlString.equals(mImageUrlString) && mIsLoadFinish) {
            return;
        }
        mIsLoadFinish = false;
        mImageUrlString = imageUrlString;
        // The default is drawn first so the slot is filled while the network image loads.
        setDefaultRes(defaultRes, compoundPosition);
        ImageLoader.loadUrl(mImageUrlString, this);
    }

    private void setDefaultRes(Drawable defaultRes, int compoundPosition) {
        if (null != defaultRes) {
            setDrawableResourceWithId(defaultRes, compoundPosition);
        } else {
            drawNullView();
        }
    }

    private void setDrawableResourceWithId(Drawable resId, int position) {
        if (resId == null) {
            return;
        }
        try {
            drawCompoundView(resId, position);
        } catch (Throwable e) {
            drawNullView();
            // Any Throwable while drawing, out-of-memory included, leaves the slot empty and is
            // reported to the memory warning manager.
            MemoryWarningManager.getInstance().SystemOutOfMemory();
        }
    }

    private boolean drawCompoundView(Drawable drawable, int position) {
        if (drawable == null) {
            drawNullView();
            notifyCompoundDrawed(false);
            return false;
        } else {
            this.drawable = drawable;
            this.position = position;
            // Background mode uses the drawable as is, without the intrinsic size check or bounds.
            if (position == BACK) {
                setBackgroundDrawable(drawable);
            } else {
                int bitmapHeight = drawable.getIntrinsicHeight();
                int bitmapWidth = drawable.getIntrinsicWidth();
                // Drawables without an intrinsic size, such as a ColorDrawable that reports -1,
                // cannot be scaled by aspect ratio and are rejected.
                if (bitmapHeight <= 0 || bitmapWidth <= 0) {
                    drawNullView();
                    notifyCompoundDrawed(false);
                    return false;
                } else {
                    if (mTargetWidth != MATCH_PARENT) {
                        // Fixed-width branch: width is the target width, and for any negative
                        // height mode the height keeps the aspect ratio, e.g. target 60 with a
                        // 120x40 image gives 60x20.
                        int width = compareMaxSize(mTargetWidth, mCompoundMaxWidth);
                        int height = mCompoundHeight;
                        if (height < 0) {
                            height = compareMaxSize(mTargetWidth * bitmapHeight / bitmapWidth, mCompoundMaxHeight);
                        }
                        drawable.setBounds(0, 0, width, height);
                    } else {
                        int height = mCompoundHeight;
                        if (height <= 0) {
                            if (height == WRAP_TEXT) {
                                height = getLineHeight();
                                if (AndroidUtils.hasJellyBean()) {
                                    // On Jelly Bean and later the extra line spacing is removed
                                    // twice from the line height so the icon fits the glyphs.
                                    height = (int) (height - 2 * getLineSpacingExtra());
                                }
                            } else if (height == WRAP_DRAWABLE) {
                                height = bitmapHeight;
                            } else if (height == MATCH_PARENT) {
                                height =
                                        getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
                            } else {
                                // Any other negative value yields 0, which the check below turns
                                // into an empty slot.
                                height = 0;
                            }
                        }
                        int boundHeight = compareMaxSize(height, mCompoundMaxHeight);
                        // Width follows the height at the image's aspect ratio, e.g. height 30 for
                        // a 90x45 image gives width 60, each then capped by the max sizes.
                        int boundWidth = compareMaxSize(height * bitmapWidth / bitmapHeight,
                                mCompoundMaxWidth);
                        if (boundHeight <= 0 || boundWidth <= 0) {
                            drawNullView();
                            notifyCompoundDrawed(false);
                            return false;
                        }
                        drawable.setBounds(0, 0, boundWidth, boundHeight);
                    }
                    switch (position) {
                        case LEFT:
                            // setCompoundDrawables with Drawables uses the bounds set above, which
                            // is why bounds are always set first.
                            setCompoundDrawables(drawable, null, null, null);
                            break;

                        case TOP:
                            setCompoundDrawables(null, drawable, null, null);
                            break;

                        case RIGHT:
                            setCompoundDrawables(null, null, drawable, null);
                            break;

                        case BOTTOM:
                            setCompoundDrawables(null, null, null, drawable);
                            break;

                        default:
                            // A position other than the four sides clears every compound slot and
                            // reports failure.
                            drawNullCompoundView();
                            notifyCompoundDrawed(false);
                            return false;
                    }
                }
            }
        }
        notifyCompoundDrawed(true);
        return true;
    }

    /**
     * 设置用来给当前图片染色的颜色
     *
     * @param colorString 颜色值，如果不是一个有效的颜色，清除图片已有的染色
     */
    public void setDrawableColor(String colorString) {
        // Kept so onSuccess can reapply the tint after a new image replaces the current drawable.
        drawableColor = colorString;
        int color = ColorUtils.parseColor(colorString, ColorUtils.INVALID);
        if (color != ColorUtils.INVALID) {
            if (drawable != null) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                // Redrawing pushes the tinted drawable back into its slot and fires the callback
                // again.
                drawCompoundView(drawable, position);
            }
        } else {
            if (drawable != null) {
                drawable.clearColorFilter();
                drawCompoundView(drawable, position);
            }
        }
    }

    public void setLabelAttr(ArrayList<MarkLabel> labels, int targetWidth) {
        mTargetWidth = targetWidth;
        setLabelAttr(labels);
    }

    public void setLabelAttr(ArrayList<MarkLabel> labels) {
        if (Utils.isEmpty(labels)) {
            drawNullView();
            return;
        }

        MarkLabel backLabel = null;
        MarkLabel leftLabel = null;
        MarkLabel rightLabel = null;
        // When several labels share a position, the last one in the list wins.
        for (MarkLabel markLabel : labels) {
            byte position = markLabel.getPosition();
            // 5: 左侧图片, 6: 右侧图片, 9: 背景
            switch (position) {
                case 5:
                    if (markLabel.getType() == 2) {
                        leftLabel = markLabel;
                    }
                    break;
                case 6:
                    if (markLabel.getType() == 2) {
                        rightLabel = markLabel;
                    }
                    break;
                case 9:
                    backLabel = markLabel;
                    break;
            }
        }
        if (leftLabel != null || rightLabel != null || backLabel != null) {
            if (leftLabel != null) {
                // A left label takes priority: the right label is used only when there is no left
                // label. Default id 0 means no placeholder, so the slot is cleared until the image
                // arrives.
                setCompoundDrawables(leftLabel.getImageUrl(), 0, LEFT, WRAP_TEXT, mTargetWidth);
            } else if (rightLabel != null) {
                setCompoundDrawables(rightLabel.getImageUrl(), 0, RIGHT, WRAP_TEXT, mTargetWidth);
            }
            if (backLabel != null) {
                if (!TextUtils.isEmpty(backLabel.getImageUrl())) {
                    // Switches mCompoundPosition to BACK, so a later image result for this view is
                    // drawn as background.
                    setBackgroundDrawables(backLabel.getImageUrl(), 0);
                } else {
                    // Without an image URL the label's colour string decides the background,
                    // falling back to no resource (0).
                    setViewBackground(this, backLabel.getTextInfo().bgColor, 0);
                }
            }
        } else {
            drawNullView();
        }
    }

    public void drawNullCompoundView() {
        setCompoundDrawables(null, null, null, null);
    }

    public void drawNullCompoundView(int horizontalPadding, int verticalPadding) {
        drawNullCompoundView();
        // Same padding on both horizontal sides and on both vertical sides.
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    @Override
    public void onFail(String url) {
        mIsLoadFinish = false;
        // Queued layer resources belong to one load only; a failed or cancelled load discards them
        // so they do not stack on the next image.
        mLayerSources.clear();
    }

    @Override
    public void onCancel(String url) {
        mIsLoadFinish = false;
        mLayerSources.clear();
    }

    @Override
    public void onSuccess(final Bitmap bitmap, String loadedUrl) {
        try {
            // Results for a URL that is no longer current are dropped, so a slow old request
            // cannot overwrite a newer image.
            if (loadedUrl.equals(mImageUrlString)) {
                int sourceNum = mLayerSources.size();
                final LayerDrawable layerDrawable;
                // Layer 0 is the downloaded bitmap; each queued resource id is stacked above it in
                // the order it was added.
                Drawable[] layers = new Drawable[sourceNum + 1];
                Drawable bitmapDrawable = convert2Drawable(BitmapUtil.copyBitmap(bitmap));
                layers[0] = bitmapDrawable;
                for (int i = 0; i < sourceNum; i++) {
                    layers[i + 1] =
                            ContextCompat.getDrawable(getContext(), mLayerSources.get(i));
                }
                layerDrawable = new LayerDrawable(layers);
                // Drawing is posted to run later; the LayerDrawable is already built, so clearing
                // mLayerSources right after the post does not affect it.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (drawCompoundView(layerDrawable, mCompoundPosition)) {
                            mIsLoadFinish = true;
                        } else {
                            mIsLoadFinish = false;
                        }
                        if (!TextUtils.isEmpty(drawableColor)) {
                            setDrawableColor(drawableColor);
                        }
                    }
                });
                mLayerSources.clear();
            }
        } catch (Exception e) {
        } catch (OutOfMemoryError e) {
            MemoryWarningManager.getInstance().SystemOutOfMemory();
        }
    }

    /**
     * Static helper for a separate tag TextView: shows the label's text as HTML over its colour,
     * defaulting to R.color.cb1, or hides the tag when there is no text.
     */
    public static void setLabelTag(MarkLabel markLabel, TextView tag) {
        if (tag == null) {
            return;
        }
        if (markLabel != null && !TextUtils.isEmpty(markLabel.getTextInfo().text)) {
            tag.setVisibility(VISIBLE);
            tag.setText(Html.fromHtml(markLabel.getTextInfo().text));
            setViewBackground(tag, markLabel.getTextInfo().bgColor, R.color.cb1);
        } else {
            tag.setVisibility(GONE);
        }
    }

    private Drawable convert2Drawable(Bitmap bitmap) {
        return new BitmapDrawable(getResources(), bitmap);
    }

    /**
     * NONE as the max means no cap; otherwise the smaller value is returned, e.g. (80, 50) gives
     * 50.
     */
    private int compareMaxSize(int realSize, int maxSize) {
        if (maxSize != NONE) {
            return Math.min(realSize, maxSize);
        }
        return realSize;
    }

    private void notifyCompoundDrawed(boolean init) {
        if (mCallBack != null) {
            mCallBack.onCompoundDrawn(init);
        }
    }

    /**
     * What gets cleared depends on the stored mode: the background in BACK mode, otherwise all
     * four compound slots.
     */
    private void drawNullView() {
        if (mCompoundPosition == BACK) {
            setBackgroundDrawable(null);
        } else {
            drawNullCompoundView();
        }
    }

    public void setCompoundDrawables(String imageUrl, int defaultResId, int compoundPosition, int compoundHeight,
            int width, int padding) {
        // A negative padding leaves the current padding untouched.
        if (padding >= 0) {
            setPositionPadding(compoundPosition, padding);
        }
        setCompoundDrawables(imageUrl, defaultResId, compoundPosition, compoundHeight, width);
    }

    public void setCompoundDrawables(String imageUrl, int defaultResId, int compoundPosition, int compoundHeight,
            int width, int maxWidth, int maxHeight) {
        // The caps stay in the fields and also apply to every later call until changed.
        mCompoundMaxWidth = maxWidth;
        mCompoundMaxHeight = maxHeight;
        setCompoundDrawables(imageUrl, defaultResId, compoundPosition, compoundHeight, width);
    }

    private void setPositionPadding(int compoundPosition, int padding) {
        // The padding goes on the side opposite the image and zeroes the other three sides, e.g.
        // LEFT sets only right padding.
        switch (compoundPosition) {
            case LEFT:
                setPadding(0, 0, padding, 0);
                break;

            case TOP:
                setPadding(0, 0, 0, padding);
                break;

            case RIGHT:
                setPadding(padding, 0, 0, 0);
                break;

            case BOTTOM:
                setPadding(0, padding, 0, 0);
                break;

            default:
                break;
        }
    }

    public static void setViewBackground(View view, String colorString, int id) {
        if (!TextUtils.isEmpty(colorString)) {
            // A "#" string is parsed as a colour, a numeric string is used as a resource id, and
            // anything else or an empty string uses the given default id.
            if (colorString.startsWith("#")) { // #码
                view.setBackgroundColor(ColorUtils.parseColor(colorString));
            } else if (StringUtils.isNumeric(colorString)) { // 数字码
                view.setBackgroundResource(Integer.parseInt(colorString));
            } else { // 其他情况使用默认资源
                view.setBackgroundResource(id);
            }
        } else {
            view.setBackgroundResource(id);
        }
    }

    public ArrayList<Integer> mLayerSources = new ArrayList<>();

    public void addLayerSources(int resId) {
        // Non-positive ids are ignored, so 0 never becomes a layer.
        if (resId > 0) {
            mLayerSources.add(resId);
        }
    }

    public void clearLayerSources() {
        mLayerSources.clear();
    }

    public int defaultResId = 0;
    public String compoundUrl = "";
    public int compoundWidth = NONE;
    /**
     * Used only by the posted runnable in parseAttributeSet; WRAP_DRAWABLE unless the XML sets a
     * height.
     */
    public int compoundHeight = WRAP_DRAWABLE;
    public int compoundPosition = LEFT;
    public String drawableColor = null;

    private void parseAttributeSet(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TXTextView);
            try {
                defaultResId = typedArray.getResourceId(
                        R.styleable.TXTextView_defaultResId, 0);
                compoundUrl = typedArray.getString(
                        R.styleable.TXTextView_compoundUrl);
                compoundWidth = typedArray.getDimensionPixelSize(
                        R.styleable.TXTextView_compoundWidth, NONE);
                if (typedArray.hasValue(R.styleable.TXTextView_compoundHeight)) {
                    // getLayoutDimension maps match_parent and wrap_content to -1 and -2, the same
                    // values as MATCH_PARENT and WRAP_TEXT, and a plain dimension to pixels.
                    compoundHeight = typedArray.getLayoutDimension(
                            R.styleable.TXTextView_compoundHeight, 0);
                }
                compoundPosition = typedArray.getInt(
                        R.styleable.TXTextView_compoundPosition, 0);
            } catch (Exception e) {
                LogTools.logVerbose2(TAG, e.getMessage());
            }
            typedArray.recycle();
            // Posting delays the first draw until after construction, so the fields are set and,
            // for MATCH_PARENT height, the view has a chance to be measured.
            post(new Runnable() {
                @Override
                public void run() {
                    // Nothing is drawn when the XML gives neither a default resource nor a URL.
                    if (defaultResId != 0 || !TextUtils.isEmpty(compoundUrl)) {
                        setCompoundDrawables(compoundUrl, defaultResId, compoundPosition,
                                compoundHeight, compoundWidth);
                    }
                }
            });
        }
    }

}
