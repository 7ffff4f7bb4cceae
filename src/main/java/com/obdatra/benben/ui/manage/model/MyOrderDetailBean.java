/*
 * Holds one order's details as a plain data object: top-level fields for identifiers, status codes
 * and texts, times, amounts and image lists, plus four nested holders for the user, the money
 * breakdown and the start and end addresses. Every accessor just reads or writes one field, so
 * nothing is computed, validated or kept in step. Amounts, distances and coordinates are strings
 * that callers must parse, while times are spread across String, int and long fields. Reference
 * fields and lists stay null until a setter runs, and primitive fields read 0.
 */
package com.obdatra.benben.ui.manage.model;

import com.obdatra.benben.ui.mine.bean.OrderItemBean;

import java.util.List;

/**
 * Unlike CarListInfo and OnlineTimeOutBean, this class does not implement Serializable, so it
 * cannot be passed where a Serializable value is required.
 */
public class MyOrderDetailBean {

    /**
     * Nothing here requires a non-null order_sn; a bean built by the default constructor has it
     * null.
     */
    private String order_sn;
    /**
     * The int code and the two strings status_text and status_txt are three independent fields;
     * setting status changes neither text.
     */
    private int status;
    private String status_text;
    /**
     * Independent of Money.distance and estimate_distance; the three can hold different strings at
     * once.
     */
    private String distance;
    /**
     * Each nested holder is null until its setter runs, so a chain such as getUser().getMobile()
     * needs a null check first.
     */
    private User user;
    private Money money;
    private Start_address start_address;
    private End_address end_address;
    /**
     * The long time fields can hold values past the int limit of 2147483647, for example
     * 1700000000000, which an int field would overflow.
     */
    private long wait_for_start_time;
    private int type;
    private String type_name;
    private int pay_method;
    /**
     * add_time is a String while add_times below is a long; they are separate fields and neither
     * is derived from the other.
     */
    private String add_time;
    private int driver_number;
    private String type_text;
    private String pay_method_text;
    private String create_time;
    private String cancel_reason;
    /**
     * Stored as a string, so comparing two amounts needs parsing first; "9.5" sorts after "10.0"
     * as text.
     */
    private String order_money;
    private String status_txt;
    /**
     * max_second is a String while time_second and time_keep_second are ints, so comparing them
     * means parsing max_second first.
     */
    private String max_second;
    private int time_type;
    /**
     * Null until set, not an empty list; callers iterating it must check for null.
     */
    private List<String> car_images;
    private long add_times;
    private List<String> cancel_images;
    private int is_participate_in;
    private String estimate_money;
    private String estimate_distance;
    private long plat_dispatch_end_time;
    private int free_time;
    private long start_time;
    private long center_wait_for_start_time;
    private int time_keep_second;
    private int timekeeping;
    /**
     * Same name and type as the field in ConfirmOrderBean, but the two classes share no state.
     */
    private String appointment_time;
    private int is_start;
    private int is_appointment;
    private int time_second;
    /**
     * Same names as the counts in User; the two pairs are separate fields and may disagree.
     */
    private String complate_order_count;
    private String calcel_order_count;
    /**
     * A list separate from the Money holder; setting one leaves the other untouched.
     */
    private List<OrderItemBean> money_json;

    public int getTime_keep_second() {
        return time_keep_second;
    }

    public void setTime_keep_second(int time_keep_second) {
        this.time_keep_second = time_keep_second;
    }

    public int getTimekeeping() {
        return timekeeping;
    }

    public void setTimekeeping(int timekeeping) {
        this.timekeeping = timekeeping;
    }

    public String getComplate_order_count() {
        return complate_order_count;
    }

    public void setComplate_order_count(String complate_order_count) {
        this.complate_order_count = complate_order_count;
    }

    public String getCalcel_order_count() {
        return calcel_order_count;
    }

    public void setCalcel_order_count(String calcel_order_count) {
        this.calcel_order_count = calcel_order_count;
    }

    public String getAppointment_time() {
        return appointment_time;
    }

    public void setAppointment_time(String appointment_time) {
        this.appointment_time = appointment_time;
    }

    public int getIs_start() {
        return is_start;
    }

