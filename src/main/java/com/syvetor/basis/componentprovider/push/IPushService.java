package com.syvetor.basis.componentprovider.push;

import com.alibaba.android.arouter.facade.template.IProvider;

/** 推送组件服务（ARouter IProvider），AdConfigManager 持有它。 */
public interface IPushService extends IProvider {
}
