/*
 * Sets the injected presenter on a NotificationMessageListActivity. It asks the provider for a
 * presenter each time a member injection runs, then passes that presenter on to the base
 * activity's field injector. create is a static factory that wraps a provider the same way as the
 * constructor.
 */
package com.quatatra.etamine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.mvp.presenter.NotificationMessageListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationMessageListActivity_MembersInjector implements MembersInjector<NotificationMessageListActivity> {
  private final Provider<NotificationMessageListPresenter> mPresenterProvider;

  public NotificationMessageListActivity_MembersInjector(Provider<NotificationMessageListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NotificationMessageListActivity> create(Provider<NotificationMessageListPresenter> mPresenterProvider) {
    return new NotificationMessageListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NotificationMessageListActivity instance) {
    // A new get() call runs for each injection. Whether each activity gets its own presenter
    // depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
