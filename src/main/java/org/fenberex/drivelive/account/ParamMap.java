package org.fenberex.drivelive.account;

import java.util.HashMap;
import java.util.Map;

/**
 * 链式构造请求参数（请求头）
 */
public class ParamMap {

	private final Map<String, String> map = new HashMap<String, String>();

	public static ParamMap create() {
		return new ParamMap();
	}

	public ParamMap add(String key, String value) {
		map.put(key, value);
		return this;
	}

	/**
	 * 返回可修改的 Map（签名时会向其中加入 sign）
	 */
	public Map<String, String> toMap() {
		return map;
	}

}
