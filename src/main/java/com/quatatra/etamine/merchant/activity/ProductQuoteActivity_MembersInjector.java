/*
 * Sets both injected presenters on a ProductQuoteActivity from Dagger providers. injectMembers
 * asks each provider for an instance on every call. It hands mPresenter to the base activity's
 * injector and assigns mCommitPresenter directly.
 */
package com.quatatra.etamine.merchant.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.merchant.presenter.ProductQuoteCommitPresenter;
import com.quatatra.etamine.merchant.presenter.ProductQuotePresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProductQuoteActivity_MembersInjector implements MembersInjector<ProductQuoteActivity> {
  private final Provider<ProductQuotePresenter> mPresenterProvider;

  private final Provider<ProductQuoteCommitPresenter> mCommitPresenterProvider;

  public ProductQuoteActivity_MembersInjector(Provider<ProductQuotePresenter> mPresenterProvider,
      Provider<ProductQuoteCommitPresenter> mCommitPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mCommitPresenterProvider = mCommitPresenterProvider;
  }

  public static MembersInjector<ProductQuoteActivity> create(Provider<ProductQuotePresenter> mPresenterProvider,
      Provider<ProductQuoteCommitPresenter> mCommitPresenterProvider) {
    return new ProductQuoteActivity_MembersInjector(mPresenterProvider, mCommitPresenterProvider);
  }

  @Override
  public void injectMembers(ProductQuoteActivity instance) {
    // mPresenter goes through the base class's injector. mCommitPresenter is then assigned
    // straight to its field, which only works because that field is not private.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMCommitPresenter(instance, mCommitPresenterProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.merchant.activity.ProductQuoteActivity.mCommitPresenter")
  public static void injectMCommitPresenter(ProductQuoteActivity instance, ProductQuoteCommitPresenter mCommitPresenter) {
    instance.mCommitPresenter = mCommitPresenter;
  }
}
