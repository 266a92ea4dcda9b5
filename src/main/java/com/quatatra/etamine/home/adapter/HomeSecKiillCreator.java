/*
 * Builds one LoopViewPager page for a flash-sale session: a horizontal list of its goods, a status
 * text and a countdown whose target depends on the session status. Tapping a good with a non-empty
 * id opens the sale screen through FlutterUtils, passing a JSON of the session id and good id. The
 * tap also records an analytics event and, in qa or dev, writes a log line. When a countdown ends
 * it posts SecondKillCountDownFinishEvent on the event bus and leaves the reaction to subscribers.
 * The view fields are overwritten on every CreateView call, so they always point at the most
 * recently built page.
 */
package com.quatatra.etamine.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.data.event.SecondKillCountDownFinishEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.bean.SecKillBean;
import com.quatatra.etamine.mvp.ui.adapter.HomeActivityGoodsAdapter;
import com.quatatra.etamine.ui.view.NewCountDownView;
import com.quatatra.etamine.ui.view.loopViewPager.LoopViewPager;
import com.quatatra.etamine.utils.AnalyticsUtils;
import com.quatatra.etamine.utils.ConvertUtils;
import com.quatatra.etamine.utils.FlutterUtils;
import com.quatatra.etamine.utils.ScreenUtils;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.qbloger.logger.QBLogger;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HomeSecKiillCreator<T> implements LoopViewPager.ItemCreator {
    private T bean;
    private int position;

    public HomeSecKiillCreator(T bean, int position) {
        this.bean = bean;
        this.position = position;
    }

    private RecyclerView mActivityGoodsRv;
    private HomeActivityGoodsAdapter mHomeActivityGoodsAdapter;

    private NewCountDownView mCountDownView;
    private TextView mDescTv;
    private TextView mFinishDescTv;

    @Override
    public View CreateView(final Context context, View container, final int pos) {
        // The page is inflated without a parent; the pager attaches it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.home_second_kill_layout,null);
        mActivityGoodsRv = (RecyclerView) rootView.findViewById(R.id.rv_activity_goods);
        mCountDownView = (NewCountDownView) rootView.findViewById(R.id.count_down_view);
        mDescTv = (TextView) rootView.findViewById(R.id.tv_count_down_header);
        mFinishDescTv = (TextView) rootView.findViewById(R.id.tv_count_down_finish);
        // Visibility is reset to the counting state before the status is read, so only status "5"
        // switches to the finish text.
        mCountDownView.setVisibility(View.VISIBLE);
        mDescTv.setVisibility(View.VISIBLE);
        mFinishDescTv.setVisibility(View.GONE);

        if (bean instanceof SecKillBean){
            SecKillBean secKillBean = (SecKillBean) bean;
            // getItemWidth supplies the item width; the last argument is
            // ConvertUtils.toPx(context, 7) pixels.
            mHomeActivityGoodsAdapter = new HomeActivityGoodsAdapter(context,R.layout.item_home_activity_goods,getItemWidth(context), ConvertUtils.toPx(context, 7));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);

            mActivityGoodsRv.setLayoutManager(linearLayoutManager);
            // The lambda's position parameter hides the creator's position field, so here it is
            // the tapped item's index in the goods adapter. A good with an empty id ignores the
            // tap.
            mHomeActivityGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (!TextUtils.isEmpty(mHomeActivityGoodsAdapter.getItem(position).getId())) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("screeningId",secKillBean.getScreeningId());
                        jsonObject.put("selectedGoodsId",mHomeActivityGoodsAdapter.getItem(position).getId());
                        // context is cast to Activity, so this page must be built with an Activity
                        // context. Any exception from the cast, the JSON or the jump is caught
                        // below and only printed, which also skips the analytics event.
                        FlutterUtils.jumpToSecondKill((Activity) context,jsonObject.toString());

                        Map<String,Object> map = new HashMap<>();
                        map.put("key1", secKillBean.getScreeningId());
                        map.put("key2",mHomeActivityGoodsAdapter.getItem(position).getId());
                        AnalyticsUtils.onEvent(context, "home_seckilling", "\u9996\u9875_\u79d2\u6740\u4e13\u533a", map);

                        // equals is called on REQUEST_ENV itself, so that constant must be
                        // non-null.
                        if (Api.REQUEST_ENV.equals("qa") || Api.REQUEST_ENV.equals("dev")){
                            QBLogger.info("首页用户在首页页中秒杀专区的点击"+mHomeActivityGoodsAdapter.getItem(position).getId(), null);
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            mActivityGoodsRv.setAdapter(mHomeActivityGoodsAdapter);
            // An empty status description keeps the layout's own header text.
            if(!TextUtils.isEmpty(secKillBean.getStatusDesc())){
                mDescTv.setText(secKillBean.getStatusDesc());
            }
            if (secKillBean.getCommodityList() != null){
                // Replaces the goods adapter's list with the session's goods; a null list leaves
                // it empty.
                mHomeActivityGoodsAdapter.replaceData(secKillBean.getCommodityList());
            }

            if (secKillBean.getStatus() != null){//status 1：倒计时到结束时间；5：已结束；其余：倒计时到开始时间
                // Times are parsed as "yyyy-MM-dd HH:mm:ss" in the device's default time zone. An
                // end time 90000 ms after now gives setTime(90000). An end time at or before now
                // starts no countdown and registers no callback.
                if (secKillBean.getStatus().equals("1")){
                    if (!TextUtils.isEmpty(secKillBean.getEndTime())) {
                        try {
                            SimpleDateFormat sf =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            long endTime = sf.parse(secKillBean.getEndTime()).getTime();
                            long now = System.currentTimeMillis();
                            if (endTime > now) {
                                mCountDownView.setTime(endTime-now);
                                mCountDownView.setCountDownCallBack(new NewCountDownView.CountDownCallBack() {
                                    @Override
                                    public void onFinish() {
                                        EventBusUtil.post(new SecondKillCountDownFinishEvent());
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // A malformed end time ends up here; the countdown stays visible, but
                            // no time is set.
                            e.printStackTrace();
                        }
                    }
                }else if(secKillBean.getStatus().equals("5")){
                    // The countdown is zeroed and hidden, and the finish text takes the header's
                    // place.
                    mCountDownView.setTime(0);
                    mCountDownView.setVisibility(View.GONE);
                    mDescTv.setVisibility(View.GONE);
                    mFinishDescTv.setVisibility(View.VISIBLE);
                }else{
                    // Every other status, including unknown codes, counts down to startTime in the
                    // same way. It posts the same event as the end countdown, so subscribers
                    // cannot tell which countdown finished.
                    if (!TextUtils.isEmpty(secKillBean.getStartTime())) {
                        try {
                            SimpleDateFormat sf =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            long startTime = sf.parse(secKillBean.getStartTime()).getTime();
                            long now = System.currentTimeMillis();
                            if (startTime > now) {
                                mCountDownView.setTime(startTime-now);
                                mCountDownView.setCountDownCallBack(new NewCountDownView.CountDownCallBack() {
                                    @Override
                                    public void onFinish() {
                                        EventBusUtil.post(new SecondKillCountDownFinishEvent());
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return rootView;
    }

    /**
     * Fits two items across the screen. For example, if toPx(context, 55) is 165 on a 1080-pixel
     * screen, each item is (1080 - 165) / 2 = 457 pixels, since integer division drops the half.
     */
    public int getItemWidth(Context context) {
        int screenWidth = ScreenUtils.widthPixels(context);
        return (screenWidth - ConvertUtils.toPx(context, 55)) / 2;
    }

    @Override
    public int GetViewPosition(View view) {
        // Returns the position given at construction; the view argument is ignored.
        return position;
    }

    /**
     * Empty: nothing is stopped or released when the pager drops this page.
     */
    @Override
    public void DestroyView(View view, int position) {

    }
}
