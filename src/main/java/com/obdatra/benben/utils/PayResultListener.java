/*
 * Callback for a payment's outcome: cancelled, failed or succeeded.
 */
package com.obdatra.benben.utils;

/**
 * 支付结果监听器
 */
public interface PayResultListener {
    public void onPayCancel();

    public void onPayError();

    public void onPaySuccess();
}
