/*
 * Holds the ad content passed to listeners: display text, a link with its urlType, a logo URL, es
 * and repeat information. The string isRepeat and the boolean repeat are separate fields with
 * separate accessors, and nothing here keeps them in step.
 */
package com.welberix.roadrankad.io;

public class AdCubeContent {
	private String isRepeat, es, url, logoUrl, text, urlType;
	private boolean repeat;
	public String getEs() {
		return es;
	}
	public String getIsRepeat() {
		return isRepeat;
	}
	public String getLogoUrl() {
		return logoUrl;
	}
	public String getText() {
		return text;
	}
	public String getUrl() {
		return url;
	}
	public String getUrlType() {
		return urlType;
	}
	public boolean isRepeat() {
		return repeat;
	}
	public void setEs(String es) {
		this.es = es;
	}
	public void setIsRepeat(String isRepeat) {
		this.isRepeat = isRepeat;
	}
	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}
	public void setRepeat(boolean repeat) {
		this.repeat = repeat;
	}
	public void setText(String text) {
		this.text = text;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setUrlType(String urlType) {
		this.urlType = urlType;
	}
	
}
