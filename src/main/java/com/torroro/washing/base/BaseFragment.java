/*
 * Base for fragments: onCreateView inflates the subclass layout, binds it, then runs initData with
 * the arguments, then initView, then initPresenter. Views come before the presenter here, the
 * reverse of BaseActivity.
 */
package com.torroro.washing.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        View view = inflater.inflate(setLayoutResouceId(), container, false);
        ButterKnife.bind(this, view);
        initData(getArguments());
        initView();
        initPresenter();
        return view;
    }

    protected abstract int setLayoutResouceId();

    protected void initData(Bundle bundle) {
    }

    protected abstract void initView();

    protected abstract void initPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
