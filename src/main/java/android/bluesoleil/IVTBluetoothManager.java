/*
 * Looks up a binder by name in ServiceManager and keeps one service interface per instance,
 * created in the constructor. getRemoteDevice asks the service for profile info, pairing and class
 * for one address, then builds a device from the answers. If any of those calls throws
 * RemoteException, it rebinds and retries the whole sequence once. getService and bindService both
 * throw RuntimeException when no binder is registered under the name, so construction can fail the
 * same way.
 */
package android.bluesoleil;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public final class IVTBluetoothManager
{
  /**
   * Set by the constructor and replaced by bindService when a call fails.
   */
  private IIVTBluetoothBased service;

  public IVTBluetoothManager()
  {
    // A missing service makes this throw, so no instance exists without a lookup having succeeded
    // once.
    getService();
  }

  private IIVTBluetoothBased bindService()
  {
    IBinder binder = ServiceManager.getService("android.intent.action.START_IVT_BLUETOOTH_BASED_SERVICE");
    if (binder == null)
      throw new RuntimeException("Bluetooth service not available");
    this.service = IIVTBluetoothBasedStub.asInterface(binder);
    return this.service;
  }

  public IVTBluetoothDevice getRemoteDevice(String address)
  {
    IVTBluetoothDevice device = null;
    // Returns null only when no service interface is held; otherwise a device is always built,
    // even after both attempts fail.
    if (this.service != null)
    {
      String profileInfo = null;
      boolean paired = false;
      boolean failed;
      int deviceClass;
      try
      {
        profileInfo = this.service.getProfileInfo(address);
        // pairDevice runs on every lookup, and its result becomes the device's paired flag.
        paired = this.service.pairDevice(address);
        Log.e("IVTBluetoothBased", "BRDSDK_GetRemoteDevice address is " + address);
        deviceClass = this.service.getDeviceClass(address);
        failed = false;
      }
      catch (RemoteException e)
      {
        failed = true;
        // deviceClass needs a value here so it is definitely assigned if the retry is skipped or
        // fails.
        deviceClass = 0;
      }
      // retry once against a freshly bound service
      if (failed)
        try
        {
          // This catch handles only RemoteException, so a RuntimeException from bindService leaves
          // getRemoteDevice.
          bindService();
          profileInfo = this.service.getProfileInfo(address);
          paired = this.service.pairDevice(address);
          Log.e("IVTBluetoothBased", "BRDSDK_GetRemoteDevice address is" + address);
          deviceClass = this.service.getDeviceClass(address);
        }
        catch (RemoteException e)
        {
          Log.e("IVTBluetoothBased", "", e);
        }
      // After a failed retry, the fields keep the last values set. For example, if getDeviceClass
      // throws on both tries, profileInfo and paired hold the retry's values and the class is 0.
      device = new IVTBluetoothDevice(address, profileInfo, paired, deviceClass);
    }
    return device;
  }

  IIVTBluetoothBased getService()
  {
    // The lock is on the class, so lookups from all instances are serialized even though each
    // instance has its own field.
    synchronized (IVTBluetoothManager.class)
    {
      if (this.service == null)
      {
        IBinder binder = ServiceManager.getService("android.intent.action.START_IVT_BLUETOOTH_BASED_SERVICE");
        if (binder == null)
        {
          Log.e("IVTBluetoothBased", "failed to get service:android.intent.action.START_IVT_BLUETOOTH_BASED_SERVICE");
          throw new RuntimeException("Bluetooth service not available");
        }
        this.service = IIVTBluetoothBasedStub.asInterface(binder);
      }
    }
    return this.service;
  }
}
