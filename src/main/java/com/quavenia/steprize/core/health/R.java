package com.quavenia.steprize.core.health;

public final class R {
    private R() {
    }
}
