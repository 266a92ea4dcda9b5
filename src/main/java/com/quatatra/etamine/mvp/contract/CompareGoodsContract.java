/*
 * Sets out the data for a product comparison screen: a compare request, a category list, and
 * several paged product lists. Each kind of result has its own success and failure callback on the
 * view, so compare, category and list errors can be handled apart. The five list queries on the
 * model share the same paging and price-ordering arguments and return YSBaseListResponse pages,
 * the type the view's single responseList callback takes.
 */
package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CompareCategoryResultBean;
import com.quatatra.etamine.mvp.model.bean.CompareProductCommitBean;
import com.quatatra.etamine.mvp.model.bean.CompareProductResultBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

import java.util.List;

public interface CompareGoodsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void responseCompare(CompareProductResultBean listBaseResponse);

        void responseCategory(List<CompareCategoryResultBean> listBaseResponse);

        /**
         * Used for results from the search and all four other list queries, so a page alone does
         * not say which query produced it.
         */
        void responseList(YSBaseListResponse<ProductBean> commitBean);

        void failCompare();

        void failCategory();

        void failList();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<CompareProductResultBean>> compareProduct(CompareProductCommitBean commitBean);

        /**
         * Takes no arguments, unlike the other model calls.
         */
        Observable<BaseResponse<List<CompareCategoryResultBean>>> getCompareCategory();

        /**
         * priceOrderBy, pageNum and pageSize are adjacent ints, so the compiler will not catch a
         * swap. Only this search takes keyWords.
         */
        Observable<BaseResponse<YSBaseListResponse<ProductBean>>> getCompareSearchList(String keyWords, String categoryId, String categoryCode, int priceOrderBy, int pageNum, int pageSize);

        /**
         * This query and the three below differ only in name; their arguments match
         * getCompareSearchList without keyWords.
         */
        Observable<BaseResponse<YSBaseListResponse<ProductBean>>> getHistoryGoodsList(String categoryId, String categoryCode, int priceOrderBy, int pageNum, int pageSize);

        Observable<BaseResponse<YSBaseListResponse<ProductBean>>> getPopularGoodsList(String categoryId, String categoryCode, int priceOrderBy, int pageNum, int pageSize);

        Observable<BaseResponse<YSBaseListResponse<ProductBean>>> getLikeGoodsList(String categoryId, String categoryCode, int priceOrderBy, int pageNum, int pageSize);

        Observable<BaseResponse<YSBaseListResponse<ProductBean>>> getFavoriteGoodsList(String categoryId, String categoryCode, int priceOrderBy, int pageNum, int pageSize);


    }
}
