/*
 * Keeps a process-wide static index that maps each plugin view class to the list of mutex group
 * names it belongs to. put adds each name at most once per class, and the remove overloads take
 * away one name or the whole entry. A class registered with a null or empty group is stored with a
 * null list, so contains reports it as known while isMutex reports false.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.mutexgroup;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Feature: 播放器互斥项索引
 */
public class VMTMutexGroupIndex {
	public static final String MUTEX_GROUP_PACKAGE = "com.tencent.qqlive.modules.vb.vmtplayer.impl.mutexgroup";
	public static final String MUTEX_GROUP_CLASS_PREFIX = "VMTMutexGroupIndex$$";
	public static final HashMap<Class<?>, List<String>> MUTEX_GROUP = new HashMap<>();
	public static final HashMap<Class<?>, List<String>> MUTEX_GROUP_CAN_EXIST_WITH = new HashMap<>();

	public static void init() {
	}

	public static void put(@NonNull Class<?> pluginViewClazz,
			@Nullable String mutexGroup) {
		// A null or empty group never enters a list; it only marks the class as registered, and an
		// existing list for that class is left untouched.
		if (!TextUtils.isEmpty(mutexGroup)) {
			List<String> mutexGroupList = MUTEX_GROUP.get(pluginViewClazz);
			if (mutexGroupList == null) {
				mutexGroupList = new ArrayList<>();
				MUTEX_GROUP.put(pluginViewClazz, mutexGroupList);
			}
			// Duplicate names are skipped, so registering the same class and group twice logs once
			// and keeps a single entry.
			if (!mutexGroupList.contains(mutexGroup)) {
				mutexGroupList.add(mutexGroup);
				VMTPlayerLogger.d("VMTPlayer", "VMTMutexGroupIndex 注册互斥组: " + "MutexGroup=" + mutexGroup + ", PluginView=" + pluginViewClazz);
			}
		} else if (!MUTEX_GROUP.containsKey(pluginViewClazz)) {
			MUTEX_GROUP.put(pluginViewClazz, null);
		}
	}

	public static void remove(@NonNull Class<?> pluginViewClazz,
			@Nullable String mutexGroup) {
		List<String> mutexGroupList = MUTEX_GROUP.get(pluginViewClazz);
		if (mutexGroupList != null) {
			mutexGroupList.remove(mutexGroup);
			// When the last name goes, the key is dropped entirely, so contains then returns
			// false, which differs from a class registered with no group.
			if (mutexGroupList.size() == 0) {
				MUTEX_GROUP.remove(pluginViewClazz);
			}
		}
	}

	public static void remove(@NonNull Class<?> pluginViewClazz) {
		MUTEX_GROUP.remove(pluginViewClazz);
	}

	public static void removeAll() {
		MUTEX_GROUP.clear();
	}

	public static boolean contains(@NonNull Class<?> pluginViewClazz) {
		return MUTEX_GROUP.containsKey(pluginViewClazz);
	}

	/**
	 * A class stored with a null list is known to the index but not mutex, and an absent class
	 * also gives false here.
	 */
	public static boolean isMutex(@NonNull Class<?> pluginViewClazz) {
		return MUTEX_GROUP.get(pluginViewClazz) != null;
	}

	@Nullable
	public static List<String> getMutexGroup(@NonNull Class<?> pluginViewClazz) {
		return MUTEX_GROUP.get(pluginViewClazz);
	}
}
