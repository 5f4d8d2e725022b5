// Stand-in for the Google Mobile Ads SDK's AdRequest and its Builder.
package unnamed;

public class AdLoadRequest {
    /** The SDK's error code for a request that got no ad. */
    static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdLoadRequest build() {
            return new AdLoadRequest();
        }
    }
}
