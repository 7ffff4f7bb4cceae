package com.obdatra.benben.ui.mine.bean;

/**
 * Income detail. Declares no fields yet.
 */
public class IncomeDetailBean {
}
