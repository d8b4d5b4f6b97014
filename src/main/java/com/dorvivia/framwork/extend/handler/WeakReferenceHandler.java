/*
 * Android Handler that forwards each message to an IHandler held only through a weak reference, so
 * a pending message does not keep that processor reachable. Once the processor has been collected,
 * incoming messages are silently dropped.
 */
package com.dorvivia.framwork.extend.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class  WeakReferenceHandler extends Handler {
    private final WeakReference<IHandler> mProcessor;

    public WeakReferenceHandler(IHandler processor) {
        this.mProcessor = new WeakReference<>(processor);
    }

    public WeakReferenceHandler(IHandler processor, Looper looper) {
        super(looper);
        this.mProcessor = new WeakReference<>(processor);
    }

    public void handleMessage(Message msg) {
        IHandler processor = this.mProcessor.get();
        if (processor == null) {
            return;
        }
        processor.processMessage(msg);
    }
}
