/*
 * Gives a GoodsListActivity its presenter. The Provider is stored at construction, and each
 * injectMembers call takes one presenter from it and sets it through the base activity's injector.
 */
package com.quatatra.etamine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.mvp.presenter.GoodsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsListActivity_MembersInjector implements MembersInjector<GoodsListActivity> {
  private final Provider<GoodsListPresenter> mPresenterProvider;

  public GoodsListActivity_MembersInjector(Provider<GoodsListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsListActivity> create(
      Provider<GoodsListPresenter> mPresenterProvider) {
    return new GoodsListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsListActivity instance) {
    // get() is called once per injection. Whether two activities share a presenter depends on how
    // the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
