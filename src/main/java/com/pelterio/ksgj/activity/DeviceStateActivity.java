/*
 * Shows live status for one chosen device. A group list feeds a device list, and picking a device
 * by tap or with the previous/next buttons (at most one switch per second) runs getDevData.
 * getDevData asks the presenter for open-line, DianJi and GuDing data and subscribes the WebSocket
 * to realtime class and temperature values. Socket messages reach the UI through handler as what 0
 * or 1, and presenter callbacks refill shared lists that the lazily built adapters show.
 * devShiftSelectPosition indexes newLineTitles and, with startTime and endTime from the time
 * picker, picks what getThreeWebData loads.
 */
package com.pelterio.ksgj.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.adapter.DevChildGroupAdapter;
import com.pelterio.ksgj.adapter.DevShiftSelectNewAdapter;
import com.pelterio.ksgj.adapter.DeviceGroupAdapter;
import com.pelterio.ksgj.adapter.DeviceTemperAdatper;
import com.pelterio.ksgj.adapter.MenuAdapter;
import com.pelterio.ksgj.adapter.OpenLineAdapter;
import com.pelterio.ksgj.base.AppConstant;
import com.pelterio.ksgj.base.BaseMvpActivity;
import com.pelterio.ksgj.bean.DevGroupBean;
import com.pelterio.ksgj.bean.DevGuDingBean;
import com.pelterio.ksgj.bean.DevStateDJBean;
import com.pelterio.ksgj.bean.DeviceHeadBean;
import com.pelterio.ksgj.bean.DeviceStateLineTitleBean;
import com.pelterio.ksgj.bean.MenuBean;
import com.pelterio.ksgj.bean.OpenLineBean;
import com.pelterio.ksgj.bean.SetDianJiTime;
import com.pelterio.ksgj.contract.DeviceStateActivityContract;
import com.pelterio.ksgj.presenter.DeviceStateActivityPresenter;
import com.pelterio.ksgj.util.GsonBinder;
import com.pelterio.ksgj.widget.view.ProgressWebview2;
import com.pelterio.ksgj.widget.view.TimeSelectLayout;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceStateActivity extends BaseMvpActivity<DeviceStateActivityPresenter> implements DeviceStateActivityContract.View {

    /**
     * One client is kept across device switches. While it is non-null, initWebSocket only sends
     * new subscriptions on it; it is null before the first device is picked and after onClose, and
     * then initWebSocket builds a new one.
     */
    private WebSocketClient socket;

    @BindView(R.id.dev_type_rcl_view)
    RecyclerView devTypeRclView;
    @BindView(R.id.dev_list_rcl_view)
    RecyclerView devListRclView;
    @BindView(R.id.dev_list_lv)
    LinearLayout devListLv;
    @BindView(R.id.web_view)
    ProgressWebview2 web_view;

    @BindView(R.id.menu_rcl_view)
    RecyclerView menuRclView;
    @BindView(R.id.open_time_tv)
    QMUISpanTouchFixTextView openTimeTv;
    @BindView(R.id.time_space_rcl_view)
    RecyclerView timeSpaceRclView;
    @BindView(com.pelterio.ksgj4.R.id.time_select_lv)
    TimeSelectLayout timeSelectLv;
    @BindView(R.id.rv_guding)
    RecyclerView rv_guding;
    @BindView(R.id.temper_rcl_view)
    RecyclerView temper_rcl_view;

    @BindView(R.id.tv_sbzl)
    TextView tv_sbzl;
    @BindView(R.id.tv_wxcc)
    TextView tv_wxcc;
    @BindView(R.id.tv_edgl)
    TextView tv_edgl;
    @BindView(R.id.tv_eddy)
    TextView tv_eddy;
    @BindView(R.id.tv_eddl)
    TextView tv_eddl;
    @BindView(R.id.tv_tcrq)
    TextView tv_tcrq;
    @BindView(R.id.tv_ccrq)
    TextView tv_ccrq;
    /**
     * The adapters below are created on the first data that reaches them. Later updates change
     * their lists in place and only call notifyDataSetChanged.
     */
    MenuAdapter menuAdapter;
    OpenLineAdapter openLineAdapter;
    private DevChildGroupAdapter devChildGroupAdapter;
    private DeviceGroupAdapter deviceGroupAdapter;
    private DeviceGuDingAdapter deviceGuDingAdapter;
    private DeviceTemperAdatper deviceTemperAdatper;
    private QMUIPopup qmuiPopup;

    /**
     * Holds one entry per variable of every machine in the latest DianJi data, in that order;
     * devShiftSelectPosition indexes into it.
     */
    private List<DeviceStateLineTitleBean> newLineTitles = new ArrayList<>();
    /**
     * The chart range passed to every getThreeWebData call; init seeds it from timeSelectLv and
     * the time listener updates it.
     */
    private String startTime = "", endTime = "";
    @BindView(R.id.time_tv)
    QMUISpanTouchFixTextView timeTv;
    @BindView(R.id.time_lv)
    QMUILinearLayout timeLv;
    @BindView(R.id.select_left_lv)
    QMUILinearLayout selectLeftLv;
    @BindView(R.id.select_right_lv)
    QMUILinearLayout selectRightLv;

    @Override
    public DeviceStateActivityPresenter initPresenter() {
        return new DeviceStateActivityPresenter();
    }

    /**
     * The first call builds a two-column grid over tempers with nested scrolling off, so the grid
     * moves with the enclosing page. Later calls only refresh, because tempers is changed in
     * place.
     */
    private void setTemperAdapter() {
        if (deviceTemperAdatper == null) {
            deviceTemperAdatper = new DeviceTemperAdatper(R.layout.item_menu_another, tempers);
            temper_rcl_view.setLayoutManager(new GridLayoutManager(DeviceStateActivity.this, 2));
            temper_rcl_view.setAdapter(deviceTemperAdatper);
            temper_rcl_view.setHasFixedSize(true);
            temper_rcl_view.setNestedScrollingEnabled(false);
        } else {
            deviceTemperAdatper.notifyDataSetChanged();
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        timeSelectLv.setType(0);
        startTime = timeSelectLv.getStartTime();
        endTime = timeSelectLv.getEndTime();
        timeSelectLv.setOnTimeChangeListener(new TimeSelectLayout.OnTimeChangeListener() {
            @Override
            public void onTimeChange(String startTime, String endTime) {
                DeviceStateActivity.this.startTime = startTime;
                DeviceStateActivity.this.endTime = endTime;
                // Before any DianJi data arrives newLineTitles is empty, so size 0 is not greater
                // than position 0 and no chart request is made; the new range is still stored for
                // the next request.
                if (devShiftSelectPosition < newLineTitles.size()) {
                    mPresenter.getThreeWebData(startTime, endTime, newLineTitles.get(devShiftSelectPosition).getVariableId(), newLineTitles.get(devShiftSelectPosition).getVariable_type());
                }
            }
        });
        // Starts the screen's data chain; the group list comes back through setDevGroupBean.
        mPresenter.getDevGroup();
    }

    /**
     * Index of the chosen entry in devGroupBeans. setFocus treats group 0 as the list of followed
     * devices, and setDevChildGroupAdapter picks its empty view from this value.
     */
    private int selectPosition = 0;
    /**
     * Empty until a device is picked. The previous/next buttons find this id in devChildGroupBeans
     * to know where to step from.
     */
    private String selectDevId = "";


    /**
     * The first call wires row taps to devChildOnItemClickListener and the collect_iv icon to a
     * focus toggle. Later calls choose the empty view by group: layout_noattention for group 0 and
     * layout_empty for the rest. They also pass selectDevId so the highlighted row follows the
     * selected device.
     */
    private void setDevChildGroupAdapter() {
        if (devChildGroupAdapter == null) {
            devChildGroupAdapter = new DevChildGroupAdapter(R.layout.item_dev_list, devChildGroupBeans);
            devListRclView.setLayoutManager(new LinearLayoutManager(DeviceStateActivity.this));
            devListRclView.setAdapter(devChildGroupAdapter);
            devChildGroupAdapter.setOnItemClickListener(devChildOnItemClickListener);
            devChildGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (view.getId() == R.id.collect_iv) {
                        // The row index goes through the presenter and comes back to setFocus,
                        // which uses it to find the same row in devChildGroupBeans.
                        mPresenter.updateFocus(devChildGroupBeans.get(position).getDeviceId(), position);
                    }
                }
            });
            devChildGroupAdapter.setEmptyView(R.layout.layout_noattention, devListRclView);
        } else {
            if (selectPosition == 0) {
                devChildGroupAdapter.setEmptyView(R.layout.layout_noattention, devListRclView);
            } else {
                devChildGroupAdapter.setEmptyView(R.layout.layout_empty, devListRclView);
            }
            devChildGroupAdapter.setSelectDevId(selectDevId);
            devChildGroupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads everything for selectDevId. The socket subscription goes first, then three presenter
     * requests answered by setOpenLineBean, setDevDJBean and setGudingBean. The GuDing rows are
     * rebuilt in a fixed order because setGudingAdapter opens devSMBeans for row 0 and devTZBeans
     * for any other row.
     */
    private void getDevData() {
        initWebSocket(selectDevId);
        mPresenter.getOpenLineData(selectDevId);
        mPresenter.getDianJiData(selectDevId);
        mPresenter.getGuDingData(selectDevId);
        // Clearing first keeps the list at exactly two rows however many times the device changes.
        devGuDingBeans.clear();
        DevGuDingBean.UseBean bean8 = new DevGuDingBean.UseBean();
        bean8.setName("使用说明及保养手册");
        DevGuDingBean.UseBean bean9 = new DevGuDingBean.UseBean();
        bean9.setName("电气图纸");

        devGuDingBeans.add(bean8);
        devGuDingBeans.add(bean9);
        setGudingAdapter();
    }

    /**
     * 切换设备的最短间隔（毫秒）
     */
    private long lastClickTime = 0;
    /**
     * Minimum milliseconds between previous/next switches, measured from lastClickTime. A press at
     * 5000 after one at 4400 gives 600, which is below 1000, so only the toast shows.
     */
    private int FAST_CLICK_DELAY_TIME = 1000;

    /**
     * Row taps are not throttled. The id and title are set before getDevData so the subscriptions
     * and requests use the new device; the device panel is then hidden.
     */
    BaseQuickAdapter.OnItemClickListener devChildOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            devChildGroupAdapter.setSelectDevId(devChildGroupBeans.get(position).getDeviceId());
            selectDevId = devChildGroupBeans.get(position).getDeviceId();
            timeTv.setText(devChildGroupBeans.get(position).getDevice());
            getDevData();

            if (devListLv.getVisibility() == View.VISIBLE) {
                devListLv.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Created on the main thread as a field, so it runs there. It takes socket payloads as what 0
     * for class_real and what 1 for device_temper. While isShow is false, after the full-screen
     * chart opens, messages are dropped until onResume.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!isShow) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // The class_real string is parsed as a JSON array. A null parse keeps the
                    // current list and menu. An empty array clears devBanCiList but leaves
                    // devModel and the menu as they were; only the first entry fills the menu.
                    List<DeviceHeadBean.ListBeanX> deviceHeadBeans = GsonBinder.toList(msg.obj.toString(), DeviceHeadBean.ListBeanX.class);
                    if (deviceHeadBeans == null) {
                        return;
                    }
                    devBanCiList.clear();
                    if (deviceHeadBeans.size() > 0) {
                        devBanCiList.addAll(deviceHeadBeans);
                        DeviceHeadBean.ListBeanX listBeanX = devBanCiList.get(0);
                        setHeadMenuData(listBeanX);
                    }
                    break;
                case 1:
                    List<DevStateDJBean.ListBean> listBeans = GsonBinder.toList(msg.obj.toString(), DevStateDJBean.ListBean.class);
                    // A null or empty list keeps the temperatures on screen. Each key_name is
                    // given its machine name and a dash: machine "M1" with key "T" becomes "M1-T".
                    // Each message parses fresh objects, so the prefix is never added twice.
                    if (listBeans == null || listBeans.isEmpty()) {
                        return;
                    }
                    if (listBeans.get(0) != null) {
                        tempers.clear();
                        for (DevStateDJBean.ListBean bean : listBeans) {
                            for (DevStateDJBean.ListBean.MachiVariableBean machiVariableBean : bean.getMachiVariable()) {
                                machiVariableBean.setKey_name(bean.getMachinerName() + "-" + machiVariableBean.getKey_name());
                            }
                            tempers.addAll(bean.getMachiVariable());
                        }
                        setTemperAdapter();
                    }
                    break;
            }
        }
    };

    private boolean isShow = true;

    /**
     * With a live client it first clears devModel and tempers and refreshes both grids, so the old
     * device's values leave the screen. It then sends the two subscriptions for queryId, each
     * carrying the token and a path. Any exception from send is caught and only printed, so that
     * subscription is not sent.
     */
    private void initWebSocket(String queryId) {
        if (socket != null) {
            devModel.clear();
            tempers.clear();
            if (menuAdapter != null)
                menuAdapter.notifyDataSetChanged();
            if (deviceTemperAdatper != null)
                deviceTemperAdatper.notifyDataSetChanged();
            try {
                Map<String, String> map = new HashMap<>();
                map.put("token", AppConstant.Token);
                map.put("path", "newClassReal");
                map.put("deviceId", queryId);
                socket.send(GsonBinder.toJsonStr(map));

                Map<String, String> map1 = new HashMap<>();
                map1.put("token", AppConstant.Token);
                map1.put("path", "deviceTemper");
                map1.put("deviceId", queryId);
                socket.send(GsonBinder.toJsonStr(map1));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // On first use the two subscriptions are sent from onOpen, because sending before the
            // handshake completes would fail; they read selectDevId, so the device chosen while
            // the handshake runs is the one subscribed.
            socket = new WebSocketClient(URI.create(com.pelterio.ksgj.base.Api.wsUrl("websocket"))) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    Map<String, String> map = new HashMap<>();
                    map.put("token", AppConstant.Token);
                    map.put("path", "newClassReal");
                    map.put("deviceId", selectDevId);
                    socket.send(GsonBinder.toJsonStr(map));

                    Map<String, String> map1 = new HashMap<>();
                    map1.put("token", AppConstant.Token);
                    map1.put("path", "deviceTemper");
                    map1.put("deviceId", selectDevId);
                    socket.send(GsonBinder.toJsonStr(map1));
                }

                @Override
                public void onMessage(String message) {
                    try {
                        Log.v("socket返回", message);
                        JSONObject resultObj = new JSONObject(message);
                        if (resultObj.has("class_real")) {
                            Message msg = new Message();
                            msg.what = 0;
                            // getString returns the value as text even when it is an array; the
                            // handler parses that text into a list.
                            msg.obj = resultObj.getString("class_real");
                            handler.sendMessage(msg);
                        } else if (resultObj.has("device_temper")) {
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = resultObj.getString("device_temper");
                            handler.sendMessage(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    // Any close clears the field, so the next getDevData builds a new client.
                    if (remote) {
                        Log.e("aaaa", "服务器断开链接了");
                        socket = null;
                    } else {
                        Log.e("aaaa", "客户端断开链接了");
                        socket = null;
                    }
                }

                @Override
                public void onError(Exception ex) {
                    Log.e("aaaa", "错误" + ex.getMessage());
                }
            };
            try {
                // connect returns at once; the handshake runs on the client's own thread and
                // onOpen sends the subscriptions when it completes.
                socket.connect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The first call makes a group tap set selectPosition, show the device panel and refill
     * devChildGroupBeans from that group. It then preselects the first group that has devices.
     * Later calls only refresh.
     */
    private void setDevGroupAdapter() {
        if (deviceGroupAdapter == null) {
            deviceGroupAdapter = new DeviceGroupAdapter(R.layout.item_device_parent_type, devGroupBeans);
            devTypeRclView.setLayoutManager(new LinearLayoutManager(DeviceStateActivity.this));
            devTypeRclView.setAdapter(deviceGroupAdapter);
            deviceGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    selectPosition = position;
                    deviceGroupAdapter.setSelectPosition(position);
                    if (devListLv.getVisibility() == View.GONE) {
                        devListLv.setVisibility(View.VISIBLE);
                    }
                    devChildGroupBeans.clear();
                    devChildGroupBeans.addAll(devGroupBeans.get(position).getGroupList());
                    setDevChildGroupAdapter();
                }
            });

            // 默认选中第一个有设备的分组
            for (int i = 0; i < devGroupBeans.size(); ) {
                if (devGroupBeans.get(i).getGroupList().size() > 0) {
                    selectPosition = i;
                    deviceGroupAdapter.setSelectPosition(i);
                    devChildGroupBeans.clear();
                    devChildGroupBeans.addAll(devGroupBeans.get(i).getGroupList());
                    setDevChildGroupAdapter();
                    break;
                }
                i++;
            }

        } else {
            deviceGroupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * These lists are only changed in place with clear and addAll, then their adapters are
     * notified.
     */
    private List<DevGroupBean.ListBean> devGroupBeans = new ArrayList<>();
    private List<DevGroupBean.ListBean.GroupListBean> devChildGroupBeans = new ArrayList<>();
    private List<DevGuDingBean.UseBean> devGuDingBeans = new ArrayList<>();
    /**
     * Documents behind the first GuDing row; devTZBeans below holds those behind the second.
     */
    private List<DevGuDingBean.UseBean> devSMBeans = new ArrayList<>();
    private List<DevGuDingBean.UseBean> devTZBeans = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_device_state;
    }

    @Override
    protected void refreData() {
    }

    @Override
    protected void loadMore() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    protected String getTitleStr() {
        // Uses the "title" extra when the intent has extras, otherwise the default title.
        return getIntent().getExtras() == null ? "设备实况" : getIntent().getExtras().getString("title");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (socket != null) {
            try {
                // closeBlocking waits for the close handshake to finish, so onClose normally runs
                // before the field is cleared below.
                socket.closeBlocking();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (socket != null) {
            socket = null;
        }
    }

    /**
     * Presenter callback for getDevGroup. The children are first taken from the group at
     * selectPosition, 0 at start. On its first run setDevGroupAdapter may move the selection to
     * the first non-empty group and build the child adapter. The call after it then only sets the
     * empty view and refreshes.
     */
    public void setDevGroupBean(DevGroupBean devGroupBean) {
        devGroupBeans.clear();
        devGroupBeans.addAll(devGroupBean.getList());
        if (devGroupBeans != null && devGroupBeans.size() > 0) {
            devChildGroupBeans.clear();
            devChildGroupBeans.addAll(devGroupBeans.get(selectPosition).getGroupList());
        }
        setDevGroupAdapter();
        setDevChildGroupAdapter();
    }

    @OnClick({R.id.select_left_lv, R.id.select_right_lv, R.id.left_time_tv, R.id.open_time_tv, R.id.right_time_tv, R.id.iv_full, R.id.time_lv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_full:
                // Sends the token, all chart titles, the current position and the device name as
                // one JSON string under "webdata". isShow is then cleared so socket updates stop
                // touching the hidden screen.
                Map<String, Object> webMap = new HashMap<>();
                webMap.put("token", AppConstant.Token);
                webMap.put("data", newLineTitles);
                webMap.put("position", devShiftSelectPosition);
                webMap.put("deviceName", timeTv.getText().toString().trim());
                Bundle bundle = new Bundle();
                bundle.putString("webdata", GsonBinder.toJsonStr(webMap));

                RxActivityTool.skipActivity(DeviceStateActivity.this, WebFullScreenActivity.class, bundle);
                isShow = false;
                break;
            case R.id.left_time_tv:
                // The arrows step through newLineTitles within bounds. With 3 titles at position
                // 2, right only toasts. With no titles, right also toasts because 0 >= -1.
                if (devShiftSelectPosition <= 0) {
                    RxToast.showToast("前面没有了...");
                    return;
                }
                devShiftSelectPosition = devShiftSelectPosition - 1;
                setShiftTimeSelect(devShiftSelectPosition);
                break;
            case R.id.right_time_tv:
                if (devShiftSelectPosition >= newLineTitles.size() - 1) {
                    RxToast.showToast("后面没有了...");
                    return;
                }
                devShiftSelectPosition = devShiftSelectPosition + 1;
                setShiftTimeSelect(devShiftSelectPosition);
                break;
            case R.id.open_time_tv:
                showBanCiSelect();
                break;
            case R.id.select_left_lv:
                // Throttled step to the previous device in the current group. lastClickTime is
                // updated even when nothing moves (first item, or selectDevId not in the group),
                // so a toast-only press also starts the one-second wait.
                if ((System.currentTimeMillis() - lastClickTime) >= FAST_CLICK_DELAY_TIME) {
                    for (int i = 0; i < devChildGroupBeans.size(); i++) {
                        if (selectDevId.equals(devChildGroupBeans.get(i).getDeviceId())) {
                            if (i > 0) {
                                // --i changes i before the lookup so the title on the next line
                                // comes from the same row. The loop breaks right after, so the
                                // changed index never affects iteration.
                                selectDevId = devChildGroupBeans.get(--i).getDeviceId();
                                timeTv.setText(devChildGroupBeans.get(i).getDevice());
                                setDevChildGroupAdapter();
                                getDevData();
                            } else {
                                RxToast.showToast("已经是本组第一个");
                            }
                            break;
                        }
                    }
                    lastClickTime = System.currentTimeMillis();
                } else {
                    RxToast.showToast("切换太快了，慢一点");
                }
                break;
            case R.id.select_right_lv:
                if ((System.currentTimeMillis() - lastClickTime) >= FAST_CLICK_DELAY_TIME) {
                    for (int i = 0; i < devChildGroupBeans.size(); i++) {
                        if (selectDevId.equals(devChildGroupBeans.get(i).getDeviceId())) {
                            if (i < devChildGroupBeans.size() - 1) {
                                // ++i works the same way as in the left case, moving to the next
                                // row within the bounds checked above.
                                selectDevId = devChildGroupBeans.get(++i).getDeviceId();
                                timeTv.setText(devChildGroupBeans.get(i).getDevice());
                                setDevChildGroupAdapter();
                                getDevData();
                            } else {
                                RxToast.showToast("已经是本组最后一个");
                            }
                            break;
                        }
                    }
                    lastClickTime = System.currentTimeMillis();
                } else {
                    RxToast.showToast("切换太快了，慢一点");
                }
                break;
        }
    }

    /**
     * The popup is built and anchored to openTimeTv on the first call and shown again on later
     * calls. Its list reads newLineTitles, so it shows the titles from the latest DianJi data.
     */
    private void showBanCiSelect() {
        DevShiftSelectNewAdapter adapter = new DevShiftSelectNewAdapter(this, newLineTitles);
        if (qmuiPopup == null) {
            qmuiPopup = QMUIPopups.listPopup(this,
                    QMUIDisplayHelper.dp2px(DeviceStateActivity.this, 230),
                    QMUIDisplayHelper.dp2px(DeviceStateActivity.this, 200),
                    adapter,
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // Storing the index keeps the arrow buttons stepping from the entry
                            // picked in the popup.
                            devShiftSelectPosition = i;
                            adapter.setSelectPosition(i);

                            setShiftTimeSelect(i);
                            qmuiPopup.dismiss();
                        }
                    })
                    .arrow(false)
                    .bgColorAttr(R.attr.popups_selector_bg)
                    .dismissIfOutsideTouch(true)
                    .skinManager(QMUISkinManager.defaultInstance(this))
                    .shadow(true)
                    .borderWidth(0)
                    .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
            qmuiPopup.show(openTimeTv);
        } else {
            qmuiPopup.show(openTimeTv);
        }
    }

    /**
     * Callers keep position inside newLineTitles. The label updates at once, and the chart data
     * comes back through setWebData.
     */
    private void setShiftTimeSelect(int position) {
        openTimeTv.setText(newLineTitles.get(position).getName());
        mPresenter.getThreeWebData(startTime, endTime, newLineTitles.get(position).getVariableId(), newLineTitles.get(position).getVariable_type());
    }

    private int devShiftSelectPosition = 0;

    /**
     * Filled by setHeadData and by socket class_real messages; only its first entry drives the
     * menu.
     */
    List<DeviceHeadBean.ListBeanX> devBanCiList = new ArrayList<>();

    /**
     * Presenter callback; a null bean is ignored. An empty list clears devBanCiList but leaves the
     * menu showing earlier values.
     */
    public void setHeadData(DeviceHeadBean headData) {
        if (headData == null) {
            return;
        }
        devBanCiList.clear();
        if (headData.getList().size() > 0) {
            devBanCiList.addAll(headData.getList());
            DeviceHeadBean.ListBeanX listBeanX = devBanCiList.get(0);
            SetDianJiTime setDianJiTime = new SetDianJiTime();
            setDianJiTime.setStartTime(listBeanX.getStart_time());
            setDianJiTime.setEndTime(listBeanX.getEnd_time());
            setHeadMenuData(listBeanX);
        }
    }

    /**
     * Replaces the menu items with the given entry's list and refreshes the grid.
     */
    private void setHeadMenuData(DeviceHeadBean.ListBeanX listBeanX) {
        devModel.clear();
        devModel.addAll(listBeanX.getList());
        setMenuAdapter();
    }

    private List<MenuBean> devModel = new ArrayList<>();

    private void setMenuAdapter() {
        if (menuAdapter == null) {
            menuAdapter = new MenuAdapter(R.layout.item_menu, devModel);
            menuRclView.setLayoutManager(new GridLayoutManager(DeviceStateActivity.this, 2));
            menuRclView.setAdapter(menuAdapter);
            menuRclView.setHasFixedSize(true);
            menuRclView.setNestedScrollingEnabled(false);
        } else {
            menuAdapter.notifyDataSetChanged();
        }
    }

    private List<OpenLineBean.ListBean> openLineBeans = new ArrayList<>();

    /**
     * Presenter callback for getOpenLineData; a null bean keeps the current rows. The adapter is
     * built on first data, afterwards only refreshed.
     */
    public void setOpenLineBean(OpenLineBean openLineBean) {
        if (openLineBean == null) {
            return;
        }
        openLineBeans.clear();
        openLineBeans.addAll(openLineBean.getList());
        if (openLineAdapter != null) {
            openLineAdapter.notifyDataSetChanged();
        } else {
            openLineAdapter = new OpenLineAdapter(R.layout.item_open_ling, openLineBeans);
            timeSpaceRclView.setLayoutManager(new LinearLayoutManager(DeviceStateActivity.this));
            timeSpaceRclView.setAdapter(openLineAdapter);
        }
    }

    private List<DevStateDJBean.ListBean> devStateDjBeans = new ArrayList<>();
    private List<DevStateDJBean.ListBean.MachiVariableBean> tempers = new ArrayList<>();

    /**
     * Builds one title per variable of each machine, named machine-key with its variable id and
     * type. Machines A with x and y and B with z give A-x, A-y, B-z. The first title's chart is
     * then requested; with none, the label and chart keep what they showed.
     */
    public void setDevDJBean(DevStateDJBean devDJBean) {
        // devShiftSelectPosition is reset here so the arrow buttons count from the first entry,
        // which is the one drawn below.
        newLineTitles.clear();
        devShiftSelectPosition = 0;
        for (DevStateDJBean.ListBean bean : devDJBean.getList()) {
            for (DevStateDJBean.ListBean.MachiVariableBean machiVariableBean : bean.getMachiVariable()) {
                DeviceStateLineTitleBean temp = new DeviceStateLineTitleBean();
                temp.setName(bean.getMachinerName() + "-" + machiVariableBean.getKey_name());
                temp.setVariableId(machiVariableBean.getVariableId());
                temp.setVariable_type(machiVariableBean.getVariable_type());
                newLineTitles.add(temp);
            }
        }

        if (newLineTitles.size() != 0) {
            openTimeTv.setText(newLineTitles.get(0).getName());
            mPresenter.getThreeWebData(startTime, endTime, newLineTitles.get(0).getVariableId(), newLineTitles.get(0).getVariable_type());
        }
    }

    /**
     * Presenter callback after updateFocus, with the row index sent then. Focus "1" means the
     * device is followed, so this call unfollows it: it drops the device from group 0 by id and
     * rewrites group 0's count as text.
     */
    @Override
    public void setFocus(int position) {
        if (devChildGroupBeans.get(position).getFocus().equals("1")) {
            for (DevGroupBean.ListBean.GroupListBean groupListBean : devGroupBeans.get(0).getGroupList()) {
                if (groupListBean.getDeviceId().equals(devChildGroupBeans.get(position).getDeviceId())) {
                    devGroupBeans.get(0).getGroupList().remove(groupListBean);
                    break;
                }
            }
            devGroupBeans.get(0).setGroupNumber(devGroupBeans.get(0).getGroupList().size() + "");
            deviceGroupAdapter.notifyDataSetChanged();
            // Viewing group 0, the device's entry in its other group is found by id and set to
            // "0", and the row leaves the visible list. The inner break ends the scan of one group
            // and the flag ends the outer loop.
            if (selectPosition == 0) {
                boolean bbbs = false;
                for (DevGroupBean.ListBean listBean : devGroupBeans) {
                    for (DevGroupBean.ListBean.GroupListBean groupListBean : listBean.getGroupList()) {
                        if (groupListBean.getDeviceId().equals(devChildGroupBeans.get(position).getDeviceId())) {
                            bbbs = true;
                            groupListBean.setFocus("0");
                            break;
                        }
                    }
                    if (bbbs) {
                        break;
                    }
                }
                devChildGroupBeans.remove(devChildGroupBeans.get(position));
            } else {
                // In any other group the row stays and only its flag changes; group 0 has already
                // lost the device above.
                devChildGroupBeans.get(position).setFocus("0");
            }
            devChildGroupAdapter.notifyDataSetChanged();
        } else {
            // Following: the flag becomes "1" and, unless group 0 is being viewed, the same object
            // is appended to group 0 and its count is updated.
            devChildGroupBeans.get(position).setFocus("1");
            if (selectPosition != 0) {
                devGroupBeans.get(0).getGroupList().add(devChildGroupBeans.get(position));
                devGroupBeans.get(0).setGroupNumber(devGroupBeans.get(0).getGroupList().size() + "");
                deviceGroupAdapter.notifyDataSetChanged();
            }
            devChildGroupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setWebData(String webData) {
        web_view.renderChart("http://h5.monitor.example/#/timeOneLine", webData);
    }

    /**
     * Presenter callback for getGuDingData. It refills the two document lists that the GuDing rows
     * open and writes the bean's values into the seven text fields.
     */
    @Override
    public void setGudingBean(DevGuDingBean devGuDingBean) {
        devSMBeans.clear();
        devTZBeans.clear();
        devSMBeans.addAll(devGuDingBean.getUse());
        devTZBeans.addAll(devGuDingBean.getDraw());

        tv_ccrq.setText(devGuDingBean.getRelease_date());
        tv_tcrq.setText(devGuDingBean.getPro_date());
        tv_eddl.setText(devGuDingBean.getRated_current());
        tv_eddy.setText(devGuDingBean.getRated_voltage());
        tv_edgl.setText(devGuDingBean.getRated_power());
        tv_wxcc.setText(devGuDingBean.getMeasure());
        tv_sbzl.setText(devGuDingBean.getWeight());
    }

    /**
     * A row tap opens DevicePDFActivity with the row's name as title and, as JSON, devSMBeans for
     * row 0 or devTZBeans for any other row.
     */
    private void setGudingAdapter() {
        if (deviceGuDingAdapter == null) {
            deviceGuDingAdapter = new DeviceGuDingAdapter(R.layout.item_dev_guding, devGuDingBeans);
            rv_guding.setLayoutManager(new LinearLayoutManager(DeviceStateActivity.this));
            rv_guding.setAdapter(deviceGuDingAdapter);
            rv_guding.setHasFixedSize(true);
            rv_guding.setNestedScrollingEnabled(false);
            deviceGuDingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", devGuDingBeans.get(position).getName());
                    if (position == 0) {
                        bundle.putString("data", GsonBinder.toJsonStr(devSMBeans));
                    } else {
                        bundle.putString("data", GsonBinder.toJsonStr(devTZBeans));
                    }
                    RxActivityTool.skipActivity(DeviceStateActivity.this, DevicePDFActivity.class, bundle);
                }
            });
        } else {
            deviceGuDingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clearing the full-screen block lets socket updates reach the screen again after returning
     * from the chart.
     */
    @Override
    public void onResume() {
        isShow = true;
        super.onResume();
    }
}
