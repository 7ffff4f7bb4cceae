/*
 * An empty class: it declares no fields and no methods.
 */
package com.obdatra.benben.ui.mine.bean;

public class MyOrderBean {
}
