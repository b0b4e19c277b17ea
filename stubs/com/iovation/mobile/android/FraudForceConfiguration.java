/* Stand-in for the iovation FraudForce SDK (device blackbox): only the members the module calls; it calls no network. */
package com.iovation.mobile.android;

public class FraudForceConfiguration {
  final String subscriberKey;

  private FraudForceConfiguration(String subscriberKey) {
    this.subscriberKey = subscriberKey;
  }

  public static class Builder {
    private String subscriberKey;

    public Builder subscriberKey(String subscriberKey) {
      this.subscriberKey = subscriberKey;
      return this;
    }

    /** The stand-in calls no network either way. */
    public Builder enableNetworkCalls(boolean enableNetworkCalls) {
      return this;
    }

    public FraudForceConfiguration build() {
      return new FraudForceConfiguration(subscriberKey);
    }
  }
}
