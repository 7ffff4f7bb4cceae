/*
 * It has two abstract methods, so callers implement both outcomes and cannot use a lambda.
 */
package com.obdatra.track;

/**
 * 终端查询或创建的结果
 */
public interface ICreateTerminalCallback {
    void onTerminalSuccess();

    void onTerminalIdFailed();
}
