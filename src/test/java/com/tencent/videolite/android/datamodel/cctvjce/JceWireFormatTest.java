/*
 * Checks that the app's response structs survive a write and read through the JCE codec. A
 * response is built, turned into bytes with toByteArray, and read into a new instance through a
 * JceInputStream. The fields are then compared one by one. One case covers a map of lists of
 * structs, including an empty list and zero and negative numbers. The other covers null string and
 * map fields.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.qq.taf.jce.JceInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The app's JCE structs (first-commit datamodel) written and read back through the wire codec. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the codec needs no application; the start has its own test
public class JceWireFormatTest {

    /**
     * Builds one program struct with an empty image URL and image type 2, so both show up in the
     * bytes; only title, start and duration vary between calls.
     */
    private static TVProgramInfo program(String title, long start, long duration) {
        TVProgramInfo info = new TVProgramInfo();
        info.title = title;
        info.imageUrl = "";
        info.startTimestamp = start;
        info.duration = duration;
        info.imageType = 2;
        return info;
    }

    @Test
    public void nestedMapOfListsOfStructsRoundTrips() {
        // Two keys: one holds a two-element list and one an empty list, so the read-back map must
        // keep both the empty list and its key.
        Map<String, ArrayList<TVProgramInfo>> programs = new HashMap<>();
        ArrayList<TVProgramInfo> list = new ArrayList<>();
        list.add(program("新闻联播", 1765710000000L, 1800L));
        // A start of 0 and a duration of -1 check that zero and negative longs read back
        // unchanged.
        list.add(program("焦点访谈", 0L, -1L));
        programs.put("channel1", list);
        programs.put("channel2", new ArrayList<>());
        // A negative error code (-7) checks the sign of a small int through the codec.
        TVProgramRecentListResponse sent = new TVProgramRecentListResponse(-7, "ok", programs, 70000L);

        TVProgramRecentListResponse read = new TVProgramRecentListResponse();
        read.readFrom(new JceInputStream(sent.toByteArray()));

        assertEquals(-7, read.errCode);
        assertEquals("ok", read.errMsg);
        assertEquals(70000L, read.intervalSec);
        assertEquals(2, read.programInfos.size());
        assertEquals(0, read.programInfos.get("channel2").size());
        ArrayList<TVProgramInfo> got = read.programInfos.get("channel1");
        assertEquals(2, got.size());
        assertEquals("新闻联播", got.get(0).title);
        assertEquals(1765710000000L, got.get(0).startTimestamp);
        assertEquals(1800L, got.get(0).duration);
        assertEquals(2, got.get(0).imageType);
        assertEquals(-1L, got.get(1).duration);
        assertEquals(0L, got.get(1).startTimestamp);
    }

    @Test
    public void optionalFieldsLeftNullStayAbsent() {
        // The message and the map are null on the sending side; the reader must leave both null
        // instead of filling in empty values.
        TVProgramRecentListResponse sent = new TVProgramRecentListResponse(0, null, null, 0L);
        TVProgramRecentListResponse read = new TVProgramRecentListResponse();
        read.readFrom(new JceInputStream(sent.toByteArray()));
        assertEquals(0, read.errCode);
        assertNull(read.errMsg);
        assertNull(read.programInfos);
    }
}
