/*
 * Forwards each call made on a dynamic proxy to the wrapped callback and returns its result.
 * Before forwarding, it builds a log line from the call's arguments and writes it through
 * DebugLogUtils when ConfigConstants.isDebug is set.
 */
package com.fenretix.sdk.wepay.utlis;

import android.content.Context;
import android.text.TextUtils;

import com.fenretix.sdk.wepay.constant.ConfigConstants;
import com.fenretix.sdk.wepay.net.bean.AuthTypeName;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class CallBackInvocationHandler<T> implements InvocationHandler {

    public Context context;
    public final T callback;

    public CallBackInvocationHandler(Context context, T callback) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        StringBuilder statusLog = new StringBuilder();
        for (Object obj : args) {
            if(obj != null){
                String argsStr = obj.toString();
                if (!TextUtils.isEmpty(argsStr)){
                    // The first non-empty argument is logged as
                    // AuthTypeName.valueOf(text).getCode(), and each later one is appended as its
                    // raw text after a comma.
                    statusLog.append(statusLog.toString().length() == 0 ? AuthTypeName.valueOf(argsStr).getCode() : (","+ argsStr));
                }
            }
        }
        if(ConfigConstants.isDebug) {
            DebugLogUtils.i("执行回调:" + statusLog.toString());
        }

        return method.invoke(callback,args);
    }
}
