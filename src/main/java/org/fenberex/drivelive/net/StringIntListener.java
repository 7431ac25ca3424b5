package org.fenberex.drivelive.net;

/**
 * 收到一条带类型码的文本（如长连接服务的消息 json 与消息类型）
 */
public interface StringIntListener {

	void onValue(String value, int type);

}
