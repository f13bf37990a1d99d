/*
 * Describes a task at JCE tags 0–15, including an id, its name, icon and description, a points
 * value, a task type and a jump link. It also holds four long time fields, a list of Bury entries,
 * a status, a list of popup strings and maximum and completed counts. Every tag except 3
 * (description) and 12 (status) is required when reading. The static caches are one-element lists
 * that serve as element-type templates for tags 11 and 13. As in the sibling structs, each method
 * first checks PatchRedirectCenter and hands the call to a returned redirector instead of running
 * the local body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

/**
 * <p>
 * 定义任务
 */
public final class Task extends JceStruct {

    public static ArrayList<Bury> cache_buryList;
    public static ArrayList<String> cache_completePopupText;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12573, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // One default Bury and one empty string tell the decoder the element types of the two
            // lists.
            cache_buryList = new ArrayList<>();
            cache_buryList.add(new Bury());
            cache_completePopupText = new ArrayList<>();
            cache_completePopupText.add("");
        }
    }

    /**
     * id
     */
    public long id;
    /**
     * 名称
     */
    public String name;
    /**
     * icon
     */
    public String icon;
    /**
     * 描述
     */
    public String description;
    /**
     * 完成加积分大小
     */
    public int point;
    /**
     * 任务执行类型
     */
    public int taskType;
    /**
     * 跳转链接
     */
    public String jumpAppLink;
    /**
     * 上线时间
     */
    public long onlineTime;
    /**
     * 下线时间
     */
    public long offlineTime;
    /**
     * 创建时间
     */
    public long createTime;
    /**
     * 更新时间
     */
    public long updateTime;
    /**
     * 埋点列表
     */
    public ArrayList<Bury> buryList;
    /**
     * 状态
     */
    public int status;
    /**
     * 完成后弹窗话术
     */
    public ArrayList<String> completePopupText;
    /**
     * 最多完成次数
     */
    public int maxCompleteCount;
    /**
     * 用户已完成次数
     */
    public int completedCount;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12573, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
        } else {
            // A stream missing any tag other than 3 or 12 fails to decode. The long and int reads
            // pass the current field values as fallbacks.
            this.id = jceInputStream.read(this.id, 0, true);
            this.name = jceInputStream.readString(1, true);
            this.icon = jceInputStream.readString(2, true);
            // description is optional, so it may be left without a decoded value.
            this.description = jceInputStream.readString(3, false);
            this.point = jceInputStream.read(this.point, 4, true);
            this.taskType = jceInputStream.read(this.taskType, 5, true);
            this.jumpAppLink = jceInputStream.readString(6, true);
            this.onlineTime = jceInputStream.read(this.onlineTime, 7, true);
            this.offlineTime = jceInputStream.read(this.offlineTime, 8, true);
            this.createTime = jceInputStream.read(this.createTime, 9, true);
            this.updateTime = jceInputStream.read(this.updateTime, 10, true);
            // Both lists are decoded against the static templates and cast raw to ArrayList.
            this.buryList = (ArrayList) jceInputStream.read(cache_buryList, 11, true);
            // status is optional, so a missing tag 12 keeps the current status. That is 0 for a
            // default-constructed task.
            this.status = jceInputStream.read(this.status, 12, false);
            this.completePopupText = (ArrayList) jceInputStream.read(cache_completePopupText, 13, true);
            this.maxCompleteCount = jceInputStream.read(this.maxCompleteCount, 14, true);
            this.completedCount = jceInputStream.read(this.completedCount, 15, true);
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12573, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Most fields are written without null checks, matching their required flags in readFrom.
        // The default constructor gives the strings empty values but leaves both lists null.
        jceOutputStream.write(this.id, 0);
        jceOutputStream.write(this.name, 1);
        jceOutputStream.write(this.icon, 2);
        // description is the only field guarded by a null check, matching its optional read.
        String description = this.description;
        if (description != null) {
            jceOutputStream.write(description, 3);
        }
        jceOutputStream.write(this.point, 4);
        jceOutputStream.write(this.taskType, 5);
        jceOutputStream.write(this.jumpAppLink, 6);
        jceOutputStream.write(this.onlineTime, 7);
        jceOutputStream.write(this.offlineTime, 8);
        jceOutputStream.write(this.createTime, 9);
        jceOutputStream.write(this.updateTime, 10);
        jceOutputStream.write(this.buryList, 11);
        // status is always written, although readFrom treats tag 12 as optional.
        jceOutputStream.write(this.status, 12);
        jceOutputStream.write(this.completePopupText, 13);
        jceOutputStream.write(this.maxCompleteCount, 14);
        jceOutputStream.write(this.completedCount, 15);
    }

    public Task() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12573, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Defaults: zero numbers, empty strings and null lists.
        this.id = 0;
        this.name = "";
        this.icon = "";
        this.description = "";
        this.point = 0;
        this.taskType = 0;
        this.jumpAppLink = "";
        this.onlineTime = 0;
        this.offlineTime = 0;
        this.createTime = 0;
        this.updateTime = 0;
        this.buryList = null;
        this.status = 0;
        this.completePopupText = null;
        this.maxCompleteCount = 0;
        this.completedCount = 0;
    }

    public Task(long id, String name, String icon, String description, int point, int taskType, String jumpAppLink, long onlineTime, long offlineTime, long createTime, long updateTime, ArrayList<Bury> buryList, int status, ArrayList<String> completePopupText, int maxCompleteCount, int completedCount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12573, (short) 2);
        if (redirector != null) {
            // The long and int arguments are boxed because the redirector takes objects.
            redirector.redirect((short) 2, this, Long.valueOf(id), name, icon, description, Integer.valueOf(point),
                    Integer.valueOf(taskType), jumpAppLink, Long.valueOf(onlineTime), Long.valueOf(offlineTime),
                    Long.valueOf(createTime), Long.valueOf(updateTime), buryList, Integer.valueOf(status),
                    completePopupText, Integer.valueOf(maxCompleteCount), Integer.valueOf(completedCount));
            return;
        }
        // Every field is reset and then overwritten with its argument. The two lists are stored by
        // reference, so the task shares them with the caller.
        this.id = 0;
        this.name = "";
        this.icon = "";
        this.description = "";
        this.point = 0;
        this.taskType = 0;
        this.jumpAppLink = "";
        this.onlineTime = 0;
        this.offlineTime = 0;
        this.createTime = 0;
        this.updateTime = 0;
        this.buryList = null;
        this.status = 0;
        this.completePopupText = null;
        this.maxCompleteCount = 0;
        this.completedCount = 0;
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.description = description;
        this.point = point;
        this.taskType = taskType;
        this.jumpAppLink = jumpAppLink;
        this.onlineTime = onlineTime;
        this.offlineTime = offlineTime;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.buryList = buryList;
        this.status = status;
        this.completePopupText = completePopupText;
        this.maxCompleteCount = maxCompleteCount;
        this.completedCount = completedCount;
    }
}
