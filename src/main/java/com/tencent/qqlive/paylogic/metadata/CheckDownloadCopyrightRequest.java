package com.tencent.qqlive.paylogic.metadata;

import java.io.Serializable;

/**
 * The ids start empty and type starts at 0 until the caller fills them.
 */
public final class CheckDownloadCopyrightRequest implements Serializable {

    public String lid = "";
    public String cid = "";
    public String vid = "";
    public int type = 0;
}
