/*
 * Each constant holds a date pattern returned by getValue; HH_MM_SS_MERGE has no separators, so
 * 09:05:07 becomes 090507.
 */
package com.syvetor.basis.utils.date;

/** Date patterns of the base library. */
public enum DateStyle {
    YYYY_MM_DD("yyyy-MM-dd"),
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),
    HH_MM_SS_MERGE("HHmmss");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
