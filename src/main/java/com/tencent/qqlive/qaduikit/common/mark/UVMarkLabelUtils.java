/*
 * Helpers that turn AdMarkLabelInfo entries into views and lookups for corner mark labels on a
 * cover. The getLabelAttr overloads pick entries from a label list by position, by position and
 * type, or by a set of positions. resetBottomRightMarkLabel substitutes the position-3 entry. The
 * setLabel/setLineLabel/updateImageView methods show or hide a TextView or TXImageView from an
 * entry's text or image string. A string made only of digits is treated as an Android resource id
 * rather than a URL. The shared DEFAULT_IMAGE_PARAMS carries the placeholder and FIT_XY scaling
 * for the URL loads that use it.
 */
package com.tencent.qqlive.qaduikit.common.mark;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqlive.imagelib.imagecache.ImageCacheRequestListener;
import com.tencent.qqlive.imagelib.view.TXImageView;
import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.qqlive.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.facebook.drawee.drawable.ScalingUtils;

public class UVMarkLabelUtils {
    public static final TXImageView.TXUIParams DEFAULT_IMAGE_PARAMS = new TXImageView.TXUIParams();

    public interface SetUpdateSpannableStringMarkLabelListener {
        void onUpdateFinish(CharSequence charSequence);
    }

    static {
        // The static block runs after the field initializer above, so it configures the one shared
        // params object that every call passing DEFAULT_IMAGE_PARAMS uses, with a transparent
        // nine-patch placeholder stretched with FIT_XY.
        DEFAULT_IMAGE_PARAMS.defaultImageResId = R.drawable.bg_transparent_default;
        TXImageView.TXUIParams tXUIParams = DEFAULT_IMAGE_PARAMS;
        tXUIParams.isDefaultNinePatch = true;
        tXUIParams.defaultScaleType = ScalingUtils.ScaleType.FIT_XY;
    }

    public static ArrayList<ImageCacheRequestListener> sSpannableStringMarkLabelListenerList = new ArrayList<>();

    /**
     * Returns null for an empty list, a negative position or a position above 11. The loop does
     * not break, so when several entries share the position the last one in the list is returned.
     */
    public static AdMarkLabelInfo getLabelAttr(ArrayList<AdMarkLabelInfo> labelList, int position) {
        AdMarkLabelInfo labelAttr = null;
        if (!Utils.isEmpty(labelList) && position >= 0) {
            if (position <= 11) {
                Iterator it = labelList.iterator();
                while (it.hasNext()) {
                    AdMarkLabelInfo adMarkLabelInfo = (AdMarkLabelInfo) it.next();
                    if (position == adMarkLabelInfo.getPosition()) {
                        labelAttr = adMarkLabelInfo;
                    }
                }
                return labelAttr;
            }
        }
        return labelAttr;
    }

    /**
     * Same scan as the position-only overload, but an entry must also match the numeric value of
     * its mark label type; the last such entry wins.
     */
    public static AdMarkLabelInfo getLabelAttr(ArrayList<AdMarkLabelInfo> labelList, int position, int type) {
        AdMarkLabelInfo labelAttr = null;
        if (!Utils.isEmpty(labelList) && position >= 0) {
            if (position <= 11) {
                Iterator it = labelList.iterator();
                while (it.hasNext()) {
                    AdMarkLabelInfo adMarkLabelInfo = (AdMarkLabelInfo) it.next();
                    if (position == adMarkLabelInfo.getPosition() && type == adMarkLabelInfo.getMarkLabelType().getValue()) {
                        labelAttr = adMarkLabelInfo;
                    }
                }
                return labelAttr;
            }
        }
        return labelAttr;
    }

    /**
     * Indexes the list by position first, so a later entry with the same position replaces an
     * earlier one. Then it copies only the requested positions that have an entry. An empty list
     * gives null, while no matches give an empty map.
     */
    public static Map<Integer, AdMarkLabelInfo> getLabelAttr(ArrayList<AdMarkLabelInfo> labelList, int[] positions) {
        if (Utils.isEmpty(labelList)) {
            return null;
        }
        Map positionMap = new HashMap();
        Iterator it = labelList.iterator();
        while (it.hasNext()) {
            AdMarkLabelInfo markLabelInfo = (AdMarkLabelInfo) it.next();
            positionMap.put(Integer.valueOf(markLabelInfo.getPosition()), markLabelInfo);
        }
        Map resultMap = new HashMap();
        for (int position : positions) {
            if (positionMap.get(Integer.valueOf(position)) != null) {
                resultMap.put(Integer.valueOf(position), positionMap.get(Integer.valueOf(position)));
            }
        }
        return resultMap;
    }

    public static void setLabelIcon(AdMarkLabelInfo attr, TXImageView iv) {
        setLabelIcon(attr, ScalingUtils.ScaleType.CENTER_CROP, iv);
    }

    /**
     * Hides the view (GONE, 8) when there is no entry or no image string, otherwise shows it
     * (VISIBLE, 0). A digits-only string such as "12345" is set directly as a drawable resource id
     * (toInt falls back to 0); anything else is loaded as a URL with the given scale type.
     */
    public static void setLabelIcon(AdMarkLabelInfo attr, ScalingUtils.ScaleType scaleType, TXImageView iv) {
        if (iv == null) {
            return;
        }
        if (attr == null || TextUtils.isEmpty(attr.getMarkImageUrl())) {
            ((ImageView) iv).setVisibility(8);
            return;
        }
        ((ImageView) iv).setVisibility(0);
        if (StringUtils.isNumeric(attr.getMarkImageUrl())) {
            iv.setImageResource(StringUtils.toInt(attr.getMarkImageUrl(), 0));
        } else {
            iv.updateImageView(attr.getMarkImageUrl(), scaleType, 0);
        }
    }

