/*
 * Checks through the host that the module rejects getBlackbox before init, and that after init
 * with a subscriber key it returns a Base64 string whose decoded text carries that key.
 */
package com.lanrorix.reactnativeiovation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import example.ReactHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReactNativeIovationModuleTest {
  @Test
  public void getBlackboxNeedsInit() throws Exception {
    ReactHost host = new ReactHost(new ReactNativeIovationPackage());
    assertEquals("rejected You must call \"init\" method and initialize SDK first!",
        host.call("ReactNativeIovation", "getBlackbox").result);

    assertEquals("resolved null", host.call("ReactNativeIovation", "init", "key-1", false).result);
    String blackbox = (String) host.call("ReactNativeIovation", "getBlackbox").value;
    // The key is looked for only after Base64 decoding, so it must appear as plain text inside the
    // blackbox.
    assertTrue(new String(Base64.decode(blackbox, Base64.DEFAULT)).contains("subscriberKey=key-1"));
  }
}
