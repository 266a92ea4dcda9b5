/*
 * Activity-scoped model for SearchContract that adds nothing to BaseModel; it only passes the
 * injected repository manager to the parent constructor.
 */
package com.quatatra.etamine.mvp.model.bean;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.SearchContract;

import javax.inject.Inject;

@ActivityScope
public class SearchModel extends BaseModel implements SearchContract.Model{

    @Inject
    public SearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
