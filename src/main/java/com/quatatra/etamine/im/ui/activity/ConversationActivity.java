/*
 * Runs a group chat screen on the RongIM kit, with an optional product card above the messages and
 * a separate customer-service route for outgoing media. initData reads the group id, title and
 * product extras from the launching intent, then asks the presenter for either a product snapshot
 * or the group staff. responseProduct stores a product and asks for the group staff;
 * response(Boolean) mounts ConversationFragmentEx, may fill the card, and may request the FAQ
 * question list. Pictures are shrunk and voice clips are converted to MP3 under external storage,
 * uploaded over HTTP, then either sent as custom RongIM group messages or handed to the
 * presenter's getCustomerService. For pictures the EventBus event type picks the route; for voice
 * the isHasService flag picks it. EventBus subscribers also drive FAQ answers, playback through
 * one shared MediaPlayer, and the message ids that both back paths delete before closing.
 */
package com.quatatra.etamine.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cafe.adriel.androidaudioconverter.AndroidAudioConverter;
import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.entity.LocalMedia;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerConversationComponent;
import com.quatatra.etamine.di.module.ConversationModule;
import com.quatatra.etamine.im.event.DeleteStyleNTFEvent;
import com.quatatra.etamine.im.event.MyMessageFAQEvent;
import com.quatatra.etamine.im.event.MyMessageIMGEvent;
import com.quatatra.etamine.im.event.MyMessageServiceJoinEvent;
import com.quatatra.etamine.im.event.MyMessageServiceQuitEvent;
import com.quatatra.etamine.im.event.MyMessageServiceSendStatusEvent;
import com.quatatra.etamine.im.event.PlayVoiceEvent;
import com.quatatra.etamine.im.event.SendServiceEvent;
import com.quatatra.etamine.im.event.SendServiceIMGEvent;
import com.quatatra.etamine.im.message.CustomizeIMGMessage;
import com.quatatra.etamine.im.message.CustomizeVoiceMessage;
import com.quatatra.etamine.im.ui.fragment.ConversationFragmentEx;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.contract.ConversationContract;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.bean.CartToInquiryBean;
import com.quatatra.etamine.mvp.model.bean.CustomMessageFAQBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.VoiceClickBean;
import com.quatatra.etamine.mvp.presenter.ConversationPresenter;
import com.quatatra.etamine.mvp.ui.activity.ConfirmInquiryActivity;
import com.quatatra.etamine.mvp.ui.widget.OrderUtils;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.statistics.StatisticsUtils;
import com.quatatra.etamine.ui.view.RateRoundImageView;
import com.quatatra.etamine.ui.widget.CenterAlignSpan;
import com.quatatra.etamine.utils.DisplayUtils;
import com.quatatra.etamine.utils.FileUtils;
import com.quatatra.etamine.utils.Utils;
import com.quatatra.frame.base.LibBaseActivity;
import com.quatatra.frame.callback.HttpCallback;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.HttpUtil;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.ToastUtil;
import com.quatatra.frame.view.flowlayout.FlowLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the conversation View contract, so the presenter's results arrive through the
 * response methods below. Dagger injects mPresenter in setupActivityComponent, and ButterKnife
 * fills the view fields in onCreate.
 */
public class ConversationActivity extends CustomBaseActivity<ConversationPresenter> implements ConversationContract.View {

    /**
     * Back arrow of the custom toolbar; initData replaces its click handler so that back deletes
     * the collected message ids.
     */
    @BindView(R.id.toolbar)
    ToolBarView toolbar;

    @BindView(R.id.item1_title)
    TextView item1Title;
    @BindView(R.id.tv_descript1)
    TextView tvDescript1;
    @BindView(R.id.tv_descript2)
    TextView tvDescript2;
    @BindView(R.id.tv_descript3)
    TextView tvDescript3;
    @BindView(R.id.tv_descript4)
    TextView tvDescript4;
    @BindView(R.id.item1_img)
    RateRoundImageView item1Img;
    /**
     * Product card container; it is made visible only in getGoodsData, and tapping it opens the
     * product detail screen.
     */
    @BindView(R.id.ll_service_goods)
    LinearLayout llServiceGoods;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    /**
     * Holds the activity labels of the product; it is visible when the product has activity tags
     * and invisible, still taking space, otherwise.
     */
    @BindView(R.id.reduce_activity)
    FlowLayout reduceActivity;
    @BindView(R.id.iv_goods_list_top)
    ImageView goodsTop;
    @BindView(R.id.iv_goods_newGoods)
    ImageView goodsNew;
    @BindView(R.id.iv_goods_hotSale)
    ImageView goodsHot;
    /**
     * Order button on the product card; getGoodsData hides it for invalid products, and tapping it
     * opens the inquiry confirmation screen.
     */
    @BindView(R.id.tv_conversation_order)
    TextView tvConversationOrder;
    @BindView(R.id.ll_conversation_phone)
    LinearLayout llConversationPhone;

    /**
     * Group conversation id read from the "targetId" query parameter of the intent data; every
     * group message, staff request and FAQ request below uses it.
     */
    private String targetId;
    /**
     * Group name from the "title" query parameter; it is passed to the fragment and written as the
     * group name into every outgoing custom message.
     */
    private String title = "";
    /**
     * True while a human service agent is joined. response(Boolean) sets it first, the join and
     * quit events flip it later, and the send listener reads it to pick the voice upload route.
     */
    private Boolean isHasService = false;
    /**
     * Product id, taken from the "goodsId" extra unless serviceGoodsData supplies one; it is
     * copied into the goods info of each outgoing message.
     */
    private String goodsId;
    /**
     * Product shown on the card, either taken from the "serviceGoodsData" extra or stored by
     * responseProduct; getGoodsData and the click handlers read it.
     */
    private ProductBean serviceGoodsData;
    private String supplierId;
    /**
     * Message ids set by DeleteStyleNTFEvent; each back path deletes these messages from the local
     * store before closing, and null or empty means nothing is deleted.
     */
    private List<Integer> list;
    /**
     * Root of external storage; compressed pictures and converted MP3 files are written here under
     * names built from the current time and a random number.
     */
    private final String IMAGE_DIR = Environment.getExternalStorageDirectory() + "/";
    /**
     * Group avatar from the "groupAvatar" extra; it defaults to an empty string so that the
     * fragment and message builders never receive null from this field.
     */
    private String groupAvatar = "";
    private String voiceUrl = null;

