/*
 * Stand-in for the Hyphenate SDK (not served with its call API): a failed SDK operation.
 */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    public HyphenateException(String message) {
        super(message);
    }
}
