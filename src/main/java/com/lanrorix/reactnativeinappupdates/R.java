package com.lanrorix.reactnativeinappupdates;

public final class R {
  private R() {}
}
