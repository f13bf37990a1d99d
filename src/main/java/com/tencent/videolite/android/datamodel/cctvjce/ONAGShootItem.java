/*
 * Holds one item's text, cover, video, topic and tracking fields and converts them to and from the
 * JCE tagged binary format through readFrom and writeTo, with each field bound to a fixed tag from
 * 0 to 11. readFrom decodes the nested structs by handing the static cache_ objects to the reader
 * as type samples, so those objects are shared by every instance. Each method and constructor
 * first asks PatchRedirectCenter for a redirector and, when one is returned, hands the call to it
 * and skips its own body. Tags 1, 2, 5, 6 and 7 are required when reading.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAGShootItem extends JceStruct {
    /**
     * Static samples built once in the static block below; readFrom passes them to read() so it
     * knows which struct type to decode for tags 6, 9 and 10.
     */
    public static GShootTopic cache_topic;
    public static Impression cache_impression;
    public static Action cache_action;
    public String id;
    public String timeStamp;
    public String coverImageURL;
    public String coverImagePathInSandbox;
    public int checkStatus;
    public String content;
    public GShootTopic topic;
    public String videoUrl;
    public String videoPathInSandbox;
    public Impression impression;
    public Action action;
    public String playDuration;

    static {
        // When a redirector is returned, this block does not create the three caches.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12261, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_topic = new GShootTopic();
            cache_impression = new Impression();
            cache_action = new Action();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12261, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The boolean marks a tag as required: tags 1, 2, 5, 6 and 7 must be present or the read
        // fails, while the others may be absent.
        this.id = jceInputStream.readString(0, false);
        this.timeStamp = jceInputStream.readString(1, true);
        this.coverImageURL = jceInputStream.readString(2, true);
        this.coverImagePathInSandbox = jceInputStream.readString(3, false);
        // The current field value is passed as the default, so a missing tag 4 leaves checkStatus
        // as it was, which is 0 for a freshly built item.
        this.checkStatus = jceInputStream.read(this.checkStatus, 4, false);
        this.content = jceInputStream.readString(5, true);
        this.topic = (GShootTopic) jceInputStream.read(cache_topic, 6, true);
        this.videoUrl = jceInputStream.readString(7, true);
        this.videoPathInSandbox = jceInputStream.readString(8, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 9, false);
        this.action = (Action) jceInputStream.read(cache_action, 10, false);
        this.playDuration = jceInputStream.readString(11, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12261, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Optional strings and structs are written only when non-null, so a null id sends no tag 0
        // at all; writes go in ascending tag order, matching readFrom.
        String id = this.id;
        if (id != null) {
            jceOutputStream.write(id, 0);
        }
        // Tags 1, 2 and 5 to 7 are written with no null guard, so timeStamp, coverImageURL,
        // content, topic and videoUrl must be non-null before writeTo; topic is null after the
        // no-arg constructor.
        jceOutputStream.write(this.timeStamp, 1);
        jceOutputStream.write(this.coverImageURL, 2);
        String coverImagePathInSandbox = this.coverImagePathInSandbox;
        if (coverImagePathInSandbox != null) {
            jceOutputStream.write(coverImagePathInSandbox, 3);
        }
        // checkStatus is a primitive, so tag 4 is always written, even when it is 0.
        jceOutputStream.write(this.checkStatus, 4);
        jceOutputStream.write(this.content, 5);
        jceOutputStream.write(this.topic, 6);
        jceOutputStream.write(this.videoUrl, 7);
        String videoPathInSandbox = this.videoPathInSandbox;
        if (videoPathInSandbox != null) {
            jceOutputStream.write(videoPathInSandbox, 8);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 9);
        }
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 10);
        }
        String playDuration = this.playDuration;
        if (playDuration != null) {
            jceOutputStream.write(playDuration, 11);
        }
    }

    public ONAGShootItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12261, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Strings default to empty and structs to null; an empty string is still written by
        // writeTo, while a null is skipped.
        this.id = "";
        this.timeStamp = "";
        this.coverImageURL = "";
        this.coverImagePathInSandbox = "";
        this.checkStatus = 0;
        this.content = "";
        this.topic = null;
        this.videoUrl = "";
        this.videoPathInSandbox = "";
        this.impression = null;
        this.action = null;
        this.playDuration = "";
    }

    public ONAGShootItem(String id, String timeStamp, String coverImageURL, String coverImagePathInSandbox, int checkStatus, String content, GShootTopic topic, String videoUrl, String videoPathInSandbox, Impression impression, Action action, String playDuration) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12261, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, id, timeStamp, coverImageURL, coverImagePathInSandbox, Integer.valueOf(checkStatus), content, topic, videoUrl, videoPathInSandbox, impression, action, playDuration);
            return;
        }
        // Fields are first reset to the same defaults as the no-arg constructor and then every
        // argument overwrites them, so a null argument stays null and decides whether writeTo
        // emits that tag.
        this.id = "";
        this.timeStamp = "";
        this.coverImageURL = "";
        this.coverImagePathInSandbox = "";
        this.checkStatus = 0;
        this.content = "";
        this.topic = null;
        this.videoUrl = "";
        this.videoPathInSandbox = "";
        this.impression = null;
        this.action = null;
        this.playDuration = "";
        this.id = id;
        this.timeStamp = timeStamp;
        this.coverImageURL = coverImageURL;
        this.coverImagePathInSandbox = coverImagePathInSandbox;
        this.checkStatus = checkStatus;
        this.content = content;
        this.topic = topic;
        this.videoUrl = videoUrl;
        this.videoPathInSandbox = videoPathInSandbox;
        this.impression = impression;
        this.action = action;
        this.playDuration = playDuration;
    }
}
