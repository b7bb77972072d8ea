package com.talratra.guang.pack.bean;

/**
 * One entry of the privacy texts that PrivacyConfigLoader reads from the assets (fastjson list): the version it is
 * for (categoryIn), its category and its content.
 */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
