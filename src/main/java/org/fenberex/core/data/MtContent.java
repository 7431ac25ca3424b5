/*
 * Describes one voice file (its type, byte length and local path) as a Serializable bean with
 * plain getters and setters.
 */
package org.fenberex.core.data;

import java.io.Serializable;

public class MtContent implements Serializable {

    //语音内容格式：amr
    private String mmfiletype;

    //语音文件大小
    private int mmfilelength;

    //语音文件本地存储路径
    private String mmfilePath;

	public String getMmfilePath() {
		return mmfilePath;
	}

	public int getMmfilelength() {
		return mmfilelength;
	}

	public String getMmfiletype() {
		return mmfiletype;
	}

	public void setMmfilePath(String mmfilePath) {
		this.mmfilePath = mmfilePath;
	}

	/**
	 * The length is whatever the caller sets; nothing here checks it against the file at
	 * mmfilePath.
	 */
	public void setMmfilelength(int mmfilelength) {
		this.mmfilelength = mmfilelength;
	}

	public void setMmfiletype(String mmfiletype) {
		this.mmfiletype = mmfiletype;
	}

	@Override
	public String toString() {
		return "MtContent [mmfiletype=" + mmfiletype + ", mmfilelength="
				+ mmfilelength + ", mmfilePath=" + mmfilePath + "]";
	}
}
