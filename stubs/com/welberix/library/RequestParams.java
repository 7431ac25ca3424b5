/*
 * Stand-in for com.welberix.library.RequestParams (the road-rank vendor's SDK, which no registry
 * serves): string key-values in the order they were put.
 */
package com.welberix.library;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {

	private final Map<String, String> params = new LinkedHashMap<String, String>();

	public void put(String key, String value) {
		params.put(key, value);
	}

	public Map<String, String> getParamsList() {
		return params;
	}
}
