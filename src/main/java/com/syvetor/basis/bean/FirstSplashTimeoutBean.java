package com.syvetor.basis.bean;

/** 开屏首个广告的超时配置项：用户分组对应的超时秒数（SplashTimeoutConfig 按 JSON 列表解析）。 */
public class FirstSplashTimeoutBean {
    public Integer userGroup;
    public Integer timeout;
}
