/*
 * Loads the category tree and the hot-search words through CategoryListRepository. Each Observable
 * goes to ViewModelUtil.bindObservable together with the event that receives its response.
 */
package com.quatatra.etamine.mvvm.viewmodel;

import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CategoryListBean;
import com.quatatra.etamine.mvp.model.bean.HotSearchListBean;
import com.quatatra.etamine.mvp.model.bean.HotSearchRequestBean;
import com.quatatra.etamine.mvvm.repository.CategoryListRepository;
import com.quatatra.etamine.mvvm.utils.ViewModelUtil;
import com.quatatra.mvvm.BaseViewModel;
import com.quatatra.mvvm.SingleLiveEvent;

import java.util.List;

/**
 * Category tree and hot-search words for CategoryListFragment; each result field is observed under
 * the same name as the method that loads it.
 */
public class CategoryListFragmentViewModel extends BaseViewModel {

    /**
     * Each ViewModel creates its own repository along with itself.
     */
    private CategoryListRepository mRepository = new CategoryListRepository();

    public SingleLiveEvent<BaseResponse<List<CategoryListBean>>> getCategoryListData = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<HotSearchListBean>> getHotSearchList = new SingleLiveEvent<>();

    /**
     * Takes no arguments; each call binds a new Observable to the same event.
     */
    public void getCategoryListData() {
        ViewModelUtil.bindObservable(this, mRepository.getCategoryListData(), getCategoryListData);
    }

    /**
     * The request bean is passed through untouched.
     */
    public void getHotSearchList(HotSearchRequestBean bean) {
        ViewModelUtil.bindObservable(this, mRepository.getHotSearchList(bean), getHotSearchList);
    }
}
