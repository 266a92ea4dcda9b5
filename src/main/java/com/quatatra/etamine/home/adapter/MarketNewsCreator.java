/*
 * Builds one LoopViewPager page for a market news flash. A single TextView shows the release time
 * as "HH:mm" in a highlight colour, followed by the content. A tap starts MainActivity with extra
 * mCurPos set to 2, stores the flash id in MyApplication.jumpNewId and posts a MarketEvent for the
 * news tab. It then records an analytics event.
 */
package com.quatatra.etamine.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quatatra.etamine.R;
import com.quatatra.etamine.app.MyApplication;
import com.quatatra.etamine.home.MainActivity;
import com.quatatra.etamine.market.adapter.MarketFragmentAdapter;
import com.quatatra.etamine.mvp.data.event.MarketEvent;
import com.quatatra.etamine.mvp.model.bean.NewsFlashBean;
import com.quatatra.etamine.ui.view.loopViewPager.LoopViewPager;
import com.quatatra.etamine.utils.AnalyticsUtils;
import com.quatatra.etamine.utils.LogUtils;
import com.quatatra.frame.util.EventBusUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MarketNewsCreator<T> implements LoopViewPager.ItemCreator {
    private T bean;
    private int position;
    private String fromCode;

    public MarketNewsCreator(T bean, int position) {
        this.bean = bean;
        this.position = position;
    }

    @Override
    public View CreateView(final Context context, View container, int pos) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_market_news, null, false);
        if (bean instanceof NewsFlashBean) {
            final NewsFlashBean newsFlashBean = (NewsFlashBean) bean;
            TextView title = view.findViewById(R.id.tv_title);
            // time stays empty when releaseTime is empty or cannot be parsed; the text is then the
            // content alone.
            String time="";
            if (!TextUtils.isEmpty(newsFlashBean.getReleaseTime())){
                try {
                    SimpleDateFormat sf =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = sf.parse(newsFlashBean.getReleaseTime());
                    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("HH:mm");
                    // The trailing space separates the time from the content.
                    time =simpleDateFormat.format(date)+" ";
                } catch (ParseException e) {
                    LogUtils.error(e.toString());
                }
            }
            // A null content is added as the text "null" by string concatenation.
            String text = time+newsFlashBean.getContent();
            SpannableString spannableString = new SpannableString(text);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFFF4745);
            // Colours characters 0 to time.length(). For "09:30 " that is six characters, space
            // included; an empty time gives a zero-length span that colours nothing.
            spannableString.setSpan(colorSpan,0,time.length()+0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            title.setText(spannableString);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MainActivity.class);
                    // NEW_TASK lets startActivity work when context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("mCurPos", 2);
                    context.startActivity(intent);
                    final MarketEvent event = new MarketEvent(MarketFragmentAdapter.NEWS);
                    MyApplication myAppContext = (MyApplication) context.getApplicationContext();
                    // The static id is set before the event is posted, so it is already in place
                    // when MarketEvent is delivered.
                    MyApplication.jumpNewId = newsFlashBean.getNewsFlashId();
                    EventBusUtil.post(event);
                    AnalyticsUtils.onEvent(context, "home_news", "\u9996\u9875\u5e02\u573a\u5feb\u8baf\u8f6e\u64ad", null);
                }
            });
        }
        return view;
    }

    @Override
    public int GetViewPosition(View view) {
        // Returns the position given at construction; the view argument is ignored.
        return position;
    }

    @Override
    public void DestroyView(View view, int position) {

    }
}
