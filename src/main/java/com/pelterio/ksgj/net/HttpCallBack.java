/*
 * Reads the subclass's type argument into mType at construction, and results arrive through
 * onSuccess or onFail.
 */
package com.pelterio.ksgj.net;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class HttpCallBack<T> {
    public Type mType;//对象类

    public HttpCallBack() {
        // For an anonymous new HttpCallBack<User>(){...} this is HttpCallBack<User>, so mType
        // becomes User; a raw subclass yields a plain Class and mType stays null.
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof Class) {
            mType = null;
        } else {
            mType = $Gson$Types.canonicalize(((ParameterizedType) superClass).getActualTypeArguments()[0]);
        }
    }

    public abstract void onSuccess(T response);

    public abstract void onFail(NetExceptionHandle.ERROR error);
}
