package com.tencent.qqlive.offlinedownloader.vinfo;

public final class R {
}
