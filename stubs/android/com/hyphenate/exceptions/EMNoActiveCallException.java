/*
 * Stand-in for the Hyphenate SDK (not served with its call API): a call operation while no call
 * is going on.
 */
package com.hyphenate.exceptions;

public class EMNoActiveCallException extends HyphenateException {
    public EMNoActiveCallException(String message) {
        super(message);
    }
}
