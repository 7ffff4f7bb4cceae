/*
 * Wraps the AMap track SDK client in a shared instance from getInstance that finds or creates a
 * terminal, creates or reuses a track, starts the track service and location gathering, and
 * queries distance, the latest point and track points. initTrackClient must run first, because it
 * builds the client, the lifecycle listener and the point buffer that every other method uses. The
 * expected call order is toCreateTerminal, then addTrackAndStart, and only after the service
 * callback reports success, startGather. Terminal and track ids live in fields backed by SPUtils
 * and are reread from storage when the field is not positive. SDK callbacks update the running
 * flags, drive retries and report results through callback interfaces, EventBus posts, toasts and
 * the error listener.
 */
package com.obdatra.track;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.TrackParam;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.entity.Track;
import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceRequest;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.LatestPointRequest;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdatra.benben.AppApplication;
import com.obdatra.benben.R;
import com.obdatra.benben.common.AccountManger;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 猎鹰SDK处理类
 *
 * 1、创建AMapTrackClient实例
 * 2、创建Track（轨迹）
 * 3、开始服务、开始采集
 * 4、停止采集、停止服务
 * 5、查询轨迹
 */
public class TrackUtils {
    public static final String TAG = "TrackUtils";

    /**
     * Receives the timestamped messages built by addList, such as gather status and query results.
     */
    public interface OnErrorListener{
        void onError(String error);
    }
    private OnErrorListener mOnErrorListener;
    public void setOnErrorListener(OnErrorListener mOnErrorListener){
        this.mOnErrorListener = mOnErrorListener;
    }
    /**
     * Created on first getInstance call; the lock and second null check stop two threads racing on
     * that first call from building two instances.
     */
    private static TrackUtils instance = null;
    public static TrackUtils getInstance(){
        if (instance == null){
            synchronized (TrackUtils.class){
                if (instance == null){
                    instance = new TrackUtils();
                }
            }
        }
        return instance;
    }
    /**
     * Null until initTrackClient runs; every SDK call below goes through it.
     */
    AMapTrackClient aMapTrackClient;
    /**
     * Set only by the lifecycle callbacks and exitUnThought, never by asking the SDK, so it
     * reflects the last status seen.
     */
    private boolean serviceInRunning = false;
    private boolean gatherInRunning = false;
    /**
     * 0 or below means no track; it is reloaded from KEY_TRACK_ID when needed.
     */
    private long trackId = 0;
    private long terminalId;
    /**
     * Static, so one name is shared by all instances; it is sent as the terminal name in queries
     * and creation.
     */
    private static String terminalName;

    /**
     * 鹰眼服务TID
     */
    public static final String KEY_TERMINAL_ID = "terminal_id";
    /**
     * 持久化Trid到本地
     */
    public static final String KEY_TRACK_ID = "track_id";
    private static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";
    /**
     * Counts failed addTrack calls in a row; it is reset when retries give up or by clearTrackId.
     */
    private int trackRetryCount = 0;  //创建  重连 轨迹次数
    public long mTripStartTime = 0;
    private int serviceRetryCount = 0;
    /**
     * Buffer that collects points across pages in queryTrackPointsPage; setPage and clearTrackId
     * empty it.
     */
    private List<Point> mPoint;
    /**
     * 1-based page number sent in QueryTrackRequest; it is advanced only by queryTrackPointsPage.
     */
    private int mPage = 1;
    MyTrackLifecycleListener onTrackLifecycleListener;
    MyCustomTrackListenner customTrackListenner;

    /**
     * Prefixes the message with the current time as "yyyy-MM-dd HH:mm:ss" and a full-width colon
     * before passing it on; with no listener set, the message only goes to the log.
     */
    public void addList(String info) {
        Log.e("dbg错误采集", "addList: " + info );
        String dateTime = StringUtils.millisToStringDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        if (mOnErrorListener != null){
            mOnErrorListener.onError(dateTime + "：" + info);
        }

    }


