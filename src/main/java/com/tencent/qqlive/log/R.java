package com.tencent.qqlive.log;

public final class R {
}
