package com.tencent.mobileqq.qfix.redirectapi;

public final class R {
}
