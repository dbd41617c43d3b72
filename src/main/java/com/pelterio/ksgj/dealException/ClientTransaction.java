package com.pelterio.ksgj.dealException;

import android.os.IBinder;

/**
 * 事务Transaction
 *
 */

public class ClientTransaction {
    /**
     * 获取 token,token 是 binder 类型的
     * 这里我们可以把 token 理解为 activity 的令牌
     */
    public IBinder getActivityToken() {
        // Always returns null, so callers get no token from this class.
        return null;
    }
}
