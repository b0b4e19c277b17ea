/* Stand-in for React Native, the host that loads these modules: only the members they call. */
package com.facebook.react.bridge;

public interface Promise {
  void resolve(Object value);

  void reject(Throwable throwable);

  void reject(String code, Throwable throwable);

  void reject(String code, String message);
}
