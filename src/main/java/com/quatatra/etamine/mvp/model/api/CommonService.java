/*
 * Declares the app's HTTP endpoints as one Retrofit service interface, with no logic of its own.
 * Retrofit builds the implementation at runtime, joining each relative path to the base URL of the
 * Retrofit instance that creates it. It turns annotated parameters into path segments, query
 * strings, headers or a serialized body. Each method returns an RxJava Observable, which needs an
 * RxJava call adapter on that Retrofit instance; with Retrofit's RxJava adapter the request is
 * sent only when the Observable is subscribed. Most replies are wrapped in BaseResponse, but the
 * two market-mood calls return MarketEmotionBean directly and the OSS upload returns the raw
 * okhttp ResponseBody.
 */
package com.quatatra.etamine.mvp.model.api;

import com.quatatra.etamine.address.area.AddressBean;
import com.quatatra.etamine.address.bean.UserAddressBean;
import com.quatatra.etamine.home.bean.HomeRecommendBean;
import com.quatatra.etamine.home.bean.MarketEmotionBean;
import com.quatatra.etamine.market.bean.MarketBean;
import com.quatatra.etamine.market.bean.MarketIndexBean;
import com.quatatra.etamine.market.bean.MarketTitleBean;
import com.quatatra.etamine.mvp.model.bean.BannerListBean;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.BindPhoneBean;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateBean;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateResult;
import com.quatatra.etamine.mvp.model.bean.CirclesBean;
import com.quatatra.etamine.mvp.model.bean.CirclesListResult;
import com.quatatra.etamine.mvp.model.bean.CompareCategoryResultBean;
import com.quatatra.etamine.mvp.model.bean.CompareProductCommitBean;
import com.quatatra.etamine.mvp.model.bean.CompareProductResultBean;
import com.quatatra.etamine.mvp.model.bean.ConfirmInquiryListCommitBean;
import com.quatatra.etamine.mvp.model.bean.ConfirmInquiryListResultBean;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.CorpCertResultBean;
import com.quatatra.etamine.mvp.model.bean.CreditApplyBean;
import com.quatatra.etamine.mvp.model.bean.CreditApplyResult;
import com.quatatra.etamine.mvp.model.bean.CustomMessageFAQBean;
import com.quatatra.etamine.mvp.model.bean.CustomerInfoBean;
import com.quatatra.etamine.mvp.model.bean.DeleteShoppingCartCommitBean;
import com.quatatra.etamine.mvp.model.bean.DeleteShoppingCartResultBean;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeBeanNew;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeResult;
import com.quatatra.etamine.mvp.model.bean.EnterPriseDetailResult;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListBean;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListResult;
import com.quatatra.etamine.mvp.model.bean.EnterpriseAddBean;
import com.quatatra.etamine.mvp.model.bean.FilterDropItemBean;
import com.quatatra.etamine.mvp.model.bean.GoodsAllTypeResult;
import com.quatatra.etamine.mvp.model.bean.ImGroupsBean;
import com.quatatra.etamine.mvp.model.bean.InquiryResultBean;
import com.quatatra.etamine.mvp.model.bean.IntegralDetailBean;
import com.quatatra.etamine.mvp.model.bean.IntegralTaskBean;
import com.quatatra.etamine.mvp.model.bean.LoginBean;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.LogoutBean;
import com.quatatra.etamine.mvp.model.bean.MeWalletTokenRequest;
import com.quatatra.etamine.mvp.model.bean.MeWalletTokenResult;
import com.quatatra.etamine.mvp.model.bean.NotificationMessageListBean;
import com.quatatra.etamine.mvp.model.bean.OcrCreditRequestBean;
import com.quatatra.etamine.mvp.model.bean.OrderAddressResult;
import com.quatatra.etamine.mvp.model.bean.OrderCancelBean;
import com.quatatra.etamine.mvp.model.bean.OrderCommentBean;
import com.quatatra.etamine.mvp.model.bean.OrderCommitBean;
import com.quatatra.etamine.mvp.model.bean.OrderListBean;
import com.quatatra.etamine.mvp.model.bean.PingAnPayUrlRequest;
import com.quatatra.etamine.mvp.model.bean.PingAnPayUrlResult;
import com.quatatra.etamine.mvp.model.bean.PostMessageBean;
import com.quatatra.etamine.mvp.model.bean.PostMessageResultBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.ProductListCommitBean;
import com.quatatra.etamine.mvp.model.bean.QueryCustomerAmountBean;
import com.quatatra.etamine.mvp.model.bean.QueryCustomerAmountResult;
import com.quatatra.etamine.mvp.model.bean.QueryLoanRecord;
import com.quatatra.etamine.mvp.model.bean.QueryLoanRecordBean;
import com.quatatra.etamine.mvp.model.bean.RefreshAccessTokenBean;
import com.quatatra.etamine.mvp.model.bean.RefreshLoanStatusResult;
import com.quatatra.etamine.mvp.model.bean.RegisterBean;
import com.quatatra.etamine.mvp.model.bean.SaveConfirmlnBean;
import com.quatatra.etamine.mvp.model.bean.ServiceGoodsBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;
import com.quatatra.etamine.mvp.model.bean.CheckMobileCodeRequestBean;
import com.quatatra.etamine.mvp.model.bean.RegisterSetPasswordRequestBean;
import com.quatatra.etamine.mvp.model.bean.RegisterTagRequestBean;
import com.quatatra.etamine.mvp.model.bean.RegisterTagResultBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCartBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCartSaveConfirmBean;
import com.quatatra.etamine.mvp.model.bean.SmsCodeRequestBean;
import com.quatatra.etamine.mvp.model.bean.SubmitOcrCreditBean;
import com.quatatra.etamine.mvp.model.bean.ThirdLoginBean;
import com.quatatra.etamine.mvp.model.bean.UpLoadPictureRequest;
import com.quatatra.etamine.mvp.model.bean.UserInfoCommitBean;
import com.quatatra.etamine.mvp.model.bean.UserInfoResultBean;
import com.quatatra.etamine.mvp.model.bean.UserOrgBean;
import com.quatatra.etamine.mvp.model.bean.VaLiDataCodeResult;
import com.quatatra.etamine.mvp.model.bean.ValiDataCodeBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.data.bean.PwdTokenBean;
import com.quatatra.frame.data.bean.ThirdUserInfo;
import com.quatatra.frame.data.bean.UserInfoBusinessBean;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Several method names are overloaded, and Java picks among them by parameter types: getSmsCode
 * has four forms (two body types, a form-field pair and a single query String), and
 * getGoodsAllTypes, getCreditApply, getPinganPayUrl, listReceivePaymentResult and
 * getNotificationMessageList each have two. Some paths are also mapped by more than one method
 * with a different result type, such as productSnapshot/{id} (ProductBean vs ProductDetailBean)
 * and product/app/recommend. When renaming or retyping one of these, check which overload callers
 * actually resolve to. For boxed Integer query parameters like rfqStatus or orderStatus, Retrofit
 * leaves a null value out of the URL, so getOrderList(null, 10, 1) sends only pageSize=10 and
 * pageNum=1.
 */
public interface CommonService {
    /**
     * 发送验证码4.0
     *
     * @param request
     * @return
     */
    @POST("uac/code/getValidateCode")
    Observable<BaseResponse<VaLiDataCodeResult>> getVaLiDataCode(@Body ValiDataCodeBean request);

    /**
     * 首页版本更新
     *
     * @param request
     * @return
     */
    @POST("commondata/app/version/new")
    Observable<BaseResponse<CheckUpdateResult>> geCheckUpdate(@Body CheckUpdateBean request);


