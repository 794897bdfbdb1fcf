package com.quavenia.steprize.core.model;

public final class R {
    private R() {
    }
}
