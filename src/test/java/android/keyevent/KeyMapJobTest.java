package android.keyevent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.fenberex.stubserver.HeadUnit;
import org.fenberex.stubserver.ShadowServiceRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowServiceRegistry.class)
public class KeyMapJobTest {

	@Test
	public void panelKeysAreSavedAndReadBackAfterARestart() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		new HeadUnit(context, "HU1").mcu.setPanelKeys(new int[] {0x20005, 0x5D});
		// the unit restarts: the new service reads the saved map and adds to it
		new HeadUnit(context, "HU1").mcu.setPanelKeys(new int[] {0x20006, 0x5C});

		File dir = context.getDir("system", Context.MODE_PRIVATE);
		String xml = new String(Files.readAllBytes(new File(dir, "panelkeys.xml").toPath()), "UTF-8");
		assertTrue(xml, xml.contains("<key value=\"131077\" name=\"MENU\" />"));
		assertTrue(xml, xml.contains("<key value=\"131078\" name=\"HOME\" />"));
		assertFalse(new File(dir, "swckeys.xml").exists());
	}
}
