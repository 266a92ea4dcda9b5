/*
 * Injects an AttestationRelevanceFragment by taking a presenter from the provider and handing it
 * to BaseFragment_MembersInjector.injectMPresenter. The static create method only wraps the
 * constructor, and the provider is stored in a final field.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatatra.etamine.mvp.presenter.EnterpriseCertificationListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttestationRelevanceFragment_MembersInjector implements MembersInjector<AttestationRelevanceFragment> {
  private final Provider<EnterpriseCertificationListPresenter> mPresenterProvider;

  public AttestationRelevanceFragment_MembersInjector(
      Provider<EnterpriseCertificationListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AttestationRelevanceFragment> create(
      Provider<EnterpriseCertificationListPresenter> mPresenterProvider) {
    return new AttestationRelevanceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AttestationRelevanceFragment instance) {
    // The provider is asked on each injection, not when the injector is built.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
