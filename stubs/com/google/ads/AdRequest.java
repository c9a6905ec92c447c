// Stand-in for the ad SDK's request: it is never sent, so the test devices it is given are dropped.
package com.google.ads;

public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	public void addTestDevice(String deviceId) {
	}
}
