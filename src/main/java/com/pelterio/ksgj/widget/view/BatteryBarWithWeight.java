/*
 * Sensor bar with a weight label. It shows a reading in metres and a weight in 吨 beside a column
 * that scales against a full-scale maximum from the BatteryBar attributes. setHeightAndWeight is
 * the only update path. It sets both labels, chooses the red or normal image set at the 90
 * threshold, and sets the solid image height out of 119 dp. Unlike the other bar views, it starts
 * no animation at construction.
 */
package com.pelterio.ksgj.widget.view;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vondear.rxtool.RxImageTool;
import com.pelterio.ksgj.R;

import java.text.DecimalFormat;

/**
 * 系留苗状条(带重量)
 */
public class BatteryBarWithWeight extends RelativeLayout {
    private ImageView iv_solid, iv_hollow, iv_bottom, iv_mid, iv_top;
    private TextView tv_height,tv_weight;
    /**
     * Full-scale value for the column. It comes from attribute index 0 of the BatteryBar styleable
     * and defaults to 100.
     */
    private int bar_max;

    public BatteryBarWithWeight(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BatteryBar);
        // This class reuses the BatteryBar attribute set, so a layout configures its maximum in
        // the same way as the plain bar.
        int max = a.getInt(0, 100);
        initView(context, max);
    }

    private void initView(Context context, int max) {
        LayoutInflater.from(context).inflate(R.layout.layout_batterybar_with_weight, this, true);
        iv_solid = (ImageView) findViewById(R.id.iv_solid);
        iv_hollow = (ImageView) findViewById(R.id.iv_hollow);
        iv_bottom = (ImageView) findViewById(R.id.iv_bottom);
        iv_mid = (ImageView) findViewById(R.id.iv_mid);
        iv_top = (ImageView) findViewById(R.id.iv_top);
        tv_height = (TextView) findViewById(R.id.tv_height);
        tv_weight = (TextView) findViewById(R.id.tv_weight);
        bar_max = max;
    }

    private void startAlphaBreathAnimation(View view) {
        ObjectAnimator breathAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        breathAnimator.setDuration(4000);
        breathAnimator.setInterpolator(new BraetheInterpolator());
        breathAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        breathAnimator.start();
    }

    /**
     * ele goes only to the height label, with two decimals and "m". max picks the image colour,
     * red at 90 or more, and sets the column height. weight goes only to its label. With bar_max
     * 100 and max 75, the images stay normal and the solid image asks for 119 × 75 / 100 = 89.25
     * dp.
     */
    public void setHeightAndWeight(float ele, float max, float weight) {
        DecimalFormat format = new DecimalFormat("0.00");
        tv_height.setText(format.format(ele) + "m");
        if (max >= 90) {
            iv_solid.setImageResource(R.mipmap.bar_solid_red);
            iv_hollow.setImageResource(R.mipmap.bar_hollow_red);
            iv_bottom.setImageResource(R.mipmap.bar_bottom_red);
            iv_mid.setImageResource(R.mipmap.bar_mid_red);
            iv_top.setImageResource(R.mipmap.bar_top_red);
        } else {
            iv_solid.setImageResource(R.mipmap.bar_solid);
            iv_hollow.setImageResource(R.mipmap.bar_hollow);
            iv_bottom.setImageResource(R.mipmap.bar_bottom);
            iv_mid.setImageResource(R.mipmap.bar_mid);
            iv_top.setImageResource(R.mipmap.bar_top);
        }
        // Uses Java's default float-to-text conversion with no rounding format, so 2.5 shows as
        // "2.5吨" and 2 as "2.0吨".
        tv_weight.setText(weight+"吨");
        ViewGroup.LayoutParams layoutParams = iv_solid.getLayoutParams();
        // Linear in max up to 119 dp at bar_max. Because max is a float, fractional dp values
        // reach the conversion.
        layoutParams.height = RxImageTool.dp2px(119 * max / bar_max);
    }

    /**
     * Alpha curve for a 0-to-1 animation. Progress times 6 under about 5 follows a rising sine
     * from 0 to 1; at 2.5 it gives 0.5. From 5 to 6, a squared sine falls from 1 to 0. Progress of
     * exactly 1 returns 0.
     */
    public class BraetheInterpolator implements TimeInterpolator {

        @Override
        public float getInterpolation(float input) {
            input = input * 6;//0-1拉伸为0-6
            if (input >= 0f && input < (1 - 0.16666669f) * 6) {//前段区间内，正弦变化
                return (float) (0.5f + 0.5 * Math.sin(3.1416f / (6 * 0.8333333f) * (input - 6 * 0.8333333f / 2f - 0f)));
            } else if (input >= (1 - 0.16666669f) * 6 && input < 6) {//末段区间内，正弦值取平方
                return (float) Math.pow(0.5 + 0.5 * Math.sin(3.1416f / (0.16666669f * 6) * (input - 2.1666667f * 6 / 2f - 0f)), 2.0);
            }
            return 0f;
        }
    }
}
