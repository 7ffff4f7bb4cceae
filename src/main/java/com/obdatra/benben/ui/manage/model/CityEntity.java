package com.obdatra.benben.ui.manage.model;

/**
 * A city of the city picker list. Declares no fields yet.
 */
public class CityEntity {
}
