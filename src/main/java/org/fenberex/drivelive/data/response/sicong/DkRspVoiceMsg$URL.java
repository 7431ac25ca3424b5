package org.fenberex.drivelive.data.response.sicong;

/**
 * <pre>
 *      模块：语音系统
 *      描述：语音文件URL地址
 * </pre>
 */
public class DkRspVoiceMsg$URL{
	private String url;
	private int idx;
	final DkRspVoiceMsg msg;
	
	/**
	 * The only constructor needs the parent message. msg is fixed afterwards and visible only
	 * inside this package.
	 */
	public DkRspVoiceMsg$URL(DkRspVoiceMsg msg){
		this.msg = msg;
	}
	public int getIdx() {
		return idx;
	}
	public String getUrl() {
		return url;
	}
	public void setIdx(int idx) {
		this.idx = idx;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
