package com.obdatra.benben.ui.manage.model;

/**
 * A home banner item. Declares no fields yet.
 */
public class HomeBannerBean {
}
