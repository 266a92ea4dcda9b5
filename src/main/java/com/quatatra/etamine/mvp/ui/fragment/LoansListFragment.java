/*
 * Shows one status of the user's loan records as a paged list with pull-to-refresh and load-more,
 * 20 rows per request. The status comes from the key_status argument, and queryLoanRecord combines
 * it with the page and the business user's source and number before calling the presenter. The
 * callbacks response and onFail update the rows and paging flags, and every path, including a
 * request rejected for missing user data, ends in resultFinished, which stops both spinners and
 * clears isLoading.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.di.component.DaggerQueryLoanRecordComponent;
import com.quatatra.etamine.di.module.QueryLoanRecordModule;
import com.quatatra.etamine.mvp.contract.QueryLoanRecordContract;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.QueryLoanRecord;
import com.quatatra.etamine.mvp.model.bean.QueryLoanRecordBean;
import com.quatatra.etamine.mvp.presenter.QueryLoanRecordPresenter;
import com.quatatra.etamine.mvp.ui.adapter.LoansListAdapter;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.ToastUtil;
import com.quatatra.frame.widget.VpSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 贷款列表
 */
public class LoansListFragment extends CustomBaseFragment<QueryLoanRecordPresenter>
        implements QueryLoanRecordContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  VpSwipeRefreshLayout refreshLayout;
  @BindView(R.id.tv_top)
  TextView tvTop;

  /**
   * Page being requested, starting at 1; onRefresh resets it and onFail steps it back after a
   * failed later page.
   */
  private int currPage = 1;
  /**
   * Set when a reply has no rows or fewer than its page size, so load-more ends instead of
   * requesting.
   */
  private boolean isLastPage = false;
  /**
   * Keeps refresh and load-more from sending overlapping requests.
   */
  private boolean isLoading = false;
  private LoansListAdapter loansAdapter;
  /**
   * Collects every row received since the last page-1 reply; setListeners only checks whether it
   * is empty to decide on the first load.
   */
  private ArrayList<QueryLoanRecord> loansInfos;

  private int loanStatus;

  private View notDataView;

  public static LoansListFragment newInstance(Bundle bundle) {
    LoansListFragment fragment = new LoansListFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void lazyLoad() {
    LogUtils.i(this, "lazyload=====");
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    DaggerQueryLoanRecordComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .queryLoanRecordModule(new QueryLoanRecordModule(this))
            .build()
            .inject(this);
  }

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                       @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_loans_list, container, false);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Inflated against the list's parent without attaching, so it gets that parent's layout
    // params; it is reused for empty results and page-1 failures, with the cover image forced
    // visible.
    notDataView = getLayoutInflater().inflate(R.layout.lib_empty_view, (ViewGroup) recyclerView.getParent(), false);
    ((ImageView)notDataView.findViewById(R.id.iv_cover)).setVisibility(View.VISIBLE);

    // Falls back to status 1 when the argument is absent; the value is sent unchanged in each
    // request.
    loanStatus = getArguments().getInt("key_status", 1);
    loansInfos = new ArrayList<>();
    loansAdapter = new LoansListAdapter();
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(loansAdapter);

    setListeners();
  }

  private void queryLoanRecord() {
    QueryLoanRecordBean queryLoanRecordBean = new QueryLoanRecordBean();
    queryLoanRecordBean.loanStatus = loanStatus;
    queryLoanRecordBean.creditChannelNumber = "10007";
    queryLoanRecordBean.busiSource = MemberUtils.getUserInfoBusiness().getBusiSource();
    queryLoanRecordBean.businessNo = MemberUtils.getUserInfoBusiness().getBusinessNo();
    queryLoanRecordBean.page = currPage;
    queryLoanRecordBean.limit = 20;

    // The spinner is shown before the user-data check, so the rejected branch depends on
    // resultFinished to hide it again.
    refreshLayout.setRefreshing(true);
    // The request is sent only when the business number is non-empty and the source is non-null.
    // Otherwise a toast is shown and the loading state is reset.
    if (MemberUtils.getUserInfoBusiness().getBusinessNo() != null && !TextUtils.isEmpty(MemberUtils.getUserInfoBusiness().getBusinessNo()) && MemberUtils.getUserInfoBusiness().getBusiSource() != null) {
      isLoading = true;
      mPresenter.queryLoanRecord(queryLoanRecordBean);
    } else {
      ToastUtil.show2Txt("用户数据有误");
      resultFinished();
    }
  }


  /**
   * Wires refresh and load-more to this fragment, and loads page 1 only while no rows have been
   * received.
   */
  protected void setListeners() {
    refreshLayout.setOnRefreshListener(this);
    loansAdapter.setOnLoadMoreListener(this, recyclerView);
    if (loansInfos == null) {
      loansInfos = new ArrayList<>();
    }
    if (loansInfos.size() == 0) {
      queryLoanRecord();
    }
  }

  @Override
  public void response(BaseListResponse<QueryLoanRecord> data) {
    // A null reply changes no rows but still finishes the loading state.
    if (data != null) {
      if (1 == currPage) {
        loansInfos.clear();
      }

      List<QueryLoanRecord> queryLoanRecordList = data.getList();
      if (queryLoanRecordList == null || queryLoanRecordList.size() == 0) {
        isLastPage = true;
        if (1 == currPage) {
          // notify data
          loansAdapter.setNewData(null);
          loansAdapter.setEmptyView(notDataView);
          loansAdapter.notifyDataSetChanged();
        }
      } else {
        // E.g. 12 rows with a page size of 20 marks the last page; a full 20 leaves load-more
        // active.
        isLastPage = queryLoanRecordList.size() < data.getPageSize() ? true : false;

        if (1 == currPage) {
          loansAdapter.replaceData(queryLoanRecordList);
        } else {
          loansAdapter.addData(queryLoanRecordList);
        }
        // Stops load-more from being offered while the rows do not fill the visible list.
        loansAdapter.disableLoadMoreIfNotFullPage(recyclerView);

        loansInfos.addAll(queryLoanRecordList);
      }
    }

    resultFinished();
  }

  @Override
  public void onFail() {
    // A page-1 failure shows the empty view; a later page steps back so the next scroll retries
    // it.
    if (1 == currPage) {
      loansAdapter.setEmptyView(notDataView);
    } else {
      currPage--;
    }

    resultFinished();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void setData(@Nullable Object data) {

  }

  @Override
  public void onRefresh() {
    // Ignored while a request runs; otherwise clears the last-page flag and restarts from page 1.
    if (!isLoading) {
      isLastPage = false;
      currPage = 1;
      queryLoanRecord();
    }
  }

  @Override
  public void onLoadMoreRequested() {
    if (isLastPage) {
      loansAdapter.loadMoreEnd();
    } else {
      if (!isLoading) {
        currPage++;
        queryLoanRecord();
      }
    }
  }

  private void resultFinished() {
    // Once the views are unbound this returns before touching the adapter or isLoading.
    if(refreshLayout == null) {
      return;
    }

    if (refreshLayout!=null) {
      refreshLayout.setRefreshing(false);
    }

    if (loansAdapter!=null) {
      loansAdapter.loadMoreComplete();
    }

    isLoading = false;
  }
}
