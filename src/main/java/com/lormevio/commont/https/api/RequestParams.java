/*
 * Collects key/value pairs and renders them as a query string with the keys in sorted order.
 */
package com.lormevio.commont.https.api;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class RequestParams {
	private HashMap<String, String> map;
	private ArrayList<String> list;
	private String params;

	RequestParams() {
		map = new HashMap<String, String>();
		list = new ArrayList<String>();
		params = "";
	}

	public void put(String key, int value) {
		list.add(key);
		map.put(key, String.valueOf(value));
	}

	/**
	 * Null or empty string values are dropped, while int values are always added.
	 */
	public void put(String key, String value) {
		if (!TextUtils.isEmpty(value)) {
			list.add(key);
			map.put(key, value);
		}
	}

	/**
	 * Sorts the keys in place and rebuilds the string from scratch, e.g. put(b,2) then put(a,x)
	 * gives a=x&b=2; a key put twice appears twice, both times with its last value.
	 */
	String getParamsStr() {
		Collections.sort(list);
		params = "";
		for (int i = 0; i < list.size(); i++) {
			if (!TextUtils.isEmpty(params))
				params += "&";
			params += list.get(i) + "=" + map.get(list.get(i));
		}
		return params;
	}

}
