/*
 * Walks the app's start-up chain in Robolectric and prints each step. It takes the launcher intent
 * from the package manager, builds and sets up the activity that intent names, and then runs the
 * main looper in 100 ms steps until that activity starts another one. Each new intent repeats the
 * cycle with a fresh five-second window. The walk ends when no activity is started within the
 * window, or when an intent has no component; such an intent is printed but not opened.
 */
package com.jalletia.ofxontrack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app under Robolectric from its launcher intent, runs the main looper and prints each
 * activity it opens. Not one of the tests: run it with `mvn -q test -Dtest=LaunchApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The deadline is wall-clock time, so both the looper steps and the real sleeps count
        // against the five seconds.
        long quietUntil = System.currentTimeMillis() + 5000;
        while (intent != null) {
            // An intent with no component names no class to build, so it is printed and the walk
            // stops.
            if (intent.getComponent() == null) {
                System.out.println("started " + intent);
                break;
            }
            // Unchecked cast: a component that isn't an Activity fails later, not here.
            // Class.forName throws if the class isn't on the test classpath.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("opened " + type.getSimpleName());
            intent = null;
            while (intent == null && System.currentTimeMillis() < quietUntil) {
                // Advances the looper by 100 ms and runs what falls due. The short real sleep
                // gives other threads time to post their results.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                // getNextStartedActivity consumes the intent it returns, so each started activity
                // is seen once.
                intent = shadowOf(activity).getNextStartedActivity();
            }
            quietUntil = System.currentTimeMillis() + 5000;
        }
    }
}
