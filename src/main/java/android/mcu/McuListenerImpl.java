/*
 * Binder listener owned by a McuManager that forwards each event to the callback the manager holds
 * through a weak reference. If no callback is set or it has been garbage collected, the event is
 * dropped.
 */
package android.mcu;

class McuListenerImpl extends McuListenerStub {
	final McuManager owner;

	McuListenerImpl(McuManager owner) {
		this.owner = owner;
	}

	@Override
	public void onPairChanged(int type, int param) {
		IntPairCallback listener = null;
		if (owner.pairListenerRef != null) {
			listener = owner.pairListenerRef.get();
		}
		if (listener != null) {
			listener.onPairChanged(type, param);
		}
	}

	@Override
	public void onTripleChanged(int typeId, int param1, int param2) {
		IntTripleCallback listener = null;
		if (owner.tripleListenerRef != null) {
			listener = owner.tripleListenerRef.get();
		}
		if (listener != null) {
			listener.onTripleChanged(typeId, param1, param2);
		}
	}
}
