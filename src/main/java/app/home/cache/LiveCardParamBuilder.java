/*
 * Merges the live card pid lists and program id lists from every feed item that implements
 * LiveCardBookApi into one map, under the keys "pid" and "programId".
 */
package app.home.cache;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.LiveCardBookApi;

import app.feed.model.SimpleItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveCardParamBuilder {
    public static final String KEY_PID = "pid";
    public static final String KEY_PROGRAM_ID = "programId";

    public LiveCardParamBuilder() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16199, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    /**
     * Returns null for a null or empty list, but an empty map when items exist and none yields
     * ids. Each key is present only if at least one id was found for it.
     */
    public static HashMap<String, ArrayList<String>> collectLiveCardIds(ArrayList<SimpleItem> items) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16199, (short) 2);
        if (iPatchRedirector != null) {
            return (HashMap) iPatchRedirector.redirect((short) 2, (Object) items);
        }

        if (items == null || items.size() == 0) {
            return null;
        }

        HashMap<String, ArrayList<String>> params = new HashMap<>();
        ArrayList<String> pids = new ArrayList<>();
        ArrayList<String> programIds = new ArrayList<>();
        // Ids are appended in item order and duplicates are kept: pids [a] then [b, c] give pid ->
        // [a, b, c]. The same list object is put again on each hit, so repeated puts only replace
        // it with itself.
        for (int i = 0; i < items.size(); i++) {
            SimpleItem item = items.get(i);
            if (item instanceof LiveCardBookApi) {
                LiveCardBookApi liveCardBookApi = (LiveCardBookApi) item;
                List<String> pidList = liveCardBookApi.findLiveCardPidList();
                if (pidList != null && pidList.size() > 0) {
                    pids.addAll(pidList);
                    params.put(KEY_PID, pids);
                }
                List<String> programList = liveCardBookApi.findLiveCardProgramList();
                if (programList != null && programList.size() > 0) {
                    programIds.addAll(programList);
                    params.put(KEY_PROGRAM_ID, programIds);
                }
            }
        }
        return params;
    }
}
