/*
 * In-process receiver for three-value MCU events forwarded by McuListenerImpl.
 */
package android.mcu;

public interface IntTripleCallback {
	void onTripleChanged(int typeId, int param1, int param2);
}
