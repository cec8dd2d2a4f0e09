package com.dallelin.serlinkclient.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Fragment counterpart of BaseActivity: inflates provideContentViewId, binds the views, then lets
 * initPresenter set up mPresenter (whose init() calls the fragment's init()). loadData runs once
 * the view exists; refreshData each time the page is resumed again (shown again as the current
 * page, or returned to from another screen).
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements IBaseView {
    protected Bundle bundle;
    protected T mPresenter;
    protected Context mContext;
    private boolean resumedOnce;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(provideContentViewId(), container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        bundle = getArguments();
        initPresenter();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resumedOnce = false;
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumedOnce) {
            refreshData();
        }
        resumedOnce = true;
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.removeView();
        }
        super.onDestroy();
    }

    protected abstract int provideContentViewId();

    protected abstract void initPresenter();

    protected abstract void loadData();

    protected abstract void refreshData();
}
