package com.startapp.a.a.c;

import java.nio.charset.Charset;

public final class c_2 {
    public static final Charset a = Charset.forName("UTF-8");

    private c_2() {}
}
