package com.quavenia.steprize.core.database;

public final class R {
  private R() {}
}
