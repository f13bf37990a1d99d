/*
 * Encodes and decodes the reply to a single VIP content order on JCE tags 0 to 11: errCode and
 * errMsg, product and vipChoose posters, collection item list, purchase text, token, isVip,
 * brandType, pageType, pack item card and top title. Only errCode is required on read. The
 * primitive fields keep their current value when their tag is absent, and null reference fields
 * are skipped on write. The static cache_ objects are type prototypes for the six nested struct
 * tags, and a PatchRedirectCenter redirector, when present, takes over each call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SingleVipContentOrderResponse extends JceStruct {
    /**
     * Shared prototypes built once in the static block; the reader uses them only to know which
     * struct type to decode for tags 2, 3, 4, 5, 10 and 11.
     */
    public static ProductDecorPoster cache_productInfo;
    public static PosterInfo cache_vipChoose;
    public static ProductCollectionItemList cache_collectionItemList;
    public static TextInfo cache_purchaseText;
    public static PackItemCard cache_packItem;
    public static TextInfo cache_topTitle;
    public String brandType;
    public ProductCollectionItemList collectionItemList;
    public int errCode;
    public String errMsg;
    public boolean isVip;
    public PackItemCard packItem;
    public int pageType;
    public ProductDecorPoster productInfo;
    public TextInfo purchaseText;
    public String token;
    public TextInfo topTitle;
    public PosterInfo vipChoose;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12515, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_productInfo = new ProductDecorPoster();
            cache_vipChoose = new PosterInfo();
            cache_collectionItemList = new ProductCollectionItemList();
            cache_purchaseText = new TextInfo();
            cache_packItem = new PackItemCard();
            cache_topTitle = new TextInfo();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12515, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // errCode is the only required tag. A reply without tag 0 fails to decode, while a reply
        // carrying just tag 0 decodes with every other field at its fallback.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        this.productInfo = (ProductDecorPoster) jceInputStream.read(cache_productInfo, 2, false);
        this.vipChoose = (PosterInfo) jceInputStream.read(cache_vipChoose, 3, false);
        this.collectionItemList = (ProductCollectionItemList) jceInputStream.read(cache_collectionItemList, 4, false);
        this.purchaseText = (TextInfo) jceInputStream.read(cache_purchaseText, 5, false);
        this.token = jceInputStream.readString(6, false);
        // The current isVip is passed as the fallback, so when tag 7 is absent the field keeps
        // what the constructor set. For example, a reply carrying only errCode 0 reads back on a
        // default-constructed object with isVip true and pageType 0.
        this.isVip = jceInputStream.read(this.isVip, 7, false);
        this.brandType = jceInputStream.readString(8, false);
        this.pageType = jceInputStream.read(this.pageType, 9, false);
        this.packItem = (PackItemCard) jceInputStream.read(cache_packItem, 10, false);
        this.topTitle = (TextInfo) jceInputStream.read(cache_topTitle, 11, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12515, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode, isVip and pageType are primitives and are always written, while only the
        // reference fields are guarded. The output therefore always contains tags 0, 7 and 9.
        jceOutputStream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        ProductDecorPoster productInfo = this.productInfo;
        if (productInfo != null) {
            jceOutputStream.write(productInfo, 2);
        }
        PosterInfo vipChoose = this.vipChoose;
        if (vipChoose != null) {
            jceOutputStream.write(vipChoose, 3);
        }
        ProductCollectionItemList collectionItemList = this.collectionItemList;
        if (collectionItemList != null) {
            jceOutputStream.write(collectionItemList, 4);
        }
        TextInfo purchaseText = this.purchaseText;
        if (purchaseText != null) {
            jceOutputStream.write(purchaseText, 5);
        }
        String token = this.token;
        if (token != null) {
            jceOutputStream.write(token, 6);
        }
        jceOutputStream.write(this.isVip, 7);
        String brandType = this.brandType;
        if (brandType != null) {
            jceOutputStream.write(brandType, 8);
        }
        jceOutputStream.write(this.pageType, 9);
        PackItemCard packItem = this.packItem;
        if (packItem != null) {
            jceOutputStream.write(packItem, 10);
        }
        TextInfo topTitle = this.topTitle;
        if (topTitle != null) {
            jceOutputStream.write(topTitle, 11);
        }
    }

    public SingleVipContentOrderResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12515, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.productInfo = null;
        this.vipChoose = null;
        this.collectionItemList = null;
        this.purchaseText = null;
        this.token = "";
        // isVip defaults to true, unlike the other defaults, which are zero, empty or null.
        // readFrom keeps this true when tag 7 is missing.
        this.isVip = true;
        this.brandType = "";
        this.pageType = 0;
        this.packItem = null;
        this.topTitle = null;
    }

    public SingleVipContentOrderResponse(int errCode, String errMsg, ProductDecorPoster productInfo, PosterInfo vipChoose, ProductCollectionItemList collectionItemList, TextInfo purchaseText, String token, boolean isVip, String brandType, int pageType, PackItemCard packItem, TextInfo topTitle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12515, (short) 2);
        if (redirector != null) {
            // The primitives are boxed because the redirector receives its arguments as objects.
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, productInfo, vipChoose,
                    collectionItemList, purchaseText, token, Boolean.valueOf(isVip), brandType,
                    Integer.valueOf(pageType), packItem, topTitle);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.productInfo = null;
        this.vipChoose = null;
        this.collectionItemList = null;
        this.purchaseText = null;
        this.token = "";
        this.isVip = true;
        this.brandType = "";
        this.pageType = 0;
        this.packItem = null;
        this.topTitle = null;
        // The arguments overwrite the defaults just set, so passing null for errMsg, token or
        // brandType leaves that field null and writeTo omits its tag.
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.productInfo = productInfo;
        this.vipChoose = vipChoose;
        this.collectionItemList = collectionItemList;
        this.purchaseText = purchaseText;
        this.token = token;
        this.isVip = isVip;
        this.brandType = brandType;
        this.pageType = pageType;
        this.packItem = packItem;
        this.topTitle = topTitle;
    }
}
