/*
 * ARouter provider contract to start a payment and to query one.
 */
package com.dravator.basic.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface NXPayService extends IProvider {

    void startPayment();

    void queryPayment();
}
