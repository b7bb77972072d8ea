/*
 * Abstract base that gives onPause an empty body, leaving the rest of the interface to subclasses.
 */
package com.syvetor.basis.componentprovider.main;

/**
 * 主业务服务的基类
 */
public abstract class SensorMainBusinessService implements IMainBusinessService {

    @Override
    public void onPause() {
    }
}
