/*
 * Receives the result of one ad request: the parsed response, or an error code and message.
 */
package org.fenberex.callback;

import org.fenberex.model.AdResponse;

public interface AdCallback {
	void onSuccess(AdResponse response);
	void onFailure(String code, String error);
}
