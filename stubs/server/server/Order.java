// Replacement server for the app's backend (which cannot be had here): an order.
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A ride order as the server keeps it (times in unix seconds). Every domain reads orders through
 * Store.orders; the order domain changes them.
 */
public class Order {
    /** One end of the trip. */
    public static class Place {
        public String address;
        public String lat;
        public String lng;
        public String province;
        public String city;
        public String area;
    }

    public final String sn;
    /** The driver who has the order, or null while it is open in the order centre. */
    public volatile Integer driverId;
    /** -1 closed, 0 dispatched, 1 accepted, 2 arrived, 3 waiting, 4 in trip, 5 mid-trip wait, 6 ended, 7 paid. */
    public volatile int status;
    public volatile int isAppointment;
    public volatile String appointmentTime;
    public volatile int isStart;
    public volatile String userNickname;
    public volatile String userMobile;
    public volatile Place start = new Place();
    public volatile Place end = new Place();
    public final long createTime = System.currentTimeMillis() / 1000;
    public volatile long waitForStartTime;
    public volatile int timeSecond;
    public volatile long startTime;
    public volatile long centerWaitForStartTime;
    public volatile int timeKeepSecond;
    public volatile long endTime;
    public volatile long paidTime;
    /** Kilometres driven. */
    public volatile String distance = "0.00";
    public volatile BigDecimal money = BigDecimal.ZERO;
    public final List<String> carImages = new ArrayList<>();
    public volatile String cancelReason;
    public final List<String> cancelImages = new ArrayList<>();
    /** Drivers who asked for this order in the order centre. */
    public final Set<Integer> participants = ConcurrentHashMap.newKeySet();

    public Order(String sn) {
        this.sn = sn;
    }
}
