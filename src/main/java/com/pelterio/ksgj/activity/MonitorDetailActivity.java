/*
 * Shows one camera's live stream with the EZOpenSDK player and lets the user take snapshots and
 * record local video, listing the saved files under the view. The camera record comes from the
 * launching intent, and init fills the camera fields before initPlayer creates the player, wires
 * the surface and tap handlers, and does the first folder scan. Player events reach mHandler on
 * the main thread and drive isPlaying, which snap and recordVideo require before they act. Each
 * snapshot, recording stop or delete runs simpleScanning and then notifyMediaAdapter, which
 * rebuilds the shared mediaVos list and refreshes the grid.
 */
package com.pelterio.ksgj.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.siberiadante.customdialoglib.CustomDialog;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.MediaScanner;
import com.videogo.util.Utils;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxFileTool;
import com.vondear.rxtool.RxImageTool;
import com.vondear.rxtool.RxPermissionsTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.adapter.MonitorAdapter;
import com.pelterio.ksgj.base.AppConstant;
import com.pelterio.ksgj.base.BaseMvpActivity;
import com.pelterio.ksgj.base.MyApplication;
import com.pelterio.ksgj.bean.MediaBean;
import com.pelterio.ksgj.bean.MonitorTypeBean;
import com.pelterio.ksgj.contract.MonitorDetailActivityContract;
import com.pelterio.ksgj.presenter.MonitorDetailActivityPresenter;
import com.pelterio.ksgj.util.MyTimer;
import com.pelterio.ksgj.util.MyUtilJava;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MonitorDetailActivity extends BaseMvpActivity<MonitorDetailActivityPresenter> implements MonitorDetailActivityContract.View {

    /**
     * Starts as the SurfaceView's holder, is replaced in surfaceCreated and becomes null in
     * surfaceDestroyed.
     */
    private SurfaceHolder mHolder;
    /**
     * 播放器对象
     */
    private EZPlayer player;

    /**
     * Camera record taken from the "data" extra; its serial and channel number build the player
     * and the folder that holds this camera's media.
     */
    private MonitorTypeBean.ListBean.MonitorListBean data;
    /**
     * Set true only by the handler's 102 branch, and set false by the 103 branch, a surface tap or
     * stopPlay; snap and recordVideo do nothing while it is false.
     */
    private boolean isPlaying;
    /**
     * Read with a default of 0 and only passed on to the full-screen activity.
     */
    private int postion;
    /**
     * Cached in init so the recording-stop and quality paths can build paths and SDK calls without
     * re-reading data.
     */
    private String deviceSerial;
    /**
     * Parsed from the channel string in init, so a channel that is not an integer throws
     * NumberFormatException before the player is created.
     */
    private int camerNo;
    /**
     * Set only by toFullScreeen and tohalfScrreen; onBackPressed reads it to decide between
     * leaving full screen and closing.
     */
    private boolean isFullScreen;

    @Override
    public MonitorDetailActivityPresenter initPresenter() {
        return new MonitorDetailActivityPresenter();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_monitordetail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // getExtras() must return a bundle holding a Serializable MonitorListBean under "data";
        // the cast and the calls on data below assume both.
        data = (MonitorTypeBean.ListBean.MonitorListBean) getIntent().getExtras().getSerializable("data");
        postion = getIntent().getIntExtra("postion", 0);
        /*
         * 添加 读SD卡内容权限   ,否在截图没法保存至本地
         * */
        RxPermissionsTool.with(this)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .initPermission();
        // The camera fields must be set before initPlayer, which reads data to create the player
        // and locate the media folder.
        deviceSerial = data.getDevice_serial();
        camerNo = Integer.parseInt(data.getChannel_no());
        title_tv.setText(data.getTitle());
        initPlayer();

        //读取本地保存的封面路径
        String path = RxSPTool.getString(this, data.getTitle() + data.getDevice_serial() + data.getChannel_no());
        // 监控 封面 图片访问
        if (RxDataTool.isEmpty(path)) {
            Glide.with(this).load(data.getPic_url()).into(coverIv);
        } else {
            // A saved cover path holding "http" is loaded as a URL and any other saved value as a
            // local file; with nothing saved, the record's pic_url is used.
            if (path.contains("http")) {
                Glide.with(this).load(path).into(coverIv);
            } else {
                File file = RxFileTool.getFileByPath(path);
                Glide.with(this).load(file).into(coverIv);
            }
        }
    }

    @Override
    protected void refreData() {

    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected String getTitleStr() {
        // Reads the same extra again and assigns data, so the title does not depend on init having
        // already set the field.
        data = (MonitorTypeBean.ListBean.MonitorListBean) getIntent().getExtras().getSerializable("data");
        return data.getTitle();
    }

    @BindView(R.id.iv_record)
    ImageView iv_record;
    @BindView(R.id.tv_record)
    TextView tv_record;

    @BindView(R.id.rv_old)
    RecyclerView rv_old;
    private MonitorAdapter adapterMedia;
    /**
     * The one list the grid shows; simpleScanning rebuilds it in place and notifyMediaAdapter
     * prunes it, so it must stay the same instance the adapter was built with.
     */
    private ArrayList<MediaBean> mediaVos = new ArrayList<>();

    /**
     * Walks a folder tree and fills mediaVos with every mp4 or png file it finds; if file.list()
     * returns null the method returns with the list already cleared, so a missing folder shows an
     * empty grid.
     */
    public void simpleScanning(File file) {
        // Recursive calls also clear the list, so entries found in a parent before a subfolder are
        // kept aside and put back in front once that subfolder has been scanned.
        mediaVos.clear();
        // Group 1 is the text before the only dot and group 2 the text after it, so "a.png" gives
        // "a" and "png", while "a.b.png" or a name with no dot does not match and is skipped.
        Pattern patternType = Pattern.compile("([^\\.]*)\\.([^\\.]*)");
        Matcher matcherType;
        String[] picturelist = file.list();
        if (picturelist == null)
            return;
        for (String pictureName : picturelist) {
            File pictureFile = new File(file, pictureName);
            if (pictureFile.isDirectory()) {
                // Trace: x.png, then folder sub holding y.mp4, then z.png gives [x]; the call into
                // sub clears and fills [y]; addAll at 0 gives [x, y]; z then gives [x, y, z].
                ArrayList<MediaBean> found = new ArrayList<>(mediaVos);
                simpleScanning(pictureFile);
                mediaVos.addAll(0, found);
            } else if ((matcherType = patternType.matcher(pictureName)).matches()) {
                String fileName = matcherType.group(1);
                String fileExtension = matcherType.group(2);
                String filePath = pictureFile.getAbsolutePath();
                // The extension test is case-sensitive, so "PNG" or "MP4" files are not listed.
                if (fileExtension.equals("mp4") || fileExtension.equals("png")) {
                    MediaBean mediaBean = new MediaBean();
                    mediaBean.setFileName(fileName);
                    mediaBean.setFileExtension(fileExtension);
                    mediaBean.setFilePath(filePath);
                    mediaVos.add(mediaBean);
                }
            }
        }
    }


    /**
     * Full screen hands the same camera record and position to MonitorFullScreenActivity; the
     * other two buttons capture from the running player here.
     */
    @OnClick({R.id.ll_photo, R.id.ll_video, R.id.ll_full})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_full:
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                bundle.putSerializable("postion", postion);
                RxActivityTool.skipActivity(MonitorDetailActivity.this, MonitorFullScreenActivity.class, bundle);
                break;
            case R.id.ll_photo:
                snap();
                break;
            case R.id.ll_video:
                recordVideo();
                break;
        }
    }

    /**
     * Drops entries whose file no longer exists, then creates the grid adapter on the first call
     * and only refreshes it on later calls.
     */
    private void notifyMediaAdapter() {
        for (int i = 0; i < mediaVos.size(); i++) {
            try {
                File file = RxFileTool.getFileByPath(mediaVos.get(i).getFilePath());
                if (!file.exists()) {
                    mediaVos.remove(i);
                    // Stepping the index back after a removal keeps the element that shifted into
                    // slot i from being skipped.
                    i--;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (adapterMedia == null) {
            // The adapter is built on mediaVos itself, so later calls depend on it still holding
            // this list when notifyDataSetChanged runs.
            adapterMedia = new MonitorAdapter(R.layout.item_monitor_old, mediaVos);
            rv_old.setLayoutManager(new GridLayoutManager(this, 2));
            rv_old.setAdapter(adapterMedia);
            //点击查看
            adapterMedia.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                private SurfaceView surfaceView;

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Clicking either the image view or the surface view dismisses the dialog.
                    CustomDialog customDialog = new CustomDialog(MonitorDetailActivity.this,
                            R.layout.layout_larg_pic,
                            new int[]{R.id.img_iv, R.id.surface_view});
                    customDialog.show();

                    customDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
                        @Override
                        public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                            dialog.dismiss();
                        }
                    });

                    List<View> views = customDialog.getViews();

                    // Placeholder views keep both variables non-null if the dialog's views lack
                    // either id.
                    ImageView imageView = new ImageView(MonitorDetailActivity.this);
                    surfaceView = new SurfaceView(MonitorDetailActivity.this);
                    for (View view1 : views) {
                        if (view1.getId() == R.id.img_iv) {
                            imageView = (ImageView) view1;
                            continue;
                        }
                        if (view1.getId() == R.id.surface_view) {
                            surfaceView = (SurfaceView) view1;
                            continue;
                        }
                    }
                    // An mp4 entry plays in the dialog's SurfaceView; any other entry, here a png,
                    // loads into the ImageView through Glide.
                    if (mediaVos.get(position).getFileExtension().equals("mp4")) {
                        surfaceView.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.GONE);
                        final MediaPlayer mediaPlayer = new MediaPlayer();
                        // Releasing on dismiss frees the player when the dialog is closed before
                        // playback ends.
                        customDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                mediaPlayer.release();
                            }
                        });
                        try {
                            //设置播放的文件: mp3或mp4
                            mediaPlayer.setDataSource(mediaVos.get(position).getFilePath());
                            //开始准备播放
                            mediaPlayer.prepare();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer player) {
                                    //使MediaPlayer在当前的surfaceView中进行播放
                                    mediaPlayer.setDisplay(surfaceView.getHolder());
                                    //开始播放
                                    player.start();
                                }
                            });

                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    if (mp != null) {
                                        // The player is released when playback completes;
                                        // dismissing the dialog early releases it via the dismiss listener.
                                        mp.release();
                                    }
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A file that cannot be opened or prepared releases the player at
                            // once; the dialog stays open with an empty surface.
                            mediaPlayer.release();
                        }
                    } else {
                        surfaceView.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        //如果是图片
                        Glide.with(MonitorDetailActivity.this).load(mediaVos.get(position).getFilePath()).into(imageView);
                    }
                }
            });
            //长按删除
            adapterMedia.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    // Builds a small delete popup centred over the long-pressed cell; returning
                    // true consumes the long press so no click follows it.
                    final PopupWindow pw = new PopupWindow(MonitorDetailActivity.this);
                    View contentView_ = LayoutInflater.from(MonitorDetailActivity.this).inflate(R.layout.view_delete, null, false);
                    // Measuring with 0, an unspecified spec, gives the popup content its natural
                    // size before it is shown, which the centring below needs.
                    contentView_.measure(0, 0);
                    int contentViewWidth = contentView_.getMeasuredWidth();
                    int contentViewHigth = contentView_.getMeasuredHeight();
                    pw.setContentView(contentView_);
                    pw.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    pw.setTouchable(true);
                    pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    pw.setOutsideTouchable(true);
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);//记录坐标
                    contentView_.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deletes the file, rescans this camera's folder from disk and
                            // refreshes the grid, so the list reflects what is actually left.
                            RxFileTool.deleteFile(mediaVos.get(position).getFilePath());
                            simpleScanning(RxFileTool.getFileByPath(MyUtilJava.getBasePath(data.getDevice_serial() + Integer.parseInt(data.getChannel_no()))));
                            notifyMediaAdapter();
                            pw.dismiss();
                        }
                    });
                    // Centring example: a cell at x 100 of width 300 with a popup 120 wide gives
                    // 100 + 150 - 60 = 190, and y is worked out the same way with heights.
                    pw.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - contentViewWidth / 2, location[1] + view.getHeight() / 2 - contentViewHigth / 2); //设置layout在PopupWindow中显示的位置
                    return true;
                }
            });
            // An adapter-reported error triggers notifyMediaAdapter again, which drops entries
            // whose files have disappeared.
            adapterMedia.setUpdateMediasListener(new MonitorAdapter.UpdateMediasListener() {
                @Override
                public void updateMedias(List<String> mediaList) {
                }

                @Override
                public void onError() {
                    notifyMediaAdapter();
                }
            });
        }else{
            // Later calls only signal a change, since listeners were attached on the first call.
            adapterMedia.notifyDataSetChanged();
        }
    }

    /**
     * Created when a recording starts and stopped and set to null when it ends, so each recording
     * gets a new timer.
     */
    private MyTimer recordTimer;
    //录制计时
    private int mRecordSecond;
    /**
     * Tells recordVideo whether a tap starts or stops; stopRemotePlayBackRecord does not clear it,
     * so every caller flips it after the stop.
     */
    private boolean bIsRecording;

    /**
     * 录像
     */
    public void recordVideo() {
        // Recording needs live playback, storage and a player; the first tap starts a file at
        // MyUtilJava's record path and the next tap stops it.
        if (!isPlaying) {
            RxToast.info("请先点击播放开启监控");
            return;
        }
        if (bIsRecording) {
            stopRemotePlayBackRecord();
            bIsRecording = !bIsRecording;
        } else {
            if (!RxFileTool.isSDCardEnable()) {
                RxToast.info("请插入内存卡");
                return;
            }
            // Free space below 2 * 1024, in RxFileTool's units, refuses to start.
            if (RxFileTool.getSDCardAvailaleSize() < 2 * 1024) {
                RxToast.info("内存不足");
                return;
            }
            if (player != null) {
                RxToast.success("开始录制...");
                String filePath = MyUtilJava.getRecordVideoPath(data.getDevice_serial() + Integer.parseInt(data.getChannel_no()));
                // Only a true result from startLocalRecordWithFile sets the flag, swaps the button
                // to its stop state and starts the timer.
                if (player.startLocalRecordWithFile(filePath)) {
                    bIsRecording = !bIsRecording;
                    iv_record.setImageResource(R.mipmap.icon_video_stop);
                    tv_record.setText("停止");
                    handleStartRecordSuccess(filePath);
                } else {
                    // On failure the flag stays false, so handleRecordFail only reports the
                    // failure and skips the stop path.
                    handleRecordFail();
                }
            }
        }
    }

    /**
     * 停止本地录像
     */
    private void stopRemotePlayBackRecord() {
        // Expects an active recording: player and recordTimer must both be non-null, which holds
        // after handleStartRecordSuccess.
        iv_record.setImageResource(R.mipmap.icon_video_start);
        tv_record.setText("录像");
        player.stopLocalRecord();

        remoteplaybackRecordLy.setVisibility(View.GONE);
        recordTimer.stopTimer();
        recordTimer = null;
        MediaScanner mMediaScanner = new MediaScanner(MonitorDetailActivity.this);
        // The capture folder is passed to the media scanner with a "png" filter, then the camera
        // folder is rescanned so the new recording is listed.
        mMediaScanner.scanFile(MyUtilJava.getCapturePicPath(deviceSerial + camerNo), "png");

        simpleScanning(new File(MyUtilJava.getBasePath(deviceSerial + camerNo)));
        // The grid refresh is posted to the UI thread because this stop can be reached from
        // mHandler as well as from clicks and lifecycle callbacks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyMediaAdapter();
            }
        });

        RxToast.success("录制完成");
    }


    /**
     * 开启录像成功
     */
    private void handleStartRecordSuccess(String filePath) {

        // Shows the recording badge reset to 00:00 and clears the second counter before the timer
        // begins.
        remoteplaybackRecordLy.setVisibility(View.VISIBLE);
        remoteplaybackRecordTv.setText("00:00");
        mRecordSecond = 0;
        // A timer is created only when none exists; stopRemotePlayBackRecord nulls it, so the next
        // recording builds a fresh one.
        if (recordTimer == null) {
            recordTimer = new MyTimer("record");
            recordTimer.setOnTaskRun(new MyTimer.OnTaskRun() {

                @Override
                public void onTaskRun() {
                    mRecordSecond++;
                    int minute;
                    int second;
                    int recordSecond = mRecordSecond;
                    // Example: 3725 seconds gives 3725 % 3600 = 125, so minute 2 and second 5,
                    // shown as "02:05"; whole hours are dropped from the display.
                    minute = recordSecond % 3600 / 60;
                    second = recordSecond % 60;
                    final String timeStr = String.format("%02d:%02d", minute, second);
                    remoteplaybackRecordTv.setText("" + timeStr);
                }
            });
            // Ticks once every 1000 ms, each tick adding one second to the counter.
            recordTimer.startTimerPeriod(1000);
        }
    }

    @BindView(R.id.remoteplayback_record_iv)
    ImageView remoteplaybackRecordIv;
    @BindView(R.id.remoteplayback_record_tv)
    TextView remoteplaybackRecordTv;
    @BindView(R.id.remoteplayback_record_ly)
    LinearLayout remoteplaybackRecordLy;

    /**
     * 开启录像失败
     */
    private void handleRecordFail() {
        RxToast.info("录像失败");
        // Stops only if a recording is running; a failed start leaves the flag false, so only the
        // toast appears.
        if (bIsRecording) {
            stopRemotePlayBackRecord();
            bIsRecording = !bIsRecording;
        }
    }

    @BindView(R.id.error_tv)
    TextView errorTv;
    @BindView(R.id.cover_iv)
    ImageView coverIv;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.start_iv)
    ImageView startIv;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.surface_view)
    SurfaceView surfaceView;

    @Override
    public void onBackPressed() {
        // In full screen, back returns to portrait instead of closing the activity.
        if (isFullScreen) {
            tohalfScrreen();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 以下为全屏和半屏切换
     */

    /**
     * 切换到竖屏
     */
    private void tohalfScrreen() {
        toolbar.setVisibility(View.VISIBLE);
        //切换到竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The portrait surface height is fixed at 276 dp, converted to pixels for the layout
        // params.
        RelativeLayout.LayoutParams surfaceViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RxImageTool.dp2px(276));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        surfaceView.setLayoutParams(surfaceViewParams);
        bottomLl.setVisibility(View.VISIBLE);
        isFullScreen = false;
    }


    /**
     * 切换到横屏
     */
    private void toFullScreeen() {
        toolbar.setVisibility(View.GONE);
        //切换到横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The surface fills the whole parent with zero margins, and the window fullscreen flag
        // hides the status bar.
        RelativeLayout.LayoutParams surfaceViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        surfaceViewParams.setMargins(0, 0, 0, 0);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        surfaceView.setLayoutParams(surfaceViewParams);
        bottomLl.setVisibility(View.GONE);
        isFullScreen = true;
    }


    @Override
    public void onDestroy() {
        // The recording is stopped before the player is released, since stopping it calls
        // stopLocalRecord on that player.
        if (bIsRecording) {
            stopRemotePlayBackRecord();
            bIsRecording = !bIsRecording;
        }
        if (player != null) {
            player.stopRealPlay();
            player.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Leaving the screen ends any recording, so a file is never left recording while the
        // activity is paused.
        if (bIsRecording) {
            stopRemotePlayBackRecord();
            bIsRecording = !bIsRecording;
        }
        super.onPause();
    }


    /**
     * 初始化播放器
     */
    public void initPlayer() {
        /**
         * 初始化sdk
         */
        EZOpenSDK.initLib(MyApplication.getInstance(), AppConstant.APP_KEY);
        // The SDK is initialised and given the access token before a player is created, since
        // createPlayer goes through the same SDK instance.
        EZOpenSDK.getInstance().setAccessToken(AppConstant.VideoToken);
        player = EZOpenSDK.getInstance().createPlayer(data.getDevice_serial(), Integer.parseInt(data.getChannel_no()));
        // With no player the method returns early, so the play and stop taps are never wired and
        // the media grid is not loaded.
        if (player == null) {
            return;
        }
        /**
         * 设置handler 用于处理播放回调消息
         */
        player.setHandler(mHandler);
        /**
         * 设置播放显示控件
         */
        mHolder = surfaceView.getHolder();
        // Keeps the player's display surface in step with the SurfaceView's lifetime, detaching it
        // when the surface is destroyed.
        mHolder.addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (player != null) {
                    player.setSurfaceHold(holder);
                }
                mHolder = holder;
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (player != null) {
                    player.setSurfaceHold(null);
                }
                mHolder = null;
            }

        });
        // Hands over the current holder at once, since the surface may already exist before the
        // callback fires.
        player.setSurfaceHold(mHolder);
        coverIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap starts the stream and shows the progress bar; isPlaying stays false until
                // the handler reports success, so the stopPlay call that follows returns without
                // acting.
                if (!isPlaying) {
                    //开启播放
                    player.startRealPlay();
                    startIv.setVisibility(View.GONE);
                    progress.setVisibility(View.VISIBLE);
                    stopPlay();
                }
            }
        });

        startIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPlaying) {
                    //开启播放
                    player.startRealPlay();
                    startIv.setVisibility(View.GONE);
                    progress.setVisibility(View.VISIBLE);
                    stopPlay();
                }
            }
        });
        surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the video while it plays stops the stream and brings back the cover and
                // start icon.
                if (isPlaying) {
                    //停止播放
                    player.stopRealPlay();
                    startIv.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                    coverIv.setVisibility(View.VISIBLE);
                    isPlaying = !isPlaying;
                }
            }
        });

        simpleScanning(RxFileTool.getFileByPath(MyUtilJava.getBasePath(data.getDevice_serial() + Integer.parseInt(data.getChannel_no()))));
        notifyMediaAdapter();

    }

    /**
     * Does nothing unless playback is running; otherwise stops the stream, restores the cover and
     * start icon and clears the flag.
     */
    public void stopPlay() {
        if (isPlaying) {
            //停止播放
            player.stopRealPlay();
            startIv.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
            coverIv.setVisibility(View.VISIBLE);
            isPlaying = !isPlaying;
        }
    }


    /**
     * 截图并保存到本地
     */
    public void snap() {

        // A snapshot needs live playback, an available SD card and at least 2 * 1024 free, in
        // RxFileTool's units.
        if (!isPlaying) {
            RxToast.info("请先点击播放开启监控");
            return;
        }

        if (!RxFileTool.isSDCardEnable()) {
            RxToast.info("请插入内存卡");
            return;
        }

        if (RxFileTool.getSDCardAvailaleSize() < 2 * 1024) {
            RxToast.info("内存不足");
            return;
        }

        // The bitmap is saved as PNG under the capture path for this camera, then the folder is
        // rescanned and the grid refreshed to show it.
        Bitmap bitmap = player.capturePicture();
        RxImageTool.save(bitmap, MyUtilJava.getCapturePicPath(data.getDevice_serial() + data.getChannel_no()), Bitmap.CompressFormat.PNG);
        RxToast.success("截屏完成");
        simpleScanning(RxFileTool.getFileByPath(MyUtilJava.getBasePath(data.getDevice_serial() + Integer.parseInt(data.getChannel_no()))));
        notifyMediaAdapter();
    }

    /**
     * Created without a Looper, so it runs on the looper of the thread that builds the activity;
     * both the player and the quality thread post their results here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 设置清晰度成功
                case 105:
                    // The quality change succeeded, so the stream is restarted at the new level.
                    handleSetVedioModeSuccess();
                    break;
                case 106:
                    handleRecordFail();
                    break;
                // 播放成功
                case 102:
                    isPlaying = true;
                    if (errorTv != null) {
                        errorTv.setVisibility(View.GONE);
                    }
                    if (coverIv != null) {
                        coverIv.setVisibility(View.GONE);
                    }
                    progress.setVisibility(View.GONE);
                    break;
                // 播放失败
                case 103:
                    // Playback failed: msg.obj must be an ErrorInfo, and its code plus description
                    // are shown while the cover returns.
                    isPlaying = false;
                    // 获取错误码
                    ErrorInfo errorInfo = (ErrorInfo) msg.obj;
                    int errorCode = errorInfo.errorCode;
                    String moduleCode = errorInfo.moduleCode;
                    String err = errorInfo.description;
                    String sulution = errorInfo.sulution;
                    if (errorTv != null) {
                        errorTv.setVisibility(View.VISIBLE);
                        errorTv.setText(errorCode + err);
                    }
                    if (coverIv != null) {
                        coverIv.setVisibility(View.VISIBLE);
                    }
                    if (null != progress) {
                        progress.setVisibility(View.GONE);
                    }
                    break;
                // 播放时间
                case 134:
                    // Expects msg.obj as a colon-separated string; a missing part or a non-number
                    // is caught and printed, so it cannot end the handler.
                    try {
                        String str = (String) msg.obj;
                        String[] strs = str.split(":");
                        int hour = Integer.parseInt(strs[0]);
                        int min = Integer.parseInt(strs[1]);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 设置视频质量模式
     */
    private void setQualityMode(EZConstants.EZVideoLevel mode) {
        // Without a network the change is refused with a toast before any thread is started.
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            Utils.showToast(this, "设置失败，请检查您的网络");
            return;
        }
        if (player != null) {
            // The SDK call runs on a new thread so the UI thread does not wait for it; its outcome
            // returns to mHandler as 105 on success or 106 on a BaseException.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        EZOpenSDK.getInstance().setVideoLevel(deviceSerial, camerNo, mode.getVideoLevel());
                        Message msg = Message.obtain();
                        msg.what = 105;
                        mHandler.sendMessage(msg);
                    } catch (BaseException e) {
                        e.printStackTrace();
                        Message msg = Message.obtain();
                        msg.what = 106;
                        mHandler.sendMessage(msg);
                    }
                }
            };
            thread.start();
        }
    }

    /**
     * 设置视屏清晰度回调处理
     */
    private void handleSetVedioModeSuccess() {
        // When the stream is running it is stopped and the thread pauses 500 ms before the stream
        // is started again; otherwise it is just started.
        RxToast.info("切换成功");
        if (isPlaying) {
            player.stopRealPlay();
            SystemClock.sleep(500);
        }
        player.startRealPlay();
    }

    /**
     * 设置视屏清晰度回调处理
     */
    private void handleSetVedioModeFail(int errorCode) {
        // Only shows a toast; errorCode is not used.
        RxToast.info("切换失败");
    }


}
