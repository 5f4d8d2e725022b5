// Stand-in for the Facebook Audience Network SDK's Ad interface: what listeners receive.
package com.facebook.ads;

public interface Ad {
}
