/*
 * Binder interface to a Bluetooth service: queries of adapter and device state, actions on a
 * remote device named by its address string, and registration of a file-transfer callback. Every
 * method may throw RemoteException because callers reach it through
 * IIVTBluetoothBasedStub.asInterface, which returns either the in-process implementation or a
 * proxy across processes. The stub's onTransact gives each method a transaction code from 1 to 24.
 */
package android.bluesoleil;

import android.os.IInterface;
import android.os.RemoteException;

public interface IIVTBluetoothBased extends IInterface {

    void registerCallback(IVTBluetoothFileTransferCallback callback) throws RemoteException;

    boolean isReady() throws RemoteException;

    boolean isConnected() throws RemoteException;

    boolean isScanning() throws RemoteException;

    boolean isAudioActive() throws RemoteException;

    String getLocalName() throws RemoteException;

    String getLocalAddress() throws RemoteException;

    int getVersion() throws RemoteException;

    boolean connect(String address) throws RemoteException;

    boolean renameDevice(String address, String name) throws RemoteException;

    boolean disconnect(String address) throws RemoteException;

    boolean removeDevice(String address) throws RemoteException;

    boolean pairDevice(String address) throws RemoteException;

    String getRemoteName(String address) throws RemoteException;

    int getDeviceClass(String address) throws RemoteException;

    int getState() throws RemoteException;

    int[] getServiceChannels(String address) throws RemoteException;

    boolean setDiscoverable(boolean discoverable) throws RemoteException;

    boolean setAutoConnect(boolean auto) throws RemoteException;

    boolean isActive() throws RemoteException;

    String[] getConnectedDevices() throws RemoteException;

    boolean setPriority(String address, byte priority) throws RemoteException;

    String getProfileInfo(String address) throws RemoteException;

    /**
     * Sent as code 24, with the flag carried as an int: 1 for true and 0 for false.
     */
    boolean sendCommand(
            int command,
            String deviceAddress,
            boolean flag
    ) throws RemoteException;


}
