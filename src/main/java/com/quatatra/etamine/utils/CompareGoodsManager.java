/*
 * Lazily creates one process-wide holder for the product list used for comparison. It uses
 * double-checked locking on a volatile field.
 */
package com.quatatra.etamine.utils;

import com.quatatra.etamine.mvp.model.bean.ProductBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 对比商品列表管理
 *
 */

public class CompareGoodsManager {
    private static volatile CompareGoodsManager INSTANCE;
    /**
     * Callers read and modify this shared list directly; the lock covers only creation of the
     * instance.
     */
    public List<ProductBean> mGoodsList = new ArrayList<>();

    private CompareGoodsManager(){}

    public static CompareGoodsManager getInstance() {
        if(INSTANCE == null){
            synchronized (CompareGoodsManager.class){
                if(INSTANCE == null){
                    INSTANCE = new CompareGoodsManager();
                }
            }
        }
        return INSTANCE;
    }

}
