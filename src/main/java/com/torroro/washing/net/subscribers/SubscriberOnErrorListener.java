package com.torroro.washing.net.subscribers;

/**
 * Receives the error text of an ApiException from ProgressSubscriber; other error kinds never
 * reach it.
 */
public interface SubscriberOnErrorListener {
    /**
     * 期望实现
     *
     * @param errorInfo 消息内容
     */
    void onError(String errorInfo);
}
