/*
 * Holds a search result block of TV program items, a button for the full schedule and an
 * impression record, and converts it to and from the JCE tagged binary format. readFrom decodes
 * tags 0 to 2 using the static prototypes built in the static block, and writeTo emits the same
 * tags in the same order. Each method and the static block first asks PatchRedirectCenter for a
 * redirector and, if one is returned, hands the call over and skips its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONASearchTvProgramListItem extends JceStruct {
    /**
     * 节目列表
     */
    public ArrayList<SearchTVProgramItem> programList;
    /**
     * 全部赛程
     */
    public ButtonInfo allProgram;
    public Impression impression;

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13753, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // All three tags are read with the required flag set, so a stream missing any of them
        // fails to decode. The cached list holds one SearchTVProgramItem so the stream knows the
        // element type of tag 0.
        this.programList = (ArrayList) _is.read(cache_programList, 0, true);
        this.allProgram = (ButtonInfo) _is.read(cache_allProgram, 1, true);
        this.impression = (Impression) _is.read(cache_impression, 2, true);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13753, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // Fields are written as they stand, with no null checks, matching the three required tags
        // that readFrom expects.
        _os.write(programList, 0);
        _os.write(allProgram, 1);
        _os.write(impression, 2);
    }

    public ONASearchTvProgramListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13753, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.programList = null;
        this.allProgram = null;
        this.impression = null;
    }

    public ONASearchTvProgramListItem(ArrayList<SearchTVProgramItem> programList, ButtonInfo allProgram, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13753, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, programList, allProgram, impression);
            return;
        }
        this.programList = null;
        this.allProgram = null;
        this.impression = null;
        this.programList = programList;
        this.allProgram = allProgram;
        this.impression = impression;
    }

    static {
        // Runs once at class load, before any readFrom can use the caches. The prototypes are
        // built only when no redirector is returned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13753, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_programList = new ArrayList<>();
            SearchTVProgramItem item = new SearchTVProgramItem();
            ONASearchTvProgramListItem.cache_programList.add(item);
            cache_allProgram = new ButtonInfo();
            cache_impression = new Impression();
        }
    }

    /**
     * Type templates shared by all instances and passed to the stream in readFrom.
     */
    public static ArrayList<SearchTVProgramItem> cache_programList;
    public static ButtonInfo cache_allProgram;
    public static Impression cache_impression;
}
