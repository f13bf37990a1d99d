/*
 * Holds a fixed table of playback definitions, each with a key, a display label and a rank, and
 * reports which definitions are at least as high as a given one. The static block fills
 * definitionMap by key and then copies its values into definitionList sorted by descending rank,
 * which getHigherDefinitions scans.
 */
package com.tencent.qqlive.tvkplayer.tools.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefinitionUtils
{
    public static final List<Definition> definitionList = new ArrayList();
    public static final Map<String, Definition> definitionMap = new HashMap();

    static
    {
        Definition localDefinition1 = new Definition("msd", "流畅 270P", 1);
        Definition localDefinition2 = new Definition("sd", "标清  270P", 1);
        Definition localDefinition3 = new Definition("mp4", "高清  480P", 2);
        Definition localDefinition4 = new Definition("hd", "高清  480P", 2);
        Definition localDefinition5 = new Definition("shd", "超清  720P", 3);
        Definition localDefinition6 = new Definition("fhd", "蓝光  1080P", 4);
        definitionMap.put(localDefinition1.key, localDefinition1);
        definitionMap.put(localDefinition2.key, localDefinition2);
        definitionMap.put(localDefinition3.key, localDefinition3);
        definitionMap.put(localDefinition4.key, localDefinition4);
        definitionMap.put(localDefinition5.key, localDefinition5);
        definitionMap.put(localDefinition6.key, localDefinition6);
        // HashMap iteration order is unspecified and the sort is stable, so definitions of equal
        // rank, such as msd and sd, have no fixed relative order.
        definitionList.addAll(definitionMap.values());
        // highest rank first
        Collections.sort(definitionList, new Comparator<Definition>()
        {
            public int compare(Definition paramAnonymousDefinition1, Definition paramAnonymousDefinition2)
            {
                // Ranks are small positive ints, so this subtraction cannot overflow.
                return paramAnonymousDefinition2.rank - paramAnonymousDefinition1.rank;
            }
        });
    }

    /**
     * Returns the keys ranked equal to or above the given key, that key included, in descending
     * rank. For "hd" (rank 2) that is fhd, shd, then hd and mp4 in either order. An empty or
     * unknown key yields an empty list.
     */
    public static List<String> getHigherDefinitions(String paramString)
    {
        ArrayList localArrayList = new ArrayList();
        if (TextUtils.isEmpty(paramString)) {
            return localArrayList;
        }
        Definition localDefinition = (Definition)definitionMap.get(paramString);
        if (localDefinition == null)
        {
            LogUtil.error("TVKDefinitionUtils", "getHigherDefList, def=" + paramString + " hasNotPutInto sDefinitionMap");
            return localArrayList;
        }
        for (Definition localDefinition1 : definitionList)
        {
            if (localDefinition1.rank >= localDefinition.rank) {
                localArrayList.add(localDefinition1.key);
            }
        }
        return localArrayList;
    }

    public static class Definition
    {
        public String key;
        public String label;
        /**
         * Higher is better; keys that share a rank are treated as the same level.
         */
        public int rank;

        public Definition(String paramString1, String paramString2, int paramInt)
        {
            key = paramString1;
            label = paramString2;
            rank = paramInt;
        }
    }
}
