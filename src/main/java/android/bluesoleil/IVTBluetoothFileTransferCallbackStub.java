/*
 * Receiving side of the callback interface. asInterface turns a binder into something callable,
 * and onTransact decodes incoming parcels and calls the abstract methods a subclass supplies.
 * Codes 1 and 2 pair with the proxy's writes, and any other code goes to Binder.
 */
package android.bluesoleil;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IVTBluetoothFileTransferCallbackStub extends Binder
  implements IVTBluetoothFileTransferCallback
{
  public static IVTBluetoothFileTransferCallback asInterface(IBinder binder)
  {
    IVTBluetoothFileTransferCallback result;
    // A null binder yields null rather than a proxy around nothing.
    if (binder == null)
    {
      result = null;
    }
    else
    {
      IInterface localInterface = binder.queryLocalInterface("android.bluesoleil.IIVTBluetoothFileTransferCallback");
      // If queryLocalInterface returns an object of this interface, it is used directly with no
      // parceling; otherwise a proxy wraps the binder.
      if ((localInterface != null) && ((localInterface instanceof IVTBluetoothFileTransferCallback)))
        result = (IVTBluetoothFileTransferCallback)localInterface;
      else
        result = new IVTBluetoothFileTransferCallbackProxy(binder);
    }
    return result;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    boolean bool = true;
    switch (code)
    {
    case 1:
      data.enforceInterface("android.bluesoleil.IIVTBluetoothFileTransferCallback");
      // Java evaluates arguments left to right, so the reads happen in the order the proxy wrote
      // them: address, filesize, filename, step.
      onTransferMessage(data.readString(), data.readInt(), data.readString(), data.readInt());
      // Marks success in the reply, so the caller's readException returns normally.
      reply.writeNoException();
      break;
    case 2:
      data.enforceInterface("android.bluesoleil.IIVTBluetoothFileTransferCallback");
      onTransferStatus(data.readString(), data.readInt(), data.readInt(), data.readInt());
      reply.writeNoException();
      break;
    // interface descriptor query
    case 1598968902:
      reply.writeString("android.bluesoleil.IIVTBluetoothFileTransferCallback");
      break;
    default:
      // Unknown codes get Binder's default handling, and its result is returned as the dispatch
      // outcome.
      bool = super.onTransact(code, data, reply, flags);
      break;
    }
    return bool;
  }
}
