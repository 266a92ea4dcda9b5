/*
 * Screen for creating a delivery address, or editing one passed in the intent under "addressBean".
 * It collects consignee, phone, region, detail address, a tag label and a default flag into one
 * UserAddressBean that every handler shares. On start it fills the form when editing, shows three
 * default tags, and asks the presenter for the tag dictionary and the province tree. Presenter
 * callbacks then replace the tags and store a flattened region list for the picker dialog, whose
 * choice arrives as an EventBus AddressEvent. Save validates the form and calls add or update,
 * delete asks for confirmation first, and each success returns result code 1002 and closes.
 */
package com.quatatra.etamine.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.address.area.AddressBean;
import com.quatatra.etamine.address.area.AddressEvent;
import com.quatatra.etamine.address.area.AddressListBean;
import com.quatatra.etamine.address.area.DialogBottomAddressFragment;
import com.quatatra.etamine.address.bean.UserAddressBean;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerAddressActivityComponent;
import com.quatatra.etamine.di.module.AddressActivityModule;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeBeanNew;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeResult;
import com.quatatra.etamine.mvp.ui.fragment.dialog.CommonDialogFragment;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.utils.DisplayUtils;
import com.quatatra.frame.util.ToastUtil;
import com.quatatra.frame.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressNewActivity extends CustomBaseActivity<AddressActivityPresenter> implements AddressActivityContract.View {

    @BindView(R.id.toolbar)
    ToolBarView toolbar;//公共标题栏

    @BindView(R.id.consignee)
    EditText consignee;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.area)
    EditText area;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.label)
    FlowLayout label;
    @BindView(R.id.label_more)
    TextView labelMore;
    @BindView(R.id.default_switch)
    Switch defaultSwitch;

    /**
     * Delete confirmation dialog, created again each time the toolbar delete action is tapped.
     */
    private CommonDialogFragment dialogFragment;

    private UserAddressBean mUserAddressBean;//如果有addressbean数据，说明是编辑，否则为新建
    /**
     * False only when the intent supplied an address; it makes save call updateAddress instead of
     * addAddress and adds the delete action to the toolbar.
     */
    private boolean isNew = true;

    /**
     * Province, city and district lists built by onProvinceResult and handed to the region picker;
     * null until that result arrives.
     */
    private AddressListBean beanList;
    private  DialogBottomAddressFragment dialogBottomAddressFragment;

    /**
     * Child index in the label FlowLayout currently shown as selected; it becomes -1 when the
     * bean's tag is not among the visible labels.
     */
    private int labelSelectIndex = 0;
    /**
     * Tag names shown as labels; starts with three defaults and is replaced by the dictionary
     * result.
     */
    private ArrayList<String> labelList = new ArrayList<>();

    /**
     * Whether all labels are shown or only the first three; toggled by tapping the more/less text.
     */
    private boolean showMore = false;
    /**
     * Set only in onDeleteSuccess, so the result returned after an add or update carries null
     * here.
     */
    private String deleteUserDeliveryAddressId;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddressActivityComponent
                .builder()
                .appComponent(appComponent)
                .addressActivityModule(new AddressActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        DisplayUtils.transparentStatusBar(this);
        return R.layout.activity_address_new;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        DisplayUtils.setStatusBarColor(this, toolbar);
        //获取传过来的地址
        Intent intent = getIntent();
        // An address bean in the extras means edit mode; its values are written into the form
        // before any of the listeners below are attached.
        if(intent != null){
            mUserAddressBean =(UserAddressBean) intent.getSerializableExtra("addressBean");
            if(mUserAddressBean != null){
                isNew  = false;
                initEditData();
            }
        }
        // From here on mUserAddressBean is not null, which updateLabel, the switch listener and
        // checkAndSetMessage all depend on.
        if(mUserAddressBean == null){
            mUserAddressBean = new UserAddressBean();
        }
        initToolBar();
        // Default tags shown until onDictCategoryResult replaces them.
        labelList.add("家");
        labelList.add("公司");
        labelList.add("学校");
        updateLabel();
        initLabelNetData();
        // Attached after initEditData, so switching on an existing default address does not pass
        // through this listener; the bean already carries flag 1 in that case.
        defaultSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mUserAddressBean.setDefaultFlag(1);
                }else{
                    mUserAddressBean.setDefaultFlag(0);
                }
            }
        });
        //获取省市区数据
        mPresenter.getProvinceList();
    }

    private void initEditData(){
        if(mUserAddressBean != null){
            consignee.setText(mUserAddressBean.getRealName());
            phone.setText(mUserAddressBean.getTelPhone());
            setAreaStr();
            address.setText(mUserAddressBean.getAddress());
            // Only flag 1 turns the switch on; any other value leaves it off.
            if(mUserAddressBean.getDefaultFlag() == 1){
                defaultSwitch.setChecked(true);
            }
        }
    }

    /**
     * Joins province, city and district with a space after each, e.g. "A B C "; this text is what
     * checkAndSetMessage tests for emptiness.
     */
    private void setAreaStr()
    {
        String province = mUserAddressBean.getProvince();
        String city = mUserAddressBean.getCity();
        String area = mUserAddressBean.getArea();
        this.area.setText(province+" "+city+" "+area+" ");
    }

    /**
     * Requests the shipping address tag dictionary; the answer comes back through
     * onDictCategoryResult.
     */
    private void initLabelNetData()
    {
        List<String> list  = new ArrayList<>();
        list.add("B2B_ORDER_SHIPPING_ADDRESS_TAG_TYPE");
        DictCategoryCodeBeanNew dictCategoryCodeBeanNew = findDataDict(list);
        mPresenter.getDictCategoryCode(dictCategoryCodeBeanNew);
    }

    /**
     * Wraps the given category codes in a query with one condition whose attribute is
     * dataDictCategoryCode and whose target value is the whole list.
     */
    private DictCategoryCodeBeanNew findDataDict(List<String> listNew)
    {
        DictCategoryCodeBeanNew dictCategoryCodeBeanNew = new  DictCategoryCodeBeanNew();
        List<DictCategoryCodeBeanNew.Conditions> list = new ArrayList<>();
        dictCategoryCodeBeanNew.setConditions(list);
        DictCategoryCodeBeanNew.Conditions conditions = new DictCategoryCodeBeanNew.Conditions();
        list.add(conditions);
        conditions.setAttributeName("dataDictCategoryCode");
        conditions.setTargetValue(listNew);
        return dictCategoryCodeBeanNew;
    }

    /**
     * 初始化toolbar
     */
    private void initToolBar() {
        toolbar.setTitle("编辑");
        // Delete is offered only when editing; after the user confirms, the presenter deletes by
        // the bean's address id.
        if(!isNew) {
            toolbar.setScanEvent(getResources().getString(R.string.delete), R.color.color_FF0036, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogFragment = CommonDialogFragment.newInstance("提醒","确定要删除该地址吗？");
                    dialogFragment.setOnConfirmClickListener(new CommonDialogFragment.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            if(mUserAddressBean != null) {
                                mPresenter.deleteAddress(mUserAddressBean.getUserDeliveryAddressId());
                            }
                        }
                    });
                    dialogFragment.show(getSupportFragmentManager(), getClass().getName());
                }
            });
        }
        // Save validates first, then adds or updates the same bean, whose region, tag and default
        // flag were already set by other handlers.
        toolbar.setRightEvent(getResources().getString(R.string.save), R.color.color_333333, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mUserAddressBean != null ) {
                    if(!checkAndSetMessage()){
                        return;
                    }
                    System.out.println("isNew: "+isNew);
                    //新增、修改地址
                    if (isNew) {
                        mPresenter.addAddress(mUserAddressBean);
                    } else {
                        mPresenter.updateAddress(mUserAddressBean);
                    }
                }
            }
        });
        toolbar.setOnBackClickListener(new ToolBarView.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
    }

    //验证所保存的信息是否合格
    private boolean checkAndSetMessage()
    {
        // Fields are checked in screen order and the first empty one shows its toast and stops;
        // only when all four pass are name, phone and detail address copied into the bean.
        if(TextUtils.isEmpty(consignee.getText().toString()))
        {
            ToastUtil.show2Txt("收货人不能为空");
            return false;
        }
        if(TextUtils.isEmpty(phone.getText().toString()))
        {
            ToastUtil.show2Txt("联系电话不能为空");
            return false;
        }
        if(TextUtils.isEmpty(area.getText().toString()))
        {
            ToastUtil.show2Txt("请选择所在地区");
            return false;
        }
        if(TextUtils.isEmpty(address.getText().toString()))
        {
            ToastUtil.show2Txt("请输入详细地址");
            return false;
        }
        mUserAddressBean.setRealName(consignee.getText().toString());
        mUserAddressBean.setTelPhone(phone.getText().toString());
        mUserAddressBean.setAddress(address.getText().toString());
        return true;
    }

    //底部标签
    private void updateLabel()
    {
        // Every call rebuilds all label views, so each TextView's tag equals its child index,
        // which selectLabelSelect relies on.
        label.removeAllViews();
        //底部更多判断
        if(labelList!= null&&labelList.size()>3)
        {
            labelMore.setVisibility(View.VISIBLE);
        }else{
            labelMore.setVisibility(View.GONE);
        }
        if(labelList != null)
        {
            ArrayList<String> list = new ArrayList<>();
            // Collapsed mode takes at most the first three labels; e.g. with five labels only
            // positions 0 to 2 are drawn until the more text is tapped.
            if(!showMore){
                int index = 0;
                //只展示前三个
                for (String labelStr : labelList){
                    if(index < 3)
                    {
                        list.add(labelStr);
                    }else{
                        break;
                    }
                    index++;
                }
            }else{
                list.addAll(labelList);
            }
            int i = 0;
            for (String labelStr : list)
            {
                //布局
                final TextView textView  = new TextView(this);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                textView.setTextColor(getResources().getColorStateList(R.color.address_label_color));
                textView.setText(labelStr);

                // The position in the shown list, read back by the click handler to move the
                // highlight.
                textView.setTag(i);
                textView.setSelected(false);
                textView.setBackgroundResource(R.drawable.address_label_bg);
                //点击事件
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = (int) view.getTag();
                        selectLabelSelect(position);
                        // The tapped label's text becomes the address tag sent on save.
                        mUserAddressBean.setAddressTag(textView.getText().toString());
                    }
                });
                int paddingright = getResources().getDimensionPixelSize(R.dimen.dp_12);
                int paddingV = getResources().getDimensionPixelSize(R.dimen.dp_6);
                textView.setPadding(paddingright,paddingV,paddingright,paddingV);
                FlowLayout.MarginLayoutParams layoutParams = new FlowLayout.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

                int rightmarin3= getResources().getDimensionPixelSize(R.dimen.dp_12);
                layoutParams.rightMargin = rightmarin3;
                int bottomMarin3= getResources().getDimensionPixelSize(R.dimen.dp_12);
                layoutParams.bottomMargin = bottomMarin3;
                label.addView(textView,layoutParams);
                i++;
            }
            // Re-highlights the bean's tag if it is visible. A bean with no tag gets the first
            // label as default; a tag that is not drawn, e.g. the fourth label while collapsed,
            // gives -1 and nothing is highlighted.
            int tagIndex = list.indexOf(mUserAddressBean.getAddressTag());
            if(tagIndex < 0 && TextUtils.isEmpty(mUserAddressBean.getAddressTag()) && !list.isEmpty())
            {
                tagIndex = 0;
                mUserAddressBean.setAddressTag(list.get(0));
            }
            selectLabelSelect(tagIndex);
        }
    }

    //选中底部标签
    private void selectLabelSelect(int index)
    {
        // Clears the old highlight and sets the new one; getChildAt returns null for an index out
        // of range, so -1 or a stale index just skips that step, and the new index is stored
        // either way.
        View view = label.getChildAt(labelSelectIndex);
        if(view != null)
        {
            view.setSelected(false);
        }
        view = label.getChildAt(index);
        if(view != null)
        {
            view.setSelected(true);
        }
        labelSelectIndex = index;
    }


    /**
     * The area field and the arrow both open the region picker with the current lists; the more
     * text flips between all labels and the first three, changes its own caption and redraws the
     * labels.
     */
    @OnClick({R.id.area,R.id.label_more,R.id.arrow})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.area:
            case R.id.arrow:
                //选择地区
                dialogBottomAddressFragment = DialogBottomAddressFragment.newInstance(beanList);
                dialogBottomAddressFragment.show(getSupportFragmentManager(), getClass().getName());
                break;
            case R.id.label_more:
                //是否展开底部更多标签
                showMore = !showMore;
                if(!showMore)
                {
                    labelMore.setText("更多");
                }else{
                    labelMore.setText("收起");
                }
                updateLabel();
        }
    }

    /**
     * Receives the picker's choice on the main thread as a JSON array of objects with name and id:
     * element 0 is the province, 1 the city, 2 the district, and later elements are ignored. A
     * missing key throws JSONException, which keeps the fields set before it and skips refreshing
     * the area text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(AddressEvent addressEvent)
    {
        try {
            JSONArray jsonArray = new JSONArray(addressEvent.getAddress());
            for (int  i = 0; i < jsonArray.length(); i++)
            {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String name = jsonObject.getString("name").trim();
                String id = jsonObject.getString("id").trim();
                if(i == 0)
                {
                    mUserAddressBean.setProvince(name);
                    mUserAddressBean.setProvinceCode(id);
                }else if(i == 1)
                {
                    mUserAddressBean.setCity(name);
                    mUserAddressBean.setCityCode(id);
                }else if(i == 2)
                {
                    mUserAddressBean.setArea(name);
                    mUserAddressBean.setAreaCode(id);
                }
            }
            setAreaStr();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAddressListResult(List<UserAddressBean> beanList) {

    }

    @Override
    public void onSearchSuccess(UserAddressBean bean) {

    }

    @Override
    public void onDeleteSuccess() {
        // Records the deleted id so the calling screen receives it as deleteId.
        if(mUserAddressBean != null)
        {
            deleteUserDeliveryAddressId = mUserAddressBean.getUserDeliveryAddressId();
        }
        onChangeFinish();
    }

    @Override
    public void onUpdateSuccess(UserAddressBean bean) {
        onChangeFinish();
    }

    @Override
    public void onAddSuccess(UserAddressBean bean) {
        onChangeFinish();
    }
    /**
     * Shared by add, update and delete success: returns result code 1002 with tag "change" and
     * deleteId, then closes the screen.
     */
    private void onChangeFinish()
    {
        Intent intent = new Intent();
        intent.putExtra("tag", "change");
        intent.putExtra("deleteId", deleteUserDeliveryAddressId);
        setResult(1002, intent);
        finish();
    }

    @Override
    public void onFail() {

    }
    @Override
    public void onDictCategoryResult(DictCategoryCodeResult result) {
        // A null result or a missing tag list keeps the current labels; otherwise the dictionary
        // names replace them in order.
        if(result != null)
        {
            if(result.getB2B_ORDER_SHIPPING_ADDRESS_TAG_TYPE()!= null)
            {
                labelList.clear();
                List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean> list = result.getB2B_ORDER_SHIPPING_ADDRESS_TAG_TYPE();
                int i = 0;
                for (DictCategoryCodeResult.CRMCUSTOMERGRADEBean bean : list) {
                    String name = bean.getName();
                    labelList.add(name);
                    //如果是编辑
                    if(mUserAddressBean != null)
                    {
                        // Highlights the matching position now; updateLabel below rebuilds the
                        // views and recomputes the highlight from the bean's tag.
                        if(name != null && name.equals(mUserAddressBean.getAddressTag()))
                        {
                            selectLabelSelect(i);
                        }
                    }
                    i++;
                }
                updateLabel();
            }
        }
    }

    /**
     * Flattens the province, city and district tree into three lists linked by aboveId, the
     * parent's code, while a province uses its own code. E.g. province P with city C holding D1
     * and D2 gives [P above P], [C above P], [D1 above C, D2 above C]. A null response leaves
     * beanList unchanged.
     */
    @Override
    public void onProvinceResult(BaseListResponse<AddressBean> data) {
        if (data != null) {
            List<AddressListBean.AddressItemBean> itemProlist = new ArrayList<AddressListBean.AddressItemBean>();
            List<AddressListBean.AddressItemBean> itemCitylist = new ArrayList<AddressListBean.AddressItemBean>();
            List<AddressListBean.AddressItemBean> itemDislist = new ArrayList<AddressListBean.AddressItemBean>();
            for (int i = 0; i < data.getList().size(); i++) {
                AddressBean addressBean = (AddressBean) data.getList().get(i);
                //封装省数据
                AddressListBean.AddressItemBean itemProvinceBean = new AddressListBean.AddressItemBean ();
                itemProvinceBean.setAboveId(addressBean.getProvinceCode());//上级ID
                itemProvinceBean.setId(addressBean.getProvinceCode());
                itemProvinceBean.setName(addressBean.getProvinceName());
                itemProlist.add(itemProvinceBean);
                for (int j = 0; j < addressBean.getCites().size(); j++) {
                    AddressBean.CitesBean citesBean = addressBean.getCites().get(j);
                    //封装市数据
                    AddressListBean.AddressItemBean itemCityBean = new AddressListBean.AddressItemBean();
                    itemCityBean.setAboveId(addressBean.getProvinceCode());//上级ID
                    itemCityBean.setId(citesBean.getCityCode());
                    itemCityBean.setName(citesBean.getCityName());
                    itemCitylist.add(itemCityBean);

                    for (int k = 0; k < citesBean.getCountries().size(); k++) {
                        AddressBean.CitesBean.CountriesBean countriesBean = citesBean.getCountries().get(k);
                        //封装区县数据
                        AddressListBean.AddressItemBean itemCountryBean = new AddressListBean.AddressItemBean();
                        itemCountryBean.setAboveId(citesBean.getCityCode());//上级ID
                        itemCountryBean.setId(countriesBean.getCountryCode());
                        itemCountryBean.setName(countriesBean.getCountryName());
                        itemDislist.add(itemCountryBean);
                    }
                }

            }
            // The new lists replace earlier ones and are used the next time the picker opens.
            beanList = new AddressListBean();
            beanList.setProvince(itemProlist);
            beanList.setCity(itemCitylist);
            beanList.setDistrict(itemDislist);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses an open region picker allowing state loss, since the activity's state may
        // already be saved by now, then lets the base class finish teardown.
        if (dialogBottomAddressFragment != null) {
            dialogBottomAddressFragment.dismissAllowingStateLoss();
            dialogBottomAddressFragment = null;
        }
        super.onDestroy();
    }
}
