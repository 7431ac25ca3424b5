/*
 * Stand-in for com.welberix.library.HttpResultUtil (the road-rank vendor's SDK, which no registry
 * serves): reads the ERRORCODE of a {ERRORCODE, RESULT} reply as a number.
 */
package com.welberix.library;

import com.alibaba.fastjson.JSON;

public class HttpResultUtil {

	/** Throws when the reply is not JSON or its ERRORCODE is missing or not a number. */
	public static int getIntErroCode(String json) {
		return Integer.parseInt(JSON.parseObject(json).getString("ERRORCODE").trim());
	}
}
