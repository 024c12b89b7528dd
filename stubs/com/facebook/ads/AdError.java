// Stand-in for the ad service (not the real SDK): it serves no ads and tells its listener at once.
package com.facebook.ads;

public class AdError {
}
