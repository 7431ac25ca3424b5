/*
 * Holds two key map stores under one directory, panel keys matched exactly and steering wheel keys
 * matched with a tolerance of 5, and passes each setter straight to its store; the two enable
 * flags are only stored here.
 */
package android.keyevent;

import android.os.SystemProperties;
import android.util.Log;

import java.io.File;

public class KeyMapController {
   private static int defaultMode = 1;
   /**
    * Read once at class load from the system property, and 6 when the property is unset.
    */
   public static final int POWER_OFF_TIMEOUT = SystemProperties.getInt("ro.poweroff.timeout", 6);
   private boolean keyMapEnabled;
   private KeyMapStore powerKeyStore;
   private boolean swKeyMapEnabled;
   private KeyMapStore swKeyStore;

   /** Key maps kept in dir: panelkeys.xml (panel and power keys) and swckeys.xml (steering wheel). */
   public KeyMapController(File dir) {
      this.powerKeyStore = new KeyMapStore(new File(dir, "panelkeys.xml"), 0);
      this.swKeyStore = new KeyMapStore(new File(dir, "swckeys.xml"), 5);
   }

   public void setPowerKeyMap(int key) {
      Log.d("Keyevent", "setPowerKeyMaps key = " + key);
      this.powerKeyStore.setPowerKey(key);
   }

   public void setKeyMapEnabled(boolean enable) {
      this.keyMapEnabled = enable;
   }

   public void setSwKeyMaps(int[] keys) {
      this.swKeyStore.setSwKeys(keys);
   }

   public void setSwKeyMapEnabled(boolean enable) {
      this.swKeyMapEnabled = enable;
   }

   public void setPanelKeyMaps(int[] keys) {
      this.powerKeyStore.setPanelKeys(keys);
   }

   static {
      // Fills the name table before any store is built, since the store constructor resolves saved
      // names through it.
      KeyNames.populate();
   }
}
