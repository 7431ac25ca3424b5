package org.fenberex.drivelive.contentprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;

import org.fenberex.drivelive.db.control.sicong.DkDBAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Device data: both IMEI providers answer what DkDBAdapter stored. */
@RunWith(RobolectricTestRunner.class)
public class ProviderJobTest {

	@Test
	public void providersAnswerTheStoredImei() {
		Application app = RuntimeEnvironment.getApplication();
		DkDBAdapter adapter = new DkDBAdapter(app);
		adapter.updateImei("860000000000001");
		adapter.updateImei("860000000000002");
		adapter.closeDB();

		for (String authority : new String[] {"org.fenberex.drivelive.imei", "org.fenberex.drivelive.data"}) {
			try (Cursor c = app.getContentResolver().query(Uri.parse("content://" + authority),
					new String[] {"imei"}, null, null, null)) {
				assertTrue(authority, c.moveToFirst());
				assertEquals(authority, "860000000000002", c.getString(0));
			}
		}
	}
}
