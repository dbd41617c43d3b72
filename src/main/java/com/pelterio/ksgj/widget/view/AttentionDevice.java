/*
 * Compound view that inflates layout_attentiondevice and makes its two icons fade in and out
 * without end. Each icon gets its own alpha ObjectAnimator, stored in breathAnimators. All of them
 * start in the constructor, are cancelled when the view leaves its window and are started again
 * when it returns. The inner interpolator sets the shape of each 4-second fade cycle.
 */
package com.pelterio.ksgj.widget.view;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelterio.ksgj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注设备
 */
public class AttentionDevice extends LinearLayout {
    private ImageView  iv_tem,iv_ele;
    /**
     * Owned by this view and filled once during construction; the attach and detach callbacks walk
     * it to restart or cancel every icon animation together.
     */
    private final List<ObjectAnimator> breathAnimators = new ArrayList<ObjectAnimator>();

    public AttentionDevice(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    /**
     * attrs is not read here; the call only leads on to inflation and animation setup.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_attentiondevice, this, true);
        iv_tem = (ImageView) findViewById(R.id.iv_tem);
        iv_ele = (ImageView) findViewById(R.id.iv_ele);
        startAlphaBreathAnimation(iv_tem);
        startAlphaBreathAnimation(iv_ele);
    }

    private void startAlphaBreathAnimation(View view) {
        ObjectAnimator breathAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        breathAnimator.setDuration(4000);
        breathAnimator.setInterpolator(new BraetheInterpolator());
        breathAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        // Runs until the view is detached from its window.
        breathAnimators.add(breathAnimator);
        breathAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Animators started in the constructor are already running at the first attach, so the
        // isStarted check leaves them alone. After a detach they were cancelled, so they start
        // again from alpha 0.
        for (ObjectAnimator animator : breathAnimators) {
            if (!animator.isStarted()) {
                animator.start();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        for (ObjectAnimator animator : breathAnimators) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Maps animation progress to alpha. Progress is scaled to 0–6. Below about 5, alpha follows
     * 0.5 + 0.5·sin and rises from 0 at 0 to 1 at 5; at 3 it is about 0.65. From 5 to 6 it squares
     * a sine, which falls from 1 back to 0. The icon therefore brightens over about five sixths of
     * the cycle and dims in the last sixth.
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
            // Reached for progress exactly 1 (scaled to 6) or outside 0–1, so the alpha is 0 and
            // each repeat starts dark.
            return 0f;
        }
    }
}
