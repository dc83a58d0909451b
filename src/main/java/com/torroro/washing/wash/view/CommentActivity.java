/*
 * Screen for rating a rider after an order: it shows the rider's name, head image and percentage
 * from intent extras, then collects a rating, text, photos and chosen tags and submits them
 * through the presenter. initPresenter asks for tags, and they come back through initTag, which
 * fills collectTagList and adds one toggleable view per tag. Photos are picked through the
 * presenter; onActivityResult replaces resultList and rebuilds pic_url_list with the "add" tile
 * last. The confirm click joins the checked tags and passes everything to comment, and
 * commitSuccess closes the screen.
 */
package com.torroro.washing.wash.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;

import com.google.android.flexbox.FlexboxLayout;
import com.torroro.washing.R;
import com.torroro.washing.base.BaseActivity;
import com.torroro.washing.common.CircleImageView;
import com.torroro.washing.common.NoScrollGridView;
import com.torroro.washing.utils.GlideUtils;
import com.torroro.washing.utils.LogUtils;
import com.torroro.washing.wash.adapter.CommentImageAdapter;
import com.torroro.washing.wash.contract.CommentContract;
import com.torroro.washing.wash.model.CommentTagModel;
import com.torroro.washing.wash.presenter.CommentPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity implements CommentContract.View {
    @Bind(R.id.civ_comment_head)
    CircleImageView civ_head;//头像
    @Bind(R.id.tv_comment_name)
    TextView tv_name;//洗车侠名字
    @Bind(R.id.tv_comment_percent)
    TextView tv_percente;//好评率
    @Bind(R.id.rb_comment)
    RatingBar ratingBar;//评级
    @Bind(R.id.edt_comment_content)
    EditText edt_content;//评价内容
    @Bind(R.id.tv_comment_confirm)
    TextView tv_confirm;//提交
    @Bind(R.id.ngv_comment)
    NoScrollGridView gridView;//图片
    @Bind(R.id.fx_comment_tag)
    FlexboxLayout flexboxLayout;

    private CommentImageAdapter adapter;
    /**
     * Filled from intent extras in initData; rider_id and order_id are sent with the comment.
     */
    private String order_id, rider_id, rider_name, rider_head, percent;
    private CommentPresenter mPresenter;

    /**
     * Holds the grid's entries: photo paths in reverse picker order, followed by the "add"
     * placeholder as the last tile.
     */
    private List<String> pic_url_list = new ArrayList<>();//图片选择List
    /**
     * Media from the picker; it is sent with the comment and handed back to openPhoto.
     */
    private List<LocalMedia> resultList = new ArrayList<>();
    private Context context;
/**
 * One entry per tag from initTag, in the same order as the tag views; the views' click handlers
 * flip each entry's check state.
 */
private List<CommentTagModel> collectTagList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        // context is assigned only here, and initPresenter and initView both use it.
        context=this;
        return R.layout.activity_comment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CommentPresenter(context, this);
        mPresenter.getTag();
    }

    @Override
    public void initData() {
        order_id = getIntent().getStringExtra("order_id");
        rider_id = getIntent().getStringExtra("rider_id");
        rider_name = getIntent().getStringExtra("rider_name");
        rider_head = getIntent().getStringExtra("rider_head");
        percent = getIntent().getStringExtra("rider_percent");
    }

    @Override
    protected void initView() {
        setTile("评价洗车侠");
        showBack();
        // Starts the grid with the single "add" tile and no photos.
        pic_url_list.add("add");
        adapter = new CommentImageAdapter(context, pic_url_list);
        gridView.setAdapter(adapter);

        tv_name.setText(rider_name);
        GlideUtils.showHead(context, rider_head, civ_head);
        tv_percente.setText(percent);

    }

    @Override
    protected void initListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.e("position" + position + "siz" + pic_url_list.size());
                // Only the last tile, the "add" entry, opens the picker, and only while position
                // is below 8. With 8 photos the list size is 9 and the add tile sits at position
                // 8, so tapping it does nothing.
                if (position + 1 == pic_url_list.size() && position < 8) {
                    mPresenter.openPhoto(resultList);
                }
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // A long-press on a photo (any tile but the last, "add") removes it; tiles run in
                // reverse of resultList.
                if (position + 1 < pic_url_list.size()) {
                    pic_url_list.remove(position);
                    // Worked case: pic_url_list [c,b,a,add] and resultList [a,b,c]; a long press
                    // at position 0 removes c from index 3-1-0=2.
                    resultList.remove(resultList.size() - 1 - position);
                    adapter.notifyDataSetChanged();
                }
                return false;
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a comma-terminated tag string, e.g. "x,y,"; it stays empty when no tag is
                // checked.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < collectTagList.size(); i++) {
                    if (collectTagList.get(i).isCheck()){
                        LogUtils.e("------------------"+collectTagList.get(i).getTag());
                        builder.append(collectTagList.get(i).getTag());
                        builder.append(",");
                    }
                }
                //提交
                mPresenter.comment(rider_id, order_id, ratingBar.getRating() + "", edt_content.getText().toString(), resultList, builder.toString());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results are handled; other results leave both lists unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // The picker's list replaces resultList outright, so pic_url_list is rebuilt from
                // scratch instead of appended to.
                resultList = PictureSelector.obtainMultipleResult(data);
                pic_url_list.clear();
                // "add" goes in first so that each path inserted at index 0 pushes it along;
                // picker order [a,b] gives [b,a,add].
                pic_url_list.add(0, "add");
                for (int i = 0; i < resultList.size(); i++) {
                    pic_url_list.add(0, resultList.get(i).getPath());
                }
                LogUtils.e(pic_url_list.toString());
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void commitSuccess() {
        // Closes the screen once the presenter reports a successful submit.
        finish();
    }

    @Override
    public void initTag(List<String> tagList) {
        LogUtils.e("-------------"+tagList.size());
        for (int i = 0; i < tagList.size(); i++) {
            collectTagList.add(new CommentTagModel(tagList.get(i),false));
            LogUtils.e("-----"+i+"-----"+collectTagList.get(i).toString());
            final TextView textView = new TextView(this);
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            // Margins and padding are raw pixel values, not density-scaled.
            layoutParams.setMargins(25, 10, 25, 10);
            textView.setText(tagList.get(i));
            textView.setPadding(20, 10, 20, 10);
            final int finalI = i;

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // Each click flips the model's check flag and switches the background to match.
                   if (collectTagList.get(finalI).isCheck()){
                       collectTagList.get(finalI).setCheck(false);
                       textView.setBackgroundResource(R.drawable.tag_comment_false);
                   }else {
                       textView.setBackgroundResource(R.drawable.tag_comment_true);
                       collectTagList.get(finalI).setCheck(true);
                   }
                }
            });
            // Every tag starts unchecked, so the false background matches the model's initial
            // false flag.
            textView.setBackgroundResource(R.drawable.tag_comment_false);
            textView.setLayoutParams(layoutParams);
            flexboxLayout.addView(textView);
        }
    }

}
