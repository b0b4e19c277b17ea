/*
 * Immutable Google Pay settings assembled by a fluent Builder. Each setter stores one value and
 * returns the same builder, and build() copies every value into a new Configuration whose getters
 * only read them. GooglePayClient reads these values when it creates its payments client and
 * builds its requests.
 */
package com.lanrorix.reactnativefinix;

/**
 * Google Pay settings from initGooglePay, created through Builder.
 */
public class Configuration {
  /**
   * Passed unchanged to Wallet.WalletOptions.Builder.setEnvironment by GooglePayClient; it stays 0
   * when the builder never sets it.
   */
  private final int googlePayEnvironment;
  private final String gateway;
  private final String gatewayMerchantId;
  private final String merchantId;
  private final String merchantName;
  /**
   * Also decides whether GooglePayClient adds shippingAddressParameters; phoneNumberRequired is
   * only sent when this is true.
   */
  private final boolean shippingAddressRequired;
  private final boolean phoneNumberRequired;

  /**
   * Private, so Builder.build() is the only way to create an instance. Values are copied once, so
   * changing the builder afterwards does not alter a Configuration already built.
   */
  private Configuration(Builder builder) {
    googlePayEnvironment = builder.googlePayEnvironment;
    gateway = builder.gateway;
    gatewayMerchantId = builder.gatewayMerchantId;
    merchantId = builder.merchantId;
    merchantName = builder.merchantName;
    shippingAddressRequired = builder.shippingAddressRequired;
    phoneNumberRequired = builder.phoneNumberRequired;
  }

  public int getGooglePayEnvironment() {
    return googlePayEnvironment;
  }

  public String getGateway() {
    return gateway;
  }

  public String getGatewayMerchantId() {
    return gatewayMerchantId;
  }

  public String getMerchantId() {
    return merchantId;
  }

  public String getMerchantName() {
    return merchantName;
  }

  public boolean isShippingAddressRequired() {
    return shippingAddressRequired;
  }

  public boolean isPhoneNumberRequired() {
    return phoneNumberRequired;
  }

  /**
   * Unset fields keep Java defaults: 0, null and false. A builder can be reused, and each build()
   * returns a separate Configuration.
   */
  public static class Builder {
    private int googlePayEnvironment;
    private String gateway;
    private String gatewayMerchantId;
    private String merchantId;
    private String merchantName;
    private boolean shippingAddressRequired;
    private boolean phoneNumberRequired;

    public Builder setGooglePayEnvironment(int googlePayEnvironment) {
      this.googlePayEnvironment = googlePayEnvironment;
      return this;
    }

    public Builder setGateway(String gateway) {
      this.gateway = gateway;
      return this;
    }

    public Builder setGatewayMerchantId(String gatewayMerchantId) {
      this.gatewayMerchantId = gatewayMerchantId;
      return this;
    }

    public Builder setMerchantId(String merchantId) {
      this.merchantId = merchantId;
      return this;
    }

    public Builder setMerchantName(String merchantName) {
      this.merchantName = merchantName;
      return this;
    }

    public Builder setShippingAddressRequired(boolean shippingAddressRequired) {
      this.shippingAddressRequired = shippingAddressRequired;
      return this;
    }

    public Builder setPhoneNumberRequired(boolean phoneNumberRequired) {
      this.phoneNumberRequired = phoneNumberRequired;
      return this;
    }

    public Configuration build() {
      return new Configuration(this);
    }
  }
}
