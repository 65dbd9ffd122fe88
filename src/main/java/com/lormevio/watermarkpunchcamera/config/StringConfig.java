/*
 * Gathers string keys for stored values and request or response fields, each as a compile-time
 * constant. Only the string value matters to whatever reads or writes by these keys. A field name
 * often differs from its value, so lookups should go through the constant rather than a retyped
 * literal.
 */
package com.lormevio.watermarkpunchcamera.config;

public final class StringConfig {
    /**
     * Private, so the class cannot be instantiated; it only holds static constants.
     */
    private StringConfig() {
    }

    public final static String EMAIL = "email";                       //邮箱
    public final static String ACCESS_TOKEN = "access_token";         //refresh时使用
    public final static String is_login = "is_login";
    public final static String urlquestion = "urlquestion";                       //拍充原因
    /**
     * 分配到 KEY 值
     */
    public final static String KEY_PARAM1 = "param1";
    /**
     * Renaming any field here leaves its key string unchanged. Changing a value means data written
     * under the old string is no longer found through the constant.
     */
    public final static String KEY_PARAM2 = "param2";
    public final static String KEY_WATERMARK = "watermark";//水印
    public final static String KEY_KFWX = "kfwx";//客服微信
    public final static String KEY_KF_QQ = "kfqq";//客服QQ
    public final static String KEY_QUN_QQ = "qunqq";//QQ群链接
    public final static String KEY_SAVE_NUMS = "saveNums";//成片已保存张数

    public final static String KEY_IS_INSTALLED = "is_installed";//是否安装了指定的包1打开成功，2未安装
    public final static String KEY_WSYNUMS = "wsynums";//照片底部文字
    public final static String KEY_KSH = "ksh";//选择水印
    public final static String KEY_LJNUMS = "ljnums";//图片是否重复
    public final static String KEY_ZCNUMS = "zcnums";//拍摄额外水印
    public final static String KEY_INVASION_CAPTURE = "invasion_capture";//检测是否需要拍照弹窗
    public final static String KEY_REGULAR = "regular";//正则表达式
    public final static String KEY_DYH = "dyh";      //抖音号
    public final static String KEY_GZH = "gzh";      //公众号
    public final static String KEY_TEMPLATE_FIELD = "field";  //模票字段
    public final static String KEY_TEMPLATE_TIPS = "template_tips";  //获得模票提示
    public final static String KEY_FILEPATH = "filepath";
    public final static String KEY_BASE_ACT_URL = "baseacturl";  //Banner地址
    public final static String KEY_CONTACTS = "contacts";  //联系人
    public final static String KEY_BASE_PIC = "basepic";  //头像地址


    public final static String KEY_QQKEY = "android_qqkey";   //客服qq
    /**
     * Same string, "token", as AppConfig.HEADER_TOKEN. The two are separate constants, so editing
     * one does not change the other.
     */
    public final static String KEY_TOKEN = "token";           //请求验证码参数
    public final static String KEY_STATUS = "state";      //请求状态码
    public final static String IS_INFO = "is_info";         //是否完善资料
    /**
     * The icon keys follow the pattern "icon_" + n for n from 1 to 24 with no gaps. A loop
     * building "icon_" + i for i = 1..24 produces exactly these 24 values; for example, i = 7
     * gives "icon_7", equal to KEY_ICON_7.
     */
    public final static String KEY_ICON_1 = "icon_1";           //首页其他图
    public final static String KEY_ICON_2 = "icon_2";
    public final static String KEY_ICON_3 = "icon_3";
    public final static String KEY_ICON_4 = "icon_4";
    public final static String KEY_ICON_5 = "icon_5";
    public final static String KEY_ICON_6 = "icon_6";
    public final static String KEY_ICON_7 = "icon_7";
    public final static String KEY_ICON_8 = "icon_8";
    public final static String KEY_ICON_9 = "icon_9";
    public final static String KEY_ICON_10 = "icon_10";
    public final static String KEY_ICON_11 = "icon_11";
    public final static String KEY_ICON_12 = "icon_12";
    public final static String KEY_ICON_13 = "icon_13";
    public final static String KEY_ICON_14 = "icon_14";
    public final static String KEY_ICON_15 = "icon_15";
    public final static String KEY_ICON_16 = "icon_16";
    public final static String KEY_ICON_17 = "icon_17";
    public final static String KEY_ICON_18 = "icon_18";
    public final static String KEY_ICON_19 = "icon_19";
    public final static String KEY_ICON_20 = "icon_20";
    public final static String KEY_ICON_21 = "icon_21";
    public final static String KEY_ICON_22 = "icon_22";
    public final static String KEY_ICON_23 = "icon_23";
    public final static String KEY_ICON_24 = "icon_24";
    public final static String KEY_RECHARGE_PAY = "pay_recharge_arr";    //支付列表
    public final static String KEY_KEYWORD = "keyword";				     //图片划词关键词保存值
    public final static String KEY_WATERMARK_COUNT = "watermark_count";  //进入水印页面有几次

    /**
     * user params
     */
    public final static String KEY_USER_UID = "userId";          			//用户uid
    /**
     * The values here do not match the field names: the avatar key is "heading", the nickname key
     * is "nick" and the VIP key is "isVip". Searching stored data by field name will not find
     * them.
     */
    public final static String KEY_USER_AVATAR = "heading";       			//用户 头像
    public final static String KEY_USER_NICKNAME = "nick";					//用户 昵称
    public final static String KEY_USER_SEX = "sex";             			//用户 性别
    public final static String KEY_USER_VIP = "isVip";        				//用户是否vip 0：非vip 1：vip
    public final static String KEY_USER_TOKEN = "user_token";

	public static final String KEY_DELETE_SOURCE_FILE = "delete_source_file";

    /**
     * 是否有更换水印按钮
     */
    public final static String VIDEO_WATERMARK = "video_watermark";

    public final static String KEY_USER_EXPIRATION_TIME = "expiration_time";//过期时间
    public final static String KEY_USER_VIP_INFO = "vip_et";
    public final static String KEY_LOGIN_TYPE = "login_type";                       //登录 方式
    public final static String KEY_LOGIN_ACCOUNT = "login_account";                //手机账号或登录Id
    public final static String KEY_WATERMARK_SAVE_TIME = "watermark_save_time";
    public final static String KEY_FACE_OR_FINGERPRINT = "face_or_fingerprint";  //是否选择人脸识别

    /**
     * 声明
     */
    public static final String KEY_DISCLAIMER = "disclaimer";

    /**
     * 摇一摇拍摄新方式(APP引导页)
     */
    public static final String KEY_SHAKE_IT = "shake_it";

}
