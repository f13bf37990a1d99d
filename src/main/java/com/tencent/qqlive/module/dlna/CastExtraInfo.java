/*
 * Carries optional metadata for a cast. makeUrlItemNode copies the creator into the item node when
 * it is non-empty and the date when it is non-null, while the client item node list is only stored
 * and returned here.
 */
package com.tencent.qqlive.module.dlna;

import java.util.List;

import org.cybergarage.upnp.std.av.server.object.item.ClientItemNode;

public class CastExtraInfo {
    public String creator;
    public String date;
    public List<ClientItemNode> itemNodeList;

    public CastExtraInfo() {
    }

    public String getCreator() {
        return this.creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<ClientItemNode> getItemNodeList() {
        return this.itemNodeList;
    }

    public void setItemNodeList(List<ClientItemNode> itemNodeList) {
        this.itemNodeList = itemNodeList;
    }
}
