/*
 * Drives the address screen. Each public method calls the matching model Observable, runs the
 * request on the io scheduler and delivers the result on the main thread, bound to the view's
 * lifecycle. The wrapped response is mapped to a view callback, or to showMessage plus onFail when
 * isSuccess() is false. Stream errors go to the injected RxErrorHandler instead of onFail. Every
 * call except the region list shows a loading indicator for its duration.
 */
package com.quatatra.etamine.address;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.address.area.AddressBean;
import com.quatatra.etamine.address.bean.UserAddressBean;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeBeanNew;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeResult;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AddressActivityPresenter extends BasePresenter<AddressActivityContract.Model, AddressActivityContract.View> {
    /**
     * Field-injected after construction; every subscriber hands its errors to it, so it must be
     * set before any request method runs.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public AddressActivityPresenter(AddressActivityContract.Model model, AddressActivityContract.View rootView) {
        super(model, rootView);
    }

    //收货地址列表
    public void getAddressList(int pageSize, int pageNum) {
        // subscribeOn calls apply upstream from the bottom: the mainThread one makes
        // doOnSubscribe, and thus showLoading, run on the main thread, while the io one, closest
        // to the source, performs the request off it. doFinally hides the loading after
        // completion, error or disposal, and the lifecycle binding disposes the stream when the
        // view's lifecycle ends.
        mModel.getAddressList(pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<YSBaseListResponse<UserAddressBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<YSBaseListResponse<UserAddressBean>> response) {
                        if (response.isSuccess()) {
                            // A success without a body yields null rather than an empty list.
                            mRootView.onAddressListResult(response.getBody() == null ? null : response.getBody().getList());
                        } else {
                            // A business failure shows the server message and calls onFail;
                            // exceptions skip this branch and reach the error handler.
                            mRootView.showMessage(response.getMsg());
                            mRootView.onFail();
                        }
                    }
                });
    }

    //省市区
    public void getProvinceList() {
        // Unlike the other calls, this one neither shows nor hides a loading indicator.
        mModel.getProvinceList()
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseListResponse<AddressBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseListResponse<AddressBean>> response) {
                        if (response.isSuccess()) {
                            mRootView.onProvinceResult(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                            mRootView.onFail();
                        }
                    }
                });
    }

    //数据字典：地址标签/兴趣/身份
    public void getDictCategoryCode(DictCategoryCodeBeanNew bean) {
        mModel.getDictCategoryCode(bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DictCategoryCodeResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<DictCategoryCodeResult> response) {
                        if (response.isSuccess()) {
                            mRootView.onDictCategoryResult(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                            mRootView.onFail();
                        }
                    }
                });
    }

    //新增地址
    public void addAddress(UserAddressBean bean) {
        mModel.addAddress(bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserAddressBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserAddressBean> response) {
                        if (response.isSuccess()) {
                            // The body, possibly null, is passed on as is.
                            mRootView.onAddSuccess(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                            mRootView.onFail();
                        }
                    }
                });
    }

    //修改地址
    public void updateAddress(UserAddressBean bean) {
        mModel.updateAddress(bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserAddressBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserAddressBean> response) {
                        if (response.isSuccess()) {
                            mRootView.onUpdateSuccess(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                            mRootView.onFail();
                        }
                    }
                });
    }

    //删除地址
    public void deleteAddress(String id) {
        mModel.deleteAddress(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // A successful delete passes no data to the view.
                            mRootView.onDeleteSuccess();
                        } else {
                            mRootView.showMessage(response.getMsg());
                            mRootView.onFail();
                        }
                    }
                });
    }
}
