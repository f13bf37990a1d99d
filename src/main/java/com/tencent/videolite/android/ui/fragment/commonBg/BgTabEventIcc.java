/*
 * Declares no members of its own and only extends EventIccService under its own type.
 */
package com.tencent.videolite.android.ui.fragment.commonBg;

import com.elvomex.icc.event.EventIccService;


public interface BgTabEventIcc extends EventIccService {
}
