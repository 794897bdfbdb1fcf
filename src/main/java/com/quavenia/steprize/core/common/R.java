package com.quavenia.steprize.core.common;

public final class R {
  private R() {}
}
