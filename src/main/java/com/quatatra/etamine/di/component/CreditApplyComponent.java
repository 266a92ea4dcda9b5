/*
 * Fragment-scoped Dagger component injecting OrderListQuanBuJinTiaoFragment and
 * OrderListYouShaFragment from CreditApplyModule and AppComponent; DaggerCreditApplyComponent
 * implements it, and one instance hands both fragments the same presenter.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.di.module.CreditApplyModule;
import com.quatatra.etamine.mvp.ui.fragment.OrderListQuanBuJinTiaoFragment;
import com.quatatra.etamine.mvp.ui.fragment.OrderListYouShaFragment;

import dagger.Component;

@FragmentScope
@Component(modules = CreditApplyModule.class, dependencies = AppComponent.class)
public interface CreditApplyComponent {
    void inject(OrderListQuanBuJinTiaoFragment orderListQuanBuJinTiaoFragment);

    void inject(OrderListYouShaFragment orderListYouShaFragment);
}
