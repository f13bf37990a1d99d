package com.tencent.rfix.so;

public final class R {
}
