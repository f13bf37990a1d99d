package com.pelvania.tvclould;

public final class R {
}
