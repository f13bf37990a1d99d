/*
 * Records, per cid, how often a skip was shown. The counts are kept on disk in a key-value store,
 * and the cids recorded in this process are kept in a static in-memory set. addSkipData bumps the
 * stored count and marks the cid for the current run. hasShowSkip is true once the stored count
 * reaches MAX_NUM or the cid was added during this run.
 */
package com.tencent.videolite.android.component.player.common.mgr;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.obmetec.typed.KvObject;

/**
 * @Description: manager giving a data center for skipping video
 */
public class SkipVideoDataCenter {
    public static final String INVALID_ID = "";
    public static final int MAX_NUM = 3;
    public static final KvObject<HashMap<String,String>> KV_DISK_SKIP_DATA = new KvObject<>("kv_disk_skip_map", new HashMap<>());
    /**
     * Static and not persisted, so it lasts only as long as the process.
     */
    public static final Set<String> curLifeCycleSet = new HashSet<>();

    public SkipVideoDataCenter(){
    }

    public static class SingletonHolder{
        public static final SkipVideoDataCenter INSTANCE = new SkipVideoDataCenter();
    }

    private HashMap<String,String> getDiskSkipData(){
        HashMap<String,String> map = KV_DISK_SKIP_DATA.getValue();
        // A missing stored value yields a fresh empty map, so callers never get null.
        return map == null ? new HashMap<>() : map;
    }

    public static SkipVideoDataCenter getInstance(){
        return SingletonHolder.INSTANCE;
    }

    public void addSkipData(String cid) {
        try {
            HashMap<String,String> diskMap = getDiskSkipData();
            String num = diskMap.get(cid);
            if(num != null) {
                // Counts are stored as decimal strings, so a stored "2" becomes "3". A value that
                // fails to parse throws, and the exception is swallowed, leaving both the set and
                // the disk untouched.
                diskMap.put(cid,String.valueOf(Integer.parseInt(num)+1));
            }else{
                diskMap.put(cid,String.valueOf(1));
            }
            curLifeCycleSet.add(cid);
            KV_DISK_SKIP_DATA.writeStored(diskMap);
        }catch(Exception e) {
        }
    }

    public boolean hasShowSkip(String cid){
        return hasDiskSkipData(cid);
    }

    private boolean hasDiskSkipData(String cid){
        boolean ret = false;
        try {
            HashMap<String, String> diskMap = getDiskSkipData();
            String num = diskMap.get(cid);
            // A cid with no stored count is false even if it sits in the set.
            if(num == null) {
                return false;
            }
            // Example: after one addSkipData the count is 1, below 3, yet the cid is in the set,
            // so the result is true. After a restart the set is empty, so three adds are needed.
            ret = Integer.parseInt(num) >= MAX_NUM || curLifeCycleSet.contains(cid);
        }catch(Exception e) {
        }
        return ret;
    }

}
