/*
 * View callbacks for the quote commit screen. Each success callback's payload type matches a
 * MerchantContract.Model call: dictionary codes, province list and the plain commit list.
 * responseCommit and failCommit carry no data.
 */
package com.quatatra.etamine.merchant.contract;

import com.jess.arms.mvp.IView;
import com.quatatra.etamine.address.area.AddressBean;
import com.quatatra.etamine.merchant.bean.ProductQuoteBean;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeResult;

import java.util.List;

public interface ProductQuoteCommitContract {

    interface View extends IView {

        void responseGrade(DictCategoryCodeResult result);

        void onProvinceResult(BaseListResponse<AddressBean> result);

        void responseCommit();

        void failCommit();

        void responseList(List<ProductQuoteBean> list);

        void failList();
    }
}
