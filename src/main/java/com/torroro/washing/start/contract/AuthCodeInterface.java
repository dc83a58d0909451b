/*
 * Single-method callback; LoginPresenter implements result() to start the resend countdown.
 */
package com.torroro.washing.start.contract;

/**
 *
 * 获取验证码是否成功
 */

public interface AuthCodeInterface {
    void result();
}
