/*
 * Carries the parameters of a search query as a JCE struct with thirteen tagged fields, tags 0 to
 * 12, which writeTo encodes and readFrom decodes in the same ascending tag order. Only keyWord at
 * tag 0 is read as required. The five primitive fields are always written, while every other
 * reference field is left out of the message when it is null. Each constructor, both stream
 * methods and the static block first ask PatchRedirectCenter for a redirector, and when one is
 * returned they hand the whole call to it and skip their own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class SearchRequest extends JceStruct {
    /**
     * Prototype maps passed to stream.read for tags 4 and 12. Each one holds a single sample entry
     * so the decoder knows what key and value types to build. They are created once in the static
     * block and shared by every instance.
     */
    public static Map<String, String> cache_businessContextMap;
    public static Map<String, FilterOption> cache_selectedFilters;
    public String keyWord;
    public String scene;
    public int searchAction;
    public String pageContext;
    public Map<String, String> businessContextMap;
    public String filterValue;
    public boolean isNeedCorrect;
    public String tagFilterValue;
    public boolean isFilterTriggeredByUser;
    public boolean isEvvivo;
    public int requestType;
    public String moduleType;
    public Map<String, FilterOption> selectedFilters;

    /**
     * Fills this object from a JCE stream field by field, by tag. For the primitive fields the
     * current value is passed in as the default, so a missing tag keeps whatever the constructor
     * or an earlier decode left there. Decoding into a reused instance therefore keeps its earlier
     * primitive values for any tag the new message lacks.
     */
    public void readFrom(JceInputStream stream) {
        // When a redirector exists, the whole read is delegated to it and nothing below runs.
        // Selector 4 is used for readFrom in every class here, 3 for writeTo, 1 and 2 for the
        // constructors and 5 for the static block.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12486, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Tag 0 is the only tag requested as required. Every later read passes false.
        this.keyWord = stream.readString(0, true);
        this.scene = stream.readString(1, false);
        this.searchAction = stream.read(this.searchAction, 2, false);
        this.pageContext = stream.readString(3, false);
        // The element types of the returned map come from the one sample entry in
        // cache_businessContextMap.
        this.businessContextMap = (Map) stream.read((Map) cache_businessContextMap, 4, false);
        this.filterValue = stream.readString(5, false);
        // isNeedCorrect, isFilterTriggeredByUser and isEvvivo default to true, so a message that
        // omits tags 6, 8 or 9 leaves them true on a fresh instance.
        this.isNeedCorrect = stream.read(this.isNeedCorrect, 6, false);
        this.tagFilterValue = stream.readString(7, false);
        this.isFilterTriggeredByUser = stream.read(this.isFilterTriggeredByUser, 8, false);
        this.isEvvivo = stream.read(this.isEvvivo, 9, false);
        this.requestType = stream.read(this.requestType, 10, false);
        this.moduleType = stream.readString(11, false);
        this.selectedFilters = (Map) stream.read((Map) cache_selectedFilters, 12, false);
    }

    /**
     * Writes in ascending tag order, matching readFrom. keyWord and the primitives at tags 2, 6,
     * 8, 9 and 10 are written unconditionally. Each remaining field is skipped when null, so a
     * request built with a null scene produces a message with no tag 1.
     */
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12486, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.keyWord, 0);
        if (this.scene != null) {
            stream.write(this.scene, 1);
        }

        stream.write(this.searchAction, 2);
        if (this.pageContext != null) {
            stream.write(this.pageContext, 3);
        }

        if (this.businessContextMap != null) {
            stream.write(this.businessContextMap, 4);
        }

        if (this.filterValue != null) {
            stream.write(this.filterValue, 5);
        }

        stream.write(this.isNeedCorrect, 6);
        if (this.tagFilterValue != null) {
            stream.write(this.tagFilterValue, 7);
        }

        stream.write(this.isFilterTriggeredByUser, 8);
        stream.write(this.isEvvivo, 9);
        stream.write(this.requestType, 10);
        if (this.moduleType != null) {
            stream.write(this.moduleType, 11);
        }

        if (this.selectedFilters != null) {
            stream.write(this.selectedFilters, 12);
        }

    }

    static {
        // Builds both prototype maps once per class load. When selector 5 is redirected, this
        // branch does not run and neither cache field is assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12486, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_businessContextMap = new HashMap();
            cache_businessContextMap.put("", "");
            cache_selectedFilters = new HashMap();
            FilterOption option = new FilterOption();
            cache_selectedFilters.put("", option);
        }
    }

    /**
     * Gives every String field an empty value, leaves both maps null and the ints zero, and sets
     * the three booleans to true.
     */
    public SearchRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12486, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.keyWord = "";
        this.scene = "";
        this.searchAction = 0;
        this.pageContext = "";
        this.businessContextMap = null;
        this.filterValue = "";
        this.isNeedCorrect = true;
        this.tagFilterValue = "";
        this.isFilterTriggeredByUser = true;
        this.isEvvivo = true;
        this.requestType = 0;
        this.moduleType = "";
        this.selectedFilters = null;
    }

    /**
     * Resets to the same defaults as the no-argument constructor and then overwrites every field
     * with its argument. A null argument therefore stays null rather than falling back to the
     * empty default. The maps are stored by reference, not copied.
     */
    public SearchRequest(String keyWord, String scene, int searchAction, String pageContext, Map<String, String> businessContextMap, String filterValue, boolean isNeedCorrect, String tagFilterValue, boolean isFilterTriggeredByUser, boolean isEvvivo, int requestType, String moduleType, Map<String, FilterOption> selectedFilters) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12486, (short) 2);
        if (redirector != null) {
            // The primitives are boxed here because the redirector receives its arguments as
            // objects, with the instance first.
            redirector.redirect((short) 2, this, keyWord, scene, Integer.valueOf(searchAction), pageContext,
                    businessContextMap, filterValue, Boolean.valueOf(isNeedCorrect), tagFilterValue,
                    Boolean.valueOf(isFilterTriggeredByUser), Boolean.valueOf(isEvvivo), Integer.valueOf(requestType),
                    moduleType, selectedFilters);
            return;
        }
        this.keyWord = "";
        this.scene = "";
        this.searchAction = 0;
        this.pageContext = "";
        this.businessContextMap = null;
        this.filterValue = "";
        this.isNeedCorrect = true;
        this.tagFilterValue = "";
        this.isFilterTriggeredByUser = true;
        this.isEvvivo = true;
        this.requestType = 0;
        this.moduleType = "";
        this.selectedFilters = null;
        this.keyWord = keyWord;
        this.scene = scene;
        this.searchAction = searchAction;
        this.pageContext = pageContext;
        this.businessContextMap = businessContextMap;
        this.filterValue = filterValue;
        this.isNeedCorrect = isNeedCorrect;
        this.tagFilterValue = tagFilterValue;
        this.isFilterTriggeredByUser = isFilterTriggeredByUser;
        this.isEvvivo = isEvvivo;
        this.requestType = requestType;
        this.moduleType = moduleType;
        this.selectedFilters = selectedFilters;
    }
}
