/*
 * Client side of the callback interface. Each method writes the token and its arguments into a
 * Parcel, transacts over the stored binder with code 1 or 2, and rethrows any exception the
 * receiver wrote back.
 */
package android.bluesoleil;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class IVTBluetoothFileTransferCallbackProxy
  implements IVTBluetoothFileTransferCallback
{
  /**
   * The binder of the receiving object, reached through asBinder and through both transactions.
   */
  private IBinder remote;

  IVTBluetoothFileTransferCallbackProxy(IBinder remote)
  {
    this.remote = remote;
  }

  @Override
  public IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public void onTransferStatus(String address, int status, int direction, int step)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("android.bluesoleil.IIVTBluetoothFileTransferCallback");
      data.writeString(address);
      data.writeInt(status);
      data.writeInt(direction);
      data.writeInt(step);
      // The stub's onTransact sends code 2 to onTransferStatus. Changing the code on only one side
      // would route the call to the wrong handler.
      this.remote.transact(2, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public void onTransferMessage(String address, int filesize, String filename, int step)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("android.bluesoleil.IIVTBluetoothFileTransferCallback");
      // The order address, filesize, filename, step matches the stub's reads. Swapping a string
      // with an int would misparse every later field.
      data.writeString(address);
      data.writeInt(filesize);
      data.writeString(filename);
      data.writeInt(step);
      this.remote.transact(1, data, reply, 0);
      // Rethrows the receiver's exception, or returns normally when the stub wrote
      // writeNoException.
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
