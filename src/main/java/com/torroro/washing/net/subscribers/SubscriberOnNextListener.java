package com.torroro.washing.net.subscribers;

/**
 * Receives each item ProgressSubscriber gets; when none is given there, items are dropped.
 */
public interface SubscriberOnNextListener<T> {
    /**
     * 期望实现
     *
     * @param o 消息内容
     */
    void onNext(T o);

}
