/*
 * Converts data into two forms. bean2Json copies an object's own fields into a JSON envelope with
 * code, message and data keys, and map2StringBuffer joins map entries into key=value pairs
 * separated by "&".
 */
package com.dalrevex.sdk.utils;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtil {

	/**
	 * 把Bean转换成JSON对象
	 */
	public static JSONObject bean2Json(Object object) {
		int code = 101;

		JSONObject result = new JSONObject();
		JSONObject data = new JSONObject();
		String message;
		String name = "";
		try {
			if (object != null) {
				// getDeclaredFields returns only fields declared on the object's own class, not
				// inherited ones. setAccessible below lets private fields be read.
				Field[] fields = object.getClass().getDeclaredFields();

				if (fields != null && fields.length > 0) {
					for (Field item : fields) {
						item.setAccessible(true);
						Class<?> type = item.getType();
						name = item.getName();
						// Only String, int, boolean and double fields are copied, and any other
						// type is skipped silently. A null String leaves no key, because
						// org.json's put removes a mapping whose value is null.
						if (type == String.class) {
							data.put(name, item.get(object));
						} else if (type == int.class) {
							data.put(name, item.getInt(object));
						} else if (type == boolean.class) {
							data.put(name, item.getBoolean(object));
						} else if(type == double.class) {
							data.put(name, item.getDouble(object));
						}
					}

					code = 100;
					message = "转换成功";
				} else {
					message = "传入Object类中未申明属性";
				}
			} else {
				message = "传入Object类为空";
			}

			// These puts run after the loop, so if reflection throws, the returned object has no
			// code, message or data key.
			result.put("code", code);
			result.put("message", message);
			result.put("data", data);
		} catch (JSONException e) {
			LogUtil.logError("StringUtil - bean2Json, e: " + e.toString());
		} catch (IllegalAccessException e) {
			message = "获取属性: " + name + " 值出错, e: " + e.toString();
			LogUtil.logError("StringUtil - bean2Json, e: " + e.toString());
		} catch (IllegalArgumentException e) {
			message = "获取属性: " + name + " 值出错, e: " + e.toString();
			LogUtil.logError("StringUtil - bean2Json, e: " + e.toString());
		}

		return result;
	}

	/**
	 * map 转换成 key1=value1&key2=value2.....字符串
	 */
	public static StringBuffer map2StringBuffer(Map<String, Object> map) {
		StringBuffer stringBuffer = new StringBuffer("");

		if (map != null && map.size() > 0) {
			Iterator<Entry<String, Object>> it = map.entrySet().iterator();
			while (it.hasNext()) {
				Entry<String, Object> entry = it.next();
				String key = entry.getKey();
				Object value = entry.getValue();
				// Values are appended unencoded, in the map's iteration order, and a null value
				// becomes "null". For example, {a=1, b=2} builds "a=1&b=2&", and the step below
				// trims the final "&". An empty map leaves length 0, so nothing is trimmed.
				stringBuffer.append(key).append("=").append(value);
				stringBuffer.append("&");
			}

		}
		if (stringBuffer.length() > 1) {
			stringBuffer.deleteCharAt(stringBuffer.length() - 1);
		}

		return stringBuffer;
	}
}
