// Stand-in for the ad SDK's banner sizes: only the constant that the game names.
package com.google.ads;

public class AdSize {
	/**
	 * Has no size here, unlike the SDK's 320x50 banner.
	 */
	public static final AdSize BANNER = new AdSize();
}
