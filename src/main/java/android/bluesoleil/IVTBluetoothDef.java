package android.bluesoleil;

/**
 * Holds no members. HFP_EVENT is a separate top-level enum whose name contains '$'.
 */
public final class IVTBluetoothDef {
}
