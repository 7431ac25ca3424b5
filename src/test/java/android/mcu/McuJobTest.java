package android.mcu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.ServiceManager;
import android.sourceservice.SourceMux;

import org.fenberex.stubserver.HeadUnit;
import org.fenberex.stubserver.ShadowServiceRegistry;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.EnumSet;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowServiceRegistry.class)
public class McuJobTest {
	private HeadUnit unit;

	@Before
	public void bootUnit() {
		unit = new HeadUnit(RuntimeEnvironment.getApplication(), "HU7731-2041");
	}

	@Test
	public void serialNumberComesFromTheUnit() {
		assertEquals("HU7731-2041", new McuManager().getBtSerialNumber());
	}

	@Test
	public void commandReachesTheDaemonAsItsFrame() throws Exception {
		IMcuManager mcu = McuManagerStub.asInterface(ServiceManager.getService("mcu_service"));
		mcu.setVolumeLevel(12);
		mcu.setReverseGear(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertArrayEquals(new byte[] {5, 0x08, 0x13, 12, (byte) 0x99}, unit.mcuFrames.poll());
		assertArrayEquals(new byte[] {5, 0x50, 0x04, 1, (byte) 0x99}, unit.mcuFrames.poll());
	}

	@Test
	public void naviVoiceOnAndOffReachTheMcuAsDifferentFrames() {
		new McuManager().sendNaviVoiceMsg(true);
		new McuManager().sendNaviVoiceMsg(false);
		shadowOf(Looper.getMainLooper()).idle();
		assertArrayEquals(new byte[] {5, 0x02, 0x0B, 1, (byte) 0x99}, unit.mcuFrames.poll());
		assertArrayEquals(new byte[] {5, 0x02, 0x0B, 0, (byte) 0x99}, unit.mcuFrames.poll());
	}

	@Test
	public void audioSourceSwitchReachesTheMcu() throws Exception {
		unit.sourceMux.setPaths(EnumSet.of(SourceMux.PATH.RADIO));
		byte[] frame = null;
		for (int i = 0; i < 50 && frame == null; i++) {
			Thread.sleep(100); // MuxThread routes on its own thread
			shadowOf(Looper.getMainLooper()).idle();
			frame = unit.mcuFrames.poll();
		}
		assertArrayEquals(new byte[] {6, 0x07, 0x03, 1, 0x03, (byte) 0x99}, frame);
	}
}
