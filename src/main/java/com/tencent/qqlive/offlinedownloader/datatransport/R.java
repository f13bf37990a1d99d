package com.tencent.qqlive.offlinedownloader.datatransport;

public final class R {
}
