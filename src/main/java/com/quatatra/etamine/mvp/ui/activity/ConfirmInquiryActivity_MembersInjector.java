/*
 * Supplies a ConfirmInquiryActivity with its ConfirmInquiryPresenter. The static create factory
 * wraps a presenter Provider, and injectMembers passes the provider's instance to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the activity's presenter field.
 */
package com.quatatra.etamine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.mvp.presenter.ConfirmInquiryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmInquiryActivity_MembersInjector implements MembersInjector<ConfirmInquiryActivity> {
  private final Provider<ConfirmInquiryPresenter> mPresenterProvider;

  public ConfirmInquiryActivity_MembersInjector(Provider<ConfirmInquiryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConfirmInquiryActivity> create(
      Provider<ConfirmInquiryPresenter> mPresenterProvider) {
    return new ConfirmInquiryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConfirmInquiryActivity instance) {
    // Provider.get runs on each injection, so whether activities share a presenter depends on the
    // provider's scope, not on this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
