package com.dorvivia.secure.encrypt.exception;

/**
 * Securityモジュール共通の例外
 */
public class SecurityCommonException extends Exception {
    private static final long serialVersionUID = 1L;

    private String retCd;

    private String msgDes;

    /**
     * コンストラクタ
     */
    public SecurityCommonException() {
    }

    /**
     * コンストラクタ
     * @param msgDes エラーメッセージ
     */
    public SecurityCommonException(String msgDes) {
        super(msgDes);

        this.msgDes = msgDes;
    }

    /**
     * コンストラクタ
     *
     * @param retCd 戻りコード
     * @param msgDes エラーメッセージ
     */
    public SecurityCommonException(String retCd, String msgDes) {
        this.retCd = retCd;
        this.msgDes = msgDes;
    }

    /**
     * コンストラクタ
     *
     * @param detailMessage {@code getMessage()}で取得可能なエラーメッセージ
     * @param throwable この例外のもとになった例外
     */
    public SecurityCommonException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    /**
     * コンストラクタ
     *
     * @param throwable この例外のもとになった例外
     */
    public SecurityCommonException(Throwable throwable) {
        super(throwable);
    }

    /**
     * @return msgDes
     */
    public String getMsgDes() {
        return msgDes;
    }

    /**
     * @return retCd
     */
    public String getRetCd() {
        return retCd;
    }
}
