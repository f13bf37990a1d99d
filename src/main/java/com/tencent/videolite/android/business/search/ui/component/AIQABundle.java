/*
 * Serializable pair of strings, from and matchID, with no behavior.
 */
package com.tencent.videolite.android.business.search.ui.component;

import java.io.Serializable;

public class AIQABundle implements Serializable {

    public String from;
    public String matchID;

}
