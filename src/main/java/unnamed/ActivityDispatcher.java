package unnamed;

import android.app.Application;

/** Reports one lifecycle event to a callbacks object. */
interface ActivityDispatcher {
    /**
     * Called once for each registered callbacks object, in registration order.
     */
    void dispatch(Application.ActivityLifecycleCallbacks callbacks);
}
