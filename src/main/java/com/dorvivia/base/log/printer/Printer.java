package com.dorvivia.base.log.printer;

import androidx.annotation.NonNull;

import com.dorvivia.base.log.setting.Level;
import com.dorvivia.base.log.setting.LogSettings;

/**
 * 日志输出端，Logger把每条日志交给所有Printer
 */
public interface Printer {

    /**
     * 初始化输出端配置
     */
    void initPrinter(@NonNull LogSettings logSettings);

    /**
     * 输出一条日志
     */
    void logPrint(Level level, String tag, String msg);
}
