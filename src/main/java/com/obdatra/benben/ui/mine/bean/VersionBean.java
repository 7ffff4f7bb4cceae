package com.obdatra.benben.ui.mine.bean;

/**
 * The latest app version. Declares no fields yet.
 */
public class VersionBean {
}
