/*
 * Exposes two promise-based React Native methods over the FraudForceManager singleton. init builds
 * a configuration, initializes the manager with it and refreshes it. getBlackbox returns the
 * manager's blackbox string. The stored configuration is also the only record that init has run,
 * so getBlackbox rejects every call made before init.
 */
package com.lanrorix.reactnativeiovation;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.iovation.mobile.android.FraudForceConfiguration;
import com.iovation.mobile.android.FraudForceManager;

@ReactModule(name = ReactNativeIovationModule.NAME)
public class ReactNativeIovationModule extends ReactContextBaseJavaModule {
	public static final String NAME = "ReactNativeIovation";

	/**
	 * Null until init runs, and each later init replaces it. getBlackbox reads it only to check
	 * whether init has happened.
	 */
	private FraudForceConfiguration configuration = null;

	public ReactNativeIovationModule(ReactApplicationContext reactContext) {
		super(reactContext);
	}

	@Override
	public String getName() {
		return NAME;
	}

	@ReactMethod
	public void init(String subscriberKey, boolean enableNetworkCalls, Promise promise) {
		FraudForceConfiguration.Builder builder = new FraudForceConfiguration.Builder();
		// A null or empty key leaves the builder's subscriber key unset instead of passing an
		// empty string to it.
		if (subscriberKey != null && !subscriberKey.isEmpty()) {
			builder.subscriberKey(subscriberKey);
		}
		configuration = builder.enableNetworkCalls(enableNetworkCalls).build();

		FraudForceManager fraudForceManager = FraudForceManager.getInstance();
		// Initialize and refresh both use the application context, and refresh runs after
		// initialize. The promise resolves with null once both calls return.
		fraudForceManager.initialize(configuration, this.getReactApplicationContext());
		fraudForceManager.refresh(getReactApplicationContext());
		promise.resolve(null);
	}

	@ReactMethod
	public void getBlackbox(Promise promise) {
		// Without this guard the blackbox would be requested from a manager that init never set
		// up.
		if (configuration == null) {
			promise.reject(new RuntimeException("You must call \"init\" method and initialize SDK first!"));
			return;
		}

		FraudForceManager fraudForceManager = FraudForceManager.getInstance();
		String blackboxString = fraudForceManager.getBlackbox(getReactApplicationContext());
		promise.resolve(blackboxString);
	}
}
