/*
 * Writes a crash report file for a throwable into the crash log directory through a single static
 * instance. createAndUploadReport first makes sure the directory exists. It builds the file name
 * from fixed app text, the device model, the ROM version and a timestamp to the second. It then
 * writes four fields: package, system version, exception message and stack trace, each framed by
 * addPairedString. IOExceptions from writing are logged, not thrown.
 */
package com.milador.smart.tablet.crash;

import android.util.Log;

import com.dorvivia.base.utils.FileUtils;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.utils.ApInterfaceFacade;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 创建异常日志文件
 */
class CrashExceptionReporter {

    private static final String TAG = "CrashExceptionReporter";

    /**
     * Created eagerly when the class loads, so instance() needs no locking.
     */
    private final static CrashExceptionReporter INSTANCE = new CrashExceptionReporter();

    private final static String RN = "\r\n";

    /**
     * Start of each field header; addPairedString appends the key and a closing quote to it.
     */
    private final static String FORM_DATA_MESSAGE = "name=\"";

    // ----------FORM-KEY-------------

    private final static String SYSTEM_VERSION = "system_version";

    private final static String EXCEPTION_MSG = "exception_message";

    private final static String PACKAGE = "package";

    private final static String EXCEPTION_INFO = "exception_info";

    /**
     * Separates the parts of the crash file name built in buildCrashFileName.
     */
    private final static String FILE_SPIT = "_";

    //xxx.log
    private final static String FILE_SUFFIX = ".log";

    // ----------------------------------
    private CrashExceptionReporter() {
    }

    /**
     * Called from CrashExceptionHandler on the crashing thread, so the file is written
     * synchronously before the parent handler runs.
     */
    static void reportCrash(Throwable throwable) {
        instance().createAndUploadReport(throwable);
    }


    /**
     * Writes one field as CRLF, name="key", CRLF, value, CRLF. For example, the key package gives
     * \r\nname="package"\r\ncom.milador.smart.tablet\r\n. A null value, such as a throwable with
     * no message, is written as the text "null".
     */
    private void addPairedString(String key, String value, FileOutputStream fos) {
        // 字段分隔符
        addString(RN, fos);
        // 生成请求key
        String fileKey = FORM_DATA_MESSAGE + key + "\"";
        addString(fileKey, fos);
        addString(RN + value + RN, fos);
    }

    private void addString(String value, FileOutputStream fos) {
        try {
            // Explicit UTF-8 keeps the file's bytes independent of the device's default charset. A
            // failed write skips only this piece, so later fields are still attempted.
            fos.write(value.getBytes("UTF-8"));
        } catch (IOException e) {
            Logcat.e(TAG, "add string happen io exception.");
        }
    }

    /**
     * Builds a name like crash_milador_UI_2.1.1_<model>_<rom>_20180124101014.log. Two reports in
     * the same second get the same name, and the later file replaces the earlier one.
     */
    private String buildCrashFileName() {
        StringBuffer builder = new StringBuffer("crash_");
        builder.append("milador_")
                .append("UI_")
                .append("2.1.1")
                .append(FILE_SPIT)
                .append(ApInterfaceFacade.getSystemModel())
                .append(FILE_SPIT)
                .append(ApInterfaceFacade.getRomVersion())
                .append(FILE_SPIT)
                .append(CrashExceptionUtil.getTimeStampStr())
                .append(FILE_SUFFIX);
        return builder.toString();
    }

    private void createAndUploadReport(Throwable throwable) {
        // If the directory cannot be created, no file is written; this only returns, so the
        // handler still goes on to the parent handler.
        if (!FileUtils.createFileDirPath(CrashExceptionUtil.getCrashDumpDir())) {
            Logcat.e(TAG, "create dir failed.");
            return;
        }
        String fileName = buildCrashFileName();
        File dumpFile = new File(CrashExceptionUtil.getCrashDumpDir(), fileName);
        // Default message, used for any IOException other than FileNotFoundException; the
        // not-found case replaces it.
        String errorMsg = "copy report file exception.";
        // try-with-resources closes the stream on every path, including after a caught exception.
        try (FileOutputStream fos = new FileOutputStream(dumpFile)) {
            // 包名
            addPairedString(PACKAGE, "com.milador.smart.tablet", fos);
            // 设备版本
            addPairedString(SYSTEM_VERSION, ApInterfaceFacade.getSystemVersion(), fos);
            //添加重要信息
            addPairedString(EXCEPTION_MSG, throwable.getMessage(), fos);
            //添加错误堆栈
            addPairedString(EXCEPTION_INFO, Log.getStackTraceString(throwable), fos);
            fos.flush();

        } catch (FileNotFoundException e) {
            // Thrown when the file cannot be opened, for example when the directory is not
            // writable.
            errorMsg = "copy report file not found.";
            Logcat.e(TAG, errorMsg);
        } catch (IOException e) {
            Logcat.e(TAG, errorMsg);
        }

        Logcat.i(TAG, "Create reporter success.");
    }

    private static CrashExceptionReporter instance() {
        return INSTANCE;
    }

}
