/*
 * Empties the app's cache directory and reports the size measured afterwards to the attached
 * settings view.
 */
package com.torroro.washing.user.presenter;

import android.content.Context;

import com.torroro.washing.user.contract.SettingContract;
import com.torroro.washing.utils.DataCleanManager;

/**
 * 设置presenter
 */
public class SettingPresenter extends SettingContract.Presenter {
    private Context context;

    public SettingPresenter(Context context, SettingContract.View view) {
        this.context = context;
        this.attachView(view);
    }

    @Override
    public void cleanCache() {
        // Deletion runs first so the size passed to showCacheByte reflects the directory after
        // cleaning; if measuring throws, the trace is printed and the view is not updated.
        DataCleanManager.deleteFolderFile(context.getCacheDir().toString(), true);
        try {
            mvpView.showCacheByte(DataCleanManager.getCacheSize(context.getCacheDir()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
