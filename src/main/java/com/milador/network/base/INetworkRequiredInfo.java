package com.milador.network.base;

/**
 * 网络模块初始化时由各业务模块提供的配置信息
 */
public interface INetworkRequiredInfo {

    /**
     * 所属平台(模块)名称，如 "cloud"、"elder"
     */
    String getPlatform();

    /**
     * 日志TAG
     */
    String getTag();

    /**
     * 是否输出网络日志
     */
    boolean isDebug();

    /**
     * 是否只允许SSL(TLS)连接，返回false时同时允许明文http
     */
    boolean isSslSocket();
}
