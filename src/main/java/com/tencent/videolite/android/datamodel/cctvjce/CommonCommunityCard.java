/*
 * Holds one community post card and converts it to and from the JCE tagged binary form. readFrom
 * fills the fields from tags 0 to 8, and writeTo emits the same tags, so the tag numbers are the
 * wire contract both methods must keep in step. Static cache_ prototypes are built once in the
 * static block and handed to the reader so it knows the nested list element and struct types.
 * Every constructor and both methods first ask PatchRedirectCenter for a redirector under id
 * 11904. When one is returned, the call is delegated to it and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class CommonCommunityCard extends JceStruct {

    /**
     * These are shared by all instances and are only passed to the reader as type templates; the
     * single TemplateItem in the list marks the element type for tag 1.
     */
    public static ArrayList<TemplateItem> cache_componentList;
    public static Impression cache_impression;
    public static Action cache_action;
    public static Action cache_forwardAction;
    public String postId;
    public ArrayList<TemplateItem> componentList;
    public Impression impression;
    // 卡片分组类型
    public String groupType;
    // 卡片状态
    public int state;
    public Action action;
    public Action forwardAction;
    // 发帖人昵称
    public String posterName;
    // 发帖人页面url
    public String posterActionUrl;

    static {
        // Index 5 is the static-block hook, alongside 1 and 2 for the constructors, 3 for writeTo
        // and 4 for readFrom; when a redirector is present, none of the cache_ fields is assigned
        // here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11904, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_componentList = new ArrayList<>();
            TemplateItem templateItem = new TemplateItem();
            cache_componentList.add(templateItem);
            cache_impression = new Impression();
            cache_action = new Action();
            cache_forwardAction = new Action();
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11904, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, inputStream);
            return;
        }
        // Tags 0, 1 and 3 are marked required, so input missing any of them is rejected by the
        // reader; tags 2 and 4 to 8 are optional.
        this.postId = inputStream.readString(0, true);
        this.componentList = (ArrayList) inputStream.read(cache_componentList, 1, true);
        this.impression = (Impression) inputStream.read(cache_impression, 2, false);
        this.groupType = inputStream.readString(3, true);
        // The current state is passed as the default, so when tag 4 is absent the field keeps its
        // value, for example 0 on an instance built with the no-argument constructor.
        this.state = inputStream.read(this.state, 4, false);
        this.action = (Action) inputStream.read(cache_action, 5, false);
        this.forwardAction = (Action) inputStream.read(cache_forwardAction, 6, false);
        this.posterName = inputStream.readString(7, false);
        this.posterActionUrl = inputStream.readString(8, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11904, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, outputStream);
            return;
        }
        // postId, componentList, groupType and state are written without a null check; each later
        // optional field is skipped when null, so a card with every field set except posterName
        // emits tags 0 to 6 and 8 but not 7.
        outputStream.write(this.postId, 0);
        outputStream.write(this.componentList, 1);
        Impression impression = this.impression;
        if (impression != null) {
            outputStream.write(impression, 2);
        }
        outputStream.write(this.groupType, 3);
        outputStream.write(this.state, 4);
        Action action = this.action;
        if (action != null) {
            outputStream.write(action, 5);
        }
        Action forwardAction = this.forwardAction;
        if (forwardAction != null) {
            outputStream.write(forwardAction, 6);
        }
        String posterName = this.posterName;
        if (posterName != null) {
            outputStream.write(posterName, 7);
        }
        String posterActionUrl = this.posterActionUrl;
        if (posterActionUrl != null) {
            outputStream.write(posterActionUrl, 8);
        }
    }

    public CommonCommunityCard() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11904, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Text fields start as empty strings, state starts at 0, and the list and nested objects
        // start as null, so writeTo omits impression, action and forwardAction on a default card.
        this.postId = "";
        this.componentList = null;
        this.impression = null;
        this.groupType = "";
        this.state = 0;
        this.action = null;
        this.forwardAction = null;
        this.posterName = "";
        this.posterActionUrl = "";
    }

    public CommonCommunityCard(String postId, ArrayList<TemplateItem> componentList, Impression impression, String groupType, int state, Action action, Action forwardAction, String posterName, String posterActionUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11904, (short) 2);
        if (redirector != null) {
            // The int state is boxed with Integer.valueOf because the redirector receives the
            // arguments as objects.
            redirector.redirect((short) 2, this, postId, componentList, impression, groupType, Integer.valueOf(state),
                    action, forwardAction, posterName, posterActionUrl);
            return;
        }
        // The fields are first reset to the no-argument defaults and then overwritten by the
        // arguments, so a null argument is stored as null rather than as the default.
        this.postId = "";
        this.componentList = null;
        this.impression = null;
        this.groupType = "";
        this.state = 0;
        this.action = null;
        this.forwardAction = null;
        this.posterName = "";
        this.posterActionUrl = "";
        this.postId = postId;
        this.componentList = componentList;
        this.impression = impression;
        this.groupType = groupType;
        this.state = state;
        this.action = action;
        this.forwardAction = forwardAction;
        this.posterName = posterName;
        this.posterActionUrl = posterActionUrl;
    }
}
