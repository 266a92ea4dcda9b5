/*
 * A thin repository whose two methods return the CommonService Observables for the category list
 * and the hot-search list unchanged, adding no caching or threading of their own.
 */
package com.quatatra.etamine.mvvm.repository;

import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CategoryListBean;
import com.quatatra.etamine.mvp.model.bean.HotSearchListBean;
import com.quatatra.etamine.mvp.model.bean.HotSearchRequestBean;

import io.reactivex.Observable;

import java.util.List;

public class CategoryListRepository extends BaseRepository {

    public Observable<BaseResponse<List<CategoryListBean>>> getCategoryListData() {
        return commonService.getCategoryListData();
    }

    public Observable<BaseResponse<HotSearchListBean>> getHotSearchList(HotSearchRequestBean bean) {
        return commonService.getHotSearchList(bean);
    }
}
