package org.fenberex.drivelive.db.data.sexy;

/**
 * 性别选项
 */
public class DKSexy {
	private String text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
