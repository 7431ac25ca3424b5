/*
 * Provides thin helpers around Gson: one shared instance for to/from JSON conversion, a parser
 * factory, and collectPairs, which flattens a JSON tree into key/value pairs. fromJson lets syntax
 * errors propagate. fromJsonSafe uses a fresh Gson, logs the JsonSyntaxException and returns null
 * instead.
 */
package org.fenberex.drivelive.util;

import android.support.v4.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class JsonUtils {
	private static final Gson GSON = new Gson();

	public static Gson getGson() {
		return GSON;
	}
	
	public static <T> T fromJson(String jsonString, Class<T> clazz) {
		return getGson().fromJson(jsonString, clazz);
	}
	
	public static String toJson(Object object) {
		return getGson().toJson(object);
	}
	
	/**
	 * Collects the key/value pairs of all primitive members, descending into nested objects and arrays.
	 */
   public static List<Pair<String, String>> collectPairs(JsonElement parent) {
	   List<Pair<String, String>> list = new ArrayList<Pair<String,String>>();
		// Keys from nested objects are added without their parent path. For example,
		// {"a":1,"b":{"c":"x"},"d":[{"e":true}]} gives (a,"1"), (c,"x"), (e,"true"), and repeated
		// keys appear more than once. Primitives inside arrays, and a primitive or null at the top
		// level, produce no pairs.
		if (parent.isJsonObject()) {
			Set<Map.Entry<String, JsonElement>> set2 = parent.getAsJsonObject()
					.entrySet();
			for (Map.Entry<String, JsonElement> entry : set2) {
				JsonElement element2 = entry.getValue();
				if (element2.isJsonPrimitive()) {
					JsonPrimitive prim = entry.getValue()
							.getAsJsonPrimitive();
					list.add(Pair.create(entry.getKey(), prim.getAsString()));
        		} else if (element2.isJsonNull() == false) {
        			// nested
        			list.addAll(collectPairs(entry.getValue()));
				}
			}
		} else if (parent.isJsonArray()) {
			for (JsonElement element : parent.getAsJsonArray()) {
				list.addAll(collectPairs(element));
			}
		}
        return list;
    }

public static List<Pair<String, String>> parsePairs(String responseJson) {
	// Parse failures from malformed JSON are not caught here and reach the caller.
	JsonParser parser = newJsonParser();
	return collectPairs(parser.parse(responseJson));
   }

public static JsonParser newJsonParser() {
	return new JsonParser();
}

public static <T> T fromJsonSafe(String jsonString, Class<T> clazz) {
	T t = null;
	try {
		t = new Gson().fromJson(jsonString, clazz);
	} catch (JsonSyntaxException e) {
		DkLogUtil.error(e.getMessage());
		e.printStackTrace();
	}
	
	return t;
}
}
