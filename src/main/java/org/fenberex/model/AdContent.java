/*
 * Read-only ad text whose private fields are filled by JSON parsing, since it has no setters.
 */
package org.fenberex.model;

public class AdContent {
	private String title;
	private String body;
	
	public String getTitle() {
		return title;
	}
	public String getBody() {
		return body;
	}
}
