/*
 * Builds a self-contained HTML page that shows one line of announcement text in a fixed-height
 * strip. When the text is wider than the strip, an embedded script scrolls it right to left as a
 * looping marquee. Text and background colours are static fields shared by every caller:
 * setTextColor and setBackgroundColor change them, resetColors restores the defaults the static
 * block assigns, and buildHtml reads them each time it runs, so a colour change only shows in
 * pages built after it. Every method first asks PatchRedirectCenter for a redirector; if one is
 * returned, the call is handed to it and the method's own body is skipped.
 */
package app.live.room.routing;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class AnnouncementHtml {

    /**
     * Read by buildHtml on every call and keeps its value until setBackgroundColor or resetColors
     * replaces it.
     */
    public static String backgroundColor;
    /**
     * Read by buildHtml on every call for the announcement text; setTextColor and resetColors
     * replace it.
     */
    public static String textColor;
    /**
     * A bare number; buildHtml appends px and uses it for both the announcement row and the body,
     * so the page is exactly one strip tall.
     */
    public static final String boxHeight = "30";
    /**
     * Pixel size of the announcement text, with px appended when the page is built.
     */
    public static final String fontSize = "13";
    /**
     * Used for the link, hover and visited states alike, so a link looks the same before and after
     * it is followed.
     */
    public static final String linkColor = "#3983DC";
    public static final String appTag = "zalnetia";

    static {
        // The defaults are assigned only in the else branch, so when a redirector is present the
        // colour fields stay null until a setter runs.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5988, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
        } else {
            textColor = "#F1253D";
            backgroundColor = "#141414";
        }
    }

    /**
     * Returns an empty string for null or empty text; otherwise returns the whole page, with the
     * current static colours read at the moment of the call.
     */
    public static String buildHtml(String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5988, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, text);
        }
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("<!doctype html>");
        sb.append("<head>");
        sb.append("    <meta charset=\"UTF-8\">");
        sb.append("    <meta name=\"viewport\" content=\"width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0\">");
        sb.append("    <style type='text/css'>");
        sb.append("        * {");
        sb.append("            margin: 0;");
        sb.append("            padding: 0;");
        sb.append("        }");
        sb.append("        .p-live-announcement {");
        sb.append("            display: flex;");
        sb.append("            height:" + boxHeight + "px;");
        sb.append("            align-items: center;");
        sb.append("        }");
        sb.append("        .p-live-announcement-box {");
        sb.append("            color: " + textColor + ";");
        sb.append("            font-size:" + fontSize + "px;");
        sb.append("            width: 100%;");
        // No wrapping keeps the text on a single line, and the hidden overflow clips it, which
        // lets the script move it by changing box.scrollLeft.
        sb.append("            white-space: nowrap;");
        sb.append("            overflow: hidden;");
        sb.append("        }");
        sb.append("        .p-live-announcement-con {");
        sb.append("            display: flex;");
        sb.append("        }");
        sb.append("        .p-live-announcement-text {");
        // Padding equal to the full container width makes the text start just past the right edge,
        // so it slides in from the right.
        sb.append("            padding-left: 100%;");
        sb.append("        }");
        sb.append("        body {");
        sb.append("            height: " + boxHeight + "px;");
        // These rules turn off text selection and the long-press callout, so the moving strip
        // cannot be selected.
        sb.append("            -webkit-touch-callout: none;");
        sb.append("            -webkit-user-select: none;");
        sb.append("            -khtml-user-select: none;");
        sb.append("            -moz-user-select: none;");
        sb.append("            -ms-user-select: none;");
        sb.append("            user-select: none;");
        sb.append("            background: " + backgroundColor + ";");
        sb.append("        }");
        sb.append("        a:link {");
        sb.append("            text-decoration: none;");
        sb.append("            font-weight: bold;");
        sb.append("            color: " + linkColor);
        sb.append("        }");
        sb.append("        a:hover {");
        sb.append("            text-decoration: none;");
        sb.append("            font-weight: bold;");
        sb.append("            color:" + linkColor);
        sb.append("        }");
        sb.append("        a:visited {");
        sb.append("            text-decoration: none;");
        sb.append("            font-weight: bold;");
        sb.append("            color:" + linkColor);
        sb.append("        }");
        sb.append("    </style>");
        sb.append("</head>");
        sb.append("<body>");
        sb.append("    <div class=\"p-live-announcement\">");
        sb.append("        <div class=\"p-live-announcement-box\">");
        sb.append("            <div class=\"p-live-announcement-con\">");
        sb.append("                <div class=\"p-live-announcement-text\">");
        // The text is appended verbatim, so any markup in it, such as anchors, is rendered and
        // picks up the link styles above.
        sb.append(text);
        sb.append("</div>");
        sb.append("            </div>");
        sb.append("        </div>");
        sb.append("    </div>");
        sb.append("</body>");
        sb.append("</html>");
        // The script comes after the body markup, so its querySelector calls find elements that
        // already exist.
        sb.append("<script>");
        sb.append("    const [box, content, text] = [");
        sb.append("        document.querySelector('.p-live-announcement-box'),");
        sb.append("        document.querySelector('.p-live-announcement-con'),");
        sb.append("        document.querySelector('.p-live-announcement-text'),");
        sb.append("    ];");
        sb.append("    document.querySelector('.p-live-announcement-con').className='p-live-announcement-con';");
        sb.append("    let textWidth = text.offsetWidth;");
        sb.append("    const boxWidth = box.offsetWidth;");
        // Cancels any loop whose timer is stored in marqueeScroll on the same global object before
        // a new one is scheduled.
        sb.append("    clearTimeout(this.marqueeScroll);");
        // Each tick moves the box 1 px every 25 ms, which is 40 px per second. Once scrollLeft
        // reaches textWidth, it is pulled back by textWidth: with textWidth 800, it runs 800 ticks
        // (20 seconds) and then jumps from 800 back to 0.
        sb.append("    const toScrollLeft = () => {");
        sb.append("        if (textWidth > box.scrollLeft) {");
        sb.append("            box.scrollLeft = box.scrollLeft + 1;");
        sb.append("        } else {");
        sb.append("            box.scrollLeft = box.scrollLeft - textWidth;");
        sb.append("        }");
        sb.append("        this.marqueeScroll = setTimeout(() => {");
        sb.append("            toScrollLeft();");
        sb.append("        }, 25);");
        sb.append("    };");
        // After 10 ms, nothing scrolls if the box is wider than the text. Otherwise the content is
        // doubled so a second copy follows the first, and textWidth is re-read from the first copy
        // so the jump back lands on an identical frame.
        sb.append("    setTimeout(() => {");
        sb.append("        if (boxWidth > textWidth) {");
        sb.append("            return false;");
        sb.append("        }");
        sb.append("        content.innerHTML += content.innerHTML;");
        sb.append("        textWidth = document.querySelector('.p-live-announcement-text')            .offsetWidth;");
        sb.append("        toScrollLeft();");
        sb.append("    }, 10);");
        sb.append("</script>");
        return sb.toString();
    }

    /**
     * Changes the text colour for every later buildHtml call in the process; pages already built
     * keep the colours they were built with.
     */
    public static void setTextColor(String color) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5988, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, color);
            return;
        }
        textColor = color;
    }

    /**
     * Changes the background colour for every later buildHtml call; pages already built keep the
     * old colour.
     */
    public static void setBackgroundColor(String color) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5988, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, color);
            return;
        }
        backgroundColor = color;
    }

    /**
     * Restores the same two values that the static block assigns.
     */
    public static void resetColors() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5988, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
            return;
        }
        backgroundColor = "#141414";
        textColor = "#F1253D";
    }

    public AnnouncementHtml() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5988, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
