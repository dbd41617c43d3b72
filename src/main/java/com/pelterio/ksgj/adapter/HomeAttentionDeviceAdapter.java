/*
 * Binds a followed-device card: its name, its logo, a running or idle badge chosen by the switch
 * flag, and temperature and current rows that are hidden when their value is the marker "NO". The
 * first card bound also starts endless alpha animations on its two indicator icons. These are
 * timed by BraetheInterpolator, so each icon slowly brightens and then fades quickly.
 */
package com.pelterio.ksgj.adapter;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelterio.ksgj.bean.HomeAttentionBean;
import com.pelterio.ksgj4.R;

import java.util.List;

public class HomeAttentionDeviceAdapter extends BaseQuickAdapter<HomeAttentionBean.ListBean, BaseViewHolder> {

    public HomeAttentionDeviceAdapter(int layoutResId, @Nullable List<HomeAttentionBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAttentionBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getDevice_name());
        //logo
        ImageView iv_logo = helper.getView(com.pelterio.ksgj.R.id.iv_attention);
        Glide.with(mContext).load(item.getDevice_logo()).into(iv_logo);


        // Only "1" counts as running; any other value gets the idle background, text, grey colour
        // and icon.
        if (item.getSwitch_change().equals("1")) {
            helper.setBackgroundRes(com.pelterio.ksgj.R.id.ll_run, com.pelterio.ksgj.R.drawable.bg_home_device_run);
            helper.setText(com.pelterio.ksgj.R.id.tv_run, "运行");
            helper.setTextColor(com.pelterio.ksgj.R.id.tv_run, Color.parseColor("#333333"));
            helper.setImageResource(com.pelterio.ksgj.R.id.iv_run, com.pelterio.ksgj.R.mipmap.icon_home_device_run);
        } else {
            helper.setBackgroundRes(com.pelterio.ksgj.R.id.ll_run, com.pelterio.ksgj.R.drawable.bg_home_device_norun);
            helper.setText(com.pelterio.ksgj.R.id.tv_run, "未运行");
            helper.setTextColor(com.pelterio.ksgj.R.id.tv_run, Color.parseColor("#999999"));
            helper.setImageResource(com.pelterio.ksgj.R.id.iv_run, com.pelterio.ksgj.R.mipmap.icon_home_device_norun);
        }

        if (item.getThe_temperature().equals("NO")) {
            // setGone with false hides the row, so a "NO" value leaves no gap. Any other value is
            // shown as it is.
            helper.setGone(com.pelterio.ksgj.R.id.ll_wendu, false);
        } else {
            helper.setGone(com.pelterio.ksgj.R.id.ll_wendu, true);
            helper.setText(com.pelterio.ksgj.R.id.tv_wendu, item.getThe_temperature());
        }

        if (item.getThe_current().equals("NO")) {
            helper.setGone(com.pelterio.ksgj.R.id.ll_dianliu, false);
        } else {
            helper.setGone(com.pelterio.ksgj.R.id.ll_dianliu, true);
            helper.setText(com.pelterio.ksgj.R.id.tv_dianliu, item.getThe_current());
        }

        ImageView iv_tem = helper.getView(com.pelterio.ksgj.R.id.iv_tem);
        ImageView iv_ele = helper.getView(com.pelterio.ksgj.R.id.iv_ele);
        // The flag is adapter-wide and is never reset, so animators start only once, on the icons
        // of the first card bound. Later cards and recycled views start none.
        if (!isAnimate) {
            startAlphaBreathAnimation(iv_tem);
            startAlphaBreathAnimation(iv_ele);
            isAnimate = true;
        }
    }

    /**
     * Set after the first bind so that no further animators are started.
     */
    private boolean isAnimate = false;

    private void startAlphaBreathAnimation(View view) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1.0f);
        // Each 4000 ms cycle runs from 0 to 1 through the interpolator and repeats without end.
        alpha.setDuration(4000);
        alpha.setInterpolator(new BraetheInterpolator());
        alpha.setRepeatCount(ValueAnimator.INFINITE);
        alpha.start();
    }

    //呼吸灯
    public class BraetheInterpolator implements TimeInterpolator {
        @Override
        public float getInterpolation(float input) {
            float pi = 3.1416f;
            float view = input * 6;
            float period1 = 0.16666669f;
            float period2 = 1.0f - period1;
            float offset = 0;
            float output = 0.0f;
            // Rise: at view 0 the sine argument is about -π/2, giving 0; at 2.5 it is 0, giving
            // 0.5; near 5 it reaches π/2, giving 1.
            if (view >= offset && view < 6 * period2) {
                output = (float) (Math.sin(pi / (6 * period2) * (view - 6 * period2 / 2 - offset)) * 0.5 + 0.5);
            } else if (view >= 6 * period2 && view < 6) {
                // Fall: the shift 2.1666667*6/2 is 6.5. At view 5 the sine of -1.5π is 1, so the
                // output is 1; at 5.5 the output is 0.25; near 6 it approaches 0.
                output = (float) Math.pow(Math.sin(pi / (6 * period1) * (view - 2.1666667f * 6 / 2 - offset)) * 0.5 + 0.5, 2);
            } else {
                // Reached only when input is 1 or lies outside 0..1, and gives full transparency.
                output = 0.0f;
            }
            return output;
        }
    }
}
