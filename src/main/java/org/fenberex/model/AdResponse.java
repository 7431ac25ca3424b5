/*
 * Wraps the ad content parsed from the RESULT field of a successful reply.
 */
package org.fenberex.model;

public class AdResponse {

	private AdContent content;

	public AdContent getContent() {
		return content;
	}
}
