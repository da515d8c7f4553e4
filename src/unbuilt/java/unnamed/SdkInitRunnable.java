/*
 * Runnable that passes a stored target and an SDK initialization listener to one of two static
 * calls, picked by kind: 0 calls b, and any other value calls a.
 */
package unnamed;

import com.applovin.sdk.AppLovinSdk;

public final class SdkInitRunnable implements Runnable {
	public final com.applovin.impl.sdk.l target;
	public final AppLovinSdk.SdkInitializationListener listener;
	public final int kind;

	public SdkInitRunnable(com.applovin.impl.sdk.l target, AppLovinSdk.SdkInitializationListener listener, int kind) {
		this.kind = kind;
		this.target = target;
		this.listener = listener;
	}

	@Override
	public final void run() {
		switch(this.kind) {
			case 0:
				com.applovin.impl.sdk.l.b(this.target, listener);
				break;
			default:
				com.applovin.impl.sdk.l.a(this.target, listener);
				break;
		}
	}
}
