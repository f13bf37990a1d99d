/*
 * Plain data holder for one provider authority and its path items, each made of a tag, a root name
 * and a relative path.
 */
package com.tencent.qqlive.inject;

import java.util.ArrayList;
import java.util.List;

public class ProviderStruct {
    public String authority;
    public List<PathItem> pathItems;

    public ProviderStruct(){
        pathItems = new ArrayList<>();
    }

    public static class PathItem {
        public String tag;
        public String name;
        public String path;
    }
}
