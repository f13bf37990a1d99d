/*
 * Text push message carrying a picture URL, built by parse for any nonzero message style.
 */
package app.push.message;

public class PicturePushMsg extends TextSimplePushMsg {

    public static final int STYLE_PIC = 0x001;
    public static final int STYLE_BIG_PIC = 0x002;
    /**
     * 图片地址
     */
    public String picUrl;

}
