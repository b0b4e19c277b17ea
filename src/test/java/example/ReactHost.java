/*
 * Dispatches JS-style calls to native modules by reflection. The constructor keys every module the
 * packages create by its name. call finds the @ReactMethod methods with the given name, appends a
 * Call as the promise when a method takes one more parameter than given, invokes it, and idles the
 * main looper. Events emitted through the context are kept in events as name=data strings.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Does the React Native host's part: an activity in front, the modules' context with its event
 * emitter, the packages' modules, and calls from JS by module and method name.
 */
public class ReactHost {
  public static class HostActivity extends FragmentActivity {
    ReactApplicationContext reactContext;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Forwards results to every ActivityEventListener the modules registered on the context.
      reactContext.onActivityResult(this, requestCode, resultCode, data);
    }
  }

  /** A JS promise: what it first settled with, as text; later settlements are ignored. */
  public static class Call implements Promise {
    public String result = "unsettled";
    public Object value;

    private void settle(String text, Object settledValue) {
      if (result.equals("unsettled")) {
        result = text;
        value = settledValue;
      }
    }

    @Override
    public void resolve(Object value) {
      settle("resolved " + value, value);
    }

    @Override
    public void reject(Throwable throwable) {
      settle("rejected " + throwable.getMessage(), throwable);
    }

    @Override
    public void reject(String code, Throwable throwable) {
      settle("rejected " + code + " " + throwable.getMessage(), throwable);
    }

    @Override
    public void reject(String code, String message) {
      // For a code-and-message rejection, value holds the message string instead of a Throwable.
      settle("rejected " + code + " " + message, message);
    }
  }

  public final List<String> events = new ArrayList<>();
  public final HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
  public final ReactApplicationContext context =
      new ReactApplicationContext(activity.getApplicationContext(), (name, data) -> events.add(name + "=" + data));
  private final Map<String, NativeModule> modules = new HashMap<>();

  public ReactHost(ReactPackage... packages) {
    // The activity needs the context before any result arrives, and onHostResume makes the
    // activity the current one that modules see.
    activity.reactContext = context;
    context.onHostResume(activity);
    for (ReactPackage reactPackage : packages) {
      for (NativeModule module : reactPackage.createNativeModules(context)) {
        // A later module with the same name replaces an earlier one.
        modules.put(module.getName(), module);
      }
    }
  }

  public static WritableMap map(String... keyValues) {
    WritableMap map = new WritableNativeMap();
    // Takes alternating keys and values; an odd count throws ArrayIndexOutOfBoundsException when
    // the last key is read.
    for (int i = 0; i < keyValues.length; i += 2) {
      map.putString(keyValues[i], keyValues[i + 1]);
    }
    return map;
  }

  public static boolean logged(String text) {
    return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
  }

  public Call call(String moduleName, String methodName, Object... args) throws Exception {
    NativeModule module = modules.get(moduleName);
    Call call = new Call();
    // Every overload with this name and annotation is invoked, and all of them share the one Call.
    for (Method method : module.getClass().getMethods()) {
      if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)) {
        // Pads with nulls up to the parameter count: two arguments for a three-parameter method
        // give [a, b, null], and the Call then fills index 2.
        Object[] withPromise = Arrays.copyOf(args, method.getParameterCount());
        if (withPromise.length > args.length) {
          withPromise[args.length] = call;
        } else {
          // A method that takes no extra parameter is treated as returning, so its result reads
          // returned.
          call.settle("returned", null);
        }
        method.invoke(module, withPromise);
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
    return call;
  }
}
