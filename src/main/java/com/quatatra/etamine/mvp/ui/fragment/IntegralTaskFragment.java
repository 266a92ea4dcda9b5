/*
 * Shows a paged list of point tasks with pull-to-refresh and scroll-to-load-more, asking the
 * injected presenter for 20 rows per page. getIntegralTaskList starts each request and sets the
 * shared paging flags. The view callbacks responseTaskList and failTaskList handle the outcome,
 * and both end in resultFinished, which clears the loading flag and tells the adapter whether more
 * pages exist. setupFragmentComponent supplies the presenter that every request in initData and
 * later goes through.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.di.component.DaggerIntegralComponent;
import com.quatatra.etamine.di.module.IntegralModule;
import com.quatatra.etamine.mvp.contract.IntegralContract;
import com.quatatra.etamine.mvp.model.bean.IntegralDetailBean;
import com.quatatra.etamine.mvp.model.bean.IntegralTaskBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvp.presenter.IntegralPresenter;
import com.quatatra.etamine.mvp.ui.activity.FindGoodsActivity;
import com.quatatra.etamine.mvp.ui.adapter.IntegralTaskAdapter;
import com.quatatra.etamine.utils.SimpleDecoration;

import java.util.List;

/**
 * 积分任务
 */
public class IntegralTaskFragment extends CustomBaseFragment<IntegralPresenter>
        implements IntegralContract.View, BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.refresh)
  SwipeRefreshLayout mRefreshLayout;

  private IntegralTaskAdapter mAdapter;
  private List<IntegralDetailBean> mList;
  /**
   * Page of the current request, starting at 1; a refresh resets it to 1 and a failed load-more
   * steps it back one.
   */
  private int currRecommendPage = 1;
  /**
   * True while a request is in flight, so onLoadMoreRequested does not start a second page request
   * at the same time.
   */
  private boolean isRecommendLoading = false;
  /**
   * Set once a response shows no further rows; load-more then ends instead of requesting again.
   */
  private boolean isRecommendLastPage = false;
  /**
   * Remembers whether the running request was a refresh, so responseTaskList replaces rows instead
   * of appending and failTaskList leaves the page number alone.
   */
  private boolean isRecommendRefresh = false;

  public static IntegralTaskFragment newInstance(Bundle bundle) {
    IntegralTaskFragment fragment = new IntegralTaskFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void lazyLoad() {

  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    DaggerIntegralComponent //如找不到该类,请编译一下项目
        .builder()
        .appComponent(appComponent)
        .integralModule(new IntegralModule(this))
        .build()
        .inject(this);
  }

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_integral, container, false);
  }

  /**
   * Sets up the list and requests page 1 at once; the first load and pull-to-refresh both go
   * through getIntegralTaskList(true).
   */
  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    mAdapter = new IntegralTaskAdapter(getContext(), R.layout.item_integral_task);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(mAdapter);
    recyclerView.addItemDecoration(new SimpleDecoration(getActivity(), 1, getActivity().getResources().getColor(R.color.color_EEEEF1)));
    // The adapter calls onLoadMoreRequested on this fragment when the list is scrolled to its end.
    mAdapter.setOnLoadMoreListener(this, recyclerView);
    getIntegralTaskList(true);
    mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        getIntegralTaskList(true);
      }
    });
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      }
    });
    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the to-do button in a row reacts: it opens FindGoodsActivity and finishes the host
        // activity, closing this screen with it.
        if (view.getId() == R.id.tv_todo) {
          start(FindGoodsActivity.class);
          getActivity().finish();
        }
      }
    });

  }

  /**
   * Passing true restarts at page 1 and marks the reply as a replacement; false sends the page
   * onLoadMoreRequested has already advanced.
   */
  private void getIntegralTaskList(boolean isgetIntegralTaskList) {
    isRecommendRefresh = isgetIntegralTaskList;
    if (isRecommendRefresh) {
      currRecommendPage = 1;
    }
    isRecommendLoading = true;
    mPresenter.getIntegralTaskList(currRecommendPage, 20);
  }

  /**
   * Runs after every reply or failure: ends the load-more spinner, shows the end-of-list footer
   * once the last page is reached, and clears the loading flag so load-more can fire again.
   */
  private void resultFinished() {
    if (mAdapter != null) {
      mAdapter.loadMoreComplete();
      if (isRecommendLastPage) {
        mAdapter.loadMoreEnd(false);
      }
    }
    isRecommendLoading = false;

  }

  @Override
  public void onLoadMoreRequested() {
    // On the last page the adapter is only told there is nothing more; otherwise the page advances
    // only when no request is running, e.g. page 2 becomes 3 and is fetched.
    if (isRecommendLastPage) {
      mAdapter.loadMoreEnd();
    } else {
      if (!isRecommendLoading) {
        currRecommendPage++;
        getIntegralTaskList(false);
      }
    }
  }

  @Override
  public void setData(@Nullable Object data) {

  }

  @Override
  public void responseCount(Integer data) {

  }

  @Override
  public void responseTaskList(YSBaseListResponse<IntegralTaskBean> ysBaseListResponse) {
    if (mRefreshLayout.isRefreshing()) {
      mRefreshLayout.setRefreshing(false);
    }
    // A missing or empty list marks the last page and, on page 1, clears the rows and shows the
    // empty view. For a non-empty list, page 2 with 15 rows and a total of 40 gives 20 + 15 = 35 <
    // 40, so more pages remain.
    if (ysBaseListResponse == null || ysBaseListResponse.getList() == null || ysBaseListResponse.getList().size() == 0) {
      isRecommendLastPage = true;
      if (1 == currRecommendPage) {
        mAdapter.clear();
        mAdapter.setEmptyView(R.drawable.empty_icon, "暂时没有数据！");
      }
    } else {
      // Marked as the last page when the rows loaded so far, counting this page, reach the
      // reported total, e.g. 20 rows with a total of 20.
      isRecommendLastPage = (currRecommendPage - 1) * 20 + ysBaseListResponse.getList().size() < ysBaseListResponse.getTotal() ?
              false : true;
      // A refresh swaps in the new rows; a load-more appends them after the existing ones.
      if (isRecommendRefresh) {
        mAdapter.replaceData(ysBaseListResponse.getList());
      } else {
        mAdapter.addData(ysBaseListResponse.getList());
      }
    }
    resultFinished();
  }

  @Override
  public void failTaskList() {
    if (mRefreshLayout.isRefreshing()) {
      mRefreshLayout.setRefreshing(false);
    }
    // A failed load-more steps the page back so the next scroll retries the same page; a failed
    // refresh stays on page 1.
    if (!isRecommendRefresh && currRecommendPage > 1) {
      currRecommendPage--;
    }
    resultFinished();
  }

  @Override
  public void responseDetailList(YSBaseListResponse<IntegralDetailBean> ysBaseListResponse) {

  }

  @Override
  public void failCount() {

  }

  @Override
  public void failDetailList() {

  }

}
