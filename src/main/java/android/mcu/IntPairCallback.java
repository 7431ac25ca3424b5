/*
 * In-process receiver for two-value MCU events forwarded by McuListenerImpl.
 */
package android.mcu;

public interface IntPairCallback {
    void onPairChanged(int type, int param);
}