    /**
     * 发送登录验证码(给mos)
     *
     * @param content_Type
     * @return
     */
    @FormUrlEncoded
    @POST("mos/api/user/send-reg-code")
    Observable<BaseResponse<String>> getSmsCode(@Field("mobile") String mobile, @Field("Content-Type") String content_Type);

    /**
     * 发送验证码
     *
     * @param request
     * @return
     */
    @POST("b2bmember/security/app/validateAndSendSMSForRegister")
    Observable<BaseResponse<String>> getSmsCode(@Body RegisterBean request);

    /**
     * 校验验证码并注册
     *
     * @param request
     * @return
     */
    @POST("b2bmember/security/app/validateSMSToRegister")
    Observable<BaseResponse> getSaveRegister(@Body RegisterBean request);

    /**
     * 发送登录验证码（忘记密码）
     *
     * @param request
     * @return
     */
    @POST("b2bmember/security/app/exValidateSMS")
    Observable<BaseResponse> getSmsCode(@Body SmsCodeRequestBean request);

    /**
     * 上传文件
     *
     * @param file
     * @param contentType
     * @return
     */
    @Headers({"Content-Type:multipart/form-data"})
    @POST("commondata/file/upload")
    Observable<BaseResponse> saveFile(@Field("file") File file, @Field("Content-Type") String contentType);

    /**
     * 上传图片
     *
     * @param request
     * @return
     */
    @Headers({"Content-Type:multipart/form-data"})
    @POST("picture/uploadPublicImage")
    Observable<BaseResponse> getUpLoadImage(@Body UpLoadPictureRequest request);


    /**
     * 账号登录（忘记密码）
     *
     * @param request
     * @return
     */
    @POST("b2bmember/security/app/smsSignOnGrant")
    Observable<BaseResponse<PwdTokenBean>> getSmsSignOnGrant(@Body LoginBean request);

    /**
     * 登录（用户名密码）
     *
     * @param request
     * @return
     */
    @POST("b2bmember/security/app/weblogin")
    Observable<BaseResponse<PwdTokenBean>> getLogin(@Body LoginBean request);

    /**
     * 短信登录
     *
     * @param request
     * @return
     */
    @POST("b2bmember/security/app/smsLogin")
    Observable<BaseResponse<PwdTokenBean>> getSmsLogin(@Body LoginBean request);

    /**
     * 三方登录-No.1
     *
     * @param request
     * @return
     */
    @POST("b2bmember/app/third/login")
    Observable<BaseResponse<PwdTokenBean>> thirdLogin(@Body ThirdLoginBean request);

    /**
     * 三方登录-No.2与No.3
     *
     * @param request
     * @return
     */
    @POST("b2bmember/app/third/bindMobile")
    Observable<BaseResponse<PwdTokenBean>> bindPhone(@Body BindPhoneBean request);

    /**
     * 绑定手机号获取验证码
     *
     * @param mobile
     * @return
     */
    @GET("b2bmember/app/third/sendSMSForRegister/{mobile}")
    Observable<BaseResponse> bindPhoneSms(@Path("mobile") String mobile);

    /**
     * 刷新token
     *
     * @param request
     * @return
     */
    @POST("b2bmember/security/app/refreshToken")
    Observable<BaseResponse<PwdTokenBean>> refreshAccessToken(@Body RefreshAccessTokenBean request);

    /**
     * 退出登录（退出app及切换账号）
     *
     * @param request
     * @return
     */
    @POST("uac/user/signout")
    Observable<BaseResponse> getLogout(@Body LogoutBean request);

    /**
     * 获取会员中心信息
     *
     * @param request
     * @return
     */
    @POST("b2bmember/vipusercustomer/app/vipUserCenter")
    Observable<BaseResponse<LibUserInfoBean>> getCustomerCenterInfo(@Body LoginRequestBean request);

    /**
     * 手机设置-发送验证码
     *
     * @param mobile
     * @return
     */
    @POST("b2bmember/security/app/exSendSMSForResetPassword")
    Observable<BaseResponse<String>> getSendSmsCode(@Query("mobile") String mobile);

    /**
     * 验证密码
     *
     * @return
     */
    @POST("b2bmember/security/app/exValidateSMSToResetPassword")
    Observable<BaseResponse> getChangePassword(@Body SmsCodeRequestBean request);

    /**
     * 员工资质认证
     *
     * @param id
     * @return
     */
    @GET("b2bmember/enterprisevisa/app/findById/{id}")
    Observable<BaseResponse<EnterPriseDetailResult>> getEnterPriseDetail(@Path("id") String id);

    /**
     * 员工资质认证-上传照片
     *
     * @param request
     * @return
     */
    @POST("b2bmember/enterprisevisa/app/save")
    Observable<BaseResponse> saveEnterPriseAdd(@Body EnterpriseAddBean request);

    /**
     * 员工资质认证-验证码
     *
     * @param smsCode
     * @return
     */
    @GET("b2bmember/enterprisevisa/app/smsVerification")
    Observable<BaseResponse> getSmsVerification(@Query("smsCode") String smsCode);

    /**
     * 员工资质认证-列表
     *
     * @param request
     * @return
     */
    @POST("b2bmember/enterprisevisa/app/pageList")
    Observable<BaseResponse<YSBaseListResponse<EnterPriseVisaListResult>>> getEnterPriseVisaList(@Body EnterPriseVisaListBean request);

    /**
     * 客服中心
     *
     * @param request
     * @return
     */
    @POST("b2bmember/vipusercustomer/app/saveOrUpdate")
    Observable<BaseResponse> getSaveCustomerInfo(@Body CustomerInfoBean request);

