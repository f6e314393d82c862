/*
 * Holds one client module: an immutable code plus a group name and channel id that can be changed.
 */
package com.dravator.module_uar.statistic;

/*
  记录客户端模块编码
 */
public class Module {
    /**
     * 模块编码
     */
    public final String moduleCode;
    /**
     * 媒体栏目组
     */
    public String groupName;
    /**
     * 媒体模块
     */
    public String channelId;

    /**
     * The group name and channel id stay null until assigned.
     */
    public Module(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public Module(String moduleCode, String groupName, String channelId) {
        this.moduleCode = moduleCode;
        this.groupName = groupName;
        this.channelId = channelId;
    }

    @Override
    public final Object clone() {
        // Builds a fresh Module from the three fields instead of calling super.clone, so Module
        // needs no Cloneable and no CloneNotSupportedException can arise.
        return new Module(this.moduleCode, this.groupName, this.channelId);
    }

    @Override
    public final String toString() {
        return "Module{" +
                "moduleCode='" + moduleCode + '\'' +
                ", groupName='" + groupName + '\'' +
                ", channelId='" + channelId + '\'' +
                '}';
    }
}
