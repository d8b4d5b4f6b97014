/*
 * Callback contract that receives Android messages delivered by WeakReferenceHandler.
 */
package com.dorvivia.framwork.extend.handler;

import android.os.Message;

public interface IHandler {
    void processMessage(Message message);
}
