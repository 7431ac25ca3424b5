package org.fenberex.stubserver;

import android.os.IBinder;
import android.os.ServiceManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.HashMap;
import java.util.Map;

/** The host's part that Robolectric leaves out: a service added by name is found by that name. */
@Implements(value = ServiceManager.class, isInAndroidSdk = false)
public class ShadowServiceRegistry extends ShadowServiceManager {
	private static final Map<String, IBinder> added = new HashMap<String, IBinder>();

	@Implementation
	protected static void addService(String name, IBinder service) {
		added.put(name, service);
	}

	@Implementation
	protected static IBinder getService(String name) {
		IBinder service = added.get(name);
		return service != null ? service : ShadowServiceManager.getService(name);
	}

	@Resetter
	public static void reset() {
		added.clear();
		ShadowServiceManager.reset();
	}
}
