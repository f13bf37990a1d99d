/*
 * Holds the data for one label: type and position codes, text style, image URL, layout and size
 * information. Instances are filled through the full constructor, through assign, which overwrites
 * all six fields of an existing object, or field by field through the setters; copy builds a
 * separate object with its own text and layout objects.
 */
package app.ui.mark;

import com.tencent.videolite.android.datamodel.cctvjce.LayoutInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInnerLayoutInfo;

/**
 * 标签数据类，表示一个标签
 *
 */
public class MarkLabel {
    //标签类型
    public byte type;
    //标签位置
    public byte position;
    //文本样式信息
    public TextInfo textInfo;
    //标签图片
    public String imageUrl;
    //标签布局信息
    public LayoutInfo layoutInfo;
    //标签尺寸信息
    public MarkSizeInfo sizeInfo;

    public void setSizeInfo(MarkSizeInfo sizeInfo) {
        this.sizeInfo = sizeInfo;
    }

    public void setLayoutInfo(LayoutInfo layoutInfo) {
        this.layoutInfo = layoutInfo;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTextInfo(TextInfo textInfo) {
        this.textInfo = textInfo;
    }

    public void setPosition(byte position) {
        this.position = position;
    }

    public TextInfo getTextInfo() {
        return textInfo;
    }

    public byte getType() {
        return type;
    }

    public byte getPosition() {
        return position;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public LayoutInfo getLayoutInfo() {
        return layoutInfo;
    }

    public MarkSizeInfo getSizeInfo() {
        return sizeInfo;
    }

    public MarkLabel() {
    }

    /**
     * Replaces every field at once so an existing object can be refilled without allocating a new
     * one; passing null clears the matching field.
     */
    public void assign(byte type, byte position, TextInfo textInfo, String imageUrl, LayoutInfo layoutInfo, MarkSizeInfo sizeInfo) {
        this.type = type;
        this.position = position;
        this.textInfo = textInfo;
        this.imageUrl = imageUrl;
        this.layoutInfo = layoutInfo;
        this.sizeInfo = sizeInfo;
    }

    public MarkLabel(byte type, byte position, TextInfo textInfo, String imageUrl, LayoutInfo layoutInfo, MarkSizeInfo sizeInfo) {
        this.sizeInfo = sizeInfo;
        this.type = type;
        this.position = position;
        this.textInfo = textInfo;
        this.imageUrl = imageUrl;
        this.layoutInfo = layoutInfo;
    }

    @Override
    public String toString() {
        return "MarkLabel{" +
                "type=" + type +
                ", position=" + position +
                ", textInfo=" + textInfo +
                ", markImageUrl='" + imageUrl + '\'' +
                ", layoutInfo=" + layoutInfo +
                ", markSizeInfo=" + sizeInfo +
                '}';
    }

    /**
     * Builds a new label whose TextInfo, TextInnerLayoutInfo and LayoutInfo are newly constructed,
     * so changing those on the result leaves this object unchanged; sizeInfo is not set and stays
     * null on the result.
     */
    public MarkLabel copy(MarkLabel source) {
        MarkLabel target = new MarkLabel();
        target.type = source.type;
        target.position = source.position;
        TextInnerLayoutInfo textInnerLayoutInfo = null;
        // The local textInfo is declared below, so textInfo here still refers to this object's
        // field; the inner padding is rebuilt first because the new TextInfo constructor takes it
        // as an argument.
        if (textInfo != null && textInfo.innerLayoutInfo != null) {
            textInnerLayoutInfo = new TextInnerLayoutInfo(textInfo.innerLayoutInfo.leftPending, textInfo.innerLayoutInfo.topPending,
                    textInfo.innerLayoutInfo.rightPending, textInfo.innerLayoutInfo.bottomPending);
        }
        // This local shadows the field, which is why the following lines read this.textInfo
        // explicitly.
        TextInfo textInfo = null;
        if (this.textInfo != null) {
            // The slot after the inner layout is passed null and the last argument 0, so those
            // values are not carried over from this object.
            textInfo = new TextInfo(this.textInfo.text, this.textInfo.textSize, this.textInfo.textColor,
                    this.textInfo.maxLines, this.textInfo.textStyle, this.textInfo.bgColor, this.textInfo.bgConnor,
                    textInnerLayoutInfo, null, this.textInfo.fontName,
                    this.textInfo.textShadowSize, this.textInfo.textShadowColor, 0);
        }
        target.setTextInfo(textInfo);

        target.imageUrl = imageUrl;

        LayoutInfo layoutInfo = null;
        if (this.layoutInfo != null) {
            layoutInfo = new LayoutInfo(this.layoutInfo.leftMargin, this.layoutInfo.topMargin, this.layoutInfo.rightMargin,
                    this.layoutInfo.bottomMargin, this.layoutInfo.horizontalGravity, this.layoutInfo.verticalGravity);
        }
        target.setLayoutInfo(layoutInfo);
        return target;
    }
}
