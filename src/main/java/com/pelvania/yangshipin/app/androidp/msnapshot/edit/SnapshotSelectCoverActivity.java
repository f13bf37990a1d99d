package com.pelvania.yangshipin.app.androidp.msnapshot.edit;

import com.pelvania.yangshipin.app.androidp.gpai.SelectCoverActivity;

import java.util.HashMap;

import app.album.permission.EventReporter;

/**
 * Cover picker of the snapshot flow: the same frame choice as the upload flow's SelectCoverActivity
 * (extra "video_path"; result "cover_position", "cover_path"), reporting the confirm click.
 */
public class SnapshotSelectCoverActivity extends SelectCoverActivity {

    @Override
    public void confirm() {
        EventReporter.reportEvent("confirm", "clck", new HashMap<>(), "page_selectcover");
        super.confirm();
    }
}
