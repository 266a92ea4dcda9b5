/*
 * View callbacks for the quote detail screen: an unpaged ProductQuoteBean list, or a failure
 * signal.
 */
package com.quatatra.etamine.merchant.contract;

import com.jess.arms.mvp.IView;
import com.quatatra.etamine.merchant.bean.ProductQuoteBean;

import java.util.List;

public interface ProductQuoteDetailContract {

    interface View extends IView {

        void responseList(List<ProductQuoteBean> list);

        void failList();
    }
}
