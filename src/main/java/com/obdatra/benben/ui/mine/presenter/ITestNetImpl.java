/*
 * Declares requestTest, a single request trigger with no arguments or result.
 */
package com.obdatra.benben.ui.mine.presenter;

public interface ITestNetImpl {
    //请求测试
    void requestTest();

}
