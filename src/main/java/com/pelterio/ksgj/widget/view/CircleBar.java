/*
 * Round gauge that fills a circle from the bottom up to a percentage and shows a reading and a
 * name. setHeight takes the percentage, expected to run from 0 to 100. It picks red images at 90
 * or more, clips the circle's background to that fill, and then places an ellipse on the fill
 * line. The ellipse's width is the circle's chord at that height, so it looks like the surface of
 * a liquid inside a 70 dp circle.
 */
package com.pelterio.ksgj.widget.view;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelterio.ksgj.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 圆形系留苗状条
 */
public class CircleBar extends RelativeLayout {
    private ImageView iv_circle,iv_mid,iv_bg;
    private TextView tv_meter,tv_name;

    public CircleBar(Context context) {
        super(context);
        initView(context);
    }

    public CircleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_circlebar, this, true);
        iv_circle = (ImageView) findViewById(R.id.iv_circle);
        iv_mid = (ImageView) findViewById(R.id.iv_mid);
        iv_bg= (ImageView) findViewById(R.id.iv_bg);
        tv_meter = (TextView) findViewById(R.id.tv_meter);
        tv_name = (TextView) findViewById(com.pelterio.ksgj4.R.id.tv_name);
    }
    /**
     * The circle_bar_clip drawables must be ClipDrawables, or the cast below throws. A height of
     * 90 or more selects the red circle, surface image and background; lower values select the
     * normal set.
     */
    public void setHeight(float height,Context context,String name,String ele,String unit){
        if(height>=90){
            iv_circle.setBackgroundResource(R.drawable.circle_bar_clip_red);
            iv_mid.setImageResource(R.mipmap.circlebar_mid_red);
            iv_bg.setImageResource(R.mipmap.circlebar_bg_red);
        }else{
            iv_circle.setBackgroundResource(R.drawable.circle_bar_clip);
            iv_mid.setImageResource(R.mipmap.circlebar_mid);
            iv_bg.setImageResource(R.mipmap.circlebar_bg);
        }
        ClipDrawable clipDrawable = (ClipDrawable) iv_circle.getBackground();
        // ClipDrawable levels run from 0 to 10000, so a percentage of 0–100 is multiplied by 100:
        // a height of 45 gives level 4500.
        clipDrawable.setLevel((int) (height*100));
        // Both branches compute the same layout. x is the distance from the circle's centre line
        // in percent, and only its square is used. The chord formula sqrt(1 − (x/50)²) × 70 dp
        // gives the surface width. For example, a height of 80 gives x 30, factor 0.8 and a 56 dp
        // wide, 13.6 dp tall ellipse.
        if(height>=50){
            double x = height-50;
            double diameter_small = Math.sqrt(1 - Math.pow(x / 50, 2)) * AutoSizeUtils.dp2px(context, 70);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) diameter_small, (int) (diameter_small * 17 / 70));
            // topMargin puts the ellipse's centre on the fill line: 70 dp × (1 − height/100) minus
            // half the ellipse height. For a height of 80, this is 14 − 6.8 = 7.2 dp, truncated to
            // whole pixels.
            layoutParams.topMargin = (int) (((AutoSizeUtils.dp2px(context,70)) * (1 - (double) height / 100))-(diameter_small * 17 / 70/2));
            layoutParams.addRule(CENTER_HORIZONTAL);
            iv_mid.setLayoutParams(layoutParams);
            tv_meter.setText(ele+unit);
        }else{
            double x = 50-height;
            double diameter_small = Math.sqrt(1 - Math.pow(x / 50, 2)) * AutoSizeUtils.dp2px(context, 70);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) diameter_small, (int) (diameter_small * 17 / 70));
            layoutParams.topMargin = (int) (((AutoSizeUtils.dp2px(context,70)) * (1 - (double) height / 100))-(diameter_small * 17 / 70/2));
            layoutParams.addRule(CENTER_HORIZONTAL);
            iv_mid.setLayoutParams(layoutParams);
            tv_meter.setText(ele+unit);
        }
        tv_name.setText(name);
    }
}
