/*
 * Holds an appointment time string and an int appointment flag; the flag reads 0 until set, and
 * the class is not Serializable.
 */
package com.obdatra.benben.ui.manage.model;

public class ConfirmOrderBean {
    private String appointment_time;
    private int is_appointment;

    public String getAppointment_time() {
        return appointment_time;
    }

    public void setAppointment_time(String appointment_time) {
        this.appointment_time = appointment_time;
    }

    public int getIs_appointment() {
        return is_appointment;
    }

    public void setIs_appointment(int is_appointment) {
        this.is_appointment = is_appointment;
    }
}
