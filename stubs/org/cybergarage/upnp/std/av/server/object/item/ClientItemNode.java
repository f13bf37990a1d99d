// Stand-in for the CyberGarage fork's extra play item (the code's obfuscated x.c.e.p.a.d.i.l.a_2): id, parent, creator and a client payload.
package org.cybergarage.upnp.std.av.server.object.item;

public class ClientItemNode extends ItemNode {
    private String id;
    private String parentId;
    private String creator;
    private String payload;

    /** Gives the item a fresh id (obfuscated name O0). */
    public void O0() {
        id = java.util.UUID.randomUUID().toString();
    }

    /** Sets the parent id to the root, "0" (obfuscated name N0). */
    public void N0() {
        parentId = "0";
    }

    /** Sets the creator (obfuscated name N). */
    public void N(String creator) {
        this.creator = creator;
    }

    /** Sets the client payload (obfuscated name U). */
    public void U(String payload) {
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "ClientItemNode{id=" + id + ", parentId=" + parentId + ", creator=" + creator + ", payload=" + payload + "}";
    }
}
