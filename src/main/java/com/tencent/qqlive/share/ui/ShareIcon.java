/*
 * Mutable description of one share-panel entry: an id, a display name, either a drawable resource
 * (`img`) or a list of image URL strings, optional tag styling, three style resource ids, an
 * opaque payload, a click callback and a report binder. Resource-based icons come from the (id,
 * img, name) constructors, and ShareIconBuilder then styles them through setIconRes. URL-based
 * icons come from the two constructors that fill `shareIconImage` and keep `extendIconData`, and
 * leave `img` at 0. The class only stores these values: it never invokes the listener or reads the
 * payload.
 */
package com.tencent.qqlive.share.ui;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class ShareIcon {
    public int id;
    public int img;
    public String name;
    /**
     * Opaque payload set by the URL constructors or the setter, handed back unchanged through the
     * getter.
     */
    public Object extendIconData ;
    public ShareReportDataBinder mShareReportDataBinder;
    public int tagImg;
    public int tagTextBg;
    /**
     * Defaults to Color.WHITE, while the other tag fields default to 0 or null until a setter
     * assigns them.
     */
    public int tagTextColor = Color.WHITE;
    public String tagText;
    public int shareSource;

    /**
     * These three resource ids stay 0 until setIconRes or their setters run; ShareIconBuilder
     * passes a non-zero filter only for the local and "more" icons.
     */
    public int colorFilterResId = 0;
    public int iconBgResId = 0;
    public int iconTextResId = 0;

    /**
     * Created eagerly so that the URL constructors can clear and fill it; it becomes null only if
     * setShareIconImage is given null.
     */
    public ArrayList<String> shareIconImage = new ArrayList();

    public interface IClickListener{
        void onClickCallback(ShareIcon shareIcon);
    }
    /**
     * Stored only; the callback receives the icon that was clicked, and this class never calls it.
     */
    public IClickListener mClickListener;

    public int getColorFilterResId() {
        return colorFilterResId;
    }

    public void setColorFilterResId(int colorFilterResId) {
        this.colorFilterResId = colorFilterResId;
    }

    public Object getExtendIconData() {
        return extendIconData;
    }

    public void setExtendIconData(Object extendIconData) {
        this.extendIconData = extendIconData;
    }

    public IClickListener getClickListener() {
        return mClickListener;
    }

    public int getId() {
        return id;
    }


    public int getImg() {
        return img;
    }


    public String getName() {
        return name;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTagImg() {
        return tagImg;
    }

    public void setTagImg(int tagImg) {
        this.tagImg = tagImg;
    }

    public int getTagTextBg() {
        return tagTextBg;
    }

    public void setTagTextBg(int tagTextBg) {
        this.tagTextBg = tagTextBg;
    }

    public int getTagTextColor() {
        return tagTextColor;
    }

    public void setTagTextColor(int tagTextColor) {
        this.tagTextColor = tagTextColor;
    }

    public String getTagText() {
        return tagText;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public int getIconBgResId() {
        return iconBgResId;
    }

    public void setIconBgResId(int iconBgResId) {
        this.iconBgResId = iconBgResId;
    }

    public int getIconTextResId() {
        return iconTextResId;
    }

    public void setIconTextResId(int iconTextResId) {
        this.iconTextResId = iconTextResId;
    }

    /**
     * Returns the live list, so changes made by the caller alter this icon.
     */
    public ArrayList<String> getShareIconImage() {
        return shareIconImage;
    }

    /**
     * Keeps the caller's reference rather than copying it, so later edits to that list show up
     * here.
     */
    public void setShareIconImage(ArrayList<String> shareIconImage) {
        this.shareIconImage = shareIconImage;
    }

    public void setShareReportBinder(ShareReportDataBinder binder){
        mShareReportDataBinder = binder;
    }

    public ShareReportDataBinder getShareReportDataBinder(){
        return mShareReportDataBinder;
    }

    public int getShareSource() {
        return shareSource;
    }

    public void setShareSource(int shareSource) {
        this.shareSource = shareSource;
    }

    public void setClickListener(IClickListener listener) {
        this.mClickListener = listener;
    }


    /**
     * Resource-based form: `img` is a drawable id and `shareIconImage` stays empty.
     */
    public ShareIcon(int id, int img, String name) {
        this.id = id;
        this.img = img;
        this.name = name;
    }

    public ShareIcon(int id, int img, String name, IClickListener listener){
        this(id, img, name);
        this.mClickListener = listener;
    }

    public ShareIcon(int id, int img, String name, IClickListener listener, ShareReportDataBinder mShareReportDataBinder){
        this(id, img, name);
        this.mClickListener = listener;
        this.mShareReportDataBinder = mShareReportDataBinder;
    }
    /**
     * A null URL becomes "", so the list always holds exactly one entry: null gives [""], and "u"
     * gives ["u"].
     */
    public ShareIcon(int id, String imgUrl, String name, Object data) {
        this.id = id;
        imgUrl = (imgUrl == null ? "" : imgUrl);
        List<String> shareIconList =new ArrayList<String>();
        shareIconList.add(imgUrl);
        this.shareIconImage.clear();
        this.shareIconImage.addAll(shareIconList);
        this.name = name;
        this.extendIconData = data;
    }

    /**
     * Copies the element references into the icon's own list, so `shareIconList` must be non-null
     * because addAll is called on it.
     */
    public ShareIcon(int id, ArrayList<String> shareIconList, String name, Object data) {
        this.id = id;
        this.shareIconImage.clear();
        this.shareIconImage.addAll(shareIconList);
        this.name = name;
        this.extendIconData = data;
    }

    public void setIconRes(int iconBgResId, int colorFilterResId, int iconTextResId) {
        this.iconBgResId = iconBgResId;
        this.colorFilterResId = colorFilterResId;
        this.iconTextResId = iconTextResId;
    }

    /**
     * Leaves out the URLs, tag fields and resource ids.
     */
    public String toString(){
            return "ShareIcon:\tid:" + id + ",name:" 
                        + name  +
                        ",img:" + img;
    }
}
