/*
 * Parses a JSON push payload into a text or picture message and normalises its link. parse() picks
 * the subclass from msg_style, fills the shared fields and passes the url field through
 * decodeUrl(). That method skips decoding for in-app scheme links and for links to the filter
 * page.
 */
package app.push.message;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.push.api.constants.PushConnectType;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class TextSimplePushMsg extends PushMsgBase {

    public String title;
    public String content;
    public String schemaUrl;

    @NonNull
    public static TextSimplePushMsg parse(String json, PushConnectType connectType, String id) {
        TextSimplePushMsg textSimplePushMsg = new TextSimplePushMsg();
        textSimplePushMsg.remoteSource = json;
        
        // On a JSON syntax error the catch returns the first, empty message with only remoteSource
        // set, so the caller still gets a non-null object.
        try {
            JSONObject jsonObj = new JSONObject(json);
            int msgStyle = jsonObj.optInt("msg_style");
            
            // A missing or zero msg_style yields a plain text message. Any other value, e.g. 2,
            // yields a PicturePushMsg whose pic_url defaults to empty.
            if (msgStyle == 0) {
                textSimplePushMsg = new TextSimplePushMsg();
            } else {
                PicturePushMsg picturePushMsg = new PicturePushMsg();
                picturePushMsg.msgStyle = msgStyle;
                picturePushMsg.picUrl = jsonObj.optString("pic_url", "");
                textSimplePushMsg = picturePushMsg;
            }
            
            textSimplePushMsg.connectType = connectType;
            textSimplePushMsg.msgStyle = msgStyle;
            textSimplePushMsg.msgId = id;
            
            textSimplePushMsg.content = jsonObj.optString("content", "");
            textSimplePushMsg.title = jsonObj.optString("title", "");
            textSimplePushMsg.schemaUrl = decodeUrl(jsonObj.optString("url", ""));
            textSimplePushMsg.remoteSource = json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return textSimplePushMsg;
    }
    
    public static String decodeUrl(String url) {
        if (needsDecode(url)) {
            // URLDecoder turns percent escapes and plus signs back into characters, e.g. a%3Fb%20c
            // becomes a?b c.
            url = URLDecoder.decode(url);
        }
        return url;
    }
    
    public static boolean needsDecode(String url) {
        // 站内 scheme 链接不需要解码
        if (url != null && url.startsWith("zalnetia://pelvania.com/")) {
            return false;
        }
        // 筛选功能的这条
        if (!TextUtils.isEmpty(url) && url.contains("FilterPageActivity")) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "TextSimplePushMsg{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", schemaUrl='" + schemaUrl + '\'' +
                ", msgStyle=" + msgStyle +
                ", id='" + msgId + '\'' +
                '}';
    }
}
