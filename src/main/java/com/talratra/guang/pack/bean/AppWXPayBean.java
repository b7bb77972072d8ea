package com.talratra.guang.pack.bean;

/** WeChat pay parameters of an order, as the server returns them (parsed with fastjson). */
public class AppWXPayBean {
    public String appid;
    public String partnerId;
    public String prepayId;
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
