/*
 * Client wrapper that looks up the mcu_service binder once per instance and turns remote failures
 * into log lines. Its McuListenerImpl reads the two weak callback references kept here.
 */
package android.mcu;

import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import java.lang.ref.WeakReference;

public class McuManager {
	private IMcuManager manager = McuManagerStub.asInterface(ServiceManager
			.getService("mcu_service"));
	WeakReference<IntTripleCallback> tripleListenerRef;
	WeakReference<IntPairCallback> pairListenerRef;
	IMcuListener listener = new McuListenerImpl(this);

	public String getBtSerialNumber() {
		String serial;
		try {
			serial = manager.getBtSerialNumber();
		} catch (RemoteException ex) {
			Log.e("McuManager", "getBTSerialNumber: " + ex);
			// Returned instead of a serial when the remote call throws.
			serial = "0000";
		}
		return serial;
	}

	public void sendNaviVoiceMsg(boolean mute) {
		try {
			manager.sendNaviVoiceMsg(mute);
		} catch (RemoteException ex) {
			Log.e("McuManager", "sendNaviVoiceMsg: " + ex);
		}
	}
}
