// Stand-in for blankj RxBus (com.blankj.rxbus; not served). An event goes to every callback whose
// type (the type argument of the Callback subclass) it is an instance of, later on the main thread;
// a sticky event is also kept, one per class, and handed to later subscribeSticky callbacks.
package com.blankj.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final List<Subscription> subscriptions = new ArrayList<>();
    private final Map<Class<?>, Object> stickyEvents = new LinkedHashMap<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public <T> void subscribe(Object subscriber, Callback<T> callback) {
        synchronized (this) {
            subscriptions.add(new Subscription(subscriber, callback));
        }
    }

    public <T> void subscribeSticky(Object subscriber, Callback<T> callback) {
        Subscription subscription = new Subscription(subscriber, callback);
        List<Object> events = new ArrayList<>();
        synchronized (this) {
            subscriptions.add(subscription);
            for (Object event : stickyEvents.values()) {
                if (callback.type.isInstance(event)) events.add(event);
            }
        }
        for (Object event : events) deliver(subscription, event);
    }

    public void post(Object event) {
        List<Subscription> targets = new ArrayList<>();
        synchronized (this) {
            for (Subscription s : subscriptions) {
                if (s.callback.type.isInstance(event)) targets.add(s);
            }
        }
        for (Subscription s : targets) deliver(s, event);
    }

    public void postSticky(Object event) {
        synchronized (this) {
            stickyEvents.put(event.getClass(), event);
        }
        post(event);
    }

    public synchronized void unregister(Object subscriber) {
        subscriptions.removeIf(s -> s.subscriber == subscriber);
    }

    @SuppressWarnings("unchecked")
    private void deliver(Subscription s, Object event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean live;
            synchronized (this) {
                live = subscriptions.contains(s);
            }
            if (live) ((Callback<Object>) s.callback).onEvent(event);
        });
    }

    private static final class Subscription {
        final Object subscriber;
        final Callback<?> callback;

        Subscription(Object subscriber, Callback<?> callback) {
            this.subscriber = subscriber;
            this.callback = callback;
        }
    }

    public abstract static class Callback<T> {
        final Class<?> type;

        public Callback() {
            Type t = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            type = t instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) t).getRawType() : (Class<?>) t;
        }

        public abstract void onEvent(T t);
    }
}
