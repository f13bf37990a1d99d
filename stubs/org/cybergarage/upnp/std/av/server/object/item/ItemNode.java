// Stand-in for the CyberGarage UPnP library's DIDL item (the code's obfuscated x.c.e.p.a.d.i.l.c_2): what is sent to a renderer to play.
package org.cybergarage.upnp.std.av.server.object.item;

public class ItemNode {
}
