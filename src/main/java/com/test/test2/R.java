package com.test.test2;

public final class R {
    private R() {}
}
