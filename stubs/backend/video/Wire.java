package backend.video;

import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The video part's answers on the wire, as a server's encoder writes them: unset strings, lists and
 * maps go out empty, and unset nested structs that are required (those writeTo writes with no null
 * check, as readFrom requires them) go out as empty structs; feed items carry their nested struct
 * encoded.
 */
final class Wire {

    private static final Map<Class<?>, Set<String>> REQUIRED = new ConcurrentHashMap<>();

    private Wire() {
    }

    /** A feed item of that type carrying struct (the nested struct the client decodes for the type). */
    static TemplateItem item(int type, JceStruct struct, String groupId) {
        TemplateItem item = new TemplateItem();
        item.itemType = type;
        item.groupId = groupId;
        item.itemInfo = encode(struct);
        return item;
    }

    static ArrayList<TemplateItem> items(int type, List<? extends JceStruct> structs) {
        ArrayList<TemplateItem> items = new ArrayList<>();
        for (JceStruct struct : structs) {
            items.add(item(type, struct, ""));
        }
        return items;
    }

    static byte[] encode(JceStruct struct) {
        complete(struct);
        JceOutputStream out = new JceOutputStream();
        out.setServerEncoding("utf-8");
        struct.writeTo(out);
        return out.toByteArray();
    }

    static Paging paging() {
        Paging paging = new Paging();
        paging.refreshContext = "";
        paging.pageContext = "";
        return paging;
    }

    /** Gives the unset required members of struct, and of the structs it holds, their empty value. */
    static <T extends JceStruct> T complete(T struct) {
        try {
            for (Field field : fields(struct.getClass())) {
                Object value = field.get(struct);
                if (value == null && (!JceStruct.class.isAssignableFrom(field.getType())
                        || required(struct.getClass()).contains(field.getName()))) {
                    value = empty(field.getType());
                    field.set(struct, value);
                }
                completeValue(value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return struct;
    }

    private static void completeValue(Object value) {
        if (value instanceof JceStruct) {
            complete((JceStruct) value);
        } else if (value instanceof Collection) {
            for (Object element : (Collection<?>) value) {
                completeValue(element);
            }
        } else if (value instanceof Map) {
            for (Object element : ((Map<?, ?>) value).values()) {
                completeValue(element);
            }
        }
    }

    /** The members of type's writeTo that fail when unset: found by leaving each unset in turn. */
    private static Set<String> required(Class<?> type) {
        Set<String> known = REQUIRED.get(type);
        if (known != null) {
            return known;
        }
        Set<String> required = ConcurrentHashMap.newKeySet();
        REQUIRED.put(type, required); // a struct that holds its own type sees none required below it
        try {
            JceStruct full = (JceStruct) type.getDeclaredConstructor().newInstance();
            List<Field> unset = new ArrayList<>();
            for (Field field : fields(type)) {
                if (field.get(full) == null) {
                    unset.add(field);
                    field.set(full, empty(field.getType()));
                }
            }
            for (Field field : unset) {
                Object value = field.get(full);
                field.set(full, null);
                try {
                    full.writeTo(new JceOutputStream());
                } catch (NullPointerException e) {
                    required.add(field.getName());
                }
                field.set(full, value);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("struct " + type.getName() + ": " + e, e);
        }
        return required;
    }

    private static Object empty(Class<?> type) throws IllegalAccessException {
        try {
            if (type == String.class) {
                return "";
            } else if (JceStruct.class.isAssignableFrom(type)) {
                return complete((JceStruct) type.getDeclaredConstructor().newInstance());
            } else if (Map.class.isAssignableFrom(type)) {
                return new java.util.HashMap<>();
            } else if (Collection.class.isAssignableFrom(type)) {
                return new ArrayList<>();
            } else if (type == byte[].class) {
                return new byte[0];
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("struct " + type.getName() + ": " + e, e);
        }
        return null;
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.getType().isPrimitive()) {
                fields.add(field);
            }
        }
        return fields;
    }
}
