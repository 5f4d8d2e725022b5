/*
 * Keeps lifecycle callbacks in registration order. For a pause or resume it wraps the activity in
 * a dispatcher object and applies that dispatcher to each callback in turn. Duplicates are kept,
 * so a callback registered twice hears each event twice.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import java.util.ArrayList;
import java.util.List;

/** Keeps registered lifecycle callbacks and reports each activity pause or resume to all of them. */
final class Environment {

    private final List<Application.ActivityLifecycleCallbacks> callbacks = new ArrayList<>();

    void register(Application.ActivityLifecycleCallbacks c) {
        callbacks.add(c);
    }

    void activityPaused(Activity activity) {
        dispatch(new ActivityPauseDispatcher(this, activity));
    }

    void activityResumed(Activity activity) {
        dispatch(new ActivityResumeDispatcher(this, activity));
    }

    private void dispatch(ActivityDispatcher dispatcher) {
        for (Application.ActivityLifecycleCallbacks c : callbacks) {
            dispatcher.dispatch(c);
        }
    }
}
