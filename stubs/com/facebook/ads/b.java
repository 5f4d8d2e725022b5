// Stand-in for the Facebook Audience Network SDK's Ad interface (obfuscated as b): what listeners receive.
package com.facebook.ads;

public interface b {
}
