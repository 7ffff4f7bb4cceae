/*
 * Serializable holder of four public String fields, read and written directly.
 */
package com.obdatra.benben.ui.manage.model;

import java.io.Serializable;

public class CarListInfo implements Serializable {

    public String vehicleId;
    public String plateNum;
    public String vehicleTypeName;
    public String vehicleType;
}
