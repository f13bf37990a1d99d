/*
 * Holds one event record as eight optional JCE fields at tags 0 to 7 and converts it to and from
 * the JCE wire format. readFrom fills each field from its tag, and writeTo emits the non-null
 * fields under the same tags. The two static prototypes let the decoder build the nested
 * EventCategory and Action structs. Every method and the static initializer first ask
 * PatchRedirectCenter for a redirector with 13318 and a per-method index; when one is returned,
 * the call is passed to it and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class EventItem extends JceStruct {
    // Prototype instances that tell the decoder which struct types to read
    public static EventCategory cache_eventCategory;
    public static Action cache_eventAction;
    public String eventID;
    public String epgID;
    public String streamID;
    public EventCategory eventCategory;
    public String textInfo;
    public String eventTxt;
    public Action eventAction;
    public String eventImgURL;

    /**
     * Tags must match writeTo one for one, because a field read from the wrong tag would receive
     * another field's data. Every read passes false for required, so a missing tag does not fail
     * the decode. The struct fields at tags 3 and 6 are decoded against the static prototypes,
     * which the static block must have created before the first call.
     */
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13318, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.eventID = jceInputStream.readString(0, false);
        this.epgID = jceInputStream.readString(1, false);
        this.streamID = jceInputStream.readString(2, false);
        this.eventCategory = (EventCategory) jceInputStream.read(cache_eventCategory, 3, false);
        this.textInfo = jceInputStream.readString(4, false);
        this.eventTxt = jceInputStream.readString(5, false);
        this.eventAction = (Action) jceInputStream.read(cache_eventAction, 6, false);
        this.eventImgURL = jceInputStream.readString(7, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13318, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Each field is copied to a local, checked for null and written only when present, so a
        // null field leaves its tag out of the output instead of sending an empty value. For a
        // default-constructed item, tags 0, 1, 2, 4, 5 and 7 go out as empty strings, while tags 3
        // and 6 are omitted.
        String eventIdValue = this.eventID;
        if (eventIdValue != null) {
            jceOutputStream.write(eventIdValue, 0);
        }
        String epgIdValue = this.epgID;
        if (epgIdValue != null) {
            jceOutputStream.write(epgIdValue, 1);
        }
        String streamIdValue = this.streamID;
        if (streamIdValue != null) {
            jceOutputStream.write(streamIdValue, 2);
        }
        EventCategory category = this.eventCategory;
        if (category != null) {
            jceOutputStream.write(category, 3);
        }
        String textInfoValue = this.textInfo;
        if (textInfoValue != null) {
            jceOutputStream.write(textInfoValue, 4);
        }
        String eventTxtValue = this.eventTxt;
        if (eventTxtValue != null) {
            jceOutputStream.write(eventTxtValue, 5);
        }
        Action action = this.eventAction;
        if (action != null) {
            jceOutputStream.write(action, 6);
        }
        String imgUrl = this.eventImgURL;
        if (imgUrl != null) {
            jceOutputStream.write(imgUrl, 7);
        }
    }

    /**
     * Strings start empty and the two struct fields start null, which decides which tags writeTo
     * emits for an untouched item.
     */
    public EventItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13318, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.eventID = "";
        this.epgID = "";
        this.streamID = "";
        this.eventCategory = null;
        this.textInfo = "";
        this.eventTxt = "";
        this.eventAction = null;
        this.eventImgURL = "";
    }

    public EventItem(String eventID, String epgID, String streamID, EventCategory eventCategory, String textInfo, String eventTxt, Action eventAction, String eventImgURL) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13318, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, eventID, epgID, streamID, eventCategory, textInfo, eventTxt, eventAction, eventImgURL);
            return;
        }
        // Defaults are set first and then replaced by the arguments, so a null argument ends up
        // null and writeTo skips its tag. The struct arguments are stored by reference, not
        // copied.
        this.eventID = "";
        this.epgID = "";
        this.streamID = "";
        this.eventCategory = null;
        this.textInfo = "";
        this.eventTxt = "";
        this.eventAction = null;
        this.eventImgURL = "";
        this.eventID = eventID;
        this.epgID = epgID;
        this.streamID = streamID;
        this.eventCategory = eventCategory;
        this.textInfo = textInfo;
        this.eventTxt = eventTxt;
        this.eventAction = eventAction;
        this.eventImgURL = eventImgURL;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13318, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // These prototypes are created only when no redirector handles the static initializer;
            // on the redirected path they are not assigned here.
            cache_eventCategory = new EventCategory();
            cache_eventAction = new Action();
        }
    }
}
