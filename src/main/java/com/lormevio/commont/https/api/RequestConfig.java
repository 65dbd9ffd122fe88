/*
 * Holds the base URL and the relative endpoint paths that RequestApi joins into request URLs.
 */
package com.lormevio.commont.https.api;

public class RequestConfig {
	/**
	 * Public and not final, so other code can repoint it; RequestApi reads it on each call, so a
	 * new value applies to later requests.
	 */
	public static String DEFAULT_API_URL = "https://camera-api.example";

	static final String CONFIG = "config_andriod";
	static final String CHECK_UPDATE_ANDROID = "checkupdateandroid";

	static final String DINDPWDANHE = "findpwdanhe";
	static final String SEND_IMG = "sendimg";
	static final String CREATE_PAY = "createpay";
	static final String CHECK_PAYORDER = "checkpayorder";
	static final String PROFILE = "profile";


	//----------新接口项目-----------------//
	static final String SYNC_LOGIN = "api/v1/socials/wechat/authorizations";
	static final String LOGOUT = "api/v1/user/logout";
	static final String REFRESH_USER = "api/v1/user";
	static final String PACKAGES = "api/v1/packages";
	static final String RECORDS = "api/v1/recharge-records";
	/**
	 * Paths ending in a slash expect the caller to append an id directly, as RequestApi does for
	 * redeem codes and payments.
	 */
	static final String EXCHANGE_CODE = "api/v1/redeem-codes/";
	static final String PAY = "api/v1/pay/";
	static final String TEMPLATE = "api/templates";
	static final String source_material = "api/materials";

}
