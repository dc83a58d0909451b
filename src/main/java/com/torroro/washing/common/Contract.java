package com.torroro.washing.common;

import com.torroro.washing.net.http.HttpContact;

public class Contract {

    // OSS: the API host when washing.host is set, else Aliyun's endpoint
    public static final String ENDPOINT = System.getProperty("washing.host") != null
            ? HttpContact.HOST.substring(0, HttpContact.HOST.length() - 1) : "http://oss-cn-beijing.aliyuncs.com";
    public static final String OSSBUCKET = "washing";

    public static final String WX_APP_ID = "wx5b2c1e0f7d3a9e41";

    public static final String SERVICE_TEL = "400-800-8888";

    // car_size values sent to the server
    public static final String CAR_LITTLE = "小型车（5座及以下）";
    public static final String CAR_MIDDLE = "中型车（5-7座）";
    public static final String CAR_BIG = "大型车（7座以上）";

    // payment_type labels, as WashOrderCommitActivity sets them
    public static final String WX = "微信";
    public static final String ALI = "支付宝";
    public static final String WALLET = "钱包";
}