    /**
     * Builds the Dagger component with this activity as the View of ConversationModule and injects
     * the fields, mPresenter among them.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        DaggerConversationComponent
                .builder()
                .appComponent(appComponent)
                .conversationModule(new ConversationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        DisplayUtils.transparentStatusBar(this);
        return R.layout.activity_conversation;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Back arrow: when message ids were collected, they are deleted asynchronously and the
        // result is only logged. The finish call after the if block runs right away, so the
        // activity closes without waiting for the delete.
        toolbar.setOnBackClickListener(() -> {
            if (list != null && list.size() > 0) {
                // RongIMClient.deleteMessages takes an int array, so the boxed Integer list is
                // copied element by element.
                int[] messageIds = new int[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    messageIds[i] = list.get(i);
                }
                RongIMClient.getInstance().deleteMessages(messageIds, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        Log.e("融云IM", "删除指定的系统消息成功" + aBoolean);
                        finish();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Log.e("融云IM", "删除指定的系统消息失败" + errorCode);
                    }
                });
            }
            finish();
        });
        // Both the intent data and its targetId query parameter are checked, because every later
        // request needs the group id.
        if (getIntent().getData() == null || getIntent().getData().getQueryParameter("targetId") == null) {
            ToastUtil.show2Txt("群id有误,请重新启动app再试");
            return;
        }
        targetId = getIntent().getData().getQueryParameter("targetId");
        Bundle bundle = getIntent().getExtras();
        // The toolbar title is set only when a title query parameter exists, and in that case a
        // non-null "goodsName" extra is shown in its place; the title field keeps the query value
        // either way.
        if (getIntent().getData() != null && getIntent().getData().getQueryParameter("title") != null) {
            title = getIntent().getData().getQueryParameter("title");
            if (bundle != null && bundle.getString("goodsName") != null) {
                toolbar.setTitle(bundle.getString("goodsName"), "");
            } else {
                toolbar.setTitle(title, "");
            }
        }

        if (bundle != null && bundle.getString("groupAvatar") != null) {
            groupAvatar = bundle.getString("groupAvatar");
        }

        if (bundle != null && bundle.getString("goodsId") != null) {
            goodsId = bundle.getString("goodsId");
        }
        if (bundle != null && bundle.getString("supplierId") != null) {
            supplierId = bundle.getString("supplierId");
        }
        // A full product object in the extras wins over the separate ids: its id and supplier id
        // replace goodsId and supplierId, and no snapshot request is needed.
        if (bundle != null && bundle.getSerializable("serviceGoodsData") != null) {
            serviceGoodsData = (ProductBean) bundle.getSerializable("serviceGoodsData");
            if (serviceGoodsData != null && serviceGoodsData.getId() != null) {
                goodsId = serviceGoodsData.getId();
            }
            if (serviceGoodsData != null && serviceGoodsData.getSupplierId() != null) {
                supplierId = serviceGoodsData.getSupplierId();
            }
            // The product is already known here, so only the group staff is requested.
            mPresenter.getGroupStaff(targetId);
        } else {
            // With only a product id, the snapshot is fetched first; responseProduct stores it and
            // then requests the group staff. Without a product id, the group staff is requested
            // directly and no card data exists.
            if (goodsId != null) {
                mPresenter.getProductSnapshot(goodsId);
            } else {
               mPresenter.getGroupStaff(targetId);
            }
        }

        // The listener is set on the RongIM singleton, so it intercepts sends from the whole kit
        // until onDestroy clears it.
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {
                // A stock voice message is never sent as is: its file URI is wrapped in a one-item
                // LocalMedia list and passed to one of the upload routes, which convert and send
                // it their own way.
                if (message.getContent() instanceof VoiceMessage) {
                    // With a service agent joined (true), the clip goes through uploadVoiceList,
                    // which sends a custom group voice message; otherwise it goes through
                    // uploadVoiceListService, which hands it to the presenter.
                    if (isHasService) {
                        String file = ((VoiceMessage) message.getContent()).getUri().toString();
                        List<LocalMedia> localMediaList = new ArrayList<>();
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(file);
                        localMediaList.add(localMedia);
                        uploadVoiceList(localMediaList, ConversationActivity.this);
                    } else {
                        String file = ((VoiceMessage) message.getContent()).getUri().toString();
                        List<LocalMedia> localMediaList = new ArrayList<>();
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(file);
                        localMediaList.add(localMedia);
                        uploadVoiceListService(localMediaList, ConversationActivity.this);
                    }
                    // Null is returned in place of the voice message; every other message type
                    // passes through unchanged.
                    message = null;
                }
                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                // Returns false for every sent message, whatever its error code.
                return false;
            }
        });
    }

    /**
     * One player is shared by all voice bubbles, so starting a new clip stops the current one;
     * onDestroy releases it and sets it to null.
     */
    private MediaPlayer mMediaPlayer = new MediaPlayer();
    /**
     * Animation of the bubble now playing; it is kept so that a new play event or completion can
     * stop it and reset it to frame 0.
     */
    private AnimationDrawable animation;
    /**
     * Single listener instance that starts playback once the player is prepared and resets the
     * animation on completion.
     */
    private MediaPlayerListener listener = new MediaPlayerListener();

