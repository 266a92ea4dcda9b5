/*
 * Binds one order line per row for review: the product summary, a check toggle that sets the
 * anonymous flag, three star ratings, a length-limited review text and a grid of up to nine
 * photos. Every edit is written straight into the row's CommentBean, so the bean list is the
 * shared state. A photo tap opens the gallery with a request code built from the row position.
 * uploadPicList takes picked media plus a row position; it compresses each image with
 * saveBitmapToFile, uploads it, and on success stores the returned URL and rebinds the row through
 * refreshPic.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.bean.CommentBean;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.ui.widget.OrderUtils;
import com.quatatra.etamine.utils.GlideEngine;
import com.quatatra.etamine.utils.RegexUtils;
import com.quatatra.frame.base.LibBaseActivity;
import com.quatatra.frame.callback.HttpCallback;
import com.quatatra.frame.util.HttpUtil;
import com.quatatra.frame.view.flowlayout.FlowLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    /**
     * Upper bound on photos per row; it sets both when the "add" tile is shown and how many images
     * the gallery may still return.
     */
    private final int picCountLimit = 9;//图片张数限制

    /**
     * Keeps one EditText's counter label in step with its text and copies the text into the bound
     * bean; convert retargets it when a row view is reused.
     */
    private class CustomTextWatcher implements TextWatcher {
        private int wordNum; //记录字数
        private EditText mEditText;//EditText
        private TextView mTextView;//TextView
        private int selectionStart;
        private int selectionEnd;
        /**
         * Bean that receives the text; it is replaced on each rebind, so edits always go to the
         * row currently shown.
         */
        CommentBean item;

        public CustomTextWatcher() {
        }

        public CustomTextWatcher(EditText editText, TextView textView, CommentBean commentBean) {
            mEditText = editText;
            mTextView = textView;
            this.item = commentBean;
        }

        public EditText getEditText() {
            return mEditText;
        }

        public void setEditText(EditText mEditText) {
            this.mEditText = mEditText;
        }

        public TextView getTextView() {
            return mTextView;
        }

        public void setTextView(TextView mTextView) {
            this.mTextView = mTextView;
        }

        public CommentBean getItem() {
            return item;
        }

        public void setItem(CommentBean item) {
            this.item = item;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Counts with RegexUtils rather than String.length(), and afterTextChanged compares
            // this count against num.
            wordNum = RegexUtils.getCharCount(charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Text set from code while the field is not focused, as in convert, is not counted,
            // trimmed or written back into the bean.
            if (!mEditText.isFocused()) {
                return;
            }
            int charCount = RegexUtils.getCharCount(editable.toString());//生成字符串txt中包含字符个数
            // Shows the count measured before any trim below, so it can read one past the limit.
            mTextView.setText(wordNum + " / " + num);//设置tv_word_number
            selectionStart = mEditText.getSelectionStart();
            selectionEnd = mEditText.getSelectionEnd();
            // Over the limit, the character just before the cursor is deleted and the trimmed text
            // is put back into the field. With num = 1000, typing a character that makes the count
            // 1001 removes that character.
            if (wordNum > num) {//文字字数大于最大消息字数，将编辑文本中刚输入的的收尾字符删掉
                editable.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionEnd;
                mEditText.setText(editable);//填充文字
                mEditText.setSelection(tempSelection);//设置光标最新位置
            }
            // Runs on every focused change, so item.content always holds the field's text after a
            // trim.
            item.content = mEditText.getText().toString();
        }
    }

    /**
     * Watchers keyed by the EditText's hash code, so a reused row view keeps one listener instead
     * of gaining another on every bind.
     */
    private HashMap<String, CustomTextWatcher> mTextWatchers;

    /**
     * Maximum review length counted by RegexUtils; it also appears in the counter label.
     */
    private int num = 1000;// EditText最多能输入的字符个数

    /**
     * 构造适配器
     *
     * @param mContext    Context上下文
     * @param layoutResId 条目布局
     */
    public CommentAdapter(Context mContext, int layoutResId) {
        super(layoutResId);
        // mContext is the base adapter's field; Glide, the picker, the preview and the empty view
        // all use it, and the gallery needs it to be an Activity.
        this.mContext = mContext;
        mTextWatchers = new HashMap<>();

    }

    /**
     * Rebuilds the whole row from the bean on each bind. multipleChoose, refreshPic and upload
     * success all lead back here through notifyItemChanged.
     */
    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        // Overwritten just below, so anonymous always ends as 1 when the row is checked and 0 when
        // it is not.
        item.anonymous = 1;
        if(item.isCheck()){//已选中
            helper.setImageResource(R.id.iv_check, R.drawable.icon_check);
            item.anonymous = 1;
        }else{//未选中
            helper.setImageResource(R.id.iv_check, R.drawable.icon_uncheck);
            item.anonymous = 0;
        }

        helper.setText(R.id.product_name, item.data.getGoodsName());
        helper.setText(R.id.tv_count, "x"+item.data.getNumber());
        String unit = "元";
        // The price unit gains the process unit name when one exists: a unit name of "吨" gives
        // "元/吨", none gives "元".
        if (item.data.getGoodsModeParams() != null && item.data.getGoodsModeParams().getProcessUnitName() != null) {
            unit += "/" + item.data.getGoodsModeParams().getProcessUnitName();
        }
        helper.setText(R.id.tv_price, item.data.getGoodsPrice()+unit);
        ImageView ivProductImg = helper.getView(R.id.iv_product_img);
        Glide.with(mContext).load(item.data.getGoodsImage()).into(ivProductImg);
        setCategory(helper, item.data);

        FlowLayout flowLayout = helper.getView(R.id.reduce_activity);
        RatingBar ratingAgree = helper.getView(R.id.rb_star_agree);
        RatingBar ratingQuality = helper.getView(R.id.rb_star_quality);
        RatingBar ratingManner = helper.getView(R.id.rb_star_manner);
        TextView tvStarAgree = helper.getView(R.id.tv_star_agree);
        TextView tvStarQuality = helper.getView(R.id.tv_star_quality);
        TextView tvStarManner = helper.getView(R.id.tv_star_manner);
        // Casting the float rating truncates, so 3.5 stars is stored as 3. Any value outside 1 to
        // 5, such as 0, is forced back to 1 star with the lowest label.
        ratingAgree.setOnRatingBarChangeListener((RatingBar ratingBar, float v, boolean b) ->  {
            item.matchScore = (int) v;
            if(item.matchScore == 1){
                tvStarAgree.setText("非常差");
            }else if(item.matchScore == 2){
                tvStarAgree.setText("差");
            }else if(item.matchScore == 3){
                tvStarAgree.setText("一般");
            }else if(item.matchScore == 4){
                tvStarAgree.setText("好");
            }else if(item.matchScore == 5){
                tvStarAgree.setText("非常好");
            }else{
                item.matchScore = 1;
                ratingAgree.setRating(1);
                tvStarAgree.setText("非常差");
            }
        });
        // Same mapping as the match rating, applied to product quality.
        ratingQuality.setOnRatingBarChangeListener((RatingBar ratingBar, float v, boolean b) ->  {
            item.productScore = (int) v;
            if(item.productScore == 1){
                tvStarQuality.setText("非常差");
            }else if(item.productScore == 2){
                tvStarQuality.setText("差");
            }else if(item.productScore == 3){
                tvStarQuality.setText("一般");
            }else if(item.productScore == 4){
                tvStarQuality.setText("好");
            }else if(item.productScore == 5){
                tvStarQuality.setText("非常好");
            }else{
                item.productScore = 1;
                ratingQuality.setRating(1);
                tvStarQuality.setText("非常差");
            }
        });
        // Same mapping again, applied to service attitude.
        ratingManner.setOnRatingBarChangeListener((RatingBar ratingBar, float v, boolean b) ->  {
            item.serviceScore = (int) v;
            if(item.serviceScore == 1){
                tvStarManner.setText("非常差");
            }else if(item.serviceScore == 2){
                tvStarManner.setText("差");
            }else if(item.serviceScore == 3){
                tvStarManner.setText("一般");
            }else if(item.serviceScore == 4){
                tvStarManner.setText("好");
            }else if(item.serviceScore == 5){
                tvStarManner.setText("非常好");
            }else{
                item.serviceScore = 1;
                ratingManner.setRating(1);
                tvStarManner.setText("非常差");
            }
        });

        // The listeners are attached first, so a stored score that moves the bars goes through the
        // same 1 to 5 mapping and label.
        ratingAgree.setRating(item.matchScore);
        ratingQuality.setRating(item.productScore);
        ratingManner.setRating(item.serviceScore);
        // The label row is shown only when getDiscountInfos returns at least one note.
        if(getDiscountInfos(item.data).size() > 0) {
            flowLayout.setVisibility(View.VISIBLE);
            OrderUtils.updateLabel(flowLayout, getDiscountInfos(item.data), mContext, 0 , 0xffff0036, false);
        }else{
            flowLayout.setVisibility(View.GONE);

        }

        EditText editText = helper.getView(R.id.et_content);
        TextView textView = helper.getView(R.id.tv_content);
        // The stored text is measured with length() here, while typing is measured with RegexUtils
        // in the watcher.
        if (item.content != null) {
            textView.setText(item.content.length() + " / " + num);//设置tv_word_number
        } else {
            textView.setText(" 0/ " + num);
        }

        RecyclerView recyclerView = helper.getView(R.id.recyclerView_picture);
        // This position becomes the gallery request code and the row refreshed after photo
        // changes, so the same row is addressed in both places.
        int position = helper.getAdapterPosition();
        initPicSelector(recyclerView, item, position);

        editText.setText(item.content);
        // The lookup is by EditText instance. A reused field keeps its watcher, which is then
        // pointed at this row's bean and label.
        String watcherKey = String.valueOf(editText.hashCode());
        CustomTextWatcher customTextWatcher = mTextWatchers.get(watcherKey);
        if (customTextWatcher == null) {
            customTextWatcher = new CustomTextWatcher(editText, textView, item);
            editText.addTextChangedListener(customTextWatcher);
            mTextWatchers.put(watcherKey, customTextWatcher);
        } else {
            // 复用的EditText已有监听器，只需更新其引用的控件和数据项
            customTextWatcher.setEditText(editText);
            customTextWatcher.setTextView(textView);
            customTextWatcher.setItem(item);
        }

        // Clicks on the check area are passed to the adapter's child-click listener instead of
        // being handled here.
        helper.addOnClickListener(R.id.ll_check);
    }


    /**
     * Flips the check state and rebinds the row, and convert then updates the icon and the
     * anonymous flag.
     */
    public void multipleChoose(int position){
        CommentBean item = getData().get(position);
        if(item.isCheck()){//已选中
            item.setCheck(false);
        }else{//未选中
            item.setCheck(true);
        }
        notifyItemChanged(position);
    }

    /**
     * Returns one discount note per activity type, in list order. It returns an empty list when
     * activityModeParams is null or activityTypes is null or empty.
     */
    private List<String> getDiscountInfos(ConfirmOrderResult.OrderItemsBean data) {

        List<String> discountInfos = new ArrayList<>();
        if (data.getActivityModeParams() != null) {

            List<ConfirmOrderResult.ActivityTypes> list = data.getActivityTypes();
            if (list == null || list.size() == 0){
                return discountInfos;
            }

            if (list != null) {
                for (ConfirmOrderResult.ActivityTypes activityType : list) {
                    discountInfos.add(activityType.getDiscountNote());
                }
            }
        }

        return discountInfos;
    }

    /**
     * All four lines are emptied first, so a reused row never shows an earlier item's details.
     */
    private void setCategory(BaseViewHolder view, ConfirmOrderResult.OrderItemsBean data){
        view.setText(R.id.tv_descript1, "");
        view.setText(R.id.tv_descript2, "");
        view.setText(R.id.tv_descript3, "");
        view.setText(R.id.tv_descript4, "");
        // In this adapter the fourth line's visibility changes only past this check, so an early
        // return keeps whatever visibility the view already had, with empty text.
        if(data.getGoodsModeParams() == null || data.getGoodsModeParams().getCategory() == null
                || data.getGoodsModeParams().getProductDTO() == null){
            return;
        }
        TextView tvDescript4 = view.getView(R.id.tv_descript4);
        tvDescript4.setVisibility(View.GONE);
        String categoryCode = data.getGoodsModeParams().getCategory().getCode();
        ConfirmOrderResult.OrderItemsBean.GoodsModeParamsBean.ProductDTOBean product = data.getGoodsModeParams().getProductDTO();
        // MS01 shows quality grade, brand and process. Nulls become empty text through
        // null2Length0.
        if("MS01".equals(categoryCode)) {
            view.setText(R.id.tv_descript1, "质量等级：" + StringUtils.null2Length0(data.getYarnLevelName()));
            view.setText(R.id.tv_descript2, "品牌：" + StringUtils.null2Length0(data.getBrandName()));
            view.setText(R.id.tv_descript3, "工艺：" + StringUtils.null2Length0(data.getGoodsModeParams().getTechnologyName()));
        } else if("MH01".equals(categoryCode)) {
            tvDescript4.setVisibility(View.VISIBLE);
            view.setText(R.id.tv_descript1, "平均长度：" + StringUtils.null2Length0(String.valueOf(data.getGoodsModeParams().getLength())));
            view.setText(R.id.tv_descript2, "平均马值：" + StringUtils.null2Length0(data.getGoodsModeParams().getMicronaire()));
            view.setText(R.id.tv_descript3, "比强：" + StringUtils.null2Length0(data.getGoodsModeParams().getSpecificStrength()));
            view.setText(R.id.tv_descript4, "含杂：" + StringUtils.null2Length0(data.getGoodsModeParams().getCleannessTrash()));
        } else if("PB01".equals(categoryCode)) {
            view.setText(R.id.tv_descript1, "克重：" + StringUtils.null2Length0(String.valueOf(product.getGrammage())));
            view.setText(R.id.tv_descript2, "支数：" + StringUtils.null2Length0(product.getActualCount()));
            view.setText(R.id.tv_descript3, "规格说明：" + StringUtils.null2Length0(product.getSpecification()));
        }
    }

    /**
     * Root of external storage; compressed copies are written there before upload.
     */
    private final String IMAGE_DIR = Environment.getExternalStorageDirectory() + "/";
    /**
     * Reuses the row's existing photo adapter when there is one, and re-registers both click
     * listeners on every bind so they capture this bind's item and position.
     */
    private void initPicSelector(RecyclerView recyclerView, CommentBean item, int position) {//图片选择器
        PictureSelectorAdapter picSelector_adapter;
        if (recyclerView.getAdapter() == null) {//设置图片适配器
            picSelector_adapter = new PictureSelectorAdapter(mContext);
            recyclerView.setAdapter(picSelector_adapter);
        } else {
            picSelector_adapter = (PictureSelectorAdapter) recyclerView.getAdapter();
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // "add" is a placeholder for the add tile and is kept at the end of the display list.
        // pictureSelectorList holds only real photos, so photo indices match in both lists.
        if (item.hasAddpictureList.isEmpty()) {
            item.hasAddpictureList.add("add");
        }

        recyclerView.setAdapter(picSelector_adapter);
        picSelector_adapter.replaceData(item.hasAddpictureList);//将图片展示在适配器上

        // With 3 photos the display list is [p0, p1, p2, "add"]. Tapping index 3 opens the gallery
        // for up to 6 more, and tapping index 1 previews p1. At 9 photos there is no add tile, the
        // size check fails, and the last tap previews.
        picSelector_adapter.setOnItemClickListener((adapter, view, positionAdapter) -> {
            // 最后一项为“添加”按钮时打开图库，否则预览图片
            if (positionAdapter == adapter.getItemCount() - 1 && item.pictureSelectorList.size() < picCountLimit) {
                // The request code is the row position plus a fixed offset, so the result can be
                // matched back to this row.
                PictureSelector.create((Activity) mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .selectionMode(2)// 多选 or 单选
                        .isCamera(true)//是否拍照
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .maxSelectNum(picCountLimit - item.pictureSelectorList.size())// 可选图片数
                        .minSelectNum(1)
                        .forResult(position + 188);
            } else {
                    // The preview opens at the tapped index within the real photo list.
                    ImagePreview
                            .getInstance()
                            .setContext(mContext)
                            .setIndex(positionAdapter)
                            .setEnableDragClose(true)
                            .setEnableUpDragClose(true)
                            .setShowCloseButton(true)
                            .setImageList(item.pictureSelectorList)
                            .start();
                }
        });

        // Deleting a photo removes it by its grid index, lowers uploadCount and rebuilds the
        // display list. That brings the add tile back once there are fewer than 9 photos.
        picSelector_adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View viewObj, int positionObj) {
                if (viewObj.getId() == R.id.iv_pic_delete) {

                    item.pictureSelectorList.remove(positionObj);
                    item.uploadCount--;
                    refreshPic(item, position);
                }
            }
        });
    }

    /**
     * Rebuilds the display list from the real photos, adds the add tile only below the limit, then
     * rebinds the row so initPicSelector shows the new list.
     */
    private void refreshPic(CommentBean item, int model) {//刷新相对应的图片

        item.hasAddpictureList.clear();
        item.hasAddpictureList.addAll(item.pictureSelectorList);
        if (item.pictureSelectorList != null) {
            if (item.pictureSelectorList.size() < picCountLimit) {
                item.hasAddpictureList.add("add");
            }
            notifyItemChanged(model);
        }
    }

    /**
     * Handles picked media for one row, one upload per image. A negative position or a missing
     * item ends the call before any file work.
     */
    public void uploadPicList(List<LocalMedia> pictureSelectorList, LibBaseActivity activity, int position) {
        if(position < 0){
            return;
        }
        CommentBean item = getItem(position);
        if(item == null)
            return;

        for (int i = 0; i < pictureSelectorList.size(); i++) {
            // Creates the directory only if it is missing.
            File imageDirFile = new File(IMAGE_DIR);
            if (!imageDirFile.exists()) {
                imageDirFile.mkdir();
            }
            // The name is a millisecond timestamp plus a random number from 0 to 99, so two files
            // saved in the same millisecond can still differ.
            File imgFile = new File(imageDirFile + "/" + System.currentTimeMillis() + "_" + (int) (Math.random() * 100) + ".png");//时间戳加随机数命名图片
            saveBitmapToFile(pictureSelectorList.get(i).getRealPath(), imgFile.getAbsolutePath());//压缩图片
            if (imgFile.exists()) {
                Log.d("images", "压缩后的文件存在" + imgFile.getAbsolutePath());
            } else {
                Log.d("images", "压缩后的不存在" + imgFile.getAbsolutePath());
            }

            // The upload carries the compressed file's path and the app client id.
            HashMap headerParams = new HashMap<>();
            headerParams.put("picture", imgFile.getAbsolutePath());
            headerParams.put("clientId", Api.APP_CLILENT_ID);
            activity.showLoading();
            // A loading dialog is shown for each file, and each callback, success or failure,
            // dismisses it.
            HttpUtil.upLoadFile(mContext, Api.BASE_ORG_URL + "picture/uploadPublicImage", headerParams, new HttpCallback() {
                @Override
                public void onSuccess(String jsonStr) {
                    activity.dissmissDialog();
                    // The "data" field of the response is taken as the photo URL. refreshPic runs
                    // before uploadCount is raised, so the rebind sees the new photo first.
                    String picUrl = JsonUtils.getString(jsonStr, "data");
                    item.pictureSelectorList.add(picUrl);//将图片url加入item
                    refreshPic(item, position);
                    item.uploadCount++;

                }

                @Override
                public void onFail(String code, String msg) {
                    Log.e("图片上传失败code:", code + "msg:" + msg);
                    activity.dissmissDialog();
                }
            });

        }
    }


    /**
     * Scales the image down by a power of two until it is under about 150 pixels on one side, then
     * writes it as JPEG at quality 90. Returns the saved path, or null on any exception.
     */
    public String saveBitmapToFile(String filePaths, String savePath) {//图片压缩并保存为新文件
        try {

            // 获取这个图片的宽和高
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions, so no pixels are loaded here.
            options.inJustDecodeBounds = true; // 设置为ture只获取图片大小
            options.inSampleSize = 6;
            FileInputStream fis = new FileInputStream(filePaths);
            Bitmap bitmap1 = BitmapFactory.decodeStream(fis, null, options);
            fis.close();
            float w = options.outWidth;   //原始图片的宽
            float h = options.outHeight;  //原始图片的长
            int sampleSize = 1;//缩放比例
            // Doubles the sample size while both halved sides stay at least 75. A 4000 by 3000
            // image goes 1, 2, 4, 8, 16, 32 and stops at 32, giving about 125 by 94 pixels.
            while (w / sampleSize / 2 >= 75 && h / sampleSize / 2 >= 75) {
                sampleSize *= 2;
            }
            options = new BitmapFactory.Options();//新建选项类
            options.inSampleSize = sampleSize; // 设置为刚才计算的压缩比例
            FileInputStream fis2 = new FileInputStream(filePaths);
            bitmap1 = BitmapFactory.decodeStream(fis2, null, options); //对位图进行压缩

            Matrix matrix = new Matrix();//创建操作矩阵
            // An identity matrix, so this copies the decoded bitmap without rotating or scaling
            // it.
            Bitmap bitmap2 = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight(),
                    matrix, true);

            fis2.close();

            File file = new File(savePath);//新建保存文件

            FileOutputStream fos2 = new FileOutputStream(file);

            // The output is JPEG even though uploadPicList names the file with a .png extension.
            bitmap2.compress(Bitmap.CompressFormat.JPEG, 90, fos2); // 把图片输出到指定的文件中
            fos2.close();

            String fpath = file.getAbsolutePath();
            Log.e("getAbsolutePath", file.getAbsolutePath());

            return fpath;
        } catch (Exception e) {

            // Any failure while reading, decoding or writing gives null.
            return null;
        }
    }


    /**
     * Drops every row and redraws the whole list.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * 设置空视图
     *
     * @param iconId 图标资源
     * @param msg    提示文字
     */
    public void setEmptyView(int iconId, String msg) {
        // Builds the empty-state view from item_empty with the given icon and message, and hands
        // it to the base adapter.
        View emptyView = View.inflate(mContext, R.layout.item_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
        tvEmpty.setText(msg);
        ivEmpty.setImageResource(iconId);
        setEmptyView(emptyView);
    }
}
