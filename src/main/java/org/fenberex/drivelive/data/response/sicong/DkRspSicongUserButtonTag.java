package org.fenberex.drivelive.data.response.sicong;

/**
 * 思聪登录信息中的按钮标签
 */
public class DkRspSicongUserButtonTag {
}
