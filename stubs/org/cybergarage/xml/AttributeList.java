// Stand-in for the CyberGarage UPnP library's XML attribute list: name/value pairs of a resource.
package org.cybergarage.xml;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;

public class AttributeList extends ArrayList<Map.Entry<String, String>> {
    public void add(String name, String value) {
        add(new AbstractMap.SimpleEntry<>(name, value));
    }
}
