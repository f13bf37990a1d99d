/*
 * Turns a server TemplateItem into a SimpleModel for list display, keyed by a numeric view-type
 * string. createModel parses the key and resolves it to an EONAViewType, from a cached enum array
 * or from EONAViewType.convert. It then decodes the item's bytes into the matching JceStruct class
 * in EONAViewType's package. From that struct it builds either a model class registered in
 * ModelRegistry or an anonymous SimpleModel that creates an item class found by name in
 * sItemPackage. If no EONAViewType matches or building throws, the id is tried as an
 * ELiteVideoAdViewType whose struct lives in sProtocolPackage. Every model returned gets the
 * template's dataKeyMap.
 */
package com.tencent.videolite.android.business.framework.utils;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.EONAViewType;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.qadjce.ELiteVideoAdViewType;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import app.feed.model.SimpleItem;
import app.pagelist.state.ModelRegistry;
import com.tencent.videolite.android.business.protocol.jce.JceBodyEncoder;
import app.gesture.ReflectUtils;

public class Jce2ModelUtils {

    /**
     * The package searched for ad structs. It is set by the static block and can be replaced
     * through setProtocolPackage; null disables the ad path.
     */
    public static String sProtocolPackage;
    public static String sItemPackage;
    /**
     * Enum constants read once by reflection. sViewTypesReady marks that the read was tried, so a
     * failed read is not repeated and EONAViewType.convert is used instead.
     */
    public static EONAViewType[] sViewTypes;
    public static boolean sViewTypesReady;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4379, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7);
        } else {
            sProtocolPackage = "com.tencent.qqlive.ona.protocol.jce";
            sItemPackage = "com.tencent.videolite.android.business.framework.model.item";
        }
    }

    public Jce2ModelUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4379, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Nullable
    public static Object createModel(TemplateItem templateItem, String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4379, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, templateItem, key);
        }
        // A null template gives null before the registry is touched. For any other input
        // getModelClass runs first and throws IllegalArgumentException if
        // ModelRegistry.modelClasses was never set.
        if (templateItem == null) {
            return null;
        }
        byte[] itemInfo = templateItem.itemInfo;

        Class<? extends SimpleModel> modelClass = getModelClass(key);
        int id = -1;
        // A key that is not an integer leaves id at -1 and, like the key "-1", yields null.
        try {
            id = Integer.parseInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (id == -1) {
            return null;
        }
        // First call only: the array is looked up once, and the attempt is flagged even when it
        // fails.
        if (sViewTypes == null && !sViewTypesReady) {
            try {
                sViewTypes = (EONAViewType[]) ReflectUtils.getStaticField(EONAViewType.class, "__values");
            } catch (Exception e) {
                e.printStackTrace();
            }
            sViewTypesReady = true;
        }

        EONAViewType eonaViewType;
        if (sViewTypes == null) {
            eonaViewType = EONAViewType.convert(id);
        } else {
            eonaViewType = findViewType(id);
        }

        if (eonaViewType != null) {
            try {
                // The struct class name is the enum's text minus its first 4 characters, resolved
                // in EONAViewType's package. For example, a constant printing as XXXXYYYPoster
                // names the struct YYYPoster.
                String jceClass = eonaViewType.toString().substring(4);

                Class<?> jceBodyClazz = Class.forName(EONAViewType.class.getPackage().getName() + "." + jceClass);
                JceStruct jceBody = JceBodyEncoder.decode(itemInfo, (Class<? extends JceStruct>) jceBodyClazz);

                // A null decoded struct returns null at once, without trying the ad path.
                if (!isValidStruct(jceBody, id)) {
                    return null;
                }

                // A model class registered for the key takes precedence and is built through its
                // constructor that takes the struct type.
                if (modelClass != null) {
                    SimpleModel model = modelClass.getConstructor(jceBodyClazz).newInstance(jceBody);
                    model.setDataKeyMap(templateItem.dataKeyMap);
                    return model;
                } else {
                    // The item name drops 3 more characters and gains an Item suffix if it lacks
                    // one, then is looked up in sItemPackage. For example, YYYPoster gives
                    // PosterItem, and YYYPosterItem also gives PosterItem.
                    String className = jceClass.substring(3);
                    if (!className.endsWith("Item")) {
                        className = className + "Item";
                    }

                    Class<?> finalClazz = Class.forName(sItemPackage + "." + className);
                    // Looked up now, so a missing item class or constructor fails here, is logged
                    // below and falls through to the ad path instead of failing at item creation.
                    final Constructor<?> constructor = finalClazz.getDeclaredConstructor(jceBodyClazz);

                    SimpleModel model = new SimpleModel(jceBody) {
                        {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4378, (short) 1);
                            if (redirector != null) {
                                redirector.redirect((short) 1, this, (Object) jceBody, constructor, jceBody);
                            }
                        }

                        @Override
                        public SimpleItem createItem() {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4378, (short) 2);
                            if (redirector != null) {
                                return (SimpleItem) redirector.redirect((short) 2, this);
                            }
                            Object object = null;
                            try {
                                object = constructor.newInstance(jceBody);
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                            if (object == null) {
                                return null;
                            }

                            SimpleItem item = (SimpleItem) object;
                            item.setExtra("tag_wrapper", this);

                            return item;
                        }
                    };
                    model.setDataKeyMap(templateItem.dataKeyMap);

                    return model;
                }

            } catch (Exception e) {
                // Any error in this branch, such as an unknown class name, is logged, and the ad
                // view types are tried next.
                LogTools.logError("ONAViewTools", e.getMessage());
            }
        }

        // The same id read as an ad view type. The struct name again drops the first 4 characters
        // but is resolved in sProtocolPackage.
        ELiteVideoAdViewType eLiteVideoAdViewType = ELiteVideoAdViewType.convert(id);
        if (eLiteVideoAdViewType != null && sProtocolPackage != null) {
            try {
                String jceClass = eLiteVideoAdViewType.toString().substring(4);

                Class<?> jceBodyClazz = Class.forName(sProtocolPackage + "." + jceClass);
                JceStruct jceBody = JceBodyEncoder.decode(itemInfo, (Class<? extends JceStruct>) jceBodyClazz);

                if (!isValidStruct(jceBody, id)) {
                    return null;
                }

                // This branch only uses the registered model class. With none registered the call
                // throws, the error is logged below, and null is returned.
                SimpleModel model = modelClass.getConstructor(jceBodyClazz).newInstance(jceBody);
                model.setDataKeyMap(templateItem.dataKeyMap);
                return model;
            } catch (Exception e) {
                LogTools.logError("ONAViewTools", e.getMessage());
            }
        }

        return null;
    }

    /**
     * Returns null for an unregistered key, which sends createModel to the name-based item lookup.
     */
    public static Class<? extends SimpleModel> getModelClass(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4379, (short) 6);
        if (redirector != null) {
            return (Class) redirector.redirect((short) 6, key);
        }
        HashMap<String, Class<? extends SimpleModel>> hashMap = ModelRegistry.modelClasses;
        if (hashMap != null) {
            return hashMap.get(key);
        } else {
            throw new IllegalArgumentException(
                    "Type2Model.sHashMap must be implement in RefreshManager.initMap(map)");
        }
    }


    /**
     * Only a null struct is rejected; id is not consulted.
     */
    public static boolean isValidStruct(JceStruct jceBody, int id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4379, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, jceBody, id);
        }
        return jceBody != null;
    }

    public static void setProtocolPackage(String protocolPackage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4379, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, protocolPackage);
            return;
        }
        sProtocolPackage = protocolPackage;
    }

    /**
     * Requires sViewTypes to be non-null. The fast path assumes the constant at index id has value
     * id, e.g. sViewTypes[12].value() == 12. Otherwise a linear scan finds the matching value, and
     * null means none matches.
     */
    public static EONAViewType findViewType(int id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4379, (short) 4);
        if (redirector != null) {
            return (EONAViewType) redirector.redirect((short) 4, new Object[]{Integer.valueOf(id)});
        }
        if (id < sViewTypes.length && sViewTypes[id].value() == id) {
            return sViewTypes[id];
        } else {
            for (int i = 0; i < sViewTypes.length; i++) {
                if (sViewTypes[i].value() == id) {
                    return sViewTypes[i];
                }
            }
        }
        return null;
    }
}
