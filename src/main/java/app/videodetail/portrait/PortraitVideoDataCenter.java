/*
 * Keeps one in-memory store of portrait video list state per integer page key, and merges paged
 * server responses into it. Each page's PortraitVideoListState holds the request, paging, title
 * text, the last response and two parallel lists: raw TemplateItems and ONAPortraitItems decoded
 * from them. Responses are merged by mode: prepend or append after dropping items whose groupId
 * the page already holds, or replace everything. The continuity helpers sort a list by each
 * video's sortItem.index and return the run of consecutive indices that holds a target video.
 * Callers reach the store through getInstance.
 */
package app.videodetail.portrait;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONAPortraitItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoSortItem;

import com.tencent.videolite.android.business.protocol.jce.JceBodyEncoder;
import portrait.player.PortraitPlayerHelper;
import app.eventbus.index.log.api.LogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class PortraitVideoDataCenter {
    /**
     * Log tag passed to LogHelper when getContinuousItemsByVid traces its scan.
     */
    public static final String TAG = "Portrait_PortraitVideoDataCenter";
    /**
     * volatile so that a thread reading INSTANCE outside the lock in getInstance sees a fully
     * built object, as double-checked locking requires.
     */
    public static volatile PortraitVideoDataCenter INSTANCE = null;

    public static PortraitVideoDataCenter getInstance() {
        // Every method here first asks PatchRedirectCenter for a redirector under its own id; when
        // one is returned the call is handed to it with the same arguments and the body below is
        // skipped.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5634, (short) 2);
        if (iPatchRedirector != null) {
            return (PortraitVideoDataCenter) iPatchRedirector.redirect((short) 2);
        }
        // Double-checked locking: the unlocked check skips the monitor once the instance exists,
        // and the locked re-check stops two racing threads from each creating one.
        if (INSTANCE == null) {
            synchronized (PortraitVideoDataCenter.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PortraitVideoDataCenter();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Page key to that page's state. Entries are created on demand by setRequest, setPaging,
     * mergePaging and setTitle, or added directly by putPageState.
     */
    public Map<Integer, PortraitVideoListState> pageStates;

    public PortraitVideoDataCenter() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5634, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
            return;
        }
        pageStates = new HashMap<>();
    }

    public PortraitVideoListState getPageState(int i) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5634, (short) 4);
        if (iPatchRedirector != null) {
            return (PortraitVideoListState) iPatchRedirector.redirect((short) 4, (Object) this, i);
        }
        // Returns null for a page key that has no entry, which happens before any setter has run
        // or after removePage.
        return this.pageStates.get(Integer.valueOf(i));
    }

    public List<TemplateItem> getTemplateItems(int i) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5634, (short) 3);
        if (iPatchRedirector != null) {
            return (List) iPatchRedirector.redirect((short) 3, (Object) this, i);
        }
        // Returns the state's own list object, so a caller that sorts or edits it changes the
        // stored page. requestContinuousData relies on this when it sorts in place.
        PortraitVideoListState portraitVideoListState = this.pageStates.get(Integer.valueOf(i));
        if (portraitVideoListState != null) {
            return portraitVideoListState.templateItems;
        }
        return null;
    }

    public void putPageState(int i, PortraitVideoListState portraitVideoListState) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5634, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this, i, (Object) portraitVideoListState);
        } else {
            // Replaces any existing state for this key outright; fields of the old state are not
            // merged.
            this.pageStates.put(Integer.valueOf(i), portraitVideoListState);
        }
    }

    public PortraitVideoListResponse getVideoListResponse(int i) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5634, (short) 9);
        if (iPatchRedirector != null) {
            return (PortraitVideoListResponse) iPatchRedirector.redirect((short) 9, (Object) this, i);
        }
        // Yields the response stored by the last applyResponseToState or applyResponseForPage
        // call, or null if none has been applied.
        PortraitVideoListState portraitVideoListState = this.pageStates.get(Integer.valueOf(i));
        if (portraitVideoListState != null) {
            return portraitVideoListState.response;
        }
        return null;
    }

    public void appendItems(int i, List<TemplateItem> list) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5634, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, (Object) this, i, (Object) list);
        } else if (this.pageStates.containsKey(Integer.valueOf(i))) {
            PortraitVideoListState portraitVideoListState = this.pageStates.get(Integer.valueOf(i));
            if (portraitVideoListState != null) {
                portraitVideoListState.templateItems.addAll(list);
            }
        }
    }

    public void clearPage(int i) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5634, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, (Object) this, i);
            return;
        }
        // Empties templateItems only. The entry stays in the map with its request, paging,
        // response and portraitItems intact; removePage drops the whole entry.
        PortraitVideoListState portraitVideoListState = this.pageStates.get(Integer.valueOf(i));
        if (portraitVideoListState != null) {
            portraitVideoListState.templateItems.clear();
        }
    }

    public List<ONAPortraitItem> convertToPortraitItems(List<TemplateItem> list) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5634, (short) 12);
        if (iPatchRedirector != null) {
            return (List) iPatchRedirector.redirect((short) 12, (Object) this, (Object) list);
        }
        ArrayList arrayList = new ArrayList();
        // A null input gives an empty list, not null, so callers can addAll the result directly.
        if (list == null) {
            return arrayList;
        }
        for (int i = 0; i < list.size(); i++) {
            TemplateItem templateItem = list.get(i);
            // item type 64 carries a portrait item
            if (templateItem.itemType == 64) {
                // Other item types are skipped, so the result can be shorter than the input and
                // its positions need not match the input's.
                arrayList.add(JceBodyEncoder.decode(templateItem.itemInfo, ONAPortraitItem.class));
            }
        }
        return arrayList;
    }

    public ArrayList<TemplateItem> applyResponseToState(PortraitVideoListState portraitVideoListState, int i, PortraitVideoListResponse portraitVideoListResponse) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5634, (short) 15);
        if (iPatchRedirector != null) {
            return (ArrayList) iPatchRedirector.redirect((short) 15, (Object) this, portraitVideoListState, i, (Object) portraitVideoListResponse);
        }
        ArrayList arrayList = new ArrayList();
        // Both early returns hand back a fresh empty list and leave the state unchanged, response
        // field included.
        if (portraitVideoListResponse == null) {
            return new ArrayList<>();
        }
        if (portraitVideoListState == null) {
            return new ArrayList<>();
        }
        // The response is stored before the mode is checked, so even an unrecognised mode records
        // it while leaving both item lists unchanged and returning an empty list.
        portraitVideoListState.response = portraitVideoListResponse;
        ArrayList<TemplateItem> arrayList2 = portraitVideoListResponse.data;
        new ArrayList();
        // Prepend mode. Example: the state holds groupIds A and B, and the response data has
        // groupIds C, A and D. The filter keeps C and D, the lists become C, D, A, B, and C and D
        // are returned.
        if (i == 1001) {
            ArrayList<TemplateItem> filterDuplicateItems = filterDuplicateItems(portraitVideoListState, arrayList2);
            portraitVideoListState.templateItems.addAll(0, filterDuplicateItems);
            portraitVideoListState.portraitItems.addAll(0, convertToPortraitItems(filterDuplicateItems));
            arrayList = filterDuplicateItems;
        } else if (i == 1002) {
            ArrayList<TemplateItem> filterDuplicateItems2 = filterDuplicateItems(portraitVideoListState, arrayList2);
            portraitVideoListState.templateItems.addAll(filterDuplicateItems2);
            portraitVideoListState.portraitItems.addAll(convertToPortraitItems(filterDuplicateItems2));
            arrayList = filterDuplicateItems2;
        } else if (i == 1003) {
            portraitVideoListState.templateItems.clear();
            portraitVideoListState.templateItems.addAll(arrayList2);
            arrayList.addAll(arrayList2);
            portraitVideoListState.portraitItems.clear();
            portraitVideoListState.portraitItems.addAll(convertToPortraitItems(arrayList));
        }
        // Returns only the items that were actually added, which is empty for any mode other than
        // the three above.
        return arrayList;
    }

    public ArrayList<TemplateItem> applyResponseForPage(int i, int i2, PortraitVideoListResponse portraitVideoListResponse) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5634, (short) 14);
        if (iPatchRedirector != null) {
            return (ArrayList) iPatchRedirector.redirect((short) 14, (Object) this, i, i2, (Object) portraitVideoListResponse);
        }
        ArrayList arrayList = new ArrayList();
        if (portraitVideoListResponse == null) {
            return new ArrayList<>();
        }
        // Unlike applyResponseToState, the state is looked up by page key, so a page with no entry
        // yet returns an empty list and the response is not stored anywhere.
        if (!this.pageStates.containsKey(Integer.valueOf(i))) {
            return new ArrayList<>();
        }
        PortraitVideoListState portraitVideoListState = this.pageStates.get(Integer.valueOf(i));
        if (portraitVideoListState == null) {
            return new ArrayList<>();
        }
        // Stored before the mode dispatch, just as in applyResponseToState.
        portraitVideoListState.response = portraitVideoListResponse;
        ArrayList<TemplateItem> arrayList2 = portraitVideoListResponse.data;
        new ArrayList();
        if (i2 == 1001) {
            ArrayList<TemplateItem> filterDuplicateItems = filterDuplicateItems(portraitVideoListState, arrayList2);
            portraitVideoListState.templateItems.addAll(0, filterDuplicateItems);
            List<ONAPortraitItem> convertToPortraitItems = convertToPortraitItems(filterDuplicateItems);
            portraitVideoListState.portraitItems.addAll(0, convertToPortraitItems);
            arrayList = filterDuplicateItems;
        } else if (i2 == 1002) {
            ArrayList<TemplateItem> filterDuplicateItems2 = filterDuplicateItems(portraitVideoListState, arrayList2);
            portraitVideoListState.templateItems.addAll(filterDuplicateItems2);
            List<ONAPortraitItem> convertToPortraitItems2 = convertToPortraitItems(filterDuplicateItems2);
            portraitVideoListState.portraitItems.addAll(convertToPortraitItems2);
            arrayList = filterDuplicateItems2;
        } else if (i2 == 1003 || i2 == 1004) {
            portraitVideoListState.templateItems.clear();
            portraitVideoListState.templateItems.addAll(arrayList2);
            arrayList.addAll(arrayList2);
            portraitVideoListState.portraitItems.clear();
            List<ONAPortraitItem> convertToPortraitItems3 = convertToPortraitItems(arrayList);
            portraitVideoListState.portraitItems.addAll(convertToPortraitItems3);
        }
        return arrayList;
    }

    public static @NonNull
    ArrayList<TemplateItem> filterDuplicateItems(PortraitVideoListState portraitVideoListState, List<TemplateItem> list) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5634, (short) 16);
        if (iPatchRedirector != null) {
            return (ArrayList) iPatchRedirector.redirect((short) 16, (Object) portraitVideoListState, (Object) list);
        }
        HashSet hashSet = new HashSet();
        ArrayList arrayList = new ArrayList();
        // Items with a null or empty groupId are never added to the set. An incoming item with
        // such a groupId therefore always passes the filter.
        for (TemplateItem next : portraitVideoListState.templateItems) {
            if (!TextUtils.isEmpty(next.groupId)) {
                hashSet.add(next.groupId);
            }
        }
        // Input order is kept. Example: with stored groupIds {A, B}, incoming A, C, null, C gives
        // C, null, C.
        for (int i = 0; i < list.size(); i++) {
            if (!hashSet.contains(list.get(i).groupId)) {
                arrayList.add(list.get(i));
            }
        }
        return arrayList;
    }

    public void setRequest(int i, PortraitVideoListRequest portraitVideoListRequest) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5634, (short) 17);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 17, (Object) this, i, (Object) portraitVideoListRequest);
            return;
        }
        // Creates the page entry if it does not exist yet, so a request can be set before any
        // response arrives.
        PortraitVideoListState portraitVideoListState = this.pageStates.get(Integer.valueOf(i));
        if (portraitVideoListState == null) {
            portraitVideoListState = new PortraitVideoListState();
        }
        portraitVideoListState.request = portraitVideoListRequest;
        this.pageStates.put(Integer.valueOf(i), portraitVideoListState);
    }

    public PortraitVideoListRequest getRequest(int i) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5634, (short) 18);
        if (iPatchRedirector != null) {
            return (PortraitVideoListRequest) iPatchRedirector.redirect((short) 18, (Object) this, i);
        }
        PortraitVideoListState portraitVideoListState = this.pageStates.get(Integer.valueOf(i));
        if (portraitVideoListState != null) {
            return portraitVideoListState.request;
        }
        return null;
    }

    public void setPaging(int i, Paging paging) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5634, (short) 19);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 19, (Object) this, i, (Object) paging);
            return;
        }
        // Replaces the whole Paging object, unlike mergePaging, which updates the stored one field
        // by field.
        PortraitVideoListState portraitVideoListState = this.pageStates.get(Integer.valueOf(i));
        if (portraitVideoListState == null) {
            portraitVideoListState = new PortraitVideoListState();
        }
        portraitVideoListState.paging = paging;
        this.pageStates.put(Integer.valueOf(i), portraitVideoListState);
    }

    public Paging getPaging(int i) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5634, (short) 21);
        if (iPatchRedirector != null) {
            return (Paging) iPatchRedirector.redirect((short) 21, (Object) this, i);
        }
        PortraitVideoListState portraitVideoListState = this.pageStates.get(Integer.valueOf(i));
        if (portraitVideoListState != null) {
            return portraitVideoListState.paging;
        }
        return null;
    }

    public void mergePaging(int i, Paging paging) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5634, (short) 20);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 20, (Object) this, i, (Object) paging);
            return;
        }
        // With no stored state, or no stored paging, the given object is stored as is.
        PortraitVideoListState portraitVideoListState = this.pageStates.get(Integer.valueOf(i));
        if (portraitVideoListState == null) {
            portraitVideoListState = new PortraitVideoListState();
            portraitVideoListState.paging = paging;
        } else if (portraitVideoListState.paging == null) {
            portraitVideoListState.paging = paging;
        } else {
            // Otherwise only hasPrePage and refreshContext are copied into the existing Paging;
            // its other fields keep their old values. The argument must be non-null here because
            // its fields are read.
            portraitVideoListState.paging.hasPrePage = paging.hasPrePage;
            portraitVideoListState.paging.refreshContext = paging.refreshContext;
        }
        this.pageStates.put(Integer.valueOf(i), portraitVideoListState);
    }

    public void setTitle(int i, String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5634, (short) 23);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 23, (Object) this, i, (Object) str);
            return;
        }
        PortraitVideoListState portraitVideoListState = this.pageStates.get(Integer.valueOf(i));
        if (portraitVideoListState == null) {
            portraitVideoListState = new PortraitVideoListState();
        }
        // The title is kept in attachInfo, but getTitle returns it only once a response has been
        // applied to the page.
        portraitVideoListState.attachInfo = str;
        this.pageStates.put(Integer.valueOf(i), portraitVideoListState);
    }

    public String getTitle(int i) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5634, (short) 24);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 24, (Object) this, i);
        }
        PortraitVideoListState portraitVideoListState = this.pageStates.get(Integer.valueOf(i));
        // Gives "" when there is no state or no stored response, even if setTitle already ran.
        return (portraitVideoListState == null || portraitVideoListState.response == null) ? "" : portraitVideoListState.attachInfo;
    }

    public int getUiType(int i) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5634, (short) 22);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 22, (Object) this, i)).intValue();
        }
        PortraitVideoListState portraitVideoListState = this.pageStates.get(Integer.valueOf(i));
        // -1 means no response has been applied yet; otherwise it is the uiType of the last stored
        // response.
        return (portraitVideoListState == null || portraitVideoListState.response == null) ? -1 : portraitVideoListState.response.uiType;
    }

    public boolean isAutoPlayNext(int i) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5634, (short) 25);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 25, (Object) this, i)).booleanValue();
        }
        // Defaults to false when either the page state or its response is missing.
        PortraitVideoListState portraitVideoListState = this.pageStates.get(Integer.valueOf(i));
        if (portraitVideoListState != null) {
            PortraitVideoListResponse portraitVideoListResponse = portraitVideoListState.response;
            if (portraitVideoListResponse != null) {
                return portraitVideoListResponse.autoPlayNextVideo;
            }
            return false;
        }
        return false;
    }

    public void removePage(int i) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5634, (short) 26);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 26, (Object) this, i);
        } else {
            // Drops the entry entirely; later getters for this key return null, -1, "" or false.
            this.pageStates.remove(Integer.valueOf(i));
        }
    }

    public ArrayList<VideoInfo> toVideoInfos(int i) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5634, (short) 13);
        if (iPatchRedirector != null) {
            return (ArrayList) iPatchRedirector.redirect((short) 13, (Object) this, i);
        }
        ArrayList<VideoInfo> arrayList = new ArrayList<>();
        // An unknown page gives an empty list rather than null.
        List<TemplateItem> templateItems = getTemplateItems(i);
        if (templateItems == null) {
            return arrayList;
        }
        // Read once for the page and applied to every converted item.
        boolean isAutoPlayNext = isAutoPlayNext(i);
        for (TemplateItem templateItem : templateItems) {
            // Converts every template item regardless of itemType, unlike convertToPortraitItems,
            // which keeps only one type.
            arrayList.add(PortraitPlayerHelper.templateToVideoInfoWithNext(templateItem, isAutoPlayNext));
        }
        return arrayList;
    }

    public void requestContinuousData(int i, String str, int i2, TemplateItemListener templateItemListener) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5634, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, Integer.valueOf(i), str, Integer.valueOf(i2), templateItemListener);
            return;
        }
        // The listener is called with the lowest and highest sorted items of the page plus the run
        // of consecutive sortItem indices that contains the video whose vid equals str.
        PortraitVideoListState pageState = this.pageStates.get(Integer.valueOf(i));
        ArrayList arrayList = new ArrayList();
        List<TemplateItem> templateItems = pageState != null ? pageState.templateItems : null;
        // Mode 0 skips sorting and filtering. It passes the page's whole list, which may be null,
        // with no boundary items, and it calls the listener without a null check.
        if (i2 == 0) {
            templateItemListener.data(null, null, templateItems);
            return;
        }
        if (templateItems != null) {
            // Sorts the stored page list in place, so the page keeps this order afterwards. Each
            // comparison decodes both items again from their itemInfo.
            Collections.sort(templateItems, new Comparator<TemplateItem>() {
                {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5631, (short) 1);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 1, (Object) this, (Object) PortraitVideoDataCenter.this);
                    }
                }

                public int compare(TemplateItem templateItem, TemplateItem templateItem2) {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5631, (short) 3);
                    return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 3, (Object) this, (Object) templateItem, (Object) templateItem2)).intValue() : compareByIndex(templateItem, templateItem2);
                }

                public int compareByIndex(TemplateItem templateItem, TemplateItem templateItem2) {
                    IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(5631, (short) 2);
                    if (iPatchRedirector2 != null) {
                        return ((Integer) iPatchRedirector2.redirect((short) 2, (Object) this, (Object) templateItem, (Object) templateItem2)).intValue();
                    }
                    VideoSortItem videoSortItem = ((ONAPortraitItem) JceBodyEncoder.decode(templateItem.itemInfo, ONAPortraitItem.class)).videoData.sortItem;
                    VideoSortItem videoSortItem2 = ((ONAPortraitItem) JceBodyEncoder.decode(templateItem2.itemInfo, ONAPortraitItem.class)).videoData.sortItem;
                    // A missing sortItem on either side reports -1 in both argument orders, so
                    // such items have no consistent position in the sort.
                    if (videoSortItem == null || videoSortItem2 == null) {
                        return -1;
                    }
                    return Integer.compare(videoSortItem.index, videoSortItem2.index);
                }
            });
            // i3 holds the previous item's index (-1 before the first), and z records whether the
            // current run already contains the target vid.
            int i3 = -1;
            boolean z = false;
            for (int i4 = 0; i4 < templateItems.size(); i4++) {
                TemplateItem templateItem = templateItems.get(i4);
                ONAPortraitItem oNAPortraitItem = (ONAPortraitItem) JceBodyEncoder.decode(templateItem.itemInfo, ONAPortraitItem.class);
                // A gap in the indices ends the current run. If the target is already in it,
                // scanning stops; otherwise the run restarts from this item. Example: indices 1,
                // 2, 3, 5, 6 with the target at 5 give the run 5, 6. If the target is never found,
                // the last run scanned is what remains.
                if (i3 != -1 && !(oNAPortraitItem.videoData.sortItem != null && oNAPortraitItem.videoData.sortItem.index - i3 == 1)) {
                    if (z) {
                        break;
                    }
                    arrayList.clear();
                    arrayList.add(templateItem);
                    // str must be non-null, because equals is called on it.
                    if (str.equals(oNAPortraitItem.videoData.vid)) {
                        z = true;
                    }
                } else {
                    arrayList.add(templateItem);
                    if (str.equals(oNAPortraitItem.videoData.vid)) {
                        z = true;
                    }
                }
                // Read without a null check, so every item that reaches this line needs a
                // sortItem.
                i3 = oNAPortraitItem.videoData.sortItem.index;
            }
        }
        if (templateItemListener != null) {
            // With no stored items the listener gets null boundaries and an empty run.
            if (templateItems == null || templateItems.size() <= 0) {
                templateItemListener.data(null, null, arrayList);
                return;
            }
            // After the sort, the first and last elements are the lowest and highest indexed items
            // of the whole page, not of the run.
            TemplateItem templateItem2 = templateItems.get(0);
            TemplateItem templateItem3 = templateItems.get(templateItems.size() - 1);
            templateItemListener.data(templateItem2, templateItem3, arrayList);
        }
    }

    public List<ONAPortraitItem> getContinuousItems(List<ONAPortraitItem> list, int i, int i2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5634, (short) 8);
        if (iPatchRedirector != null) {
            return (List) iPatchRedirector.redirect((short) 8, this, list, Integer.valueOf(i), Integer.valueOf(i2));
        }
        // Mode 0 returns the caller's list unchanged and unsorted; every other value of i2 filters
        // it.
        if (i2 == 0) {
            return list;
        }
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            // Sorts the caller's list in place by sortItem.index, and every item needs a sortItem.
            Collections.sort(list, new Comparator<ONAPortraitItem>() {
                {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5633, (short) 1);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 1, (Object) this, (Object) PortraitVideoDataCenter.this);
                    }
                }

                public int compare(ONAPortraitItem oNAPortraitItem, ONAPortraitItem oNAPortraitItem2) {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5633, (short) 3);
                    return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 3, (Object) this, (Object) oNAPortraitItem, (Object) oNAPortraitItem2)).intValue() : compareByIndex(oNAPortraitItem, oNAPortraitItem2);
                }

                public int compareByIndex(ONAPortraitItem oNAPortraitItem, ONAPortraitItem oNAPortraitItem2) {
                    IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(5633, (short) 2);
                    if (iPatchRedirector2 != null) {
                        return ((Integer) iPatchRedirector2.redirect((short) 2, (Object) this, (Object) oNAPortraitItem, (Object) oNAPortraitItem2)).intValue();
                    }
                    return Integer.compare(oNAPortraitItem.videoData.sortItem.index, oNAPortraitItem2.videoData.sortItem.index);
                }
            });
            // Same run scan as requestContinuousData, but the target is an index rather than a
            // vid.
            int i3 = -1;
            boolean z = false;
            for (int i4 = 0; i4 < list.size(); i4++) {
                ONAPortraitItem oNAPortraitItem = list.get(i4);
                // Example: indices 1, 2, 4, 5, 6 with target 4. The run 1, 2 is dropped at the
                // gap, a new run starts at 4, and the result is 4, 5, 6.
                if (i3 == -1 || oNAPortraitItem.videoData.sortItem.index - i3 == 1) {
                    arrayList.add(oNAPortraitItem);
                    if (i == oNAPortraitItem.videoData.sortItem.index) {
                        z = true;
                    }
                } else if (z) {
                    break;
                } else {
                    arrayList.clear();
                    arrayList.add(oNAPortraitItem);
                    if (i == oNAPortraitItem.videoData.sortItem.index) {
                        z = true;
                    }
                }
                i3 = oNAPortraitItem.videoData.sortItem.index;
            }
        }
        // Null input gives an empty list. If no item has the target index, the last run scanned is
        // returned.
        return arrayList;
    }

    public List<ONAPortraitItem> getContinuousItemsByVid(List<ONAPortraitItem> list, String str, int i) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5634, (short) 7);
        if (iPatchRedirector != null) {
            return (List) iPatchRedirector.redirect((short) 7, this, list, str, Integer.valueOf(i));
        }
        // As in getContinuousItems, 0 returns the input as is, so a null list comes back null here
        // instead of empty.
        if (i == 0) {
            return list;
        }
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            // Sorts the caller's list in place by sortItem.index.
            Collections.sort(list, new Comparator<ONAPortraitItem>() {
                {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5632, (short) 1);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 1, (Object) this, (Object) PortraitVideoDataCenter.this);
                    }
                }

                public int compare(ONAPortraitItem oNAPortraitItem, ONAPortraitItem oNAPortraitItem2) {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5632, (short) 3);
                    return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 3, (Object) this, (Object) oNAPortraitItem, (Object) oNAPortraitItem2)).intValue() : compareByIndex(oNAPortraitItem, oNAPortraitItem2);
                }

                public int compareByIndex(ONAPortraitItem oNAPortraitItem, ONAPortraitItem oNAPortraitItem2) {
                    IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(5632, (short) 2);
                    if (iPatchRedirector2 != null) {
                        return ((Integer) iPatchRedirector2.redirect((short) 2, (Object) this, (Object) oNAPortraitItem, (Object) oNAPortraitItem2)).intValue();
                    }
                    return Integer.compare(oNAPortraitItem.videoData.sortItem.index, oNAPortraitItem2.videoData.sortItem.index);
                }
            });
            int i2 = -1;
            boolean z = false;
            for (int i3 = 0; i3 < list.size(); i3++) {
                ONAPortraitItem oNAPortraitItem = list.get(i3);
                String str2 = TAG;
                // Logs a warning for every item scanned, up to the point where the loop stops.
                LogHelper.logWarn(str2, "currentVid:   " + str + "   vid:   " + oNAPortraitItem.videoData.vid + "   isEqual:   " + str.equals(oNAPortraitItem.videoData.vid) + "   index:   " + oNAPortraitItem.videoData.sortItem.index);
                // Same run scan again, matching on vid. Example: indices 3, 4, 7, 8 with the
                // target vid at index 8 give 7, 8. The same indices with the target at 3 give 3,
                // 4, because the gap at 7 ends the scan.
                if (i2 == -1 || oNAPortraitItem.videoData.sortItem.index - i2 == 1) {
                    arrayList.add(oNAPortraitItem);
                    if (str.equals(oNAPortraitItem.videoData.vid)) {
                        z = true;
                    }
                } else if (z) {
                    break;
                } else {
                    arrayList.clear();
                    arrayList.add(oNAPortraitItem);
                    if (str.equals(oNAPortraitItem.videoData.vid)) {
                        z = true;
                    }
                }
                i2 = oNAPortraitItem.videoData.sortItem.index;
            }
        }
        // An empty result comes only from an empty input; otherwise at least the last run scanned
        // is returned, even if no vid matched.
        return arrayList;
    }
}
