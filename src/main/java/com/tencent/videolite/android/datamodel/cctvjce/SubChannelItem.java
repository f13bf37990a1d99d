/*
 * Holds one sub-channel entry and converts it to and from the tagged JCE binary form, where each
 * field has a fixed tag number from 0 to 9. readFrom and writeTo use the same tag for each field
 * and go through the tags in ascending order. Tags 0 to 2 are read as required and always written.
 * The later tags are optional on read, and their nullable references are skipped on write when
 * null. Each method and constructor first asks the patch redirect center for a replacement; if one
 * exists, it passes its arguments on and skips its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SubChannelItem extends JceStruct {

    /**
     * Prototype instances handed to the stream when decoding the nested structs at tags 0, 4 and
     * 5; they are built once in the static block and shared by every instance's readFrom.
     */
    public static TextInfo cache_channelName;
    public static Impression cache_impression;
    public static Action cache_action;

    public TextInfo channelName;

    public String channelId;

    public String modId;

    public boolean isSelect;

    public Impression impression;

    public Action action;

    public int viewType;

    public String indexId;

    public String scene;

    public String topicTabId;

    static {
        // An installed hotfix patch may take over any member of this class.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12529, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_channelName = new TextInfo();
            cache_impression = new Impression();
            cache_action = new Action();
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12529, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, inputStream);
            return;
        }
        // The boolean true marks channel name, id and module id as required, so the stream must
        // carry tags 0, 1 and 2; every later read passes false, so those tags may be absent.
        this.channelName = ((TextInfo) inputStream.read(cache_channelName, 0, true));
        this.channelId = inputStream.readString(1, true);
        this.modId = inputStream.readString(2, true);
        // Primitive reads pass the current field value as the default, so an absent tag 3 or 6
        // leaves isSelect or viewType as it was before the call.
        this.isSelect = inputStream.read(this.isSelect, 3, false);
        this.impression = ((Impression) inputStream.read(cache_impression, 4, false));
        this.action = ((Action) inputStream.read(cache_action, 5, false));
        this.viewType = inputStream.read(this.viewType, 6, false);
        this.indexId = inputStream.readString(7, false);
        this.scene = inputStream.readString(8, false);
        this.topicTabId = inputStream.readString(9, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12529, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, outputStream);
            return;
        }
        // Channel name, id and module id are written without a null check, matching their required
        // status on read; the remaining reference fields are emitted only when non-null.
        outputStream.write(this.channelName, 0);
        outputStream.write(this.channelId, 1);
        outputStream.write(this.modId, 2);
        outputStream.write(this.isSelect, 3);
        if (null != this.impression) {
            outputStream.write(this.impression, 4);
        }
        if (null != this.action) {
            outputStream.write(this.action, 5);
        }
        outputStream.write(this.viewType, 6);
        if (null != this.indexId) {
            outputStream.write(this.indexId, 7);
        }
        if (null != this.scene) {
            outputStream.write(this.scene, 8);
        }
        if (null != this.topicTabId) {
            outputStream.write(this.topicTabId, 9);
        }
    }

    /**
     * A default item has empty strings for every string field and null nested structs, so writeTo
     * on it skips tags 4 and 5 but still writes the empty strings at tags 7, 8 and 9.
     */
    public SubChannelItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12529, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.channelName = null;
        this.channelId = "";
        this.modId = "";
        this.isSelect = false;
        this.impression = null;
        this.action = null;
        this.viewType = 0;
        this.indexId = "";
        this.scene = "";
        this.topicTabId = "";
    }

    public SubChannelItem(
            TextInfo channelName,
            String channelId,
            String modId,
            boolean isSelect,
            Impression impression,
            Action action,
            int viewType,
            String indexId,
            String scene,
            String topicTabId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12529, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, channelName, channelId, modId, Boolean.valueOf(isSelect), impression,
                    action, Integer.valueOf(viewType), indexId, scene, topicTabId);
            return;
        }
        // References are stored as passed, so the caller and this item share the same TextInfo,
        // Impression and Action objects.
        this.channelName = channelName;
        this.channelId = channelId;
        this.modId = modId;
        this.isSelect = isSelect;
        this.impression = impression;
        this.action = action;
        this.viewType = viewType;
        this.indexId = indexId;
        this.scene = scene;
        this.topicTabId = topicTabId;
    }
}
