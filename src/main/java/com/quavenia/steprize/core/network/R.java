package com.quavenia.steprize.core.network;

public final class R {
    private R() {
    }
}
