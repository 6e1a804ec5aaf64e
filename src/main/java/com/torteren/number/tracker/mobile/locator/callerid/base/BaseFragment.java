/*
 * Fragment base that runs, once its view exists, parseArguments (only when arguments are set),
 * then initData, initView and initListener in that order. isFragmentUnavailable is true when there
 * is no activity or context, or the fragment is detached.
 */
package com.torteren.number.tracker.mobile.locator.callerid.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

  public boolean isFragmentUnavailable() {
    return getActivity() == null || getContext() == null || isDetached();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    if (getArguments() != null) {
      parseArguments();
    }
    getChildFragmentManager();
    initData();
    initView(view);
    initListener();
  }

  public void parseArguments() {

  }

  public void initView(View view) {
  }

  public void initListener() {
  }

  public void initData() {
  }
}
