/*
 * Supplies a ConfirmInquiryOrderActivity with its ConfirmOrderPresenter. The static create factory
 * wraps a presenter Provider, and injectMembers passes the provider's instance to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the activity's presenter field before
 * it is used.
 */
package com.quatatra.etamine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.mvp.presenter.ConfirmOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmInquiryOrderActivity_MembersInjector implements MembersInjector<ConfirmInquiryOrderActivity> {
  private final Provider<ConfirmOrderPresenter> mPresenterProvider;

  public ConfirmInquiryOrderActivity_MembersInjector(
      Provider<ConfirmOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConfirmInquiryOrderActivity> create(
      Provider<ConfirmOrderPresenter> mPresenterProvider) {
    return new ConfirmInquiryOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConfirmInquiryOrderActivity instance) {
    // Provider.get runs on each injection, so whether activities share a presenter depends on the
    // provider's scope, not on this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
