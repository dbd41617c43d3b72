/*
 * Shows camera channels as rows, each with its own EZPlayer that streams live video onto that
 * row's SurfaceView. convert builds a MyCallBack for each layout position and stores it in
 * myCallBackMap. Tapping the cover or start icon begins playback, and tapping the surface stops
 * it. Messages from each player's Handler set isPlaying and the shared playPos, which holds the
 * position of the stream that last reported success, or -1. Outside code acts on all rows at once
 * through snap, stopRecordVideo, onPause, onDestory and updateCover.
 */
package com.pelterio.ksgj.adapter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxFileTool;
import com.vondear.rxtool.RxImageTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.base.AppConstant;
import com.pelterio.ksgj.bean.MonitorTypeBean;
import com.pelterio.ksgj.util.MyUtilJava;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonitorItemAdapter extends BaseQuickAdapter<MonitorTypeBean.ListBean.MonitorListBean, BaseViewHolder> {
    private int window = 1;
    /**
     * Maps each layout position to that row's callback. A rebind of the same position replaces the
     * entry, so there is at most one entry per position.
     */
    private Map<Integer, MyCallBack> myCallBackMap = new HashMap<>();
    /**
     * -1 means no row is known to be playing. Otherwise it is the layout position of the row whose
     * preview succeeded.
     */
    private int playPos = -1;

    public MonitorItemAdapter(int layoutResId, List<MonitorTypeBean.ListBean.MonitorListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonitorTypeBean.ListBean.MonitorListBean item) {
        // A row with no item or no focus flag gets no title, listeners or player.
        if (item == null || item.getFocus() == null) {
            return;
        }

        // Rows are never recycled, and getItemViewType returns the position, so each row keeps its
        // own surface and player. Rebinding the same position stops and releases the older player
        // before replacing its map entry.
        helper.setIsRecyclable(false);
        helper.setText(R.id.tv_item_name, item.getTitle());

        TextView errorTv = helper.getView(R.id.error_tv);
        ImageView coverIv = helper.getView(R.id.cover_iv);
        ImageView startIv = helper.getView(R.id.start_iv);
        ProgressBar progress = helper.getView(R.id.progress);
        ImageView iv_attention = helper.getView(R.id.iv_attention);

        helper.addOnClickListener(R.id.iv_attention);
        helper.addOnClickListener(R.id.ll_full);

        // A focus value of "1" marks the attention icon as selected. Any other value clears it.
        if(item.getFocus().equals("1")){
            iv_attention.setSelected(true);
        }else{
            iv_attention.setSelected(false);
        }
        Glide.with(mContext).load(item.getPic_url()).into(coverIv);
        helper.addOnClickListener(R.id.iv_monitor_detail);
        SurfaceView surfaceView = helper.getView(R.id.surface_view);

        // Without a video token, the row shows its title, cover and focus state but gets no player
        // and no map entry. Adapter-wide actions therefore skip that row, and recordVideo for its
        // position shows the prompt.
        if (TextUtils.isEmpty(AppConstant.VideoToken)) {
            return;
        }
        EZOpenSDK.getInstance().setAccessToken(AppConstant.VideoToken);
        // The token is set on the SDK singleton just before the player is created. channel_no is
        // parsed with Integer.parseInt, so non-numeric text throws during binding.
        EZPlayer ezPlayer = EZOpenSDK.getInstance().createPlayer(item.getDevice_serial(), Integer.parseInt(item.getChannel_no()));

        MyCallBack oldCallBack = myCallBackMap.get(helper.getLayoutPosition());
        if (oldCallBack != null) {
            oldCallBack.surfaceView.getHolder().removeCallback(oldCallBack);
            if (oldCallBack.player != null) {
                oldCallBack.player.stopRealPlay();
                oldCallBack.player.closeSound();
                oldCallBack.player.release();
            }
        }
        // The constructor wires the click listeners, handler and surface callback. Storing the new
        // callback under the layout position replaces the one released above.
        MyCallBack myCallBack = new MyCallBack(ezPlayer, surfaceView, coverIv, startIv, errorTv, item, helper.getLayoutPosition(), progress);
        myCallBackMap.put(helper.getLayoutPosition(), myCallBack);
    }

    /**
     * Holds one row's player, views and playing flag. As a SurfaceHolder.Callback it keeps the
     * player attached to the surface while that surface exists.
     */
    private class MyCallBack implements SurfaceHolder.Callback {
        EZPlayer player;
        SurfaceHolder mHolder;
        public boolean isPlaying;
        ImageView startIv;
        TextView errorTv;
        ImageView coverIv;
        SurfaceView surfaceView;
        MonitorTypeBean.ListBean.MonitorListBean item;
        int position;
        ProgressBar progress;


        public MyCallBack(EZPlayer player, SurfaceView surfaceView, ImageView coverIv, ImageView startIv,
                          TextView errorTv, MonitorTypeBean.ListBean.MonitorListBean item, int pos, ProgressBar pb) {
            this.player = player;
            this.mHolder = surfaceView.getHolder();
            this.errorTv = errorTv;
            this.startIv = startIv;
            this.coverIv = coverIv;
            this.surfaceView = surfaceView;
            this.item = item;
            this.position = pos;
            this.progress = pb;

            // With a null player, the views are stored but no handler, surface callback or click
            // listeners are attached.
            if (player == null) {
                return;
            }

            // The handler receives the player's status messages. Those messages are the only place
            // isPlaying becomes true and playPos takes this row's position.
            player.setHandler(mHandler);
            mHolder.addCallback(this);
            player.setSurfaceHold(mHolder);

            coverIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isPlaying stays false until the player reports success, so playPos still
                    // points at the row that was playing before. Example: row 2 is playing
                    // (playPos 2) and the user taps row 5. Row 5 starts, stopPlay(2) stops row 2
                    // and sets playPos to -1, and playPos becomes 5 when row 5 succeeds.
                    if (!isPlaying) {
                        player.startRealPlay();
                        player.openSound();
                        startIv.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                        stopPlay(playPos);
                    }
                }
            });
            // The start icon has the same start-and-stop-previous handling as the cover.
            startIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isPlaying) {
                        player.startRealPlay();
                        player.openSound();
                        startIv.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                        stopPlay(playPos);
                    }
                }
            });
            surfaceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the surface only acts while this row is playing. It stops the
                    // stream and sound, brings back the cover and start icon, and clears playPos.
                    if (isPlaying) {
                        player.stopRealPlay();
                        player.closeSound();
                        startIv.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);
                        coverIv.setVisibility(View.VISIBLE);
                        isPlaying = !isPlaying;
                        playPos = -1;
                    }
                }
            });
        }

        public void startRealPlayer() {
            player.startRealPlay();
        }


        /**
         * The PNG is saved to a path built by MyUtilJava.getCapturePicPath from the device serial
         * followed by the channel number.
         */
        public void snap() {
            if (!isPlaying) {
                RxToast.info("请先开始播放，再进行截图");
                return;
            }
            Bitmap bitmap = player.capturePicture();
            RxImageTool.save(bitmap, MyUtilJava.getCapturePicPath(item.getDevice_serial() + item.getChannel_no()), Bitmap.CompressFormat.PNG);
            RxToast.success("截屏完成");
        }

        public void snapCover() {
            if (!isPlaying) {
                RxToast.info("请先开始播放，再进行截图");
                return;
            }
            Bitmap bitmap = player.capturePicture();
            // The cover path is stored under title + serial + channel, the same key that
            // updateCover reads. The capture is then saved to that path and loaded into the cover
            // view.
            RxSPTool.putString(mContext, item.getTitle() + item.getDevice_serial() + item.getChannel_no(), MyUtilJava.getCoverPicPath(item.getDevice_serial() + item.getChannel_no()));
            RxImageTool.save(bitmap, MyUtilJava.getCoverPicPath(item.getDevice_serial() + item.getChannel_no()), Bitmap.CompressFormat.PNG);
            Glide.with(mContext).load(MyUtilJava.getCoverPicPath(item.getDevice_serial() + item.getChannel_no())).into(coverIv);
        }

        /**
         * Returns false only when the row is not playing. Otherwise it starts recording to a path
         * built from serial and channel, and returns true.
         */
        public boolean recordVideo() {
            if (!isPlaying) {
                RxToast.info("请先开始播放，再进行录像");
                return false;
            }
            player.startLocalRecordWithFile(MyUtilJava.getRecordVideoPath(item.getDevice_serial() + item.getChannel_no()));
            return true;
        }

        public void stopRecordVideo() {
            if (player != null) {
                player.stopLocalRecord();
            }
        }

        /**
         * When the surface is recreated, the player is pointed at the new holder so the stream
         * renders on the live surface.
         */
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (player != null) {
                player.setSurfaceHold(holder);
            }
            this.mHolder = holder;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        /**
         * Detaching the player stops it rendering to a destroyed surface. The null holder also
         * makes destory skip releasing the surface.
         */
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (player != null) {
                player.setSurfaceHold(null);
            }
            this.mHolder = null;
        }


        /**
         * Stops the stream and sound but keeps the player, so a later tap can start the same
         * player again.
         */
        public void pause() {
            if (player != null) {
                player.stopRealPlay();
                player.closeSound();
            }
            startIv.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
            coverIv.setVisibility(View.VISIBLE);
            // The row is stopped, so it is no longer playing.
            isPlaying = false;
           playPos = -1;
        }

        /**
         * Stops and releases the player, then releases the surface if one still exists, and resets
         * the row's views and playPos.
         */
        public void destory() {
            if (player != null) {
                player.stopRealPlay();
                player.closeSound();
                player.release();
            }
            if (mHolder != null) {
                mHolder.getSurface().release();
            }
            startIv.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
            coverIv.setVisibility(View.VISIBLE);
            isPlaying = !isPlaying;
            playPos = -1;
        }

        /**
         * A stored path containing "http" loads as a URL, and any other path loads as a local
         * file. A missing or empty value leaves the current cover unchanged, and any exception is
         * printed.
         */
        public void updateCover() {
            try {
                if (coverIv != null) {
                    String key = item.getTitle() + item.getDevice_serial() + item.getChannel_no();
                    String picPath = RxSPTool.getString(mContext, key);
                    if (!RxDataTool.isEmpty(picPath)) {
                        if (picPath.contains("http")) {
                            Glide.with(mContext).load(picPath).into(coverIv);
                        } else {
                            File pic = RxFileTool.getFileByPath(picPath);
                            Glide.with(mContext).load(pic).into(coverIv);
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    //预览成功
                    case 102:
                        isPlaying = true;
                        // This is the only place playPos takes a row's position, so it tracks the
                        // last row whose preview succeeded.
                        playPos = position;
                        player.openSound();
                        if (errorTv != null) {
                            errorTv.setVisibility(View.GONE);
                        }
                        if (coverIv != null) {
                            coverIv.setVisibility(View.GONE);
                        }
                        progress.setVisibility(View.GONE);
                        break;
                    //预览失败
                    case 103:
                        isPlaying = false;
                        player.closeSound();
                        playPos = -1;
                        // msg.obj is cast to ErrorInfo. The shown text is the code followed
                        // directly by the description, so code 12 with "timeout" shows
                        // "12timeout".
                        ErrorInfo errorInfo = (ErrorInfo) msg.obj;
                        int code = errorInfo.errorCode;
                        String modleNo = errorInfo.moduleCode;
                        String description = errorInfo.description;
                        String sulution = errorInfo.sulution;

                        if (errorTv != null) {
                            errorTv.setVisibility(View.VISIBLE);
                            errorTv.setText(code + description);
                        }

                        if (coverIv != null) {
                            coverIv.setVisibility(View.VISIBLE);
                        }
                        progress.setVisibility(View.GONE);
                        break;
                    case 134:
                        try {
                            String textMsg = (String) msg.obj;
                            String[] times = textMsg.split(":");
                            int frame = Integer.parseInt(times[0]);
                            int time = Integer.parseInt(times[1]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };
    }

    /**
     * Loops over every row in the map, not only the given position. Each row that is not playing
     * shows its own prompt toast, and each playing row saves a capture.
     */
    public void snap(int position) {
        for (MyCallBack myCallBack : myCallBackMap.values()) {
            myCallBack.snap();
        }
    }

    /**
     * Looks up the row by position. A missing entry, from a row bound without a token or never
     * bound, shows the prompt and returns false.
     */
    public boolean recordVideo(int position) {
        MyCallBack myCallBack = myCallBackMap.get(position);
        if (myCallBack == null) {
            RxToast.info("请先开始播放，再进行录像");
            return false;
        }
        return myCallBack.recordVideo();
    }


    public void stopRecordVideo() {
        for (MyCallBack myCallBack : myCallBackMap.values()) {
            myCallBack.stopRecordVideo();
        }
    }

    /**
     * Pauses every stored row, and each pause also sets playPos back to -1.
     */
    public void onPause() {
        for (MyCallBack myCallBack : myCallBackMap.values()) {
            myCallBack.pause();
        }
    }

    /**
     * Releases every player and surface in the map. The entries themselves stay in the map.
     */
    public void onDestory() {
        for (MyCallBack myCallBack : myCallBackMap.values()) {
            myCallBack.destory();
        }
    }

    public void updateCover() {
        for (MyCallBack myCallBack : myCallBackMap.values()) {
            myCallBack.updateCover();
        }
    }

    public int getPlayPos() {
        return playPos;
    }

    /**
     * Returns at once when nothing is playing. Otherwise tempPos must be a key in the map, because
     * its entry is used without a null check.
     */
    public void stopPlay(int tempPos) {

        if (playPos == -1) {
            return;
        }
        if (myCallBackMap.get(tempPos).isPlaying) {
            myCallBackMap.get(tempPos).player.stopRealPlay();
            myCallBackMap.get(tempPos).startIv.setVisibility(View.VISIBLE);
            myCallBackMap.get(tempPos).coverIv.setVisibility(View.VISIBLE);
            myCallBackMap.get(tempPos).progress.setVisibility(View.GONE);
            myCallBackMap.get(tempPos).isPlaying = !myCallBackMap.get(playPos).isPlaying;
            playPos=-1;
        }
    }

    /**
     * Every position is its own view type, so n rows create n types and holders are never shared
     * between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


}
