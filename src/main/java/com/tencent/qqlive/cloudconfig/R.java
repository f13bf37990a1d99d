package com.tencent.qqlive.cloudconfig;

public final class R {
}