    public void setIs_start(int is_start) {
        this.is_start = is_start;
    }

    public int getIs_appointment() {
        return is_appointment;
    }

    public void setIs_appointment(int is_appointment) {
        this.is_appointment = is_appointment;
    }

    public int getTime_second() {
        return time_second;
    }

    public void setTime_second(int time_second) {
        this.time_second = time_second;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this bean's
     * contents.
     */
    public List<OrderItemBean> getMoney_json() {
        return money_json;
    }

    /**
     * Keeps the caller's list reference as is; later changes to that list show through
     * getMoney_json.
     */
    public void setMoney_json(List<OrderItemBean> money_json) {
        this.money_json = money_json;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Returns null until setUser runs.
     */
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * The outer getMoney returns the nested holder, and getMoney().getMoney() reaches its inner
     * string.
     */
    public Money getMoney() {
        return money;
    }

    public void setMoney(Money money) {
        this.money = money;
    }

    public Start_address getStart_address() {
        return start_address;
    }

    public void setStart_address(Start_address start_address) {
        this.start_address = start_address;
    }

    public End_address getEnd_address() {
        return end_address;
    }

    public void setEnd_address(End_address end_address) {
        this.end_address = end_address;
    }

    /**
     * Returns 0 when the field was never set, which a caller cannot tell apart from a value of 0
     * that was set.
     */
    public long getWait_for_start_time() {
        return wait_for_start_time;
    }

    public void setWait_for_start_time(long wait_for_start_time) {
        this.wait_for_start_time = wait_for_start_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getPay_method() {
        return pay_method;
    }

    public void setPay_method(int pay_method) {
        this.pay_method = pay_method;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getDriver_number() {
        return driver_number;
    }

    public void setDriver_number(int driver_number) {
        this.driver_number = driver_number;
    }

    public String getType_text() {
        return type_text;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public String getPay_method_text() {
        return pay_method_text;
    }

    public void setPay_method_text(String pay_method_text) {
        this.pay_method_text = pay_method_text;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public void setStatus_txt(String status_txt) {
        this.status_txt = status_txt;
    }

    public String getMax_second() {
        return max_second;
    }

    public void setMax_second(String max_second) {
        this.max_second = max_second;
    }

    public int getTime_type() {
        return time_type;
    }

    public void setTime_type(int time_type) {
        this.time_type = time_type;
    }

    public List<String> getCar_images() {
        return car_images;
    }

    public void setCar_images(List<String> car_images) {
        this.car_images = car_images;
    }

    /**
     * The long counterpart of getAdd_time; each returns only its own field.
     */
    public long getAdd_times() {
        return add_times;
    }

    public void setAdd_times(long add_times) {
        this.add_times = add_times;
    }

    public List<String> getCancel_images() {
        return cancel_images;
    }

    public void setCancel_images(List<String> cancel_images) {
        this.cancel_images = cancel_images;
    }

    public int getIs_participate_in() {
        return is_participate_in;
    }

    public void setIs_participate_in(int is_participate_in) {
        this.is_participate_in = is_participate_in;
    }

    public String getEstimate_money() {
        return estimate_money;
    }

    public void setEstimate_money(String estimate_money) {
        this.estimate_money = estimate_money;
    }

    public String getEstimate_distance() {
        return estimate_distance;
    }

    public void setEstimate_distance(String estimate_distance) {
        this.estimate_distance = estimate_distance;
    }

    public long getPlat_dispatch_end_time() {
        return plat_dispatch_end_time;
    }

    public void setPlat_dispatch_end_time(long plat_dispatch_end_time) {
        this.plat_dispatch_end_time = plat_dispatch_end_time;
    }

    public int getFree_time() {
        return free_time;
    }

    public void setFree_time(int free_time) {
        this.free_time = free_time;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getCenter_wait_for_start_time() {
        return center_wait_for_start_time;
    }

    public void setCenter_wait_for_start_time(long center_wait_for_start_time) {
        this.center_wait_for_start_time = center_wait_for_start_time;
    }

    /**
     * Groups the user's fields; it is static, so it can be created without an outer
     * MyOrderDetailBean.
     */
    public static class User {

        private String user_nickname;
        private String mobile;
        /**
         * mobile and mobiles are two independent strings; setting one leaves the other as it was.
         */
        private String mobiles;
        private String head_img;
        private String complate_order_count;
        private String calcel_order_count;


        public String getComplate_order_count() {
            return complate_order_count;
        }

        public void setComplate_order_count(String complate_order_count) {
            this.complate_order_count = complate_order_count;
        }

        public String getCalcel_order_count() {
            return calcel_order_count;
        }

        public void setCalcel_order_count(String calcel_order_count) {
            this.calcel_order_count = calcel_order_count;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobiles() {
            return mobiles;
        }

        public void setMobiles(String mobiles) {
            this.mobiles = mobiles;
        }
    }

    /**
     * Every amount here is a String, so summing needs parsing: km_money "3.00" plus start_money
     * "10.00" gives 13.00 after parsing, but string concatenation gives "3.0010.00".
     */
    public static class Money {

        private String money;
        private String duration_money;
        private String wait_time;
        private String km_money;
        private String start_money;
        private String reduction_money;
        /**
         * Independent of the outer distance field of MyOrderDetailBean.
         */
        private String distance;
        private String special_sky_money;
        private String balance_money;
        private String duration;
        private String wait_money;
        /**
         * The only int in this holder; it reads 0 until set and is not linked to balance_money.
         */
        private int is_balance;
        /**
         * center_wait_time and center_wait_money are set separately; neither is computed from the
         * other or from the outer center_wait_for_start_time.
         */
        private String center_wait_time;
        private String center_wait_money;

        /**
         * Returns 0 when never set.
         */
        public int getIs_balance() {
            return is_balance;
        }

        public void setIs_balance(int is_balance) {
            this.is_balance = is_balance;
        }

        public String getBalance_money() {
            return balance_money;
        }

        public void setBalance_money(String balance_money) {
            this.balance_money = balance_money;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getStart_money() {
            return start_money;
        }

        public void setStart_money(String start_money) {
            this.start_money = start_money;
        }

        public String getWait_money() {
            return wait_money;
        }

        public void setWait_money(String wait_money) {
            this.wait_money = wait_money;
        }

        public String getWait_time() {
            return wait_time;
        }

        public void setWait_time(String wait_time) {
            this.wait_time = wait_time;
        }

        public String getKm_money() {
            return km_money;
        }

        public void setKm_money(String km_money) {
            this.km_money = km_money;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getSpecial_sky_money() {
            return special_sky_money;
        }

        public void setSpecial_sky_money(String special_sky_money) {
            this.special_sky_money = special_sky_money;
        }

        public String getDuration_money() {
            return duration_money;
        }

        public void setDuration_money(String duration_money) {
            this.duration_money = duration_money;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getCenter_wait_money() {
            return center_wait_money;
        }

        public void setCenter_wait_money(String center_wait_money) {
            this.center_wait_money = center_wait_money;
        }

        public String getCenter_wait_time() {
            return center_wait_time;
        }

        public void setCenter_wait_time(String center_wait_time) {
            this.center_wait_time = center_wait_time;
        }

        public String getReduction_money() {
            return reduction_money;
        }

        public void setReduction_money(String reduction_money) {
            this.reduction_money = reduction_money;
        }
    }

    /**
     * Has the same six fields as End_address yet is a distinct type, so a Start_address cannot be
     * assigned to an End_address field; copying means setting each field one by one.
     */
    public static class Start_address {

        private String address;
        /**
         * Coordinates are strings; Double.parseDouble("116.40") yields 116.4, and passing a null
         * field to it throws NullPointerException.
         */
        private String lng;
        private String lat;
        private String province;
        private String city;
        private String area;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Stores any string as given, empty or null included, with no check.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }
    }

    /**
     * Mirrors Start_address field for field, but the two types are not interchangeable.
     */
    public static class End_address {

        private String address;
        /**
         * Strings here as well, so they need parsing before any distance or map arithmetic.
         */
        private String lng;
        private String lat;
        private String province;
        private String city;
        private String area;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Like the start address setter, it accepts any string without checks.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            // Stores the text as given; no range check is made on the latitude.
            this.lat = lat;
        }
    }
}
