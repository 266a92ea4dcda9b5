/*
 * Plays an add-to-cart effect. A round image loaded from a URL is added to the root view and moved
 * along a quadratic curve from the start view's window position to the end view's. At the same
 * time it shrinks to half size over the same 500 ms. It is removed from the root view when the
 * path animation ends.
 */
package com.quatatra.etamine.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.bumptech.glide.Glide;
import com.quatatra.frame.widget.CircleImageView;

public class AnimationUtils {

    /**
     * @param context
     * @param startView 开始执行动画view
     * @param url       请求路
     * @param mRootView 父VIEW
     * @param endView   结束VIEW
     * @Title: addCartAnimation
     * @Description: 添加进购物车动画
     * @return: void
     */
    public static void addCartAnimation(Context context, View startView, String url, ViewGroup mRootView, View endView) {
        CircleImageView goods = new CircleImageView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ConvertUtils.toPx(context, 30f), ConvertUtils.toPx(context, 30f));
        goods.setLayoutParams(params);
        Glide.with(context).load(url).into(goods);
        // The image is added before any positioning, so it may show at the root's origin until
        // setX/setY below run.
        mRootView.addView(goods);
        //获取初始坐标
        int[] startLoc = new int[2];
        startView.getLocationInWindow(startLoc);
        //获取结束的坐标
        int[] endLoc = new int[2];
        endView.getLocationInWindow(endLoc);
        //控制点坐标
        int[] controlLoc = new int[2];
        //当前坐标
        float[] nowLoc = new float[2];
        // The control point takes the end's x and the start's y, so the curve leaves the start
        // moving horizontally and reaches the end moving vertically. For example, start (100, 800)
        // and end (900, 200) give control point (900, 800).
        controlLoc[0] = endLoc[0];
        controlLoc[1] = startLoc[1];
        //设置当前坐标
        goods.setX(startLoc[0]);
        goods.setY(startLoc[1]);
        Path path = new Path();
        path.moveTo(startLoc[0], startLoc[1]);
        path.quadTo(controlLoc[0], controlLoc[1], endLoc[0], endLoc[1]);
        PathMeasure pathMeasure = new PathMeasure();
        //true表示当前的path闭合
        pathMeasure.setPath(path, false);
        // The animator runs over distance along the curve, from 0 to its length; with the linear
        // interpolator the image moves at constant speed.
        ValueAnimator animator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        //匀速插值器
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(500);
        //添加动画更新的方法
        animator.addUpdateListener(animation -> {
            //获取当前在路径上的距离
            float value = (float) animation.getAnimatedValue();
            // getPosTan writes the point at that distance into nowLoc; the tangent is not needed,
            // so null is passed.
            pathMeasure.getPosTan(value, nowLoc, null);
            //设置当前执行的坐标
            goods.setX(nowLoc[0]);
            goods.setY(nowLoc[1]);
        });
        animator.start();
        //缩放动画
        ObjectAnimator objectAnimatorx = ObjectAnimator.ofFloat(goods, "scaleX", 1.0f, 0.5f);
        ObjectAnimator objectAnimatory = ObjectAnimator.ofFloat(goods, "scaleY", 1.0f, 0.5f);
        // The accelerating interpolator makes most of the shrinking happen near the end of the 500
        // ms.
        objectAnimatorx.setInterpolator(new AccelerateInterpolator());
        objectAnimatory.setInterpolator(new AccelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimatorx).with(objectAnimatory);
        animatorSet.setDuration(500);
        animatorSet.start();
        // Only onAnimationEnd does work. Android also calls it after a cancel, so the image is
        // removed either way.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mRootView != null && goods != null) {
                    mRootView.removeView(goods);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
