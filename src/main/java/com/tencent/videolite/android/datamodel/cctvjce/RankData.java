/*
 * Carries one rank board: an id, a name, a list of MedalDataInfo entries and a selected flag,
 * encoded as optional JCE tags 0 to 3. readFrom and writeTo use the same tag numbers, so both must
 * change together.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class RankData extends JceStruct {
    /**
     * Seeded with one MedalDataInfo in the static block so the stream has an element of the list
     * type to decode against.
     */
    public static ArrayList<MedalDataInfo> cache_data = new ArrayList<>();
    public String boardID = "";
    public ArrayList<MedalDataInfo> data = null;
    public String name = "";
    public boolean selected = true;

    public RankData() {
    }

    public RankData(String boardID, String name, ArrayList<MedalDataInfo> data, boolean selected) {
        this.boardID = boardID;
        this.name = name;
        this.data = data;
        this.selected = selected;
    }

    static {
        cache_data.add(new MedalDataInfo());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.boardID = jceInputStream.readString(0, false);
        this.name = jceInputStream.readString(1, false);
        this.data = (ArrayList) jceInputStream.read(cache_data, 2, false);
        // The current value is the fallback when tag 3 is absent, so a fresh instance decoded
        // without it keeps selected = true.
        this.selected = jceInputStream.read(this.selected, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Optional fields are written only when non-null, so a null leaves its tag out of the
        // output.
        String boardID = this.boardID;
        if (boardID != null) {
            jceOutputStream.write(boardID, 0);
        }
        String name = this.name;
        if (name != null) {
            jceOutputStream.write(name, 1);
        }
        ArrayList<MedalDataInfo> data = this.data;
        if (data != null) {
            jceOutputStream.write(data, 2);
        }
        jceOutputStream.write(this.selected, 3);
    }
}
