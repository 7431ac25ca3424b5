/*
 * Callback interface that receives a pack identifier, a status code and raw bytes.
 */
package org.fenberex.callback;

public interface DataListener {

	public void onData(String packId, int status, byte[] data);

}
