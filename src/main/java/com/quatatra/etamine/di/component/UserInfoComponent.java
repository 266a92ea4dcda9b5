/*
 * Activity-scoped Dagger component that serves four user-info activities from UserInfoModule and
 * AddressActivityModule plus AppComponent. Both modules take a view in their constructors, so each
 * must be supplied with an instance when the component is built. Their ActivityScope providers
 * then yield one object per component.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.AddressActivityModule;
import com.quatatra.etamine.di.module.UserInfoModule;
import com.quatatra.etamine.mvp.ui.activity.UserInfoActivity;
import com.quatatra.etamine.mvp.ui.activity.UserInfoNameActivity;
import com.quatatra.etamine.mvp.ui.activity.UserInfoNickNameActivity;
import com.quatatra.etamine.mvp.ui.activity.UserInfoSignatureActivity;

import dagger.Component;

@ActivityScope
@Component(modules = {UserInfoModule.class, AddressActivityModule.class}, dependencies = AppComponent.class)
public interface UserInfoComponent {
    void inject(UserInfoActivity activity);

    void inject(UserInfoNickNameActivity activity);

    void inject(UserInfoSignatureActivity activity);

    void inject(UserInfoNameActivity activity);
}