    /**
     * 初始化 鹰眼轨迹 需要调用
     */
    public void initTrackClient(){
        // Each call replaces the point buffer, so points gathered for paging before a second init
        // are dropped.
        mPoint = new ArrayList<>();
        onTrackLifecycleListener = new MyTrackLifecycleListener() {


            @Override
            public void onStartTrackCallback(int status, String msg) {
                super.onStartTrackCallback(status, msg);
                // Statuses 2005, 2006 and 2007 all mark the service as running, reset the retry
                // count and notify the custom listener; every other status counts as a failure.
                if (status == 2005 || status == 2006) {
                    // 成功启动轨迹服务
                    serviceInRunning = true;
                    serviceRetryCount = 0;
                   if (customTrackListenner != null){
                       customTrackListenner.onServiceRunning();
                   }
                } else if (status == 2007) {
                    // 轨迹服务正在运行
                    serviceInRunning = true;
                    serviceRetryCount = 0;
                    if (customTrackListenner != null){
                        customTrackListenner.onServiceRunning();
                    }

                } else {
                    // 服务启动失败，重新创建轨迹并启动
                    serviceRetryCount ++;
                    // After the first and second failures a retry is scheduled; the third failure
                    // leaves the count at 3 and returns, so there are at most three start attempts
                    // until a success or clearTrackId sets the count back to 0.
                    if (serviceRetryCount >= 3){  //重试3次 就 不在 重试
                        return;
                    }
                    // The retry goes back through addTrackAndStart, which reuses any stored track
                    // id and may therefore only repeat startTrack; it runs on the UI thread after
                    // 100 ms.
                    ThreadUtils.runOnUiThreadDelayed(()->{
                        addTrackAndStart();
                    }, 100);
                }
            }
            @Override
            public void onStopTrackCallback(int status, String msg) {
                super.onStopTrackCallback(status, msg);
                // Only status 2014 clears both flags; any other stop status leaves them as they
                // were.
                if (status == 2014) {
                    // 停止服务成功。
                    serviceInRunning = false;
                    gatherInRunning = false;
                }
            }

            @Override
            public void onStartGatherCallback(int status, String msg) {
                super.onStartGatherCallback(status, msg);
                // Either 2009 or 2010 marks gathering as running; any other status leaves the flag
                // as it was but is still reported through addList and a failure toast.
                if(status == 2010) {
                    gatherInRunning = true;

                } else if(status == 2009) {
                    gatherInRunning = true;

                }
                addList("定位信息开始采集，" + msg + "，状态码：" + status);
                if (status == 2010 || status == 2009) {
                    Toast.makeText(AppApplication.getContext(), "定位采集开启成功！", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(AppApplication.getContext(), "定位采集启动异常，" + msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStopGatherCallback(int status, String msg) {
                super.onStopGatherCallback(status, msg);
                // Only status 2013 clears the gather flag.
                if (status == 2013) {
                    // 停止采集成功
                    gatherInRunning = false;
                }
            }
        };
        // The client is built on the application instance, not an activity context; the interval,
        // cache size and location mode below apply to this client only.
        aMapTrackClient = new AMapTrackClient(AppApplication.getInstance());
        //设置采集轨迹的时间间隔
        aMapTrackClient.setInterval(5, 30);
        //设置缓存大小
        aMapTrackClient.setCacheSize(20);

        aMapTrackClient.setLocationMode(2);
        Log.w(TAG ,"  initClient ");
    }

    /**
     * Resolves the terminal id from the field, then from storage, then from a server query by
     * terminalName; when the server has no match, the work passes to createTerminal. Each branch
     * that gets a server reply ends in one onTerminalSuccess or onTerminalIdFailed on a non-null
     * callback.
     */
    public void toCreateTerminal(ICreateTerminalCallback callback){
        if (terminalId <= 0){
            terminalId = SPUtils.getInstance().getLong(KEY_TERMINAL_ID);
        }
        // A stored terminal id ends the method here with a success, without a query.
        if (terminalId > 0){
            if (callback != null){
                callback.onTerminalSuccess();
            }
            return;
        }

        // The name falls back to the user id only when it is empty and user info exists; otherwise
        // the query is sent with the name as it is.
        if (TextUtils.isEmpty(terminalName)){   //为防止重名 再次终端创建失败，根据实际情况 可更换为其他唯一标识符，例如：手机IMEI号
            if (AccountManger.getInstance(AppApplication.getInstance()).getUserInfo() != null){
                terminalName = AccountManger.getInstance(AppApplication.getInstance()).getUserInfo().getUser_id();
            }
        }
        Log.w(TAG ,"toCreateTerminal terminalNmae " + terminalName);
        QueryTerminalRequest queryTerminalRequest = new QueryTerminalRequest(973358L, terminalName);
        aMapTrackClient.queryTerminal(queryTerminalRequest, new SimpleOnTrackListener() {
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                Log.i("trk", "onQueryTerminalCallback: " + queryTerminalResponse.getErrorCode() + "  " + queryTerminalResponse.getErrorMsg());
                // A found terminal's tid is saved to the field and to storage, so the next call
                // returns early from the stored-id check above.
                if (queryTerminalResponse.isSuccess()) {//判断请求是否成功。
                    //已请求成功
                    if (queryTerminalResponse.isTerminalExist()) {//是否存在终端
                        terminalId = queryTerminalResponse.getTid();
                        //存在直接获取terminalId
                        SPUtils.getInstance().put(KEY_TERMINAL_ID, terminalId);
                        if (callback != null) {
                            callback.onTerminalSuccess();
                        }
                    } else {
                        //不存在去创建终端
                        createTerminal(callback);
                    }
                } else {
                    //请求失败
                    ToastUtil.show(AppApplication.getInstance(),"开启轨迹服务失败，请检查网络");
                    Log.e(TAG, "startTrack  " + queryTerminalResponse.getErrorMsg() + " " + queryTerminalResponse.getErrorDetail());
                    if (callback != null){
                        callback.onTerminalIdFailed();
                    }
                }
            }
        });

    }


    /**
     * Adds a terminal under terminalName. On success it saves the returned tid to the field and to
     * storage before signalling success. On failure it posts "from_track_error", shows a toast and
     * signals failure.
     */
    public void createTerminal(ICreateTerminalCallback callback) {
        if (TextUtils.isEmpty(terminalName)) {   //为防止重名 再次终端创建失败，根据实际情况 可更换为其他唯一标识符，例如：手机IMEI号
            Log.e(TAG, "终端名字为空");
            if (AppApplication.getInstance().getUserInfo() != null) {
                terminalName = AccountManger.getInstance(AppApplication.getInstance()).getUserInfo().getUser_id();
            }
        }
        AddTerminalRequest mAddTerminalRequest = new AddTerminalRequest(terminalName, 973358L);
        aMapTrackClient.addTerminal(mAddTerminalRequest, new SimpleOnTrackListener() {
            @Override
            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                if (addTerminalResponse.isSuccess()) {
                    //创建成功
                    terminalId = addTerminalResponse.getTid();
                    Log.e(TAG, "terminalId:" + terminalId);
                    SPUtils.getInstance().put(KEY_TERMINAL_ID, terminalId);
                    if (callback != null) {
                        callback.onTerminalSuccess();
                    }
                } else {
                    //创建失败
                    EventBus.getDefault().post("from_track_error");
                    ToastUtils.showLong("网络错误，请连接网络");
                    Log.e(TAG, "创建终端失败");
                    if (callback != null) {
                        callback.onTerminalIdFailed();
                    }
                }
            }
        });
    }

    /**
     * 停止定位采集
     */
    public void stopGather(){
        // The result arrives in onStopGatherCallback, which clears gatherInRunning only for status
        // 2013.
        aMapTrackClient.stopGather(onTrackLifecycleListener);
    }
    /**
     * Needs a terminal id from toCreateTerminal; if both the field and storage hold 0 or less, the
     * request still goes out with that id.
     */
    public void addTrackAndStart(){
        Log.e(TAG ," addTrackAndStart terminal " + terminalId);
        if (terminalId <= 0){
            terminalId = SPUtils.getInstance().getLong(KEY_TERMINAL_ID);
        }
        // Unlike the terminal id, the track id is always reread from storage here, so a 0 written
        // by clearTrackId forces a new track even if the field still holds an old id.
        trackId = SPUtils.getInstance().getLong(KEY_TRACK_ID);
        Log.e("dbg11122424", "addTrackAndStart: " + trackId);
        // 创建轨迹
        AddTrackRequest addTrackRequest = new AddTrackRequest(973358L, terminalId);
        if (trackId <= 0) { // trackId是之前创建的轨迹id，若已有trackId，则直接启动轨迹服务
            aMapTrackClient.addTrack(addTrackRequest, new SimpleOnTrackListener() {
                @Override
                public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
                    Log.i("trk", "onAddTrackCallback: " + addTrackResponse.getErrorMsg() + " " + addTrackResponse.getErrorCode());
                    if (addTrackResponse.isSuccess()) {//判断请求是否成功。
                        // The new id is stored before startTrack so that the service retry path
                        // and later calls reuse it instead of adding another track.
                        trackId = addTrackResponse.getTrid();
                        Log.e("dbglll1", "trackId ：" + trackId);
                        SPUtils.getInstance().put(KEY_TRACK_ID, trackId);
                        TrackParam trackParam = new TrackParam(973358L, terminalId);
                        // The foreground-service notification is attached only on Android 8.0 and
                        // later; earlier versions start the service without one.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // 处于后台运行期间、为了避免轨迹被杀、开启前台服务。
                            Notification notification = createNotification();
                            trackParam.setNotification(notification);
                        }
                        aMapTrackClient.startTrack(trackParam, onTrackLifecycleListener);
                    } else {
                        // Each failed addTrack posts "from_track_error" and shows a toast, even
                        // when a retry follows.
                        EventBus.getDefault().post("from_track_error");
                        ToastUtils.showShort("创建轨迹失败，请检查网络");
                        trackRetryCount++;
                        // After failures one to three a retry is scheduled; the fourth failure
                        // resets the count to 0 and stops, so one call can make at most four
                        // addTrack attempts while no track id is stored.
                        if (trackRetryCount > 3) {
                            trackRetryCount = 0;
                            return;
                        }
                        ThreadUtils.runOnUiThreadDelayed(() -> {
                            addTrackAndStart();
                        }, 100);
                    }
                }
            });
        } else {
            // With a stored track id no track is created; the service is started for the terminal
            // as it is, and the result comes back through onStartTrackCallback.
            TrackParam trackParam = new TrackParam(973358L, terminalId);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 处于后台运行期间、为了避免轨迹被杀、开启前台服务。
                Notification notification = createNotification();
                trackParam.setNotification(notification);
            }
            aMapTrackClient.startTrack(trackParam, onTrackLifecycleListener);
        }
    }
    /**
     * Gathering needs a positive track id and a service that onStartTrackCallback has marked as
     * running. If either is missing, it posts "from_track_error" and returns without calling the
     * SDK.
     */
    public void startGather(){
        if (trackId <= 0) {
            trackId = SPUtils.getInstance().getLong(KEY_TRACK_ID);
        }
        if (trackId <= 0) {
            EventBus.getDefault().post("from_track_error");
            return;
        }
        if (!serviceIsRunning()) {
            EventBus.getDefault().post("from_track_error");
            return;
        }

        LogUtils.i(TAG, " toStartGather ");
        //1. 设置当前的轨迹，
        aMapTrackClient.setTrackId(trackId);
        //2. 开始定位采集
        aMapTrackClient.startGather(onTrackLifecycleListener);
    }
    /**
     * Resets paging to page 1 and empties the buffer; call it before a new multi-page query,
     * because queryTrackPointsPage leaves mPage at the last page it fetched.
     */
    public void setPage(){
        mPage = 1 ;
        if (mPoint == null){
            mPoint =  new ArrayList<>();
        }
        mPoint.clear();
    }
    /**
     * Stops the service for the current terminalId; the flags change only when onStopTrackCallback
     * sees status 2014.
     */
    public void stopTrack(){
        aMapTrackClient.stopTrack(new TrackParam(973358L, terminalId), onTrackLifecycleListener);
    }
    /**
     * Clears track, retry, trip-time and paging state and writes 0 to storage, so the next
     * addTrackAndStart creates a new track. The terminal id and running flags are kept. mPoint
     * must already exist, which initTrackClient ensures.
     */
    public void clearTrackId() {//清除轨迹ID
        trackId = 0;
        trackRetryCount = 0;
        serviceRetryCount = 0;
        mTripStartTime = 0;
        mPage = 1;
        mPoint.clear();
        SPUtils.getInstance().put(KEY_TRACK_ID, 0L);
    }

    /**
     * Takes a snapshot of the current fields with the ids as decimal strings, so an unset id shows
     * as "0".
     */
    public TerminalAndTrackInfo getTTInfo() {
        TerminalAndTrackInfo terminalAndTrackInfo = new TerminalAndTrackInfo();
        terminalAndTrackInfo.terminalId = String.valueOf(terminalId);
        terminalAndTrackInfo.terminalName = terminalName;
        terminalAndTrackInfo.tracId = String.valueOf(trackId);
        return terminalAndTrackInfo;
    }
    /**
     * Returns "0" when neither the field nor storage holds a positive id.
     */
    public String getTrackId(){
        if (trackId <= 0){
            trackId = SPUtils.getInstance().getLong(KEY_TRACK_ID);
        }
        return String.valueOf(trackId);
    }

    /**
     * Writes the static field, so the name applies to every later query and creation; set it
     * before toCreateTerminal to replace the user-id fallback.
     */
    public void setTerminalName(String terminalName) {
        TrackUtils.terminalName = terminalName;
    }
    /**
     * Works in two steps: it looks up the terminal by name, then asks for the distance of the
     * current track from mTripStartTime to now. mTripStartTime is public, is set by callers and is
     * reset to 0 by clearTrackId.
     */
    public void queryDistance(DistanceCallback distanceCallback) {
        if (trackId <= 0) {
            trackId = SPUtils.getInstance().getLong(KEY_TRACK_ID);
        }
        QueryTerminalRequest queryTerminalRequest = new QueryTerminalRequest(973358L, terminalName);
        aMapTrackClient.queryTerminal(queryTerminalRequest, new SimpleOnTrackListener() {
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse response) {
                if (response.isSuccess()) {//是否查询成功
                    long tid = response.getTid();//获取轨迹服务对应的终端tid
                    // If the terminal query fails or the tid is negative, distanceCallback is
                    // never called.
                    if (tid < 0){
                        Log.w(TAG, "queryDistance 终端ID 不存在");
                        return;
                    }
                    //组装请求参数
                    DistanceRequest distanceRequest = new DistanceRequest(973358L, tid, mTripStartTime, System.currentTimeMillis(), trackId);
                    aMapTrackClient.queryDistance(distanceRequest, new SimpleOnTrackListener() {
                        @Override
                        public void onDistanceCallback(DistanceResponse distanceResponse) {
                            if (!distanceResponse.isSuccess()) {
                                Log.w(TAG, "onDistanceCallback " + distanceResponse.getErrorMsg());
                            }
                            // A failed distance response still reaches the callback, with the
                            // distance value that response carries.
                            if (distanceCallback != null) {
                                //距离单位为米，换算为千米
                                double distance = distanceResponse.getDistance();
                                // The quotient keeps the scale of the metre value, so precision
                                // follows its decimal digits: 1234.0 gives 1.2, 1250.0 gives 1.3
                                // (HALF_UP), and 1234.56 gives 1.23.
                                double bigDecimalValue = BigDecimal.valueOf(distance)
                                        .divide(new BigDecimal(1000), RoundingMode.HALF_UP)
                                        .doubleValue();
                                distanceCallback.distance(bigDecimalValue);
                            }
                        }
                    });
                }else {
                    Log.w(TAG, "queryDistance 终端查询失败");
                }
            }
        });
    }
    /**
     * 查询实时点位信息，即终端最新上报的位置点
     */
    public void queryRealTimePoint(PointCallback callback) {
        // Looks up the terminal by name and then asks for its latest reported point; a failure at
        // either step returns without calling the callback.
        QueryTerminalRequest queryTerminalRequest = new QueryTerminalRequest(973358L, terminalName);
        aMapTrackClient.queryTerminal(queryTerminalRequest, new SimpleOnTrackListener() {
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                if (!queryTerminalResponse.isSuccess()) { //是否查询成功
                    Log.i(TAG, "queryRealTimePoint 查询失败");
                    return;
                }
                long tid = queryTerminalResponse.getTid();   // 获取轨迹服务对应的终端tid
                if (tid <= 0) {
                    Log.i(TAG, "queryRealTimePoint  终端不存在");
                    return;
                }
                LatestPointRequest latestPointRequest = new LatestPointRequest(973358L, tid);
                aMapTrackClient.queryLatestPoint(latestPointRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onLatestPointCallback(LatestPointResponse latestPointResponse) {
                        String errorMsg = latestPointResponse.getErrorMsg();
                        String errorDetail = latestPointResponse.getErrorDetail();
                        int errorCode = latestPointResponse.getErrorCode();
                        // Both outcomes are sent to the error listener through addList; only a
                        // success goes on to the callback below.
                        if (latestPointResponse.isSuccess()) {
                            addList("查询实时位置，经纬度：" + latestPointResponse.getLatestPoint().getPoint().getLat()
                                    +"，"+latestPointResponse.getLatestPoint().getPoint().getLng());
                        } else {
                            addList("查询实时位置失败，errorMsg：" + errorMsg
                                    +"，errorDetail："+errorDetail +"，code："+errorCode);
                        }
                        if (!latestPointResponse.isSuccess()) {
                            Log.w(TAG, "queryRealTimePoint 查询点位失败");
                            return;
                        }
                        Point latestPoint = latestPointResponse.getLatestPoint().getPoint();
                        if (callback != null) {
                            callback.onGetPoint(latestPoint);
                        }
                    }
                });
            }
        });
    }
    /**
     * With type 1, only the first page is returned. Any other type sends the page to
     * queryTrackPointsPage, which calls this method again with type 2 for each further page.
     */
    public void queryTrackPoints(TrackPointsCallback callback,int type) {
        if (trackId <= 0) {
            trackId = SPUtils.getInstance().getLong(KEY_TRACK_ID);
        }
        Log.i(TAG,"trackId :"+trackId);
        Log.i(TAG,"重要信息："+getTTInfo());
        addList("查询轨迹重要信息：" + getTTInfo());
        // Queries from time 0 to now for the stored terminal and track; the trailing mPage and 100
        // match the 100-point page threshold used in queryTrackPointsPage.
        QueryTrackRequest queryTrackRequest = new QueryTrackRequest(973358L, terminalId, trackId,
                0, System.currentTimeMillis(), 0, 1, 0, 0, 1,
                5000, 1, mPage, 100);
        aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                String errorMsg = queryTrackResponse.getErrorMsg();
                String errorDetail = queryTrackResponse.getErrorDetail();
                int errorCode = queryTrackResponse.getErrorCode();
                addList("查询实时距离，errorMsg：" + errorMsg +
                        "，errorDetail："+errorDetail +"，errorCode："+errorCode);
                // A failed request, an empty track list and an empty point list all end in
                // failed(-1, errorMsg), where errorMsg comes from the response even when the
                // request succeeded.
                if (!queryTrackResponse.isSuccess()) {
                    Log.w(TAG, "queryTrackPoints 查询失败" + queryTrackResponse.getErrorMsg());
                    if (callback != null) {
                        callback.failed(-1, errorMsg);
                    }
                    return;
                }
                List<Track> tracks = queryTrackResponse.getTracks();
                if (tracks == null || tracks.isEmpty()) {
                    Log.w(TAG, "queryTrackPoints 查询失败" + queryTrackResponse.getErrorMsg());
                    if (callback != null) {
                        callback.failed(-1, errorMsg);
                    }
                    return;
                }
                // Only the first track in the response is used; its metre distance is converted to
                // kilometres with the same scale-preserving rounding as queryDistance.
                List<Point> points = tracks.get(0).getPoints();  //获取点位信息
                double distance = tracks.get(0).getDistance();
                //距离单位为米，换算为千米
                double bigDecimalValue = BigDecimal.valueOf(distance)
                        .divide(new BigDecimal(1000), RoundingMode.HALF_UP)
                        .doubleValue();


                if (points == null || points.isEmpty()) {
                    Log.w(TAG, "queryTrackPoints 查询失败" + queryTrackResponse.getErrorMsg());
                    if (callback != null) {
                        callback.failed(-1, errorMsg);
                    }
                    return;
                }
                // Type 1 skips the buffer and paging state entirely.
                if (type == 1){
                    if (callback != null) {
                        callback.onTrackPoints(bigDecimalValue, points);
                    }
                }else {
                    queryTrackPointsPage(callback,points,bigDecimalValue);
                }

            }
        });
    }

    /**
     * On Android 8.0 and later it registers a channel under a fixed id before building; creating a
     * channel with an existing id does not make a second channel. The same icon and title text are
     * used on every version.
     */
    private Notification createNotification() {
        Notification notification ;
        Notification.Builder notificationBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel
                    notificationChannel = new NotificationChannel(CHANNEL_ID_SERVICE_RUNNING,
                    "app service", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager
                    notificationManager = (NotificationManager) AppApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder = new Notification.Builder(AppApplication.getInstance(), CHANNEL_ID_SERVICE_RUNNING);
        } else {
            notificationBuilder = new Notification.Builder(AppApplication.getInstance());
        }
        notificationBuilder.setSmallIcon(R.mipmap.ic_logo)
                .setContentTitle("猎鹰sdk运行中")
                .setContentText("猎鹰sdk运行中");
        notification = notificationBuilder.build();
        return notification;
    }

    /**分页查询轨迹点*/
    public void queryTrackPointsPage(TrackPointsCallback callback,List<Point> points,double distance) {
        if (mPoint == null){
            mPoint = new ArrayList<>();
        }
        //分页查询
        if (mPage == 1 && points.size() < 100){
            if (callback != null) {
                callback.onTrackPoints(distance, points);
            }
            addList("轨迹点条数：" + points.size());
        }else {
            if (mPage == 1 ){
                mPoint.clear();
            }
            mPoint.addAll(points);
            // A page with fewer than 100 points is taken as the last page; the distance passed on
            // is the one from this final page's response.
            if (points.size() < 100){
                addList("轨迹点条数：" + mPoint.size());
                if (callback != null) {
                    callback.onTrackPoints(distance, mPoint);
                }
            }else {
                // Each full page triggers the next request with type 2; the page counter stays
                // advanced after delivery until setPage or clearTrackId resets it.
                mPage++;
                queryTrackPoints(callback,2);
            }
        }
    }

    /**
     * Returns the flag set by the lifecycle callbacks; startGather refuses to run while it is
     * false.
     */
    public boolean serviceIsRunning() {
        return this.serviceInRunning;
    }
    public boolean isGatherInRunning(){
        return gatherInRunning;
    }
    /**
     * Clears both flags and detaches the custom listener without calling any SDK stop method, so
     * the SDK service state is left as it is.
     */
    public void exitUnThought() {
        serviceInRunning = false;
        gatherInRunning = false;
        customTrackListenner = null;
    }
    /**
     * The listener's onServiceRunning fires whenever onStartTrackCallback sees status 2005, 2006
     * or 2007.
     */
    public void setCustomTrackListener(MyCustomTrackListenner listener){
        customTrackListenner = listener;
    }


}