    /**
     * 获取地址列表
     *
     * @return
     */
    @GET("b2border/userDeliveryAddress/app/pageList")
    Observable<BaseResponse<YSBaseListResponse<UserAddressBean>>> getAddressList(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    /**
     * 获取默认地址
     *
     * @return
     */
    @GET("b2border/userDeliveryAddress/app/default")
    Observable<BaseResponse<OrderAddressResult>> getAddressDefault();

    /**
     * 获取省份列表
     *
     * @return
     */
    @GET("commondata/position/queryProvinceList")
    Observable<BaseResponse<BaseListResponse<AddressBean>>> getProvinceList();


    /**
     * 新增地址
     *
     * @param request
     * @return
     */
    @POST("b2border/userDeliveryAddress/app/save")
    Observable<BaseResponse<UserAddressBean>> addAddress(@Body UserAddressBean request);

    /**
     * 修改地址
     *
     * @param request
     * @return
     */
    @PUT("b2border/userDeliveryAddress/app/update")
    Observable<BaseResponse<UserAddressBean>> updateAddress(@Body UserAddressBean request);

    /**
     * 查询地址详情
     *
     * @param id
     * @return
     */
    @GET("b2border/userDeliveryAddress/app/findById")
    Observable<BaseResponse<UserAddressBean>> searchAddress(@Query("id") String id);

    /**
     * 删除地址
     *
     * @param id
     * @return
     */
    @DELETE("b2border/userDeliveryAddress/app/delete")
    Observable<BaseResponse> deleteAddress(@Query("id") String id);

    /**
     * 商品列表（搜索商品）
     *
     * @param request
     * @return
     */
    @POST("b2bgoods/product/app/fuzzySearchProduct")
    Observable<BaseResponse<BaseListResponse<ProductBean>>> getGoodsList(@Body ProductListCommitBean request);

    /**
     * 工巡车商品列表（推荐企业）
     *
     * @param request
     * @return
     */
    @POST("b2bgoods/product/app/recommend")
    Observable<BaseResponse<BaseListResponse<ProductBean>>> getGoodsNewList(@Body ProductListCommitBean request);

    /**
     * 工巡车商品列表（个人中心收藏、最近浏览）
     *
     * @param request
     * @return
     */
    @POST("b2binfomation/app/favorite/liked")
    Observable<BaseResponse<BaseListResponse<ProductBean>>> getMyLikeGoodsList(@Body ProductListCommitBean request);

    /**
     * 工巡车商品列表（个人中心收藏、最近浏览）
     *
     * @param request
     * @return
     */
    @POST("b2binfomation/app/footprint/tracks")
    Observable<BaseResponse<BaseListResponse<ProductBean>>> getMyTrackList(@Body ProductListCommitBean request);

    /**
     * 商品对比-选择分类列表
     *
     * @return
     */
    @GET("b2bgoods/parity/app/categoryList")
    Observable<BaseResponse<List<CompareCategoryResultBean>>> getCompareCategory();

    /**
     * 商品详情-1.1：商品对比-选择分类搜索商品
     *
     * @return
     */
    @GET("b2bgoods/parity/app/fuzzySearchProduct")
    Observable<BaseResponse<YSBaseListResponse<ProductBean>>> getCompareSearchList(@Query("keyWords") String keyWords,
                                                                                   @Query("categoryId") String categoryId,
                                                                                   @Query("categoryCode") String categoryCode,
                                                                                   @Query("priceOrderBy") int priceOrderBy,
                                                                                   @Query("pageNum") int pageNum,
                                                                                   @Query("pageSize") int pageSize);

    /**
     * 工巡车-商品对比
     *
     * @param request
     * @return
     */
    @POST("b2bgoods/parity/app/parity")
    Observable<BaseResponse<CompareProductResultBean>> compareProduct(@Body CompareProductCommitBean request);

    /**
     * 工巡车-商品对比-喜欢的商品
     *
     * @return
     */
    @GET("b2bgoods/parity/app/favorite")
    Observable<BaseResponse<YSBaseListResponse<ProductBean>>> getFavoriteGoodsList(@Query("categoryId") String categoryId,
                                                                                   @Query("categoryCode") String categoryCode,
                                                                                   @Query("priceOrderBy") int priceOrderBy,
                                                                                   @Query("pageNum") int pageNum,
                                                                                   @Query("pageSize") int pageSize);

    /**
     * 工巡车-商品对比-最近对比
     *
     * @return
     */
    @GET("b2bgoods/parity/app/tracks")
    Observable<BaseResponse<YSBaseListResponse<ProductBean>>> getHistoryGoodsList(@Query("categoryId") String categoryId,
                                                                                  @Query("categoryCode") String categoryCode,
                                                                                  @Query("priceOrderBy") int priceOrderBy,
                                                                                  @Query("pageNum") int pageNum,
                                                                                  @Query("pageSize") int pageSize);

    /**
     * 工巡车-商品对比-大家喜欢的商品
     *
     * @return
     */
    @GET("b2bgoods/parity/app/liked")
    Observable<BaseResponse<YSBaseListResponse<ProductBean>>> getLikeGoodsList(@Query("categoryId") String categoryId,
                                                                               @Query("categoryCode") String categoryCode,
                                                                               @Query("priceOrderBy") int priceOrderBy,
                                                                               @Query("pageNum") int pageNum,
                                                                               @Query("pageSize") int pageSize);

    /**
     * 工巡车-商品对比-商家热销的商品
     *
     * @return
     */
    @GET("b2bgoods/parity/app/popular")
    Observable<BaseResponse<YSBaseListResponse<ProductBean>>> getPopularGoodsList(@Query("categoryId") String categoryId,
                                                                                  @Query("categoryCode") String categoryCode,
                                                                                  @Query("priceOrderBy") int priceOrderBy,
                                                                                  @Query("pageNum") int pageNum,
                                                                                  @Query("pageSize") int pageSize);

    /**
     * 商品详情全类别
     *
     * @return
     */
    @POST("b2bgoods/pcType/app/getAllTypes")
    Observable<BaseResponse<List<GoodsAllTypeResult>>> getGoodsAllTypes();

    /**
     * 取消喜欢点赞
     *
     * @param itemId
     * @return
     */
    @DELETE("b2binfomation/app/favorite")
    Observable<BaseResponse> getSaveCancelFavorite(@Query("itemId") String itemId);

    /**
     * 取消喜欢点赞
     *
     * @param itemId
     * @return
     */
    @DELETE("b2binfomation/app/like")
    Observable<BaseResponse> getSaveCancelLike(@Query("itemId") String itemId);

    /**
     * 点赞
     * 取消
     *
     * @param request
     * @return
     */
    @POST("b2binfomation/app/favorite/moment")
    Observable<BaseResponse> getSaveFavorite(@Body CirclesBean request);

    /**
     * 点赞
     * 取消
     *
     * @param request
     * @return
     */
    @POST("b2binfomation/app/like/moment")
    Observable<BaseResponse> getSaveLike(@Body CirclesBean request);

    /**
     * 保存询价单
     *
     * @param request
     * @return
     */
    @POST("b2border/app/order/rfq/create")
    Observable<BaseResponse> getSaveRFQ(@Body SaveConfirmlnBean request);

    /**
     * 保存订单
     *
     * @param request
     * @return
     */
    @POST("b2border/order/app/save")
    Observable<BaseResponse<ConfirmOrderResult>> getSaveOrder(@Body OrderCommitBean request);

    /**
     * 更新订单状态
     *
     * @param request
     * @return
     */
    @POST("b2border/order/app/updateOrderStatus")
    Observable<BaseResponse> getUpdateOrderStatus(@Body OrderCancelBean request);

    /**
     * 保存商品评价
     *
     * @param request
     * @return
     */
    @POST("b2bgoods/prdCommodityEvaluationItem/save")
    Observable<BaseResponse> getSaveComment(@Body OrderCommentBean request);

    /**
     * 新增询价单
     *
     * @param request
     * @return
     */
    @POST("b2border/order/app/inquiry")
    Observable<BaseResponse<ConfirmOrderResult>> getSaveInquiryOrder(@Body OrderCommitBean request);

    /**
     * 生成询价单
     *
     * @param request
     * @return
     */
    @POST("b2border/order/app/inquiryOrder")
    Observable<BaseResponse<ConfirmOrderResult>> getSaveInquiryOrderCommit(@Body OrderCommitBean request);

    /**
     * 实时折扣计算
     *
     * @param request
     * @return
     */
    @POST("b2border/order/app/discountCalculate")
    Observable<BaseResponse<ConfirmOrderResult>> calculateDiscount(@Body OrderCommitBean request);

    /**
     * 获取询价单列表
     *
     * @param rfqStatus
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("b2border/app/order/rfq/pageList")
    Observable<BaseResponse<YSBaseListResponse<InquiryResultBean>>> getInquiryList(@Query("rfqStatus") Integer rfqStatus, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    /**
     * 询价单详情
     *
     * @param id
     * @return
     */
    @GET("b2border/app/order/rfq/get")
    Observable<BaseResponse<InquiryResultBean>> getInquiryDetail(@Query("rfqId") String id);

    /**
     * 删除需求单
     *
     * @param rfqId
     * @return
     */
    @GET("b2border/app/order/rfq/del")
    Observable<BaseResponse> deleteInquiry(@Query("rfqId") String rfqId);


    /**
     * 获取快速询价店铺列表
     *
     * @param request
     * @return
     */
    @POST("b2border/app/order/rfq/goodsMapBySupplier")
    Observable<BaseResponse<List<ConfirmInquiryListResultBean>>> getConfirmInquiryList(@Body ConfirmInquiryListCommitBean request);


    /**
     * 获取订单列表
     *
     * @param orderStatus
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("b2border/order/app/pageList")
    Observable<BaseResponse<YSBaseListResponse<ConfirmOrderResult>>> getOrderList(@Query("orderStatus") Integer orderStatus, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    /**
     * 获取收到的订单
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("finance/receivable/listReceivePaymentResult")
    Observable<BaseResponse<BaseListResponse<OrderListBean>>> listReceivePaymentResult(@Header("orgCode") String orgCode, @Query("businessesCode") String businessesCode, @Query("pageNO") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取订单详情
     *
     * @param id
     * @return
     */
    @GET("b2border/order/app/findById")
    Observable<BaseResponse<ConfirmOrderResult>> getOrderInfo(@Query("id") String id);

    /**
     * 取消订单
     *
     * @param request
     * @return
     */
    @PUT("b2border/order/app/cancel")
    Observable<BaseResponse> getOrderCancel(@Body OrderCancelBean request);

    /**
     * 获取商品详情
     *
     * @param id
     * @return
     */
    @GET("b2bgoods/product/app/productDetails/{id}")
    Observable<BaseResponse<ProductBean>> getProductDetail(@Path("id") String id);

    /**
     * 获取商品快照
     *
     * @param id
     * @return
     */
    @GET("b2bgoods/product/app/productSnapshot/{id}")
    Observable<BaseResponse<ProductBean>> getProductSnapshot(@Path("id") String id);

    /**
     * 获取购物车商品数量
     *
     * @return
     */
    @GET("b2border/shopCart/app/count")
    Observable<BaseResponse<ShoppingCarSaveResult>> getShoppingCarCount();

    /**
     * 保存购物车
     *
     * @param request
     * @return
     */
    @POST("b2border/shopCart/app/save")
    Observable<BaseResponse<ShoppingCarSaveResult>> getShoppingCarSave(@Body ShoppingCarSaveBean request);


    /**
     * 更新购物车
     *
     * @param request
     * @return
     */
    @POST("b2border/shopCart/app/update")
    Observable<BaseResponse<ShoppingCarSaveResult>> getShoppingCarUpdate(@Body ShoppingCarSaveBean request);

    /**
     * 购物车列表
     *
     * @return
     */
    @POST("b2border/shopCart/app/pageList")
    Observable<BaseResponse<List<ShoppingCartBean>>> getShoppingCartList();

    /**
     * 保存询价单
     *
     * @param request
     * @return
     */
    @POST("b2border/app/order/rfq/createByCart")
    Observable<BaseResponse> shoppingCartSaveRFQ(@Body ShoppingCartSaveConfirmBean request);

    /**
     * 删除购物车
     *
     * @param request
     * @return
     */
    @POST("b2border/shopCart/app/delete")
    Observable<BaseResponse<DeleteShoppingCartResultBean>> deleteShoppingCart(@Body DeleteShoppingCartCommitBean request);

    /**
     * 清空购物车
     *
     * @return
     */
    @POST("b2border/shopCart/app/clear")
    Observable<BaseResponse<DeleteShoppingCartResultBean>> deleteAllShoppingCart();


    /**
     * 业务类型列表
     *
     * @param request
     * @return
     */
    @POST("commondata/dataDict/item/getDataDictItemsByCategoryCode")
    Observable<BaseResponse<DictCategoryCodeResult>> getDictCategoryCode(@Body DictCategoryCodeBeanNew request);

    /**
     * 获取banner图
     *
     * @param adPositionCode
     * @return
     */
    @GET("b2bmarketing/ad/app/currentAdList")
    Observable<BaseResponse<List<BannerListBean>>> getBannerList(@Query("adPositionCode") String adPositionCode);


    /**
     * 我的积分-获取用户总积分
     *
     * @return
     */
    @GET("b2bmarketing/app/wallet/point")
    Observable<BaseResponse<Integer>> getIntegralCount();

    /**
     * 我的积分-赚取积分任务列表
     *
     * @return
     */
    @GET("b2bmarketing/app/pointStrategy/pageList")
    Observable<BaseResponse<YSBaseListResponse<IntegralTaskBean>>> getIntegralTaskList(@Query("pageNum") int pageNum,
                                                                                       @Query("pageSize") int pageSize);

    /**
     * 我的积分-我的积分明细
     *
     * @return
     */
    @GET("b2bmarketing/app/wallet/point/flow")
    Observable<BaseResponse<YSBaseListResponse<IntegralDetailBean>>> getIntegralDetailList(@Query("pageNum") int pageNum,
                                                                                           @Query("pageSize") int pageSize);

    /**
     * 百股经-今日市场情绪
     *
     * @return
     */
    @GET("dataAnalysis/ysha/getMoodSummary")
    Observable<MarketEmotionBean> getMarketEmotion();

    /**
     * 即时通讯-获取群组列表
     *
     * @return
     */
    @GET("b2bim/app/im/user/groups")
    Observable<BaseResponse<List<ImGroupsBean>>> getImGroups();

    /**
     * 即时通讯-判断是否在线支持群组-获取问题列表
     *
     * @return
     */
    @GET("b2bim/app/im/user/group/staff")
    Observable<BaseResponse<Boolean>> getGroupStaff(@Query("groupId") String groupId);

    /**
     * 即时通讯-获取客服分配状态和分配的客服（状态为 已经在服务中 时）
     *
     * @return
     */
    @POST("b2bim/app/im/customerService")
    Observable<BaseResponse> getCustomerService(@Body CustomMessageFAQBean request);

    /**
     * 即时通讯-获取商品信息
     *
     * @return
     */
    @GET("b2bim/app/im/customerService/goods")
    Observable<BaseResponse<ServiceGoodsBean>> getCustomerServiceGoods(@Query("goodsId") String goodsId);

    /**
     * 即时通讯-获取问题列表
     *
     * @return
     */
    @GET("b2bim/app/im/questionList")
    Observable<BaseResponse> getQuestionList(@Query("groupId") String groupId);

    /**
     * 即时通讯-获取问题答案
     *
     * @return
     */
    @GET("b2bim/app/im/questionAnswer")
    Observable<BaseResponse> getAnswerList(@Query("questionId") String questionId, @Query("groupId") String groupId);

    /**
     * 获取百股经的市场指数
     *
     * @param sortType
     * @return
     */
    @GET("b2binfomation/web/quotes/list")
    Observable<BaseResponse<List<MarketIndexBean>>> getMarketIndex(@Query("sortType") int sortType);

    /**
     * 获取百股经的市场资讯列表
     *
     * @param strategyId
     * @param pageSize
     * @param pageNum
     * @return
     */
    @GET("b2binfomation/app/article/list")
    Observable<BaseResponse<YSBaseListResponse<MarketBean>>> getMarketList(@Query("strategyId") String strategyId, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    /**
     * 市场资讯列表标题
     *
     * @return
     */
    @GET("b2binfomation/app/strategy")
    Observable<BaseResponse<List<MarketTitleBean>>> getMarketTitleList();

    /**
     * 获取商圈动态列表
     *
     * @param momentType
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("b2binfomation/app/moment/list")
    Observable<BaseResponse<YSBaseListResponse<CirclesListResult>>> getMomentList(@Query("momentType") String momentType, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 发布商圈动态
     *
     * @param request
     * @return
     */
    @POST("b2binfomation/app/moment")
    Observable<BaseResponse<PostMessageResultBean>> getSaveMoment(@Body PostMessageBean request);

    /**
     * 获取动态专家列表
     *
     * @param momentType
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("b2binfomation/app/moment/user/list")
    Observable<BaseResponse<YSBaseListResponse<CirclesListResult>>> getMyPublishList(@Query("momentType") String momentType, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取我喜欢的动态列表
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("b2binfomation/app/moment/user/like")
    Observable<BaseResponse<YSBaseListResponse<CirclesListResult>>> getMyLikeCircleList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 模糊搜索列表
     *
     * @param categoryId
     * @param activity
     * @return
     */
    @GET("b2bgoods/dropDownSearch/pageList")
    Observable<BaseResponse<YSBaseListResponse<FilterDropItemBean>>> getFilterDropList(@Query("categoryId") String categoryId, @Query("activity") int activity);

    /**
     * 删除商圈动态
     * @param momentId
     * @return
     */
    @DELETE("b2binfomation/app/moment")
    Observable<BaseResponse<Boolean>> deleteCircle(@Query("momentId") String momentId);

    /**
     * 百股经-保存今日市场情绪
     *
     * @return
     */
    @GET("dataAnalysis/ysha/submitMood")
    Observable<BaseResponse> getSaveEmotion(@Query("userId") String userId,
                                                                         @Query("userName") String userName,
                                                                         @Query("moodType") String moodType,
                                                                         @Query("votingTime") String votingTime);

    /**
     * 保存用户信息
     *
     * @param request
     * @return
     */
    @POST("b2bmember/vipusercustomer/app/saveOrUpdate")
    Observable<BaseResponse<UserInfoResultBean>> saveUserInfo(@Body UserInfoCommitBean  request);

    /**
     * 指定计划列表根据时间查询市场心态
     * @param date
     * @return
     */
    @GET("dataAnalysis/ysha/getMoodSummaryForDate")
    Observable<MarketEmotionBean> getMarketEmotionForDate(@Query("date") String date);

    /**
     * 获取系统消息列表
     *
     * @return
     */
    @GET("b2bim/web/message/userMessageList")
    Observable<BaseResponse<YSBaseListResponse<NotificationMessageListBean>>> getNotificationMessageList(@Query("userId") String userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);


    /**
     * 获取三方授权登陆userinfo
     * @param code
     * @return
     */
    @GET("b2bmember/app/third/wechatUserInfo/{code}")
    Observable<BaseResponse<ThirdUserInfo>> getWechatUserInfo(@Path("code") String code);

    /**
     * 获取三方授权登陆userinfo
     * @param code
     * @return
     */
    @GET("b2bmember/app/third/alipayUserInfo/{code}")
    Observable<BaseResponse<ThirdUserInfo>> getAliPayUserInfo(@Path("code") String code);

    /**
     * Declares no body, query or header parameter, so the request carries only this path plus
     * anything the shared HTTP client adds. The caller gets back a BaseListResponse of UserOrgBean
     * wrapped in BaseResponse.
     */
    @POST("mos/api/permission/query-user-org")
    Observable<BaseResponse<BaseListResponse<UserOrgBean>>> queryUserOrg();

    /**
     * 首页推荐
     *
     * @return
     */
    @GET("b2binfomation/app/article/recommendRandom")
    Observable<BaseResponse<YSBaseListResponse<HomeRecommendBean>>> listHomeRecommend(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取用户扩展信息
     *
     * @return
     */
    @POST("fas/api/finance/customer/user-extend-info")
    Observable<BaseResponse<UserInfoBusinessBean>> getUserInfo();

    /**
     * 查询授信额度
     *
     * @param request
     * @return
     */
    @POST("fas/api/finance/query-customer-amount")
    Observable<BaseResponse<QueryCustomerAmountResult>> queryCustomerAmount(@Body QueryCustomerAmountBean request);

    /**
     * 查询放款记录
     *
     * @param request
     * @return
     */
    @POST("fas/api/finance/query-loan-record")
    Observable<BaseResponse<BaseListResponse<QueryLoanRecord>>> queryLoanRecord(@Body QueryLoanRecordBean request);

    /**
     * 资质审核
     *
     * @param request
     * @return
     */
    @POST("fas/api/finance/ocr")
    Observable<BaseResponse<CorpCertResultBean>> getOcrCredit(@Body OcrCreditRequestBean request);


    /**
     * 提交资质信息
     *
     * @param request
     * @return
     */
    @POST("fas/api/finance/submit-credit-info")
    Observable<BaseResponse> getSubmitOcrCredit(@Body SubmitOcrCreditBean request);

    /**
     * 授信申请
     *
     * @param request
     * @return
     */
    @POST("fas/api/finance/credit-apply")
    Observable<BaseResponse<CreditApplyResult>> getCreditApply(@Header("orgCode") String orgCode, @Body CreditApplyBean request);

    /**
     * 修改或刷新授权状态
     *
     * @param request
     * @return
     */
    @POST("fas/api/finance/refresh-loan-status")
    Observable<BaseResponse> refreshLoanStatus(@Body RefreshLoanStatusResult request);

    /**
     * 平安交易请求URL
     *
     * @param request
     * @return
     */
    @POST("fas/api/finance/get-pingan-pay-url")
    Observable<BaseResponse<PingAnPayUrlResult>> getPinganPayUrl(@Header("orgCode") String orgCode, @Body PingAnPayUrlRequest request);

    /**
     * 金融平台令牌
     *
     * @param request
     * @return
     */
    @POST("fas/api/finance/get-finance-platform-token")
    Observable<BaseResponse<MeWalletTokenResult>> getFinancePlatformToken(@Header("orgCode") String orgCode, @Body MeWalletTokenRequest request);

    /**
     * 注册-发送短信验证码
     *
     * @param mobile
     * @return
     */
    @POST("b2bmember/security/app/sendSMSForRegister")
    Observable<BaseResponse> sendMobileCodeForRegister(@Query("mobile") String mobile);

    /**
     * 注册-校验短信验证码
     *
     * @param request
     * @return
     */
    @POST("b2bmember/security/app/validateSMSForRegister")
    Observable<BaseResponse> checkMobileCode(@Body CheckMobileCodeRequestBean request);

    /**
     * 注册-设置密码
     *
     * @param request
     * @return
     */
    @POST("b2bmember/security/app/registerSetPassword")
    Observable<BaseResponse<PwdTokenBean>> registerSetPassword(@Body RegisterSetPasswordRequestBean request);

    /**
     * 注册-业务标签获取
     *
     * @return
     */
    @GET("b2bmember/vipusercustomer/app/tags")
    Observable<BaseResponse<List<RegisterTagResultBean>>> registerGetTags();

    /**
     * 注册-业务标签保存
     *
     * @param request
     * @return
     */
    @POST("b2bmember/vipusercustomer/app/saveTags")
    Observable<BaseResponse> registerSaveTags(@Body RegisterTagRequestBean request);

    /**
     * 用户业务信息
     *
     * @return
     */
    @POST("fas/api/finance/customer/business-info")
    Observable<BaseResponse<UserInfoBusinessBean>> getBusinessInfo();

    /**
     * 金融白名单
     *
     * @return
     */
    @POST("fas/api/finance/customer/white-list")
    Observable<BaseResponse<com.quatatra.etamine.mvp.model.bean.UserInfoBusinessBodyBean>> getFinanceWhite();

    /**
     * 支付宝授权码换取用户信息
     *
     * @param code
     * @return
     */
    @GET("b2bmember/app/third/alipayUserInfoByCode/{code}")
    Observable<BaseResponse<com.quatatra.etamine.mvp.model.bean.AlipaytUserInfoResultBean>> getAlipayUserInfoByCode(@Path("code") String code);

    /**
     * 微信授权码换取access_token
     *
     * @param request
     * @return
     */
    @POST("b2bmember/app/third/wxAccessToken")
    Observable<BaseResponse<com.quatatra.etamine.mvp.model.bean.WxAccessTokenResultBean>> getWxAccessToken(@Body com.quatatra.etamine.mvp.model.bean.WxAccessTokenCommitBean request);

    /**
     * 微信access_token获取用户信息
     *
     * @param request
     * @return
     */
    @POST("b2bmember/app/third/wxUserInfo")
    Observable<BaseResponse<com.quatatra.etamine.mvp.model.bean.WxUserInfoResultBean>> getWxUserInfoByToken(@Body com.quatatra.etamine.mvp.model.bean.WxUserInfoCommitBean request);

    /**
     * 发送登录验证码
     *
     * @param mobile
     * @return
     */
    @POST("b2bmember/security/app/sendSMSForLogin")
    Observable<BaseResponse<com.quatatra.etamine.mvp.model.bean.SmsLoginResultBean>> sendMobileLoginCode(@Query("mobile") String mobile);

    /**
     * 校验登录验证码并登录
     *
     * @param request
     * @return
     */
    @POST("b2bmember/security/app/validateSMSToLogin")
    Observable<BaseResponse<PwdTokenBean>> checkMobileLoginCode(@Body com.quatatra.etamine.mvp.model.bean.CheckMobileCodeRequestBean request);

    /**
     * 校验验证码（设置密码）
     *
     * @param request
     * @return
     */
    @POST("b2bmember/security/app/validateSMSToSetPassword")
    Observable<BaseResponse> sendSmsPassWord(@Body com.quatatra.etamine.mvp.model.bean.CheckMobileCodeRequestBean request);

    /**
     * 登录后设置密码
     *
     * @param request
     * @return
     */
    @POST("b2bmember/security/app/loginSetPassword")
    Observable<BaseResponse<PwdTokenBean>> loginSetPassword(@Body com.quatatra.etamine.mvp.model.bean.RegisterSetPasswordRequestBean request);

    /**
     * 登录页轮播图
     *
     * @param position
     * @return
     */
    @GET("b2bmarketing/ad/app/loginImage")
    Observable<BaseResponse<List<com.quatatra.etamine.mvp.model.bean.LoginImageResultBean>>> getLoginImage(@Query("position") String position);

    /**
     * 发送验证码（忘记密码）
     *
     * @param mobile
     * @return
     */
    @POST("b2bmember/security/app/exSendSMS")
    Observable<BaseResponse> getSmsCode(@Query("mobile") String mobile);

    /**
     * 重置密码
     *
     * @param request
     * @return
     */
    @POST("b2bmember/security/app/resetPassword")
    Observable<BaseResponse> saveResetPassWord(@Body com.quatatra.etamine.mvp.model.bean.ResetPassWordBean request);

    /**
     * 三方登录绑定手机号并设置密码
     *
     * @param request
     * @return
     */
    @POST("b2bmember/app/third/bindMobileSetPassword")
    Observable<BaseResponse<PwdTokenBean>> saveThreePassWord(@Body com.quatatra.etamine.mvp.model.bean.BindPhoneBean request);

    /**
     * 分类列表（一级分类及其子分类）
     */
    @GET("b2bgoods/pcType/app/categoryList")
    Observable<BaseResponse<List<com.quatatra.etamine.mvp.model.bean.CategoryListBean>>> getCategoryListData();

    /**
     * 热搜关键词
     */
    @POST("b2bgoods/hotSearch/app/list")
    Observable<BaseResponse<com.quatatra.etamine.mvp.model.bean.HotSearchListBean>> getHotSearchList(@Body com.quatatra.etamine.mvp.model.bean.HotSearchRequestBean request);

    /**
     * 首页直播列表
     */
    @GET("b2binfomation/app/live/list")
    Observable<BaseResponse<List<com.quatatra.etamine.mvp.model.bean.HomeLiveBean>>> getLiveList();

    /**
     * 商品分类（按挂载位置）
     */
    @POST("b2bgoods/pcType/app/getAllTypes")
    Observable<BaseResponse<List<GoodsAllTypeResult>>> getGoodsAllTypes(@Body com.quatatra.etamine.mvp.model.bean.AllTypeCommitBean request);

    /**
     * 首页混合活动
     */
    @GET("b2bmarketing/app/activity/mix")
    Observable<BaseResponse<com.quatatra.etamine.mvp.model.bean.MixActivityResultBean>> getMixActivity();

    /**
     * 汇总推荐列表
     */
    @GET("b2bgoods/product/app/average")
    Observable<BaseResponse<List<com.quatatra.etamine.mvp.model.bean.AverageResult>>> getAverageList();

    /**
     * 推荐流内容（按标签）
     */
    @GET("b2binfomation/app/article/recommendByTag")
    Observable<BaseResponse<YSBaseListResponse<HomeRecommendBean>>> getRecommendListByTag(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("tagCode") String tagCode);

    /**
     * 优惠券弹框
     */
    @GET("b2bmarketing/app/coupon/alert")
    Observable<BaseResponse<List<com.quatatra.etamine.mvp.model.bean.CouponBean>>> getCouponAlert();

    /**
     * 首页数据聚合
     */
    @POST("b2bmarketing/app/home/combine")
    Observable<BaseResponse<com.quatatra.etamine.home.bean.HomeComBineResult>> getHomeComBine(@Body com.quatatra.etamine.home.bean.HomeComBineBean request);

    /**
     * 定位地址
     */
    @POST("b2bmember/vipusercustomer/app/savePosition")
    Observable<BaseResponse> saveUserPosition(@Body com.quatatra.etamine.home.bean.UserPositionBean request);

    /**
     * 抖音回调
     */
    @POST("b2bmarketing/app/douyin/callback")
    Observable<BaseResponse> getDouYinCallBack(@Body com.quatatra.etamine.home.bean.DouYinBean request);

    /**
     * 快讯频道
     */
    @GET("b2binfomation/app/newsFlash/channel")
    Observable<BaseResponse<List<com.quatatra.etamine.mvp.model.bean.NewsFlashChannelBean>>> getNewsChannel();

    /**
     * 快讯列表
     */
    @POST("b2binfomation/app/newsFlash/list")
    Observable<BaseResponse<YSBaseListResponse<com.quatatra.etamine.mvp.model.bean.NewsFlashBean>>> getNewsFlashList(@Body com.quatatra.etamine.mvp.model.bean.NewsFlashRequestBean request);

    /**
     * 行情大师（专题）列表
     */
    @POST("b2binfomation/app/articleSpecial/list")
    Observable<BaseResponse<YSBaseListResponse<com.quatatra.etamine.mvp.model.bean.MarketMasterRecommendBean>>> getMarketMasterRecommend(@Body com.quatatra.etamine.mvp.model.bean.MarketMasterRecommendRequestBean request);

    /**
     * 专题下的文章
     */
    @POST("b2binfomation/app/articleSpecial/articleList")
    Observable<BaseResponse<YSBaseListResponse<MarketBean>>> getMarketMasterIdData(@Body com.quatatra.etamine.mvp.model.bean.MarketMasterIdRequestBean request);

    /**
     * 市场资讯列表（可按关键字搜索）
     */
    @GET("b2binfomation/app/article/list")
    Observable<BaseResponse<YSBaseListResponse<MarketBean>>> getMarketListByKeyword(@Query("keyword") String keyword, @Query("strategyId") String strategyId, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    /**
     * 系统消息列表（按类型、已读状态）
     *
     * @return
     */
    @GET("b2bim/web/message/userMessageList")
    Observable<BaseResponse<YSBaseListResponse<NotificationMessageListBean>>> getNotificationMessageList(@Query("messageType") String messageType, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("isRead") int isRead);

    /**
     * 系统消息-标记已读
     *
     * @param request
     * @return
     */
    @POST("b2bim/web/message/updateMessage")
    Observable<BaseResponse> getUpdateMessage(@Body com.quatatra.etamine.mvp.model.bean.UpdateMessageBean request);

    /**
     * 系统消息-全部已读
     *
     * @return
     */
    @POST("b2bim/web/message/updateAllMessage")
    Observable<BaseResponse> getUpdateAllMessage();

    /**
     * 审批状态
     *
     * @param approvedRecordId
     * @return
     */
    @GET("b2bmember/approve/app/status")
    Observable<BaseResponse<com.quatatra.etamine.mvp.model.bean.NotificationApproveResult>> getApproveStatus(@Query("approvedRecordId") String approvedRecordId);

    /**
     * 消息中心-未读数
     *
     * @param mobile
     * @return
     */
    @GET("b2bim/web/message/appRedPointCount")
    Observable<BaseResponse<com.quatatra.etamine.mvp.model.bean.MessageResult>> getAppRedPointCount(@Query("mobile") String mobile);

    /**
     * 消息中心-问候语
     *
     * @return
     */
    @GET("b2bim/app/im/greeting")
    Observable<BaseResponse<String>> getGreeting();

    /**
     * 消息中心-消息信息列表
     *
     * @param tag
     * @return
     */
    @GET("b2bim/web/message/messageInfoList")
    Observable<BaseResponse<List<com.quatatra.etamine.home.bean.MessageInfoListResult>>> getMessageInfoList(@Query("tag") String tag);

    /**
     * 语音助手-语音导航
     *
     * @param request
     * @return
     */
    @POST("b2bim/app/voice/navigation")
    Observable<BaseResponse<com.quatatra.etamine.mvp.model.bean.HelpVoiceResult>> getHelpVoiceList(@Body com.quatatra.etamine.mvp.model.bean.HelpVoiceBean request);

    /**
     * 语音助手-是否唤醒
     *
     * @return
     */
    @GET("b2bim/app/voice/wakeUp")
    Observable<BaseResponse<com.quatatra.etamine.mvp.model.bean.AssistantWakeUpBean>> getIsServiceWakeUp();

    /**
     * 即时通讯-询盘按钮是否显示
     *
     * @param request
     * @return
     */
    @POST("b2bim/app/im/isRfq")
    Observable<BaseResponse<Boolean>> getIsRfq(@Body com.quatatra.etamine.mvp.model.bean.IsRfqBean request);

    /**
     * 即时通讯-保存询盘
     *
     * @param request
     * @return
     */
    @POST("b2border/app/order/rfq/imSave")
    Observable<BaseResponse> getSaveRfq(@Body com.quatatra.etamine.mvp.model.bean.SaveRfqBean request);

    /**
     * 即时通讯-注销后解散群
     *
     * @return
     */
    @POST("b2bim/app/im/user/dismissGroup")
    Observable<BaseResponse<com.quatatra.etamine.mvp.model.bean.DismissGroupResultBean>> dismissGroup();

    /**
     * 即时通讯-投诉
     *
     * @param request
     * @return
     */
    @POST("b2bim/app/im/complain")
    Observable<BaseResponse> getSaveComplain(@Body com.quatatra.etamine.mvp.model.bean.ReportSaveBean request);

    /**
     * 即时通讯-商品快照（详情）
     *
     * @param id
     * @return
     */
    @GET("b2bgoods/product/app/productSnapshot/{id}")
    Observable<BaseResponse<com.quatatra.etamine.mvp.model.bean.ProductDetailBean>> getProductSnapshotDetail(@Path("id") String id);

    /**
     * 我的界面 订单 积分等统计
     *
     * @return
     */
    @GET("b2border/order/app/statistics")
    Observable<BaseResponse<com.quatatra.etamine.home.bean.MineStatisticsResult>> getStatistics();

    /**
     * 我的待付款提示
     *
     * @param request
     * @return
     */
    @POST("fas/api/finance/wait-pay-list")
    Observable<BaseResponse<com.quatatra.etamine.home.bean.MyOrderWaitPayResult>> getMyOrderWaitPayList(@Body com.quatatra.etamine.mvp.model.bean.OrderNewListBean request);

    /**
     * 我的待付款提示（新系统）
     *
     * @param request
     * @return
     */
    @POST("fas/api/pg/finance/wait-pay-list")
    Observable<BaseResponse<com.quatatra.etamine.home.bean.MyOrderWaitPayResult>> getPGMyOrderWaitPayList(@Body com.quatatra.etamine.mvp.model.bean.OrderNewListBean request);

    /**
     * 满意度调查
     *
     * @param request
     * @return
     */
    @POST("b2bmember/satisfactionSurvey/app/save")
    Observable<BaseResponse<com.quatatra.etamine.mvp.model.bean.SatisfactionSurveyBean>> saveSatisfactionSurvey(@Body com.quatatra.etamine.mvp.model.bean.SatisfactionSurveyBean request);

    /**
     * 意见反馈
     *
     * @param request
     * @return
     */
    @POST("b2bmember/feedback/app/save")
    Observable<BaseResponse<com.quatatra.etamine.mvp.model.bean.FeedbackBean>> saveFeedback(@Body com.quatatra.etamine.mvp.model.bean.FeedbackBean request);

    /**
     * oss 获取上传地址
     *
     * @param fileType
     * @param uploadType
     * @param securityLevel
     * @return
     */
    @GET("commondata/oss/app/putTokenUrl")
    Observable<BaseResponse<com.quatatra.etamine.mvp.model.bean.OSSTokenBean>> putTokenUrl(@Query("fileType") String fileType, @Query("uploadType") String uploadType, @Query("securityLevel") String securityLevel);

    /**
     * oss 上传文件到上传地址
     *
     * @param url
     * @param acl
     * @param body
     * @return
     */
    @PUT
    Observable<okhttp3.ResponseBody> uploadOSSPicture(@retrofit2.http.Url String url, @Header("x-oss-object-acl") String acl, @Body okhttp3.RequestBody body);

    /**
     * oss 获取文件访问地址
     *
     * @param objectName
     * @param fileType
     * @param securityLevel
     * @return
     */
    @GET("commondata/oss/app/getTokenUrl")
    Observable<BaseResponse<String>> getTokenUrl(@Query("objectName") String objectName, @Query("fileType") String fileType, @Query("securityLevel") String securityLevel);

    /**
     * 我的优惠券（分页，按状态）
     */
    @POST("b2bmarketing/app/coupon/pageList")
    Observable<BaseResponse<YSBaseListResponse<com.quatatra.etamine.mvp.model.bean.CouponBean>>> getCouponList(@Body com.quatatra.etamine.mvp.model.bean.CouponListRequestBean request);

    /**
     * 商品可领优惠券
     */
    @GET("b2bmarketing/app/coupon/product")
    Observable<BaseResponse<List<com.quatatra.etamine.mvp.model.bean.CouponBean>>> getGoodsCoupon(@Query("productId") String productId);

    /**
     * 领取优惠券
     */
    @POST("b2bmarketing/app/coupon/receive")
    Observable<BaseResponse<String>> receiveCoupon(@Query("activityId") String activityId);

    /**
     * 金融平台令牌（新系统）
     *
     * @param request
     * @return
     */
    @POST("fas/api/pg/finance/get-finance-platform-token")
    Observable<BaseResponse<MeWalletTokenResult>> getPGFinancePlatformToken(@Header("orgCode") String orgCode, @Body MeWalletTokenRequest request);

    /**
     * 授信申请
     *
     * @param request
     * @return
     */
    @POST("fas/api/finance/credit-apply")
    Observable<BaseResponse<CreditApplyResult>> getCreditApply(@Body CreditApplyBean request);

    /**
     * 授信申请（新系统）
     *
     * @param request
     * @return
     */
    @POST("fas/api/pg/finance/credit-apply")
    Observable<BaseResponse<CreditApplyResult>> getPGCreditApply(@Body CreditApplyBean request);

    /**
     * 回款结果列表
     *
     * @param request
     * @return
     */
    @POST("fas/api/finance/list-receive-payment-result")
    Observable<BaseResponse<BaseListResponse<OrderListBean>>> listReceivePaymentResult(@Body com.quatatra.etamine.mvp.model.bean.OrderNewListBean request);

    /**
     * 平安交易请求URL
     *
     * @param request
     * @return
     */
    @POST("fas/api/finance/get-pingan-pay-url")
    Observable<BaseResponse<PingAnPayUrlResult>> getPinganPayUrl(@Body PingAnPayUrlRequest request);

    /**
     * 平安交易请求URL（新系统）
     *
     * @param request
     * @return
     */
    @POST("fas/api/pg/finance/get-pingan-pay-url")
    Observable<BaseResponse<PingAnPayUrlResult>> getPGPinganPayUrl(@Body PingAnPayUrlRequest request);

    /**
     * 员工资质认证-审核加入企业申请
     *
     * @param request
     * @return
     */
    @POST("b2bmember/enterprisevisa/app/approve")
    Observable<BaseResponse> getShowApprove(@Body com.quatatra.etamine.home.bean.ShowApproceBean request);

    /**
     * 员工资质认证-待审核申请列表
     *
     * @return
     */
    @GET("b2bmember/enterprisevisa/app/approveList")
    Observable<BaseResponse<List<com.quatatra.etamine.mvp.model.bean.NotificationApproveListResult>>> getApproveList();

    /**
     * 员工资质认证-下单主体
     *
     * @param orgType
     * @return
     */
    @GET("b2bmember/enterprisevisa/app/enterpriseCode")
    Observable<BaseResponse<List<EnterPriseVisaListResult>>> getEnterpriseCode(@Query("orgType") String orgType);

    /**
     * 员工资质认证-切换企业
     *
     * @param request
     * @return
     */
    @POST("b2bmember/enterprisevisa/app/switchEnterprise")
    Observable<BaseResponse<String>> getSwitchEnterPrise(@Body com.quatatra.etamine.mvp.model.bean.SwitchEnterPriseBean request);

    /**
     * 卖家首页-询价单/报价提示数
     */
    @GET("b2border/app/order/rfq/tipSupplier")
    Observable<BaseResponse<com.quatatra.etamine.merchant.bean.TipSupplierResult>> getTipSupplier(@Query("supplierId") String supplierId);

    /**
     * 卖家首页-供应商询价单列表
     */
    @POST("b2border/app/order/rfq/supplierList")
    Observable<BaseResponse<YSBaseListResponse<com.quatatra.etamine.merchant.bean.MyQuoteManageResult>>> getSupplierRFQList(@Body com.quatatra.etamine.merchant.bean.MyQuoteManageBean request);

    /**
     * 卖家-询价单详情
     */
    @GET("b2border/app/order/rfq/supplierDetail")
    Observable<BaseResponse<com.quatatra.etamine.merchant.bean.MyQuoteManageResult>> getSupplierRFQDetail(@Query("rfqInfoId") String rfqInfoId);

    /**
     * 卖家首页-推荐列表
     */
    @GET("b2binfomation/app/article/recommendMerchant")
    Observable<BaseResponse<YSBaseListResponse<HomeRecommendBean>>> getMerChantList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 满意度调查-是否已提交
     */
    @GET("b2bmember/satisfactionSurvey/app/isSurvey")
    Observable<BaseResponse<Boolean>> getSatisfactionSurveyStatus();

    /**
     * 卖家我的-销售单统计
     */
    @GET("b2border/app/sellerAllotGoods/groupStatics")
    Observable<BaseResponse<com.quatatra.etamine.merchant.bean.GroupStaticsSellerResult>> getGroupStaticsSeller(@Query("businessesId") String businessesId);

    /**
     * 卖家我的-新品优选（商品详情结构）
     */
    @POST("b2bgoods/product/app/recommend")
    Observable<BaseResponse<BaseListResponse<com.quatatra.etamine.mvp.model.bean.ProductDetailBean>>> getGoodsNewDetailList(@Body ProductListCommitBean request);

    /**
     * 销售订单列表
     */
    @POST("b2border/app/sellerAllotGoods/list")
    Observable<BaseResponse<YSBaseListResponse<com.quatatra.etamine.merchant.bean.MarketOrderResult>>> getSellerList(@Body com.quatatra.etamine.merchant.bean.MarketOrderBean request);

    /**
     * 销售订单详情
     */
    @GET("b2border/app/sellerAllotGoods/detail")
    Observable<BaseResponse<com.quatatra.etamine.merchant.bean.MarketOrderResult>> getMarketOrderDetail(@Query("sellerAllotGoodsId") String sellerAllotGoodsId);

    /**
     * 销售订单-确认/拒绝
     */
    @POST("b2border/app/sellerAllotGoods/updateStatus")
    Observable<BaseResponse<com.quatatra.etamine.merchant.bean.UpdateStatusResult>> getMarketStatus(@Body com.quatatra.etamine.merchant.bean.MarketStatusBean request);

    /**
     * 我有货报价-列表
     */
    @POST("b2bgoods/productQuote/app/list")
    Observable<BaseResponse<YSBaseListResponse<com.quatatra.etamine.merchant.bean.ProductQuoteBean>>> getProductQuoteList(@Body com.quatatra.etamine.merchant.bean.ProductQuoteListRequestBean request);

    /**
     * 我有货报价-删除
     */
    @POST("b2bgoods/productQuote/app/delete")
    Observable<BaseResponse> deleteProductQuoteList(@Body com.quatatra.etamine.merchant.bean.ProductDeleteRequestBean request);

    /**
     * 我有货报价-可添加商品列表
     */
    @POST("b2bgoods/productQuote/app/addList")
    Observable<BaseResponse<YSBaseListResponse<com.quatatra.etamine.merchant.bean.ProductQuoteBean>>> getProductQuoteAddList(@Body com.quatatra.etamine.merchant.bean.ProductAddListRequestBean request);

    /**
     * 我有货报价-添加
     */
    @POST("b2bgoods/productQuote/app/add")
    Observable<BaseResponse> addProductQuote(@Body com.quatatra.etamine.merchant.bean.ProductAddRequestBean request);

    /**
     * 我有货报价-待提交列表
     */
    @POST("b2bgoods/productQuote/app/commitList")
    Observable<BaseResponse<List<com.quatatra.etamine.merchant.bean.ProductQuoteBean>>> getProductQuoteCommitList(@Body com.quatatra.etamine.merchant.bean.ProductCommitListRequestBean request);

    /**
     * 我有货报价-提交
     */
    @POST("b2bgoods/productQuote/app/update")
    Observable<BaseResponse> updateProductQuote(@Body com.quatatra.etamine.merchant.bean.ProductCommitRequestBean request);

}
