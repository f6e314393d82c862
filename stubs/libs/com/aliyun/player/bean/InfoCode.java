// Stand-in for Aliyun Player: the kinds of info a player reports.
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition
}
