/*
 * Callback a view implements to receive an agreement's title and content.
 */
package com.obdatra.benben.receiver;

public interface IAgreementView {
    void agreementCallBack(String title, String content);
}
