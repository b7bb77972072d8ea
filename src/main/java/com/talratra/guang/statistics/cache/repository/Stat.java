package com.talratra.guang.statistics.cache.repository;

/** One event waiting in the stats database for upload (row of the table StatDaoImpl reads and writes). */
public class Stat {
    public int id;
    public String sessionId;
    public String eventName;
    public String content;
    public long statCacheTime;
    public boolean uploadEnable;
    public boolean uploadSuccess;
}
