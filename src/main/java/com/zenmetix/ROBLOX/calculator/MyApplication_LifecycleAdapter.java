package com.zenmetix.ROBLOX.calculator;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Adapts Application for Android Lifecycle.
 */
public class MyApplication_LifecycleAdapter implements GeneratedAdapter {

    final MyApplication
            mReceiver;

    MyApplication_LifecycleAdapter(MyApplication
                                           myApplication) {
        this.mReceiver = myApplication;
    }

    @Override
    public void
    callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                mReceiver.onMoveToForeground();
            }
        }
    }
}
