/*
 * Reads and writes the download definition as a name string in KvConfig and matches it against a
 * fixed list.
 */
package com.tencent.videolite.android.offlinevideo;

import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import java.util.ArrayList;
import java.util.List;

import app.config.flags.KvConfig;

/**
 * The definition chosen for downloads, kept by its display name in KvConfig.downloadDefinition.
 */
public class OfflineDefinitionManager {

    /**
     * Builds a new list on each call, in the order SD, HD, SHD, FHD, so changing it affects no
     * other caller.
     */
    public static List<DefinitionBean> getDefinitionList() {
        List<DefinitionBean> list = new ArrayList<>();
        list.add(DefinitionBean.SD);
        list.add(DefinitionBean.HD);
        list.add(DefinitionBean.SHD);
        list.add(DefinitionBean.FHD);
        return list;
    }

    public static DefinitionBean getDefinition() {
        String name = KvConfig.downloadDefinition.get();
        for (DefinitionBean bean : getDefinitionList()) {
            if (bean.getDefinitionName().equals(name)) {
                return bean;
            }
        }
        // An unset or unmatched stored name falls back to HD.
        return DefinitionBean.HD;
    }

    public static void setDefinition(DefinitionBean definition) {
        // A null definition leaves the stored value unchanged.
        if (definition != null) {
            KvConfig.downloadDefinition.set(definition.getDefinitionName());
        }
    }
}
