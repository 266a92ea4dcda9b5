/*
 * Injects InquiryDetailActivity by taking a presenter from the provider it was built with and
 * handing it to the base activity's presenter setter.
 */
package com.quatatra.etamine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.mvp.presenter.InquiryDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InquiryDetailActivity_MembersInjector implements MembersInjector<InquiryDetailActivity> {
  private final Provider<InquiryDetailPresenter> mPresenterProvider;

  public InquiryDetailActivity_MembersInjector(Provider<InquiryDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InquiryDetailActivity> create(
      Provider<InquiryDetailPresenter> mPresenterProvider) {
    return new InquiryDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InquiryDetailActivity instance) {
    // get() is called once per injection, so whether instances are shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
