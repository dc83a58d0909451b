/*
 * Base for screens: onCreate sets the subclass layout, binds its ButterKnife fields, then runs the
 * init hooks in a fixed order. The title-bar helpers need tv_tab_title, iv_tab_back, iv_tab_right
 * or tv_tab_left_arrow in the layout that calls them.
 */
package com.torroro.washing.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.torroro.washing.R;
import com.torroro.washing.user.view.MyActivity;
import com.torroro.washing.utils.CommonUtils;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be in place before binding, since ButterKnife looks them up in the content
        // view.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // initData runs before the presenter and views are set up, so subclasses can read intent
        // extras there first.
        initData();
        initPresenter();
        initView();
        initListener();
    }

    protected abstract int getLayoutId();

    protected abstract void initPresenter();

    protected abstract void initView();

    protected abstract void initListener();

    public void initData() {
    }

    public void setTile(String title) {
        ((TextView) findViewById(R.id.tv_tab_title)).setText(title);
    }

    public void showBack() {
        // The layout must contain iv_tab_back, since findViewById returns null otherwise.
        View back = findViewById(R.id.iv_tab_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The right-hand icon opens the personal centre, or Login when signed out.
     */
    public void setRightImage(final Context context) {
        View right = findViewById(R.id.iv_tab_right);
        right.setVisibility(View.VISIBLE);
        // The listener keeps the context given here and uses it when the icon is tapped.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.loginStateIntent(context, MyActivity.class);
            }
        });
    }

    public void setTV_tabbar_left_location(String location) {
        TextView left = (TextView) findViewById(R.id.tv_tab_left_arrow);
        left.setText(location);
        left.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields so they are not used after the activity is gone.
        ButterKnife.unbind(this);
    }
}
