/*
 * Builds empty groups with duration set to the UNSET_SIZE sentinel (-1), an empty record list and
 * a title that is either empty or the one given.
 */
package app.offline.download;

import java.util.ArrayList;

public class DownloadGroupFactory {
    public DownloadGroup createGroup(String groupId) {
        final DownloadGroup group = new DownloadGroup(groupId);
        group.setDuration(DownloadGroup.UNSET_SIZE);
        // A ready empty list lets getRecordCount return 0 and lets addRecord append without
        // creating a list.
        group.setRecords(new ArrayList<>(0));
        group.setTitle("");
        return group;
    }

    public DownloadGroup createGroupWithTitle(String groupId, String groupTitle) {
        final DownloadGroup group = new DownloadGroup(groupId);
        group.setDuration(DownloadGroup.UNSET_SIZE);
        group.setRecords(new ArrayList<>(0));
        group.setTitle(groupTitle);
        return group;
    }
}
