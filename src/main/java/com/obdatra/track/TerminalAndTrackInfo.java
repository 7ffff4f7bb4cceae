/*
 * The fields are package-private, so only classes in this package set them. toString labels tracId
 * as trackId.
 */
package com.obdatra.track;

/**
 * 当前终端和轨迹的标识，结束行程时随订单上报
 */
public class TerminalAndTrackInfo {
    String terminalId;
    String terminalName;
    String tracId;

    @Override
    public String toString() {
        return "terminalId=" + terminalId + ", terminalName=" + terminalName + ", trackId=" + tracId;
    }
}
