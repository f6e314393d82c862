/*
 * ARouter provider contract for a uni mini program. It reads the config and installed version info
 * as JSON, checks readiness and installation, and opens, closes, restarts, clears the cache or
 * forces a re-download.
 */
package com.dravator.basic.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.json.JSONObject;

public interface UniService extends IProvider {

    /**
     * 获取uniConfig配置数据
     */
    JSONObject getUniConfig();

    /**
     * uni小程序是否准备完毕
     */
    boolean isUniReady();

    /**
     * 重启 UniApp
     */
    void restartUniApp();

    /**
     * 运行启动Uni小程序
     */
    void openUniApp();

    /**
     * 关闭Uni小程序
     */
    void closeUniApp();

    /**
     * 清空缓存
     */
    void clearUniCache();

    /** 强制重新下载 Uni小程序 */
    void forceDownloadUniApp();

    /**
     * Reports installation, which is queried separately from isUniReady.
     */
    boolean isUniMPInstalled();

    /** 已安装 Uni小程序的版本信息 */
    JSONObject readUniMPVersionInfo();
}
