package com.tencent.rfix.res;

public final class R {
}
