/*
 * A fixed set of ad kinds; code that switches on it has to cover all nine constants, OTHER and
 * ERROR included.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/**
 * 基础库广告组件对外的广告类型
 */
public enum AInfoAdSourceType {
    SPLASH, INTERACTION, BANNER, NOTIFICATION, REWARD_VIDEO, FULL_VIDEO, FEED, OTHER, ERROR
}
