package com.dorvivia.base.log.setting;

/**
 * 日志配置参数
 */
public class LogSettings {
    /**
     * APK构建时间
     */
    private String buildTime;
    /**
     * 日志文件根路径
     */
    private String fileLogRootPath;
    /**
     * 调试级别
     */
    private Level level;
    /**
     * 前缀
     */
    private String prefix;
    /**
     * 进程名称
     */
    private String processName;
    /**
     * 当前服务环境
     */
    private String serviceEnv;
    /**
     * 版本名称
     */
    private String versionName;


    /**
     * 获取APK构建时间
     *
     * @return APK构建时间
     */
    public String getBuildTime() {
        // Appended to the log tag right after the service env with no dash, and before the module
        // tag.
        return buildTime;
    }
    /**
     * 获取日志文件根路径
     *
     * @return 日志文件根路径
     */
    public String getFileLogRootPath() {
        return fileLogRootPath;
    }
    /**
     * 获取调试级别
     *
     * @return 调试级别
     */
    public Level getLevel() {
        // LogcatPrinter copies this in initPrinter, so a later setLevel on the same object leaves
        // its filter unchanged until init runs again. Logger.isSupportDebug reads it live.
        return level;
    }
    /**
     * 获取前缀
     *
     * @return 前缀
     */
    public String getPrefix() {
        // Starts every log tag with no separator after it; null is written as the text "null".
        return prefix;
    }
    /**
     * 获取进程名称
     *
     * @return 进程名称，未设置时为空字符串
     */
    public String getProcessName() {
        // Never null: an unset name reads as an empty string, while the other getters return null
        // when unset.
        return (null == processName) ? "" : processName;
    }
    /**
     * 获取当前服务环境
     *
     * @return 当前服务环境
     */
    public String getServiceEnv() {
        return serviceEnv;
    }

    /**
     * 获取版本名称
     *
     * @return 版本名称
     */
    public String getVersionName() {
        return versionName;
    }

    /**
     * 设置APK构建时间
     *
     * @param buildTime APK构建时间
     */
    public LogSettings setBuildTime(String buildTime) {
        this.buildTime = buildTime;
        // Each setter returns this, so a whole settings object can be built in one chained
        // expression.
        return this;
    }

    /**
     * 设置日志文件根路径
     *
     * @param fileLogRootPath 日志文件根路径
     */
    public LogSettings setFileLogRootPath(String fileLogRootPath) {
        this.fileLogRootPath = fileLogRootPath;
        return this;
    }

    /**
     * 设置调试级别
     *
     * @param level 调试级别
     */
    public LogSettings setLevel(Level level) {
        this.level = level;
        return this;
    }

    /**
     * 设置前缀
     *
     * @param prefix 前缀
     */
    public LogSettings setPrefix(String prefix) {
        this.prefix = prefix;
        return this;
    }


    /**
     * 设置进程名称
     *
     * @param processName 进程名称
     */
    public LogSettings setProcessName(String processName) {
        this.processName = processName;
        return this;
    }

    /**
     * 设置当前服务环境
     *
     * @param serviceEnv 当前服务环境
     */
    public LogSettings setServiceEnv(String serviceEnv) {
        this.serviceEnv = serviceEnv;
        return this;
    }

    /**
     * 设置版本名称
     *
     * @param versionName 版本名称
     */
    public LogSettings setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

}
