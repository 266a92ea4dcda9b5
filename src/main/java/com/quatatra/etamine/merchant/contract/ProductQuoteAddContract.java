/*
 * View callbacks for the add-product screen: a paged candidate list, an add confirmation with no
 * payload, and a separate failure hook for each.
 */
package com.quatatra.etamine.merchant.contract;

import com.jess.arms.mvp.IView;
import com.quatatra.etamine.merchant.bean.ProductQuoteBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

public interface ProductQuoteAddContract {

    interface View extends IView {

        void responseList(YSBaseListResponse<ProductQuoteBean> result);

        void failList();

        void responseAdd();

        void failAdd();
    }
}
