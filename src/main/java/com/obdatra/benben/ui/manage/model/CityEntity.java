package com.obdatra.benben.ui.manage.model;

/**
 * A city of the city picker list.
 */
public class CityEntity {
    private String name;

    public String getName() {
        return name;
    }
}
