/*
 * ARouter provider contract with one no-argument call to connect to a reporter.
 */
package com.dravator.basic.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ReporterConnectService extends IProvider {


    /**
     * 记者连线
     */
    void connectReporter();
}
