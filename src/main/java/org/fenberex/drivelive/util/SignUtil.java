package org.fenberex.drivelive.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.fenberex.net.SignedHttpClient;

import java.util.Arrays;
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

	public synchronized static String signPageRequest(int page, String accid, int type,String appKey, String secret) {
		Map<String, Object> params = new HashMap<String, Object>();
		StringBuffer s = new StringBuffer();
		String signStr = null;
		params.put("page", page);
		params.put("accountID", accid);
		params.put("type", type);
		params.put("appKey", appKey);
		params.put("secret", secret);
		String[] keys = params.keySet().toArray(new String[] {});
		Arrays.sort(keys);
		for (String key : keys) {
			if (key.equals("")) {
				continue;
			}
			s.append(key).append(params.get(key));
		}
		//生成摘要
		signStr = new String(Hex.encodeHex(DigestUtils.sha(s.toString()))).toUpperCase();
		return signStr;
	}
	
	public synchronized static String signAccountRequest(String accid,String appKey, String secret){
		Map<String, Object> params = new HashMap<String, Object>();
		StringBuffer s = new StringBuffer();
		String signStr = null;
		params.put("appKey", appKey);
		params.put("secret", secret);
		params.put("accountID", accid);
		String[] keys = params.keySet().toArray(new String[] {});
		Arrays.sort(keys);
		for (String key : keys) {
			if (key.equals("")) {
				continue;
			}
			s.append(key).append(params.get(key));
		}
		//生成摘要
		signStr = new String(Hex.encodeHex(DigestUtils.sha(s.toString()))).toUpperCase();
		return signStr;
	}
	
	public synchronized static String signFileUpload(String appKey, String secret,String length,String name, String post_id){
		Map<String, Object> params = new HashMap<String, Object>();
		StringBuffer s = new StringBuffer();
		String signStr = null;
		params.put("appKey", appKey);
		params.put("secret", secret);
		params.put("length", length);
		params.put("fileType", name);
		params.put("retry", post_id);
		String[] keys = params.keySet().toArray(new String[] {});
		Arrays.sort(keys);
		for (String key : keys) {
			if (key.equals("")) {
				continue;

			}
			s.append(key).append(params.get(key));
		}
		// 生成摘要
		signStr = new String(Hex.encodeHex(DigestUtils.sha(s.toString())))
				.toUpperCase();
		return signStr;		
	}
	
	public synchronized static String signMessageState(String accid, String friendId, String appKey, String secret, String bid, String msgId, double lon, double lat, int state){
		Map<String, Object> params = new HashMap<String, Object>();
		StringBuffer s = new StringBuffer();
		String signStr = null;
		params.put("appKey", appKey);
		params.put("secret", secret);
		params.put("accountID", accid);
		params.put("friendID", friendId);
		params.put("bid", bid);
		params.put("msgID", msgId);
		params.put("fLon", lon);
		params.put("fLat", lat);
		params.put("state", state);
		String[] keys = params.keySet().toArray(new String[] {});
		Arrays.sort(keys);
		for (String key : keys) {
			if (key.equals("")) {
				continue;

			}
			s.append(key).append(params.get(key));
		}
		//生成摘要
		signStr = new String(Hex.encodeHex(DigestUtils.sha(s.toString())))
				.toUpperCase();
		return signStr;
	}
}
