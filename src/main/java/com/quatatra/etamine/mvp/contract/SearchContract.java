/*
 * Declares an empty View and Model pair that adds nothing beyond IView and IModel.
 */
package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SearchContract {
    //对于经常使用的关于UI的方法可以定义到IView中
    interface View extends IView {

    }
    //Model层定义接口, 外部只需关心接口
    interface Model extends IModel {

    }
}
