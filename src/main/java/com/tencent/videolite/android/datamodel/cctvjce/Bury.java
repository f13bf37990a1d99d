/*
 * Records one program entry with its id, name, duration, count, target type and id, and creation
 * and update times. All eight fields map to Jce tags 0 to 7, and every tag is required on both
 * read and write. Each method first yields to a redirector under key 11845 if one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class Bury extends JceStruct {
    //节目ID
    public long id;
    //节目名称
    public String name;
    //节目时长
    public long duration;
    //次数
    public int times;
    //目标类型
    public int targetType;
    //目标ID
    public String targetId;
    //创建时间
    public long createTime;
    //更新时间
    public long updateTime;

    @Override
    public void readFrom(JceInputStream _ios) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11845, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _ios);
            return;
        }
        // Every read passes true, so input missing any of tags 0 to 7 fails to decode instead of
        // keeping defaults.
        this.id = _ios.read(this.id, 0, true);
        // name and targetId are read as strings at tags 1 and 5.
        this.name = _ios.readString(1, true);
        this.duration = _ios.read(this.duration, 2, true);
        this.times = _ios.read(this.times, 3, true);
        this.targetType = _ios.read(this.targetType, 4, true);
        this.targetId = _ios.readString(5, true);
        this.createTime = _ios.read(this.createTime, 6, true);
        this.updateTime = _ios.read(this.updateTime, 7, true);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11845, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // No field is skipped: the six numeric fields cannot be null, and name and targetId are
        // written without a null check, so both must be non-null before encoding.
        _os.write(this.id, 0);
        _os.write(this.name, 1);
        _os.write(this.duration, 2);
        _os.write(this.times, 3);
        _os.write(this.targetType, 4);
        _os.write(this.targetId, 5);
        _os.write(this.createTime, 6);
        _os.write(this.updateTime, 7);
    }

    /**
     * Strings start as empty and numbers as zero, so a default instance can be encoded as it
     * stands.
     */
    public Bury() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11845, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.id = 0L;
        this.name = "";
        this.duration = 0L;
        this.times = 0;
        this.targetType = 0;
        this.targetId = "";
        this.createTime = 0L;
        this.updateTime = 0L;
    }

    public Bury(long id, String name, long duration, int times, int targetType, String targetId, long createTime, long updateTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11845, (short) 2);
        if (redirector != null) {
            // The long and int arguments are boxed for the redirector's object argument list.
            redirector.redirect((short) 2, this, Long.valueOf(id), name, Long.valueOf(duration), Integer.valueOf(times), Integer.valueOf(targetType), targetId, Long.valueOf(createTime), Long.valueOf(updateTime));
            return;
        }
        this.id = 0L;
        this.name = "";
        this.duration = 0L;
        this.times = 0;
        this.targetType = 0;
        this.targetId = "";
        this.createTime = 0L;
        this.updateTime = 0L;
        this.id = id;
        this.name = name;
        this.duration = duration;
        this.times = times;
        this.targetType = targetType;
        this.targetId = targetId;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }
}
