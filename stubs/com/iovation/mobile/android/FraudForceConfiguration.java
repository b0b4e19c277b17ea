/* Stand-in for the iovation FraudForce SDK (device blackbox): only the members the module calls; it calls no network. */
package com.iovation.mobile.android;

public class FraudForceConfiguration {
  final String subscriberKey;
  final boolean enableNetworkCalls;

  private FraudForceConfiguration(String subscriberKey, boolean enableNetworkCalls) {
    this.subscriberKey = subscriberKey;
    this.enableNetworkCalls = enableNetworkCalls;
  }

  public static class Builder {
    private String subscriberKey;
    private boolean enableNetworkCalls;

    public Builder subscriberKey(String subscriberKey) {
      this.subscriberKey = subscriberKey;
      return this;
    }

    public Builder enableNetworkCalls(boolean enableNetworkCalls) {
      this.enableNetworkCalls = enableNetworkCalls;
      return this;
    }

    public FraudForceConfiguration build() {
      return new FraudForceConfiguration(subscriberKey, enableNetworkCalls);
    }
  }
}
