package android.bluesoleil;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.fenberex.stubserver.HeadUnit;
import org.fenberex.stubserver.ShadowServiceRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowServiceRegistry.class)
public class BluetoothDeviceParcelTest {

	@Test
	public void deviceRoundTripsThroughAParcel() {
		new HeadUnit(RuntimeEnvironment.getApplication(), "HU1").bluetooth.addDevice("00:1A:7D:DA:71:13", "Phone", 0x5A020C);
		IVTBluetoothDevice device = new IVTBluetoothManager().getRemoteDevice("00:1A:7D:DA:71:13");
		assertEquals("Phone", device.getDisplayName());

		Parcel parcel = Parcel.obtain();
		device.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		IVTBluetoothDevice copy = IVTBluetoothDevice.CREATOR.createFromParcel(parcel);
		assertEquals("00:1A:7D:DA:71:13", copy.getDisplayName());
		assertEquals(0x5A020C, copy.getDeviceClass());
	}
}
