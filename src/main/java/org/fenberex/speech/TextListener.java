/*
 * Callback that receives recognition results as a list of strings.
 */
package org.fenberex.speech;

import java.util.List;

public interface TextListener {
	public void onResult(List<String> result);
}
