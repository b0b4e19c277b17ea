package com.lanrorix.reactnativeiovation;

public final class R {
  private R() {}
}
