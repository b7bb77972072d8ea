/*
 * Holds two device identifiers set once in the constructor with no setters; either value is null
 * when the caller passes null.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/**
 * 设备的移动安全联盟标识（OAID、CDID），由设备组件提供
 */
public class MdidInfoBean {

    private String oaid;
    private String cdid;

    public MdidInfoBean(String oaid, String cdid) {
        this.oaid = oaid;
        this.cdid = cdid;
    }

    public String getOaid() {
        return oaid;
    }

    public String getCdid() {
        return cdid;
    }
}
