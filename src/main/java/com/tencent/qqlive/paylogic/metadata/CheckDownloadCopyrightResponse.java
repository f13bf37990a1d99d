package com.tencent.qqlive.paylogic.metadata;

import java.io.Serializable;

public final class CheckDownloadCopyrightResponse implements Serializable {

    public int errCode = 0;

    public String lid = "";
    public String cid = "";
    public String vid = "";
    public int downloadState = 0;
    public int detailCode = 0;
    public String detailTips = "";
    /**
     * Starts true, not false, when never assigned.
     */
    public boolean cacheCheckVip = true;
    /**
     * Null unless set, so check it before reading prices.
     */
    public CoverPrice priceInfo = null;

}
