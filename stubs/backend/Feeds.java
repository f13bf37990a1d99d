package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qq.taf.jce.JceStruct;
import com.tencent.videolite.android.datamodel.cctvjce.EONAViewType;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed items and paging of the backend stand-in. A feed item of the data is
 * {"type": itemType, "item": {fields of its nested struct}, "groupId": ...}: the nested struct is the
 * one the client decodes for that type (EONAViewType's name without "Enum", in cctvjce), carried
 * encoded in TemplateItem.itemInfo.
 */
public final class Feeds {

    private Feeds() {
    }

    public static TemplateItem item(JsonObject json) {
        int type = json.get("type").getAsInt();
        EONAViewType viewType = EONAViewType.convert(type);
        if (viewType == null) {
            throw new IllegalStateException("no item type " + type);
        }
        String struct = "com.tencent.videolite.android.datamodel.cctvjce." + viewType.toString().substring(4);
        TemplateItem item = new TemplateItem();
        item.itemType = type;
        item.groupId = Data.string(json, "groupId");
        try {
            JceStruct nested = (JceStruct) Data.struct(json.get("item"), Class.forName(struct));
            item.itemInfo = Jce.encode(nested);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no struct " + struct, e);
        }
        return item;
    }

    public static ArrayList<TemplateItem> items(List<JsonElement> json) {
        ArrayList<TemplateItem> items = new ArrayList<>();
        for (JsonElement element : json) {
            items.add(item(element.getAsJsonObject()));
        }
        return items;
    }

    public static ArrayList<TemplateItem> items(JsonArray json) {
        List<JsonElement> list = new ArrayList<>();
        json.forEach(list::add);
        return items(list);
    }

    /**
     * The page of all that pageContext names (the offset of its first element; the first page when
     * empty), size elements at most; paging gets the next page's context and whether there is one.
     */
    public static <T> List<T> page(List<T> all, String pageContext, int size, Paging paging) {
        int from = 0;
        if (pageContext != null && !pageContext.isEmpty()) {
            try {
                from = Math.max(0, Integer.parseInt(pageContext));
            } catch (NumberFormatException e) {
                from = 0;
            }
        }
        from = Math.min(from, all.size());
        int to = Math.min(all.size(), from + size);
        paging.refreshContext = "0";
        paging.pageContext = String.valueOf(to);
        paging.hasNextPage = (byte) (to < all.size() ? 1 : 0);
        return new ArrayList<>(all.subList(from, to));
    }

    public static List<JsonElement> list(JsonArray json) {
        List<JsonElement> list = new ArrayList<>();
        if (json != null) {
            json.forEach(list::add);
        }
        return list;
    }
}
