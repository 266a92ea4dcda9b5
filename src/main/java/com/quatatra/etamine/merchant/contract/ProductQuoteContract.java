/*
 * View callbacks for the product quote list: a paged list result and a payload-free delete result,
 * each with its own failure hook.
 */
package com.quatatra.etamine.merchant.contract;

import com.jess.arms.mvp.IView;
import com.quatatra.etamine.merchant.bean.ProductQuoteBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

public interface ProductQuoteContract {

    interface View extends IView {

        void responseList(YSBaseListResponse<ProductQuoteBean> result);

        void failList();

        void responseDelete();

        void failDelete();
    }
}
