/*
 * Registers itself for the application's activity lifecycle and forwards two events to weakly held
 * subscribers. Subscribers get the intent of every created activity, and each resume with a flag
 * that is true only for the first resume since construction. It also keeps the last resumed
 * activity weakly. The remaining lifecycle callbacks are empty.
 */
package com.rallelio.sdk.internal.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Watches the application's activities: subscribers hear when a screen comes to the foreground
 * and the intent of each activity that is created.
 */
public class ApplicationHooks implements Application.ActivityLifecycleCallbacks {

    public interface OnApplicationEvent {

        void onForegrounded(boolean firstForegrounding);

        void onIntent(Intent containerIntent);
    }

    /**
     * Holds its subscribers weakly, so subscribing keeps nothing alive.
     */
    public static class Observable {

        /**
         * Copy-on-write lets a subscriber unsubscribe during notification without disturbing the
         * loop.
         */
        private final List<WeakReference<OnApplicationEvent>> subscribers = new CopyOnWriteArrayList<>();

        public void subscribeWeak(OnApplicationEvent subscriber) {
            // Removing first keeps a subscriber from being added twice and also prunes references
            // that were already cleared.
            unsubscribe(subscriber);
            subscribers.add(new WeakReference<>(subscriber));
        }

        public void unsubscribe(OnApplicationEvent subscriber) {
            // Cleared references are removed on any unsubscribe, whichever subscriber is passed.
            subscribers.removeIf(reference -> reference.get() == null || reference.get() == subscriber);
        }

        void notifySubscribers(Consumer<OnApplicationEvent> event) {
            for (WeakReference<OnApplicationEvent> reference : subscribers) {
                OnApplicationEvent subscriber = reference.get();
                if (subscriber != null) {
                    event.accept(subscriber);
                }
            }
        }
    }

    private final Observable observable = new Observable();
    /**
     * Weak so a finished activity can still be collected; before any resume it yields null.
     */
    private WeakReference<Activity> lastForegroundedActivity = new WeakReference<>(null);
    private boolean foregrounded;

    public ApplicationHooks(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public Activity getLastForegroundedActivity() {
        return lastForegroundedActivity.get();
    }

    public Observable getObservable() {
        return observable;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Called for every created activity, so subscribers see each launching intent.
        observable.notifySubscribers(subscriber -> subscriber.onIntent(activity.getIntent()));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // foregrounded is only ever set to true, so the first resume passes true and every later
        // resume passes false.
        boolean firstForegrounding = !foregrounded;
        foregrounded = true;
        lastForegroundedActivity = new WeakReference<>(activity);
        observable.notifySubscribers(subscriber -> subscriber.onForegrounded(firstForegrounding));
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
