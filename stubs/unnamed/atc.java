// Stand-in for the Google Mobile Ads SDK's VideoController (obfuscated as atc): the placeholder ads have
// no video.
package unnamed;

public class atc {
    /** setVideoLifecycleCallbacks */
    public void a(a callbacks) {
    }

    /** hasVideoContent */
    public boolean b() {
        return false;
    }

    /** VideoLifecycleCallbacks; a() is onVideoEnd. */
    public abstract static class a {
        public void a() {
        }
    }
}
