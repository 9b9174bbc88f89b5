package com.dorsara.libuvccamera;

public final class R {
    private R() {
    }
}
