/*
 * Lists local media files as thumbnails and puts a play icon on videos. It also deletes a queued
 * set of file paths on request. Video thumbnails come from MyUtilJava.getVideoThumb, and other
 * files load through Glide straight from their path. Load failures go to the optional
 * UpdateMediasListener. delFile deletes each queued path, passes that same list to the listener,
 * then empties it.
 */
package com.pelterio.ksgj.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vondear.rxtool.RxFileTool;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.bean.MediaBean;
import com.pelterio.ksgj.util.MyUtilJava;

import java.util.ArrayList;
import java.util.List;

public class MonitorAdapter extends BaseQuickAdapter<MediaBean, BaseViewHolder> {
    //记录选中了哪些文件
    private List<String> selectedList = new ArrayList<>();
    boolean isEdit = false;

    public MonitorAdapter(int layoutResId, List<MediaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaBean item) {

        ImageView ivCover = helper.getView(R.id.iv);

        try {
            // Only the exact lowercase extension "mp4" takes the video branch, so "MP4" loads as
            // an image. A null extension throws here, and the catch below reports it through
            // onError.
            if (item.getFileExtension().equals("mp4")) {
                Glide.with(mContext).load(MyUtilJava.getVideoThumb(item.getFilePath())).into(ivCover);
                helper.setVisible(R.id.start_iv, true);
            } else {
                Glide.with(mContext).load(RxFileTool.getFileByPath(item.getFilePath())).into(ivCover);
                helper.setVisible(R.id.start_iv, false);
            }
        } catch (Exception e) {
            if (updateMediasListener != null) {
                updateMediasListener.onError();
            }
            e.printStackTrace();
        }
    }


    public void setIsManager(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public interface UpdateMediasListener {
        void updateMedias(List<String> medias);

        void onError();
    }

    UpdateMediasListener updateMediasListener;

    public void delFile() {
        // Each deletion is wrapped in its own try, so a path that fails is printed and the loop
        // goes on with the rest.
        for (int i = 0; i < selectedList.size(); i++) {
            try {
                RxFileTool.deleteFile(selectedList.get(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (updateMediasListener != null) {
            // The listener gets the same list object that is cleared on the next line. It has to
            // read or copy the paths before it returns.
            updateMediasListener.updateMedias(selectedList);
        }
        selectedList.clear();
    }

    public void setUpdateMediasListener(UpdateMediasListener updateMediasListener) {
        this.updateMediasListener = updateMediasListener;
    }


}
