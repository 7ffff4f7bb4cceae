/*
 * Receives a TestResponse through testNetCallBack, the one callback declared here.
 */
package com.obdatra.benben.ui.mine.presenter;

import com.obdatra.benben.ui.mine.bean.TestResponse;

public interface ITestNetView {

    /*
        接口数据回调
     */
    void testNetCallBack(TestResponse response);

}
