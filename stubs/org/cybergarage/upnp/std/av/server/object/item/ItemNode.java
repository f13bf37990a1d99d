// Stand-in for the CyberGarage UPnP library's DIDL item (forked; the code's x.c.e.p.a.d.i.l.c_2 and its DidlItemNode names): what is sent to a renderer to play.
package org.cybergarage.upnp.std.av.server.object.item;

import org.cybergarage.xml.AttributeList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps id and parent id, attributes and properties in insertion-ordered maps, and a list of
 * resources; toDidlLite writes attributes onto the item element, each property as an element named
 * by its key, then each resource as a res element carrying its own attributes. Keys are written
 * raw, while values are escaped and null values become empty text. Setting a key again replaces
 * its value in its first position, and getResourceUrl prefers an explicitly set URL over the first
 * resource.
 */
public class ItemNode {
    /** One resource of the item: its address, protocol info and attributes. */
    public static class Resource {
        public final String url;
        public final String protocolInfo;
        public final AttributeList attributes;

        Resource(String url, String protocolInfo, AttributeList attributes) {
            this.url = url;
            this.protocolInfo = protocolInfo;
            this.attributes = attributes;
        }
    }

    private String id;
    private String parentId;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private final Map<String, String> properties = new LinkedHashMap<>();
    private final List<Resource> resources = new ArrayList<>();
    private String url;

    public void setId(int id) {
        this.id = String.valueOf(id);
    }

    public void setParentId(int parentId) {
        this.parentId = String.valueOf(parentId);
    }

    /** Gives the item the root id, "0". */
    public void initId() {
        id = "0";
    }

    /** Sets the parent to the root, "-1". */
    public void initParentId() {
        parentId = "-1";
    }

    public void setDefaultId() {
        initId();
    }

    public void setDefaultParentId() {
        initParentId();
    }

    public void setUpnpClass(String upnpClass) {
        properties.put("upnp:class", upnpClass);
    }

    public void setTitle(String title) {
        properties.put("dc:title", title);
    }

    public void setCreator(String creator) {
        properties.put("dc:creator", creator);
    }

    public void setDate(String date) {
        properties.put("dc:date", date);
    }

    public void setRestricted(int restricted) {
        attributes.put("restricted", String.valueOf(restricted));
    }

    public void setSearchable(int searchable) {
        attributes.put("searchable", String.valueOf(searchable));
    }

    public void setWriteStatus(int writeStatus) {
        properties.put("upnp:writeStatus", String.valueOf(writeStatus));
    }

    public void setChildCount(int childCount) {
        attributes.put("childCount", String.valueOf(childCount));
    }

    public void setProperty(String name, String value) {
        properties.put(name, value);
    }

    public void setPropertyValue(String name, String value) {
        properties.put(name, value);
    }

    public void clearProperties() {
        properties.clear();
    }

    public void clearAttributes() {
        attributes.clear();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void addResource(String url, String protocolInfo, AttributeList attributes) {
        resources.add(new Resource(url, protocolInfo, attributes));
    }

    /** Replaces the resources with this one. */
    public void setResource(String url, String protocolInfo, AttributeList attributes) {
        resources.clear();
        addResource(url, protocolInfo, attributes);
    }

    /** The media address: the URL set, else the first resource's; null when the item has neither. */
    public String getResourceUrl() {
        return url != null || resources.isEmpty() ? url : resources.get(0).url;
    }

    /** The item as DIDL-Lite metadata, as a renderer reads it with the media address. */
    public String toDidlLite() {
        StringBuilder xml = new StringBuilder("<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""
                + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">");
        xml.append("<item id=\"").append(escape(id)).append("\" parentID=\"").append(escape(parentId)).append('"');
        for (Map.Entry<String, String> attribute : attributes.entrySet()) {
            xml.append(' ').append(attribute.getKey()).append("=\"").append(escape(attribute.getValue())).append('"');
        }
        xml.append('>');
        for (Map.Entry<String, String> property : properties.entrySet()) {
            xml.append('<').append(property.getKey()).append('>').append(escape(property.getValue()))
                    .append("</").append(property.getKey()).append('>');
        }
        for (Resource resource : resources) {
            xml.append("<res protocolInfo=\"").append(escape(resource.protocolInfo)).append('"');
            if (resource.attributes != null) {
                for (Map.Entry<String, String> attribute : resource.attributes) {
                    xml.append(' ').append(attribute.getKey()).append("=\"").append(escape(attribute.getValue())).append('"');
                }
            }
            xml.append('>').append(escape(resource.url)).append("</res>");
        }
        return xml.append("</item></DIDL-Lite>").toString();
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    @Override
    public String toString() {
        return "ItemNode{id=" + id + ", parentId=" + parentId + ", url=" + url + ", properties=" + properties + "}";
    }
}
