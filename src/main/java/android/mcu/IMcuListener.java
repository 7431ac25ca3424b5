/*
 * Binder callback interface through which the MCU side pushes two-value and three-value change
 * events.
 */
package android.mcu;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMcuListener extends IInterface {
	public void onPairChanged(int type, int param) throws RemoteException;

	public void onTripleChanged(int typeId, int param1, int param2)
			throws RemoteException;
}
