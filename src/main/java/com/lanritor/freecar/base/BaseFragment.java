/*
 * Base for fragments: onCreateView reads the stored user id and token from AppConfig, inflates
 * getLayoutResId, binds views with ButterKnife, creates a WaitDialog and only then calls initView.
 * Subclasses can therefore use bound views, userId, token and waitDialog inside initView.
 */
package com.lanritor.freecar.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lanritor.freecar.app.AppConfig;
import com.lanritor.freecar.app.MyApplication;
import com.lanritor.freecar.customview.WaitDialog;

/**
 * Base for fragments, like BaseActivity: it reads the stored user id and token, inflates
 * getLayoutResId and binds views before initView runs.
 */
public abstract class BaseFragment extends Fragment {
    protected Gson gson = new Gson();
    protected String userId;
    protected String token;
    protected WaitDialog waitDialog;

    protected abstract int getLayoutResId();

    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppConfig appConfig = AppConfig.getInstance();
        // Read again each time the view is created, so a rebuilt view sees a changed login; a
        // missing key gives MyApplication.DEFAULT_STRING.
        userId = appConfig.getString(MyApplication.KEY_ID, MyApplication.DEFAULT_STRING);
        token = appConfig.getString(MyApplication.KEY_TOKEN, MyApplication.DEFAULT_STRING);
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Binding has to come after inflate and before initView; the bound fields are null until
        // this line runs.
        ButterKnife.bind(this, view);
        waitDialog = new WaitDialog(getActivity());
        initView();
        return view;
    }
}
