/*
 * Builds the app's backend HTTP calls: each static method joins a base URL with a path from
 * RequestConfig, optionally fills a parameter map, and hands the request to ApiHttpClient with the
 * caller's RequestHandler and tag. Results reach the caller only through that handler, never
 * through a return value. The tag groups requests, so cancelRequestByTag can drop every request
 * sent under it. Most calls read RequestConfig.DEFAULT_API_URL when they run, while the template
 * and material calls use a fixed host instead.
 */
package com.lormevio.commont.https.api;

import com.lormevio.commont.https.ApiHttpClient;
import com.lormevio.commont.https.RequestHandler;

import java.util.HashMap;
import java.util.Map;

public class RequestApi {
	/**
	 * 获取app配置请求
	 * @param requestHandler
	 * @param tag
	 */
	public static void config(RequestHandler requestHandler, String tag) {
		ApiHttpClient.doGet(RequestConfig.DEFAULT_API_URL + "/" + RequestConfig.CONFIG, requestHandler, tag);
	}

	/**
	 * 登录
	 *
	 * @param code
	 * @param requestHandler
	 * @param tag
	 */
	public static void syncLogin(String code, RequestHandler requestHandler, String tag) {
		Map<String, Object> paramsMap = new HashMap<>();
		paramsMap.put("code", code);
		// The login code is sent in the POST body under the key code, not in the URL.
		ApiHttpClient.doPost(RequestConfig.DEFAULT_API_URL + "/" + RequestConfig.SYNC_LOGIN, paramsMap, requestHandler, tag);
	}

	/**
	 * 退出登录
	 */
	public static void logout(RequestHandler requestHandler, String tag) {
		// Logout is an HTTP DELETE with no body parameters.
		ApiHttpClient.doDelete(RequestConfig.DEFAULT_API_URL + "/" + RequestConfig.LOGOUT, requestHandler, tag);
	}

	/**
	 * 刷新用户
	 */
	public static void userRefresh(RequestHandler requestHandler, String tag) {
		ApiHttpClient.doGet(RequestConfig.DEFAULT_API_URL + "/" + RequestConfig.REFRESH_USER, requestHandler, tag);
	}

	/**
	 * VIP列表
	 */
	public static void onVipList(RequestHandler requestHandler, String tag) {
		ApiHttpClient.doGet(RequestConfig.DEFAULT_API_URL + "/" + RequestConfig.PACKAGES, requestHandler, tag);
	}

	/**
	 * 创建充值订单
	 */
	public static void createAli(String packageId, RequestHandler requestHandler, String tag) {
		Map<String, Object> paramsMap = new HashMap<>();
		paramsMap.put("package_id", packageId);
		// pay_type is always the fixed string 101 here; only package_id comes from the caller.
		paramsMap.put("pay_type", "101");
		ApiHttpClient.doPost(RequestConfig.DEFAULT_API_URL + "/" + RequestConfig.RECORDS, paramsMap, requestHandler, tag);
	}

	/**
	 * 兑换码
	 */
	public static void Exchangecode(String trade_no, RequestHandler requestHandler, String tag) {
		Map<String, Object> paramsMap = new HashMap<>();
		// EXCHANGE_CODE ends with a slash, so the code is appended straight into the path, e.g.
		// api/v1/redeem-codes/ABC, while the PATCH body map stays empty.
		ApiHttpClient.doPatch(RequestConfig.DEFAULT_API_URL + "/" + RequestConfig.EXCHANGE_CODE + trade_no, paramsMap, requestHandler, tag);
	}

	/**
	 * 支付请求
	 *
	 * @param pay_order_id
	 * @param requestHandler
	 * @param tag
	 */
	public static void createAliPay(String pay_order_id, RequestHandler requestHandler, String tag) {
		Map<String, Object> paramsMap = new HashMap<>();
		// PAY also ends with a slash, so the order id becomes the last path segment, and the POST
		// body is empty.
		ApiHttpClient.doPost(RequestConfig.DEFAULT_API_URL + "/" + RequestConfig.PAY + pay_order_id, paramsMap, requestHandler, tag);
	}

	/**
	 * 云端模板
	 */
	public static void getTemplate(String cid, int page, RequestHandler requestHandler, String tag) {
		// Query values are concatenated as given, e.g. cid 3 and page 1 give
		// api/templates?cid=3&page=1 on this fixed host rather than DEFAULT_API_URL.
		ApiHttpClient.doGet("http://album-api.example/" + RequestConfig.TEMPLATE + "?cid=" + cid + "&page=" + page, requestHandler, tag);
	}

	/**
	 * 云端素材
	 */
	public static void getSourceMaterial(String type, RequestHandler requestHandler, String tag) {
		ApiHttpClient.doGet("http://album-api.example/" + RequestConfig.source_material + "?type=" + type, requestHandler, tag);
	}

	/**
	 * 根据tag取消请求
	 *
	 * @param tag
	 */
	public static void cancelRequestByTag(String tag) {
		// Only requests sent under the same tag are cancelled.
		ApiHttpClient.cancelRequestByTag(tag);
	}

}
