/*
 * Holds one ad reply: the material aid, the mid that cb later expects back, the typ string and the
 * nested AdCubeContent, each set independently.
 */
package com.welberix.roadrankad.io;

/**
 * AdCube相应体
 */
public class AdCubeRespondBody {
	private String aid;
	private String mid;
	private String typ;
	private AdCubeContent content;
	
	public String getAid() {
		return aid;
	}
	public AdCubeContent getContent() {
		return content;
	}
	public String getMid() {
		return mid;
	}
	public String getTyp() {
		return typ;
	}
	public void setAid(String aid) {
		this.aid = aid;
	}
	public void setContent(AdCubeContent content) {
		this.content = content;
	}
	public void setMid(String mid) {
		this.mid = mid;
	}
	public void setTyp(String typ) {
		this.typ = typ;
	}
}
