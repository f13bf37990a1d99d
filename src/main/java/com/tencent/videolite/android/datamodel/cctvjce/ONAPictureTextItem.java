/*
 * Carries a poster, an integer layout, an impression and up to five actions, and serializes them
 * as JCE tags 0 to 7 in field order. Tags 0 (poster) and 1 (layout) are required on read and are
 * written unconditionally. Tags 2 to 7 are optional: they are decoded through shared prototype
 * objects and written only when non-null. The static initializer, both constructors, readFrom and
 * writeTo each check for a redirector under id 12306, each with its own index from 1 to 5. When
 * one is registered, the call is handed over to it.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAPictureTextItem extends JceStruct {

    /**
     * The static cache_ objects are decoding prototypes shared across instances. readFrom passes
     * them to the stream only so it knows which struct type to build for each tag.
     */
    public static DecorPoster cache_poster;
    public static int cache_layout;
    public DecorPoster poster;
    public int layout;
    public static Impression cache_impression;
    public Impression impression;
    public static Action cache_action;
    public Action action;
    public static Action cache_firstAction;
    public Action firstAction;
    public static Action cache_secondAction;
    public Action secondAction;
    public static Action cache_thirdAction;
    public Action thirdAction;
    public static Action cache_fourthAction;
    public Action fourthAction;

    static {
        // A registered hot-patch redirector replaces the original body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12306, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new DecorPoster();
            cache_layout = 0;
            cache_impression = new Impression();
            cache_action = new Action();
            cache_firstAction = new Action();
            cache_secondAction = new Action();
            cache_thirdAction = new Action();
            cache_fourthAction = new Action();
        }
    }

    public ONAPictureTextItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12306, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.poster = null;
        this.layout = 0;
        this.impression = null;
        this.action = null;
        this.firstAction = null;
        this.secondAction = null;
        this.thirdAction = null;
        this.fourthAction = null;
    }

    /**
     * Takes every field in tag order. When a redirector is present, the int layout is boxed so it
     * can travel among the redirector's object arguments.
     */
    public ONAPictureTextItem(DecorPoster poster, int layout, Impression impression, Action action, Action firstAction, Action secondAction, Action thirdAction, Action fourthAction) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12306, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, poster, Integer.valueOf(layout), impression, action, firstAction,
                    secondAction, thirdAction, fourthAction);
            return;
        }
        this.poster = null;
        this.layout = 0;
        this.impression = null;
        this.action = null;
        this.firstAction = null;
        this.secondAction = null;
        this.thirdAction = null;
        this.fourthAction = null;
        this.poster = poster;
        this.layout = layout;
        this.impression = impression;
        this.action = action;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12306, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 0 and 1 are marked required, so decoding fails if either is missing.
        this.poster = (DecorPoster) jceInputStream.read(cache_poster, 0, true);
        // The current layout is passed to select the int overload. Because the tag is required, an
        // absent tag fails rather than keeping that value.
        this.layout = jceInputStream.read(this.layout, 1, true);
        // Tags 2 to 7 are optional. Each read result is assigned to its field, so decoding into a
        // reused item overwrites what it held before.
        this.impression = (Impression) jceInputStream.read(cache_impression, 2, false);
        this.action = (Action) jceInputStream.read(cache_action, 3, false);
        this.firstAction = (Action) jceInputStream.read(cache_firstAction, 4, false);
        this.secondAction = (Action) jceInputStream.read(cache_secondAction, 5, false);
        this.thirdAction = (Action) jceInputStream.read(cache_thirdAction, 6, false);
        this.fourthAction = (Action) jceInputStream.read(cache_fourthAction, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12306, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Poster and layout are written unconditionally, to match their required status in
        // readFrom.
        jceOutputStream.write(this.poster, 0);
        jceOutputStream.write(this.layout, 1);
        // Each optional field is copied to a local and skipped when null. Its tag is then absent
        // from the output, and readFrom accepts that because those tags are optional.
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 2);
        }
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 3);
        }
        Action firstAction = this.firstAction;
        if (firstAction != null) {
            jceOutputStream.write(firstAction, 4);
        }
        Action secondAction = this.secondAction;
        if (secondAction != null) {
            jceOutputStream.write(secondAction, 5);
        }
        Action thirdAction = this.thirdAction;
        if (thirdAction != null) {
            jceOutputStream.write(thirdAction, 6);
        }
        Action fourthAction = this.fourthAction;
        if (fourthAction != null) {
            jceOutputStream.write(fourthAction, 7);
        }
    }
}
