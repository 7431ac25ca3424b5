package org.fenberex.drivelive.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.fenberex.net.SignedHttpClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求签名：参数（含 secret）与 JSON 请求体的字段一起按键排序拼接后做 SHA-1
 */
public class SignUtil {

	public static String signParams(Map<String, String> params, String body) {
		Map<String, String> map = new HashMap<String, String>(params);
		JSONObject properties = StringUtil.isBlank(body) ? null : JSON.parseObject(body);
		if (properties != null) {
			map.putAll(SignedHttpClient.flattenJson(properties));
		}
		return SignedHttpClient.signParams(map);
	}

}
