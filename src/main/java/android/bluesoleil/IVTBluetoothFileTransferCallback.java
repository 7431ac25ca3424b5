/*
 * Declares two Binder callbacks keyed by a device address: one reports status, direction and step,
 * and the other reports file size, file name and step.
 */
package android.bluesoleil;

import android.os.IInterface;
import android.os.RemoteException;

public interface IVTBluetoothFileTransferCallback extends IInterface  {
	void onTransferStatus(String address, int status, int direction, int step) throws RemoteException;
	void onTransferMessage(String address, int filesize, String filename, int step) throws RemoteException;
}
