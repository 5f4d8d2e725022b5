/*
 * Checks that Environment hands activityPaused and activityResumed to every registered
 * ActivityLifecycleCallbacks in the order they were registered, passing the same activity each
 * time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnvironmentTest {

    private final List<List<Object>> heard = new ArrayList<>();

    private Application.ActivityLifecycleCallbacks listener(String name) {
        // A dynamic proxy records the listener's name, the method called and its first argument;
        // returning null is fine because every callback method is void.
        return (Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Application.ActivityLifecycleCallbacks.class},
                (proxy, method, args) -> {
                    heard.add(Arrays.asList(name, method.getName(), args[0]));
                    return null;
                });
    }

    @Test
    public void eachCallbackHearsThePausedAndTheResumedActivity() {
        // Bare activities that are never created; only their identity is compared.
        Activity paused = Robolectric.buildActivity(Activity.class).get();
        Activity resumed = Robolectric.buildActivity(Activity.class).get();
        Environment environment = new Environment();
        environment.register(listener("one"));
        environment.register(listener("two"));

        environment.activityPaused(paused);
        environment.activityResumed(resumed);

        // Both listeners hear the pause before either one hears the resume.
        assertEquals(Arrays.asList(
                Arrays.asList("one", "onActivityPaused", paused),
                Arrays.asList("two", "onActivityPaused", paused),
                Arrays.asList("one", "onActivityResumed", resumed),
                Arrays.asList("two", "onActivityResumed", resumed)), heard);
    }
}
