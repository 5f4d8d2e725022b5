package unnamed;

import android.app.Activity;
import android.app.Application;

/**
 * Lifecycle dispatcher that reports one activity as resumed to each callbacks object it is given.
 */
final class ActivityResumeDispatcher implements ActivityDispatcher {

    private Activity activity;

    /**
     * Initializes a new instance with the given arguments.
     *
     * @param environment the owning environment
     * @param activity    the activity to pass into handlers
     */
    ActivityResumeDispatcher(final Environment environment,
                             final Activity activity) {
        // The environment argument is not kept; only the activity is stored.
        this.activity = activity;
    }

    @Override
    public final void dispatch(final Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityResumed(activity);
    }
}
