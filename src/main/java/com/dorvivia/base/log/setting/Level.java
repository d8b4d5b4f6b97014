package com.dorvivia.base.log.setting;

/**
 * Values rise with severity. LogcatPrinter's threshold and Logger.isSupportDebug compare these
 * values, not declaration order.
 */
public enum Level {
    /** 调试 */
    DEBUG("debug", "D", 0),
    /** 信息 */
    INFO("info", "I", 1),
    /** 警告 */
    WARN("warn", "W", 2),
    /** 错误 */
    ERROR("error", "E", 3);

    /** 等级名称 */
    private String name;
    /** 等级简称 */
    private String simpName;
    /** 等级校验值：值越大等级越高 */
    private int value;

    private Level() {
    }

    private Level(final String name, final String simpName, final int value) {
        this.name = name;
        this.value = value;
        this.simpName = simpName;
    }

    /**
     * 获取等级名称
     *
     * @return 等级名称
     */
    public String getName() {
        return name;
    }

    /**
     * 获取等级简称
     *
     * @return 等级简称
     */
    public String getSimpName() {
        return simpName;
    }

    /**
     * 获取等级校验值：值越大等级越高
     *
     * @return 等级校验值：值越大等级越高
     */
    public int getValue() {
        return value;
    }

    /**
     * 设置等级名称
     *
     * @param name 等级名称
     */
    public void setName(String name) {
        // getLevelByName matches against this name, so renaming changes which strings resolve to
        // this level.
        this.name = name;
    }

    /**
     * 设置等级简称
     *
     * @param simpName 等级简称
     */
    public void setSimpName(String simpName) {
        this.simpName = simpName;
    }

    /**
     * 设置等级校验值：值越大等级越高
     *
     * @param value 等级校验值：值越大等级越高
     */
    public void setValue(int value) {
        // Enum constants are shared, so changing a value here changes filtering for every caller
        // in the process.
        this.value = value;
    }

}
