package org.fenberex.drivelive.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Project code LY001: the device id comes from the luyuan native library (LyID) and is cached. */
@RunWith(RobolectricTestRunner.class)
public class LuyuanDeviceIdJobTest {

	@Test
	public void ly001TakesTheIdFromLyIdAndCachesIt() {
		Context context = RuntimeEnvironment.getApplication();
		String id = DeviceIdHelper.getDeviceId("LY001", context);
		assertTrue(id, id != null && id.matches("[0-9a-f]{32}"));
		assertEquals(id, context.getSharedPreferences("deviceid_prefs", Context.MODE_PRIVATE).getString("deviceid", null));
	}
}
