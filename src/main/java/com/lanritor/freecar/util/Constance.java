package com.lanritor.freecar.util;

/**
 * 服务器接口地址. Every URL is built from one base read from the system property
 * "freecar.server" (default http://localhost:8080/), so that a run points at a server on this
 * machine. Set the property before this class is first loaded.
 */
public class Constance {

    public static final String BASE = withSlash(System.getProperty("freecar.server", "http://localhost:8080/"));

    /** 图片地址前缀, joined with the relative image paths the server returns */
    public static final String SERVICE_IMG = BASE + "img/";

    // 登录注册
    public static final String CheckLogin = BASE + "CheckLogin";
    public static final String ZhcYzm = BASE + "ZhcYzm";
    public static final String DriverRegist = BASE + "DriverRegist";
    public static final String sendPhoneCode = BASE + "sendPhoneCode";
    public static final String createVerify = BASE + "createVerify";
    public static final String resetPassword = BASE + "resetPassword";
    public static final String userAgreement = BASE + "userAgreement";

    // 首页与订单
    public static final String index = BASE + "index";
    public static final String HAVEORDER = BASE + "HAVEORDER";
    public static final String getUserMessage = BASE + "getUserMessage";
    public static final String isCertification = BASE + "isCertification";
    public static final String updatedriverPoi = BASE + "updatedriverPoi";
    public static final String indexMessage = BASE + "indexMessage";
    public static final String searchOrder = BASE + "searchOrder";
    public static final String meetUser = BASE + "meetUser";
    public static final String otherPassenger = BASE + "otherPassenger";
    public static final String showUserMessage = BASE + "showUserMessage";
    public static final String orderArriveUser = BASE + "orderArriveUser";
    /** 到达目的地: the driver ends the trip of order_id, the fee becomes due */
    public static final String orderArriveEnd = BASE + "orderArriveEnd";
    public static final String cancelOrder = BASE + "cancelOrder";
    public static final String costDetails = BASE + "costDetails";
    public static final String getAllOrder = BASE + "getAllOrder";
    public static final String GETREGION = BASE + "GETREGION";

    // 钱包
    public static final String balance = BASE + "balance";
    public static final String inCome = BASE + "inCome";
    public static final String drawMoney = BASE + "drawMoney";
    public static final String withdrawals = BASE + "withdrawals";

    // 邀请, 消息, 帮助
    public static final String Sharecode = BASE + "Sharecode";
    public static final String myinvited = BASE + "myinvited";
    public static final String getActivityList = BASE + "getActivityList";
    public static final String getActivity = BASE + "getActivity";
    public static final String userHelpList = BASE + "userHelpList";
    /** 帮助页面, by flag: invoice, charging, withdraw, contact, cancelorder */
    public static final String helpContent = BASE + "helpContent";
    /** 版本更新: the newest version code, name, download url and notes */
    public static final String checkVersion = BASE + "checkVersion";

    // 设置与认证
    public static final String security = BASE + "security";
    public static final String UpdatePhone = BASE + "UpdatePhone";
    public static final String Introduce = BASE + "Introduce";
    public static final String Certification = BASE + "Certification";
    public static final String Authentication = BASE + "Authentication";
    public static final String PersonalData = BASE + "PersonalData";

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