    @Override
    public void response(Boolean isHasService) {
        this.isHasService = isHasService;

        ConversationFragmentEx fragment = null;
        // The fragment receives the product ids, and the card is filled, only when the product
        // object and both ids are all present; otherwise it gets nulls and the card stays hidden.
        if (serviceGoodsData != null && goodsId != null && supplierId != null) {
            fragment = new ConversationFragmentEx(targetId, title, groupAvatar, isHasService, goodsId, supplierId);
            getGoodsData();
        } else {
            fragment = new ConversationFragmentEx(targetId, title, groupAvatar, isHasService, null, null);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace, not add, so a second response swaps the fragment in the container instead of
        // stacking another on top.
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();

        // 判断是否是第一次进来
        if (!isHasService){
            Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
            // Looks up the local group conversation to see whether the FAQ list has already been
            // shown.
            RongIM.getInstance().getConversation(conversationType, targetId, new RongIMClient.ResultCallback<Conversation>() {

                @Override
                public void onSuccess(Conversation conversation) {
                    if (conversation != null && conversation.getLatestMessage() != null) {
                        MessageContent messageContent = conversation.getLatestMessage();
                        // The latest message content is serialized with Gson and read back as
                        // CustomMessageFAQBean, so that its tags can be read whatever its concrete
                        // class.
                        CustomMessageFAQBean gossServiceMessage = new Gson().fromJson(new Gson().toJson(messageContent), CustomMessageFAQBean.class);
                        // The question list is requested only when the latest message has a
                        // non-empty tag list without "FAQ". A latest message with null or empty
                        // tags triggers no request, while no conversation or no latest message
                        // does trigger one.
                        if (gossServiceMessage != null && gossServiceMessage.getTags() != null && gossServiceMessage.getTags().size() > 0
                                && !gossServiceMessage.getTags().contains("FAQ")) {
                            mPresenter.getQuestionList(targetId);
                        }
                    } else {
                        mPresenter.getQuestionList(targetId);
                    }
                }

                // A failed lookup requests nothing, so no FAQ list is shown.
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }

    }


    /**
     * The no-argument contract callback needs no action here.
     */
    @Override
    public void response() {

    }


    /**
     * Shrinks each selected picture, uploads it, and sends the returned URL to the group as a
     * CustomizeIMGMessage. Each item runs its own upload with its own loading dialog, so several
     * pictures can be in flight at once.
     */
    public void uploadPicList(List<LocalMedia> list, LibBaseActivity activity) {
        for (int i = 0; i < list.size(); i++) {
            // mkdir creates only the last path level, so the parent directory must already exist.
            File file1 = new File(IMAGE_DIR);
            if (!file1.exists()) {
                file1.mkdir();
            }
            // Names are the current milliseconds plus a random number from 0 to 99, for example
            // <millis>_42.png, so two files made in the same millisecond can still share a name.
            File file = new File(file1 + "/" + System.currentTimeMillis() + "_" + (int) (Math.random() * 100) + ".png");
            saveBitmapToFile(list.get(i).getPath().replaceFirst("file://", ""), file.getAbsolutePath());
            if (file.exists()) {
                Log.d("images", "压缩后的文件存在" + file.getAbsolutePath());
            } else {
                Log.d("images", "压缩后的不存在" + file.getAbsolutePath());

            }
            Map<String, String> map = new HashMap<>();
            map.put("picture", file.getAbsolutePath());
            // The upload sends two form fields: the local file path under "picture" and the app
            // client id.
            map.put("clientId", Api.APP_CLILENT_ID);

            activity.showLoading();
            HttpUtil.upLoadFile(mContext, Api.BASE_ORG_URL + "picture/uploadPublicImage", map, new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    activity.dissmissDialog();
                    // The response "data" field holds the public URL of the picture; a null URL
                    // shows a toast and nothing is sent.
                    String url = JsonUtils.getString(response, "data");
                    if (url != null) {
                        CustomMessageFAQBean gossServiceMessage = new CustomMessageFAQBean();
                        gossServiceMessage.setContent("[图片]");
                        CustomMessageFAQBean.FromUserInfoBean fromUserInfoBean = new CustomMessageFAQBean.FromUserInfoBean();
                        fromUserInfoBean.setAvatar(MemberUtils.getUserInfo().getAvatarPath());
                        fromUserInfoBean.setNickName(MemberUtils.getUserInfo().getNickname());
                        fromUserInfoBean.setUId(MemberUtils.getUserId());
                        gossServiceMessage.setFromUserInfo(fromUserInfoBean);
                        CustomMessageFAQBean.GroupInfoBean groupInfoBean = new CustomMessageFAQBean.GroupInfoBean();
                        groupInfoBean.setGroupAvatar(groupAvatar);
                        groupInfoBean.setGroupId(targetId);
                        groupInfoBean.setGroupName(title);
                        gossServiceMessage.setGroupInfo(groupInfoBean);
                        List<String> newList = new ArrayList<>();
                        newList.add("IMG");
                        gossServiceMessage.setTags(newList);
                        CustomMessageFAQBean.sizeBean sizeBean = new CustomMessageFAQBean.sizeBean();
                        CustomMessageFAQBean.GoodsInfoBean goodsInfoBean = new CustomMessageFAQBean.GoodsInfoBean();
                        goodsInfoBean.setGoodsId(goodsId);
                        goodsInfoBean.setSupplierId(supplierId);
                        Conversation.ConversationType supportedConversation = Conversation.ConversationType.GROUP;
                        // The message carries sender, group and goods info, the "IMG" tag, an
                        // empty size bean and the uploaded URL; "[图片]" is its text and also both
                        // its push content and push data.
                        CustomizeIMGMessage customizeIMGMessage = CustomizeIMGMessage.obtain(fromUserInfoBean, groupInfoBean, "[图片]", null, url, newList, sizeBean, goodsInfoBean);
                        RongIM.getInstance().sendMessage(Message.obtain(targetId, supportedConversation, customizeIMGMessage), "[图片]", "[图片]", new IRongCallback.ISendMessageCallback() {
                            @Override
                            public void onAttached(Message message) {

                            }

                            @Override
                            public void onSuccess(Message message) {
                                // The compressed local copy is deleted only after RongIM confirms
                                // the send; on error it stays on disk.
                                if (file.getAbsolutePath() != null) {
                                    FileUtils.deleteFile(file.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                            }
                        });
                    } else {
                        ToastUtil.show2Txt("照片地址有误，请重试");
                    }
                }

                @Override
                public void onFail(String errCode, String errMessage) {
                    // On failure the error is logged and the dialog is closed; the compressed file
                    // stays on disk.
                    Log.e("图片上传失败code:", errCode + "msg:" + errMessage);
                    activity.dissmissDialog();
                }
            });
        }
    }

    /**
     * Same compress and upload steps as uploadPicList, but the URL is wrapped in a
     * CustomMessageFAQBean of type "IMG" and passed to the presenter's getCustomerService instead
     * of being sent through RongIM. The compressed file is not deleted on this path.
     */
    public void uploadPicListService(List<LocalMedia> list, LibBaseActivity activity) {
        for (int i = 0; i < list.size(); i++) {
            File file1 = new File(IMAGE_DIR);
            if (!file1.exists()) {
                file1.mkdir();
            }
            File file = new File(file1 + "/" + System.currentTimeMillis() + "_" + (int) (Math.random() * 100) + ".png");
            saveBitmapToFile(list.get(i).getPath().replaceFirst("file://", ""), file.getAbsolutePath());
            if (file.exists()) {
                Log.d("images", "压缩后的文件存在" + file.getAbsolutePath());
            } else {
                Log.d("images", "压缩后的不存在" + file.getAbsolutePath());

            }
            Map<String, String> map = new HashMap<>();
            map.put("picture", file.getAbsolutePath());
            map.put("clientId", Api.APP_CLILENT_ID);

            activity.showLoading();
            HttpUtil.upLoadFile(mContext, Api.BASE_ORG_URL + "picture/uploadPublicImage", map, new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    activity.dissmissDialog();
                    String url = JsonUtils.getString(response, "data");
                    if (url != null) {
                        CustomMessageFAQBean gossServiceMessage = new CustomMessageFAQBean();
                        gossServiceMessage.setContent("[图片]");
                        CustomMessageFAQBean.FromUserInfoBean fromUserInfoBean = new CustomMessageFAQBean.FromUserInfoBean();
                        fromUserInfoBean.setAvatar(MemberUtils.getUserInfo().getAvatarPath());
                        fromUserInfoBean.setNickName(MemberUtils.getUserInfo().getNickname());
                        fromUserInfoBean.setUId(MemberUtils.getUserId());
                        gossServiceMessage.setFromUserInfo(fromUserInfoBean);
                        CustomMessageFAQBean.GroupInfoBean groupInfoBean = new CustomMessageFAQBean.GroupInfoBean();
                        groupInfoBean.setGroupAvatar(groupAvatar);
                        groupInfoBean.setGroupId(targetId);
                        groupInfoBean.setGroupName(title);
                        gossServiceMessage.setGroupInfo(groupInfoBean);
                        List<String> newList = new ArrayList<>();
                        newList.add("IMG");
                        gossServiceMessage.setTags(newList);
                        CustomMessageFAQBean.GoodsInfoBean goodsInfoBean = new CustomMessageFAQBean.GoodsInfoBean();
                        goodsInfoBean.setGoodsId(goodsId);
                        goodsInfoBean.setSupplierId(supplierId);
                        // Unlike the group route, the goods info is attached to the bean itself,
                        // with msgType and url, because the presenter receives this bean.
                        gossServiceMessage.setGoodsInfo(goodsInfoBean);
                        gossServiceMessage.setMsgType("IMG");
                        gossServiceMessage.setUrl(url);
                        mPresenter.getCustomerService(gossServiceMessage);
                    } else {
                        ToastUtil.show2Txt("照片地址有误，请重试");
                    }
                }

                @Override
                public void onFail(String errCode, String errMessage) {
                    Log.e("图片上传失败code:", errCode + "msg:" + errMessage);
                    activity.dissmissDialog();
                }
            });
        }
    }

    /**
     * Each clip is converted to MP3 asynchronously, copied under IMAGE_DIR, uploaded, and sent to
     * the group as a custom voice message. A failed conversion shows a toast and that clip is not
     * sent.
     */
    public void uploadVoiceList(List<LocalMedia> list, LibBaseActivity activity) {
        for (int i = 0; i < list.size(); i++) {
            File file1 = new File(IMAGE_DIR);
            if (!file1.exists()) {
                file1.mkdir();
            }
            File file = new File(file1 + "/" + System.currentTimeMillis() + "_" + (int) (Math.random() * 100) + ".mp3");

            File musicFile = new File(list.get(i).getPath().replaceFirst("file://", ""));
            IConvertCallback callback = new IConvertCallback() {
                @Override
                public void onSuccess(File convertedFile) {
                    // The final flag false copies rather than moves, leaving the converter's
                    // output file where it was.
                    FileUtils.copyOrMoveFile(convertedFile, file, null, false);
                    if (file.exists()) {
                        Log.d("file", "文件存在" + file.getAbsolutePath());
                    } else {
                        Log.d("file", "文件不存在" + file.getAbsolutePath());
                    }
                    Map<String, String> map = new HashMap<>();
                    // The voice upload sends the MP3 path under "file" and the app client id.
                    map.put("file", file.getAbsolutePath());
                    map.put("clientId", Api.APP_CLILENT_ID);

                    activity.showLoading();
                    HttpUtil.upLoadVoiceFile(mContext, Api.BASE_ORG_URL + "commondata/file/upload", map, new HttpCallback() {
                        @Override
                        public void onSuccess(String response) {
                            activity.dissmissDialog();
                            String data = JsonUtils.getString(response, "data");
                            // For this endpoint "data" is a JSON array of upload results; only the
                            // first entry is read, so an empty or missing array fails at get(0) or
                            // on the null list.
                            List<VoiceClickBean> voiceClickBeans = new Gson().fromJson(data, new TypeToken<List<VoiceClickBean>>() {
                            }.getType());

                            String url = voiceClickBeans.get(0).getUrl();
                            if (url != null) {

                                CustomMessageFAQBean gossServiceMessage = new CustomMessageFAQBean();
                                gossServiceMessage.setContent("[语音]");
                                CustomMessageFAQBean.FromUserInfoBean fromUserInfoBean = new CustomMessageFAQBean.FromUserInfoBean();
                                fromUserInfoBean.setAvatar(MemberUtils.getUserInfo().getAvatarPath());
                                fromUserInfoBean.setNickName(MemberUtils.getUserInfo().getNickname());
                                fromUserInfoBean.setUId(MemberUtils.getUserId());
                                gossServiceMessage.setFromUserInfo(fromUserInfoBean);
                                CustomMessageFAQBean.GroupInfoBean groupInfoBean = new CustomMessageFAQBean.GroupInfoBean();
                                groupInfoBean.setGroupAvatar(groupAvatar);
                                groupInfoBean.setGroupId(targetId);
                                groupInfoBean.setGroupName(title);
                                gossServiceMessage.setGroupInfo(groupInfoBean);
                                List<String> newList = new ArrayList<>();
                                newList.add("VOICE");
                                gossServiceMessage.setTags(newList);
                                CustomMessageFAQBean.GoodsInfoBean goodsInfoBean = new CustomMessageFAQBean.GoodsInfoBean();
                                goodsInfoBean.setGoodsId(goodsId);
                                goodsInfoBean.setSupplierId(supplierId);
                                // getDuration runs a synchronous prepare on the remote URL each
                                // time it is called, and here it is called twice; the value is in
                                // milliseconds, or 0 when the prepare throws an IOException.
                                gossServiceMessage.setDuration(String.valueOf(getDuration(url)));
                                Conversation.ConversationType supportedConversation = Conversation.ConversationType.GROUP;
                                // The custom voice message carries sender, group and goods info,
                                // the "VOICE" tag, the uploaded URL and the duration string, with
                                // "[语音]" as text and push content.
                                CustomizeVoiceMessage customizeVoiceMessage = CustomizeVoiceMessage.obtain(fromUserInfoBean, groupInfoBean, "[语音]", null, url, newList, goodsInfoBean, String.valueOf(getDuration(url)));
                                RongIM.getInstance().sendMessage(Message.obtain(targetId, supportedConversation, customizeVoiceMessage), "[语音]", "[语音]", new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        // The local MP3 copy is removed once the message is sent;
                                        // a failed send keeps it.
                                        if (file.getAbsolutePath() != null) {
                                            FileUtils.deleteFile(file.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                                    }
                                });
                            } else {
                                ToastUtil.show2Txt("照片地址有误，请重试");
                            }
                        }

                        @Override
                        public void onFail(String errCode, String errMessage) {
                            Log.e("语音上传失败code:", errCode + "msg:" + errMessage);
                            activity.dissmissDialog();
                        }
                    });
                }

                @Override
                public void onFailure(Exception error) {
                    ToastUtil.show2Txt("语音转换失败，请重试");
                }
            };
            // Conversion runs in the background and reports through the callback, so the loop
            // starts every conversion at once, and the callbacks may finish in any order.
            AndroidAudioConverter.with(this)
                    // Your current audio file
                    .setFile(musicFile)

                    // Your desired audio format
                    .setFormat(AudioFormat.MP3)

                    // An callback to know when conversion is finished
                    .setCallback(callback)

                    // Start conversion
                    .convert();

        }
    }

    /**
     * Same convert and upload steps as uploadVoiceList, but the uploaded clip becomes a
     * CustomMessageFAQBean of type "VOICE" with goods info, URL and duration, which goes to the
     * presenter's getCustomerService; the local MP3 is not deleted.
     */
    public void uploadVoiceListService(List<LocalMedia> list, LibBaseActivity activity) {
        for (int i = 0; i < list.size(); i++) {
            File file1 = new File(IMAGE_DIR);
            if (!file1.exists()) {
                file1.mkdir();
            }
            File file = new File(file1 + "/" + System.currentTimeMillis() + "_" + (int) (Math.random() * 100) + ".mp3");

            File musicFile = new File(list.get(i).getPath().replaceFirst("file://", ""));
            IConvertCallback callback = new IConvertCallback() {
                @Override
                public void onSuccess(File convertedFile) {
                    FileUtils.copyOrMoveFile(convertedFile, file, null, false);
                    if (file.exists()) {
                        Log.d("file", "文件存在" + file.getAbsolutePath());
                    } else {
                        Log.d("file", "文件不存在" + file.getAbsolutePath());
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("file", file.getAbsolutePath());
                    map.put("clientId", Api.APP_CLILENT_ID);

                    activity.showLoading();
                    HttpUtil.upLoadVoiceFile(mContext, Api.BASE_ORG_URL + "commondata/file/upload", map, new HttpCallback() {
                        @Override
                        public void onSuccess(String response) {
                            activity.dissmissDialog();
                            String data = JsonUtils.getString(response, "data");
                            List<VoiceClickBean> voiceClickBeans = new Gson().fromJson(data, new TypeToken<List<VoiceClickBean>>() {
                            }.getType());

                            String url = voiceClickBeans.get(0).getUrl();
                            if (url != null) {

                                CustomMessageFAQBean gossServiceMessage = new CustomMessageFAQBean();
                                gossServiceMessage.setContent("[语音]");
                                CustomMessageFAQBean.FromUserInfoBean fromUserInfoBean = new CustomMessageFAQBean.FromUserInfoBean();
                                fromUserInfoBean.setAvatar(MemberUtils.getUserInfo().getAvatarPath());
                                fromUserInfoBean.setNickName(MemberUtils.getUserInfo().getNickname());
                                fromUserInfoBean.setUId(MemberUtils.getUserId());
                                gossServiceMessage.setFromUserInfo(fromUserInfoBean);
                                CustomMessageFAQBean.GroupInfoBean groupInfoBean = new CustomMessageFAQBean.GroupInfoBean();
                                groupInfoBean.setGroupAvatar(groupAvatar);
                                groupInfoBean.setGroupId(targetId);
                                groupInfoBean.setGroupName(title);
                                gossServiceMessage.setGroupInfo(groupInfoBean);
                                List<String> newList = new ArrayList<>();
                                newList.add("VOICE");
                                gossServiceMessage.setTags(newList);
                                CustomMessageFAQBean.GoodsInfoBean goodsInfoBean = new CustomMessageFAQBean.GoodsInfoBean();
                                goodsInfoBean.setGoodsId(goodsId);
                                goodsInfoBean.setSupplierId(supplierId);
                                gossServiceMessage.setGoodsInfo(goodsInfoBean);
                                gossServiceMessage.setMsgType("VOICE");
                                gossServiceMessage.setUrl(url);
                                // The duration is measured once here, in milliseconds, by a
                                // blocking prepare on the uploaded URL.
                                gossServiceMessage.setDuration(String.valueOf(getDuration(url)));
                                mPresenter.getCustomerService(gossServiceMessage);
                            } else {
                                ToastUtil.show2Txt("照片地址有误，请重试");
                            }
                        }

                        @Override
                        public void onFail(String errCode, String errMessage) {
                            Log.e("语音上传失败code:", errCode + "msg:" + errMessage);
                            activity.dissmissDialog();
                        }
                    });
                }

                @Override
                public void onFailure(Exception error) {
                    ToastUtil.show2Txt("语音转换失败，请重试");
                }
            };
            AndroidAudioConverter.with(this)
                    // Your current audio file
                    .setFile(musicFile)

                    // Your desired audio format
                    .setFormat(AudioFormat.MP3)

                    // An callback to know when conversion is finished
                    .setCallback(callback)

                    // Start conversion
                    .convert();

        }
    }



    /**
     * A throwaway player measures the clip: prepare blocks until the source is ready, getDuration
     * returns milliseconds, and the player is released at once. An IOException leaves the result
     * at 0, and that 0 is still sent as the duration.
     */
    private int getDuration(String voiceUrl) {
        MediaPlayer mMediaPlayer = new MediaPlayer();
        int duration = 0;
        try {
            mMediaPlayer.setDataSource(voiceUrl);
            mMediaPlayer.prepare();
            duration = mMediaPlayer.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mMediaPlayer.release();
        return duration;
    }

    /**
     * Writes a shrunken JPEG copy of the image at fileUri to filePath and returns its absolute
     * path, or null when any step throws. A first pass with inJustDecodeBounds reads only the
     * size; the loop then picks a power-of-two sample size.
     */
    public String saveBitmapToFile(String fileUri, String filePath) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 6;
            FileInputStream fis = new FileInputStream(fileUri);
            Bitmap bm = BitmapFactory.decodeStream(fis, null, options);
            fis.close();
            // Example for a 1000x600 image: scale 1 gives 500 and 300, so scale becomes 2; 250 and
            // 150 give 4; 125 and 75 give 8; at 8, 62 is under 75, so the loop stops. The image is
            // decoded at 1/8, about 125x75.
            int scale = 1;
            // halve the sample size while both edges stay at least 75 px
            while (options.outWidth / scale / 2 >= 75
                    && options.outHeight / scale / 2 >= 75) {
                scale *= 2;
            }
            // A fresh Options object clears inJustDecodeBounds, so this second decode returns real
            // pixels at the chosen sample size.
            options = new BitmapFactory.Options();
            options.inSampleSize = scale;
            fis = new FileInputStream(fileUri);
            bm = BitmapFactory.decodeStream(fis, null, options);
            Matrix matrix = new Matrix();
            // createBitmap is called with an identity matrix, so the copy has the same size and
            // orientation as the decoded bitmap.
            Bitmap bitmap = Bitmap.createBitmap(bm,
                    0,
                    0,
                    bm.getWidth(),
                    bm.getHeight(),
                    matrix, true);
            fis.close();
            File file = new File(filePath);
            FileOutputStream out;
            out = new FileOutputStream(file);
            // JPEG at quality 90 is written whatever extension the target name carries, so callers
            // that name the file ".png" still get JPEG bytes.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            String absolutePath = file.getAbsolutePath();
            Log.e("getAbsolutePath", new File(filePath).getAbsolutePath());
            return absolutePath;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void responseService() {
        EventBusUtil.post(new MyMessageServiceSendStatusEvent(true));
    }

    @Override
    public void responseProduct(ProductBean productBean) {
        serviceGoodsData = productBean;
        mPresenter.getGroupStaff(targetId);
    }

    @Override
    public void responseAnswerList() {

    }

    /**
     * Completes the async playback started in onPlayVoiceEvent: preparation starts the clip, and
     * completion stops both the player and the bubble animation.
     */
    private class MediaPlayerListener implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
        @Override
        public void onPrepared(MediaPlayer mp) {
            mp.start();
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            if (animation != null) {
                animation.stop();
                // Frame 0 is selected so that the bubble returns to its idle image instead of
                // freezing on the last animated frame.
                animation.selectDrawable(0);
            }
            // stop leaves the player in the stopped state; the next play event calls reset before
            // using it again.
            mp.stop();
        }
    }


    /**
     * Fills the product card from serviceGoodsData: order button visibility, title, first image,
     * per-category detail lines, activity labels and corner tags. Nothing happens when no product
     * is stored.
     */
    private void getGoodsData(){
        if (serviceGoodsData != null) {
            if (serviceGoodsData.getInvalid()) {
                tvConversationOrder.setVisibility(View.GONE);
            } else {
                tvConversationOrder.setVisibility(View.VISIBLE);
            }

            llServiceGoods.setVisibility(View.VISIBLE);
            // Self-run products (selfSupport 1) get a badge image drawn inside the title text
            // through setSpanText.
            if (serviceGoodsData.getSelfSupport() == 1) {
                setSpanText(item1Title, serviceGoodsData.getName(), R.drawable.iv_goods_zi_ying, this);
            } else {
                item1Title.setText(serviceGoodsData.getName());
            }
            String img;
            // The img field is a comma-separated list, and only the first URL is loaded; a null or
            // empty field loads an empty string.
            if (serviceGoodsData.getImg() != null && !TextUtils.isEmpty(serviceGoodsData.getImg())) {
                String[] strings = serviceGoodsData.getImg().split(",");
                if (strings != null && strings.length > 0) {
                    img = strings[0];
                } else {
                    img = "";
                }
            } else {
                img = "";
            }
            Glide.with(this).load(img).into(item1Img);
            // The category code picks the tag image and which fields fill the detail lines.
            // getCategory() must not be null, and codes other than these three leave the lines as
            // they were.
            if (serviceGoodsData.getCategory().getCode().equals("MS01")) {
                ivTag.setImageResource(R.drawable.good_list_line_tag);
                tvDescript1.setText("质量等级：" + StringUtils.null2Length0(serviceGoodsData.getYarnLevelName()));
                tvDescript2.setText("品牌：" + StringUtils.null2Length0(serviceGoodsData.getBrandName()));
                tvDescript3.setText("工艺：" + StringUtils.null2Length0(serviceGoodsData.getTechnologyName()));
                tvDescript4.setVisibility(View.GONE);
            } else if (serviceGoodsData.getCategory().getCode().equals("MH01")) {
                ivTag.setImageResource(R.drawable.good_list_cotton_tag);
                tvDescript4.setVisibility(View.VISIBLE);
                tvDescript1.setText("平均长度：" + StringUtils.null2Length0(serviceGoodsData.getLength()));
                tvDescript2.setText("平均马值：" + StringUtils.null2Length0(serviceGoodsData.getMicronaire()));
                tvDescript3.setText("比强：" + StringUtils.null2Length0(serviceGoodsData.getSpecificStrength()));
                tvDescript4.setText("含杂：" + StringUtils.null2Length0(serviceGoodsData.getCleannessTrash()));
            } else if (serviceGoodsData.getCategory().getCode().equals("PB01")) {
                ivTag.setImageResource(R.drawable.good_list_cloth_tag);
                tvDescript1.setText("克重：" + StringUtils.null2Length0(serviceGoodsData.getProductDTO().getGrammage()));
                tvDescript3.setText("支数：" + StringUtils.null2Length0(serviceGoodsData.getProductDTO().getActualCount()));
                tvDescript4.setText("规格说明：" + StringUtils.null2Length0(serviceGoodsData.getProductDTO().getSpecification()));
            }

            // Activity labels are drawn into the flow layout only when tags exist; otherwise the
            // layout is made invisible but keeps its space.
            if (serviceGoodsData != null && serviceGoodsData.getActivityTags() != null && serviceGoodsData.getActivityTags().size() != 0) {
                reduceActivity.setVisibility(View.VISIBLE);
                OrderUtils.updateLabel(reduceActivity,OrderUtils.getactivityTags(serviceGoodsData),this,0,-0xffca, false);
            }else{
                reduceActivity.setVisibility(View.INVISIBLE);
            }

            // All three corner tags are hidden first, so that only tags found in the loop below
            // show.
            goodsTop.setVisibility(View.GONE);
            goodsNew.setVisibility(View.GONE);
            goodsHot.setVisibility(View.GONE);
            List<ProductBean.TagListBean> list = serviceGoodsData.getTagList();
            if (list != null) {
                for (int i = 0; i < serviceGoodsData.getTagList().size(); i++) {
                    if (serviceGoodsData.getTagList().get(i).getRemark() != null) {
                        // Remarks ending in m1 and m0 share the goodsTop view, so when both appear
                        // the later tag in the list decides its image.
                        if (serviceGoodsData.getTagList().get(i).getRemark().equals("shaxian_m1") || serviceGoodsData.getTagList().get(i).getRemark().equals("peibu_m1") || serviceGoodsData.getTagList().get(i).getRemark().equals("mianhua_m1")) {
                            goodsTop.setVisibility(View.VISIBLE);
                            goodsTop.setImageResource(R.drawable.goods_low_price);
                        } else if (serviceGoodsData.getTagList().get(i).getRemark().equals("shaxian_m0") || serviceGoodsData.getTagList().get(i).getRemark().equals("peibu_m0") || serviceGoodsData.getTagList().get(i).getRemark().equals("mianhua_m0")) {
                            goodsTop.setVisibility(View.VISIBLE);
                            goodsTop.setImageResource(R.drawable.goods_recommend);
                        }
                        if (serviceGoodsData.getTagList().get(i).getRemark().equals("shaxian_l0") || serviceGoodsData.getTagList().get(i).getRemark().equals("peibu_l0") || serviceGoodsData.getTagList().get(i).getRemark().equals("mianhua_l0")) {
                            goodsNew.setVisibility(View.VISIBLE);
                            goodsNew.setImageResource(R.drawable.iv_new_product);
                        }
                        if (serviceGoodsData.getTagList().get(i).getRemark().equals("shaxian_l1") || serviceGoodsData.getTagList().get(i).getRemark().equals("peibu_l1") || serviceGoodsData.getTagList().get(i).getRemark().equals("mianhua_l1")) {
                            goodsHot.setVisibility(View.VISIBLE);
                            goodsHot.setImageResource(R.drawable.iv_hot_sale);
                        }
                    }
                }
            }
        }
    }
    /**
     * Requests the answers for the question at the tapped position in the event's list, in this
     * group.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyMessageFAQEvent(MyMessageFAQEvent event) {
        mPresenter.getAnswerList(event.getList().get(event.getPosition()).getId(), targetId);
    }

    //转人工服务 isHasService  = true
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyMessageServiceJoinEvent(MyMessageServiceJoinEvent event) {
        // From now on, recorded voice clips take the uploadVoiceList branch of the send listener.
        isHasService = true;
    }

    //退出转人工服务  isHasService  = false
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyMessageServiceQuitEvent(MyMessageServiceQuitEvent event) {
        // Voice clips go back to the uploadVoiceListService branch.
        isHasService = false;
    }

    //发送图片给融云IM组群
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyMessageIMGEvent(MyMessageIMGEvent event) {
        // Only the keys are used, as file paths; the LinkedHashMap keeps the selection order, so
        // uploads start in that order, and the Integer values are ignored.
        LinkedHashMap<String, Integer> selectedMedias = event.getSelectedMedias();
        List<LocalMedia> localMediaList = new ArrayList<>();
        for (String key : selectedMedias.keySet()) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(key);
            localMediaList.add(localMedia);
        }
        uploadPicList(localMediaList, this);
    }

    //播放语音
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayVoiceEvent(PlayVoiceEvent event) {
        // The null check skips play events that arrive after onDestroy has released the player.
        if (mMediaPlayer != null) {
            // Stopping the current clip also resets its bubble animation before the new clip
            // replaces it.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                if (animation != null) {
                    animation.stop();
                    animation.selectDrawable(0);
                }
            }
            try {
                // reset returns the player to the idle state from any earlier state, which
                // setDataSource requires.
                mMediaPlayer.reset();//重置为初始状态
                mMediaPlayer.setDataSource(event.getCustomizeVoiceMessage().getUrl());
                // Prepares asynchronously and starts in onPrepared; an IOException leaves the player
                // unstarted and the new animation unchanged.
                mMediaPlayer.setOnPreparedListener(listener);
                mMediaPlayer.prepareAsync();
                // The completion listener is set after prepareAsync; this still works because the
                // prepare result is reported later through the callbacks.
                mMediaPlayer.setOnCompletionListener(listener);
                // The new bubble's animation starts at once, before the audio is ready, and
                // MediaPlayerListener stops it on completion.
                animation = event.getAnimationDrawable();
                if (animation != null) {
                    animation.start();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendServiceEvent(SendServiceEvent event) {
        // The setters copy each field from the event's own bean back into that same bean, so it
        // reaches getCustomerService with the values it was sent with.
        CustomMessageFAQBean gossServiceMessage = event.getCustomMessageFAQBean();
        gossServiceMessage.setMsgType(event.getCustomMessageFAQBean().getMsgType());
        gossServiceMessage.setTags(event.getCustomMessageFAQBean().getTags());
        gossServiceMessage.setGroupInfo(event.getCustomMessageFAQBean().getGroupInfo());
        gossServiceMessage.setContent(event.getCustomMessageFAQBean().getContent());
        gossServiceMessage.setUrl(event.getCustomMessageFAQBean().getUrl());
        mPresenter.getCustomerService(gossServiceMessage);
    }

    //上传图片发给服务IM组群
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendServiceIMGEvent(SendServiceIMGEvent event) {
        // Same path collection as onMyMessageIMGEvent, but the pictures go to uploadPicListService
        // and so to the presenter.
        LinkedHashMap<String, Integer> selectedMedias = event.getSelectedMedias();
        List<LocalMedia> localMediaList = new ArrayList<>();
        for (String key : selectedMedias.keySet()) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(key);
            localMediaList.add(localMedia);
        }
        uploadPicListService(localMediaList, this);
    }

    @Override
    public void onBackPressed() {
        if (list != null && list.size() > 0) {
            int[] messageIds = new int[list.size()];
            for (int i = 0; i < list.size(); i++) {
                messageIds[i] = list.get(i);
            }
            RongIMClient.getInstance().deleteMessages(messageIds, new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    Log.e("融云IM", "删除指定的系统消息成功" + aBoolean);
                    finish();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e("融云IM", "删除指定的系统消息失败" + errorCode);
                }
            });
        }
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteStyleNTFEvent(DeleteStyleNTFEvent event) {

        // Replaces, rather than merges, the ids to delete on exit; a later event overrides an
        // earlier one.
        list = event.getList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the views of this activity.
        ButterKnife.bind(this);
    }

    /**
     * Appends four spaces to the text and sets a centered image span over one of them. For "Yarn"
     * the text becomes "Yarn    ", length 8, and the span covers index 5 to 6, the second appended
     * space. Empty or null text becomes five spaces, with the span at index 2.
     */
    public static void setSpanText(TextView tv, String temp, int img, Context context) {
        if (TextUtils.isEmpty(temp)) {
            temp = " " + "    ";
        } else {
            temp = temp + "    ";
        }

        SpannableString ss = new SpannableString(temp);
        CenterAlignSpan span = new CenterAlignSpan(context, img);
        ss.setSpan(span, temp.length() - 3, temp.length() - 2, 1);
        tv.setText(ss);
    }

    /**
     * Handles the phone row, the product card and the order button; all three read
     * serviceGoodsData, and only the order branch checks it for null.
     */
    @OnClick({R.id.ll_conversation_phone, R.id.ll_service_goods, R.id.tv_conversation_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_conversation_phone:
                // Calls the supplier only when a non-empty phone number is stored; otherwise a
                // toast is shown.
                if (serviceGoodsData.getSupplierPhone() != null && !TextUtils.isEmpty(serviceGoodsData.getSupplierPhone())) {
                    Utils.CallTelPhone(mActivity, this, serviceGoodsData.getSupplierPhone());
                } else {
                    ToastUtil.show2Txt("电话不存在，请确认后再试");
                }
                break;
            case R.id.ll_service_goods:
                MarketDetailActivity.startGoodsDetail(mContext, serviceGoodsData.getId());
                break;
            case R.id.tv_conversation_order:
                // A missing product or product id shows a toast instead of opening the inquiry
                // screen.
                if (serviceGoodsData == null || serviceGoodsData.getId() == null) {
                    ToastUtil.show2Txt("订单有误，请确认后再提交订单");
                } else {
                    StatisticsUtils.onProductDetailPage(mContext,serviceGoodsData.getId());
                    List<CartToInquiryBean> list = new ArrayList<>();
                    CartToInquiryBean cartToInquiryBean = new CartToInquiryBean();

                    cartToInquiryBean.setGoodsId(serviceGoodsData.getId());
                    // The inquiry is prefilled with one line for this product at a fixed quantity
                    // of 10000.
                    cartToInquiryBean.setNumber(10000);
                    list.add(cartToInquiryBean);
                    Intent intent = new Intent(ConversationActivity.this, ConfirmInquiryActivity.class);
                    // The list is cast to the raw ArrayList so that putExtra takes it as a
                    // Serializable.
                    intent.putExtra("goodsIds", (ArrayList) list);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        if (animation != null) {
            animation.stop();
            animation.selectDrawable(0);
        }
        RongIM.getInstance().setSendMessageListener(null);
    }

}