    /**
     * Same show/hide and resource-id handling as above, but URL loads use the shared
     * DEFAULT_IMAGE_PARAMS and request the given target height instead of a scale type.
     */
    public static void setLabelIcon(AdMarkLabelInfo attr, TXImageView iv, int targetHeight) {
        if (iv == null) {
            return;
        }
        if (attr == null || TextUtils.isEmpty(attr.getMarkImageUrl())) {
            ((ImageView) iv).setVisibility(8);
            return;
        }
        ((ImageView) iv).setVisibility(0);
        if (StringUtils.isNumeric(attr.getMarkImageUrl())) {
            iv.setImageResource(StringUtils.toInt(attr.getMarkImageUrl(), 0));
        } else {
            iv.updateImageView(attr.getMarkImageUrl(), DEFAULT_IMAGE_PARAMS, targetHeight);
        }
    }

    /**
     * Shows the entry's prime text or hides the view when it is empty; passing a null color makes
     * setViewBackground fall back to the skin_c4 resource.
     */
    public static void setLabelTag(AdMarkLabelInfo attr, TextView tv) {
        if (tv == null) {
            return;
        }
        if (attr == null || TextUtils.isEmpty(attr.getPrimeHtmlText())) {
            tv.setVisibility(8);
            return;
        }
        tv.setVisibility(0);
        tv.setText(attr.getPrimeHtmlText());
        setViewBackground(tv, null, R.color.skin_c4);
    }

    /**
     * Picks the background from the string's form: "#..." is parsed as a color, digits such as
     * "2131165184" are used as a resource id, and any other text uses the backup resource. A parse
     * failure is caught and also falls back to the backup, so a bad color string never throws out
     * of here.
     */
    public static void setViewBackground(View view, String bgColor, int backupDrawableResId) {
        if (TextUtils.isEmpty(bgColor)) {
            view.setBackgroundResource(backupDrawableResId);
            return;
        }
        try {
            if (bgColor.startsWith("#")) {
                view.setBackgroundColor(Color.parseColor(bgColor));
            } else if (StringUtils.isNumeric(bgColor)) {
                view.setBackgroundResource(Integer.parseInt(bgColor));
            } else {
                view.setBackgroundResource(backupDrawableResId);
            }
        } catch (Exception e) {
            view.setBackgroundResource(backupDrawableResId);
        }
    }

    /**
     * Builds a new list rather than editing the input: every position-3 entry is replaced in place
     * by bottomRightLabel, keeping the list order. When none exists, the label is appended at the
     * end. With a null bottomRightLabel the original list instance is returned unchanged.
     */
    public static ArrayList<AdMarkLabelInfo> resetBottomRightMarkLabel(ArrayList<AdMarkLabelInfo> labelList, AdMarkLabelInfo bottomRightLabel) {
        if (bottomRightLabel == null) {
            return labelList;
        }
        ArrayList resultList = new ArrayList();
        boolean added = false;
        if (!Utils.isEmpty(labelList)) {
            for (AdMarkLabelInfo adMarkLabelInfo : labelList) {
                if (adMarkLabelInfo.getPosition() == 3) {
                    resultList.add(bottomRightLabel);
                    added = true;
                } else {
                    resultList.add(adMarkLabelInfo);
                }
            }
        }
        if (!added) {
            resultList.add(bottomRightLabel);
        }
        return resultList;
    }

    /**
     * Nothing happens for a null entry. The text view is shown only for TEXT_SINGLE entries with
     * non-empty text, and the image view only for IMG_ICON entries; each view that is not shown is
     * set to GONE.
     */
    public static void setLineLabel(AdMarkLabelInfo attr, TextView tv, TXImageView iv) {
        if (attr != null) {
            if (tv != null) {
                boolean isTextSingle = attr.getMarkLabelType().getValue() == UVMarkLabelConstants.VideoLabelType.TEXT_SINGLE;
                if (!isTextSingle || TextUtils.isEmpty(attr.getPrimeHtmlText())) {
                    tv.setVisibility(8);
                } else {
                    tv.setVisibility(0);
                    tv.setText(attr.getPrimeHtmlText());
                }
            }
            if (iv != null) {
                if (attr.getMarkLabelType().getValue() == UVMarkLabelConstants.VideoLabelType.IMG_ICON) {
                    updateImageView(iv, attr);
                } else {
                    ((ImageView) iv).setVisibility(8);
                }
            }
        }
    }

    public static void updateImageView(TXImageView imageView, AdMarkLabelInfo markLabelInfo) {
        String markImageUrl = markLabelInfo.getMarkImageUrl();
        if (TextUtils.isEmpty(markImageUrl)) {
            ((ImageView) imageView).setVisibility(8);
        } else {
            boolean isNumber = StringUtils.isNumeric(markImageUrl);
            ((ImageView) imageView).setVisibility(0);
            String imageUrl = markImageUrl;
            if (isNumber) {
                imageUrl = "res:///" + markImageUrl;
            }
            if (markLabelInfo.getPosition() == 3) {
                imageView.updateImageView(imageUrl, DEFAULT_IMAGE_PARAMS, UVImageIconDrawer.BOTTOM_IMAGE_TARGET_HEIGHT);
            } else if (markLabelInfo.getPosition() == 1) {
                imageView.updateImageView(imageUrl, DEFAULT_IMAGE_PARAMS, UVImageIconDrawer.RIGHT_TOP_DEFAULT_TARGET_HEIGHT);
            } else if (isNumber) {
                imageView.setImageResource(StringUtils.toInt(markImageUrl, 0));
            } else {
                imageView.updateImageView(imageUrl, R.drawable.bg_transparent_default, true);
            }
        }
    }
}
