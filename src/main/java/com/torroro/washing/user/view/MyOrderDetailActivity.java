/*
 * Shows one washing order's details and the actions allowed for its state. initData reads order_id
 * from the intent, initPresenter creates a MyOrderDetailPresenter, and each onResume asks it for
 * the order. The result returns through initDetailInfo, which fills the text views and shows or
 * hides the comment block, cancel action, worker block and action button, based on the order's
 * state string and the is_appraise and is_rider flags. Cancel and pay clicks call the presenter,
 * and the cancelSuccess and continuePay callbacks close this screen.
 */
package com.torroro.washing.user.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;

import com.google.android.flexbox.FlexboxLayout;
import com.torroro.washing.R;
import com.torroro.washing.base.BaseActivity;
import com.torroro.washing.common.AttentionDialogFragment;
import com.torroro.washing.common.GridAdapter;
import com.torroro.washing.common.NoScrollGridView;
import com.torroro.washing.common.NoScrollListView;
import com.torroro.washing.common.ShowPictureActivity;
import com.torroro.washing.user.adapter.MyOrderEvidenceAdapter;
import com.torroro.washing.user.contract.MyOrderDetailContract;
import com.torroro.washing.user.model.MyOrderDetailModel;
import com.torroro.washing.user.presenter.MyOrderDetailPresenter;
import com.torroro.washing.utils.CommonUtils;
import com.torroro.washing.utils.GlideUtils;
import com.torroro.washing.utils.StringUtil;
import com.torroro.washing.utils.UserUtils;
import com.torroro.washing.wash.model.OrderModel;
import com.torroro.washing.wash.view.CommentActivity;
import com.torroro.washing.wash.view.WashOrderCommitActivity;
import com.torroro.washing.wash.view.WorkerLocationActivity;

/**
 * Implements MyOrderDetailContract.View, so the presenter drives the screen through
 * initDetailInfo, cancelSuccess and continuePay.
 */
public class MyOrderDetailActivity extends BaseActivity implements MyOrderDetailContract.View {
    @Bind(R.id.tv_my_order_detail_car_name)
    TextView tv_car_name;
    @Bind(R.id.tv_my_order_detail_car_type)
    TextView tv_car_type;
    @Bind(R.id.tv_my_order_detail_type)
    TextView tv_order_type;//洗车类型
    @Bind(R.id.tv_my_order_detail_address)
    TextView tv_order_address;//洗车地址
    @Bind(R.id.tv_my_order_detail_project)
    TextView tv_order_project;//洗车项目
    @Bind(R.id.tv_my_order_detail_number)
    TextView tv_order_number;//订单编号
    @Bind(R.id.tv_my_order_detail_time)
    TextView tv_order_time;//订单创建时间
    @Bind(R.id.tv_my_order_detail_name)
    TextView tv_user_name;//用户姓名
    @Bind(R.id.tv_my_order_detail_mobile)
    TextView tv_user_mobile;//用户手机
    @Bind(R.id.tv_my_order_detail_state)
    TextView tv_order_state;//订单状态
    @Bind(R.id.tv_my_order_detail_money)
    TextView tv_order_money;//订单价格
    @Bind(R.id.tv_my_order_detail_pay_money)
    TextView tv_pay_money;//已付金额
    @Bind(R.id.tv_my_order_detail_pay_time)
    TextView tv_pay_time;//支付时间
    @Bind(R.id.ll_my_order_detail_worker)
    LinearLayout ll_worker;//洗车工信息
    @Bind(R.id.ll_my_order_detail_comment)
    LinearLayout ll_comment;//评价信息
    @Bind(R.id.tv_my_order_detail)
    TextView button;//立即评价
    //评价
    @Bind(R.id.tv_my_order_detail_comment_content)
    TextView tv_comment_content;//评价内容
    @Bind(R.id.tv_my_order_detail_comment_time)
    TextView tv_comment_time;//评价日期
    @Bind(R.id.ngv_my_order_detail_comment_pic)
    NoScrollGridView noScrollGridView;//评价图片
    @Bind(R.id.rb_my_order_detail_comment)
    RatingBar rb_comment;//评价等级
    @Bind(R.id.iv_my_order_detail_worker_head)
    ImageView iv_worker_head;//洗车工头像
    @Bind(R.id.tv_my_order_detail_worker_name)
    TextView tv_worker_name;//洗车工姓名
    @Bind(R.id.tv_my_order_detail_worker_appraise)
    TextView tv_worker_appraise;//洗车工好评率
    @Bind(R.id.tv_my_order_detail_worker_create)
    TextView tv_worker_create;//洗车工创建订单时间
    @Bind(R.id.tv_my_order_detail_worker_start)
    TextView tv_worker_start;//洗车工开始时间
    @Bind(R.id.tv_my_order_detail_worker_finish)
    TextView tv_worker_finish;//洗车工完成时间
    @Bind(R.id.iv_my_order_detail_worker_phone)
    ImageView iv_worker_phone;//打电话
    @Bind(R.id.iv_my_order_detail_worker_location)
    ImageView iv_worker_location;//查看洗车工定位
    /**
     * The cancel action lives in the view with id tv_tab_right, and it stays hidden unless the
     * order state allows cancelling.
     */
    @Bind(R.id.tv_tab_right)
    TextView tv_cancel;//取消订单
    @Bind(R.id.iv_my_order_detail_comment_head)
    ImageView iv_comment_head;//评价头像
    @Bind(R.id.fx_my_order_detail_comment_tag)
    FlexboxLayout flexboxLayout;//评价标签
    @Bind(R.id.nlv_my_order_detail_comment_evidence)
    NoScrollListView nlv_evidence;

    /**
     * Stays null until initPresenter runs, which is why onResume checks it before fetching.
     */
    private MyOrderDetailPresenter mPresenter;
    /**
     * Comes from the "order_id" intent extra, and is null when the extra is absent.
     */
    private String order_id;
    /**
     * Always this activity, set in getLayoutId. The presenter, the adapters, the intents and the
     * FragmentActivity cast in the cancel dialog all use it.
     */
    private Context context;

    /**
     * Besides the layout id, this assigns context. initPresenter reads context, so it gets a
     * usable value only if getLayoutId has run first.
     */
    @Override
    protected int getLayoutId() {
        context = this;
        return R.layout.activity_my_order_detail;
    }

    @Override
    public void initData() {
        // A missing or empty extra leaves order_id null or empty, and onResume then never requests
        // the detail, so the screen keeps its layout defaults.
        order_id = getIntent().getStringExtra("order_id");
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this activity as its view, so its results come back through the
        // contract methods below.
        mPresenter = new MyOrderDetailPresenter(context, this);
    }

    @Override
    protected void initView() {
        setTile("我的订单");
        showBack();
    }

    /**
     * Left empty because every click listener needs the loaded model and is set inside
     * initDetailInfo.
     */
    @Override
    protected void initListener() {

    }

    @Override
    public void initDetailInfo(final MyOrderDetailModel model) {
        tv_car_name.setText(model.getOrder().getCar().getCar_number());
        tv_car_type.setText(model.getOrder().getCar().getCar_size());
        //洗车类型
        if (model.getOrder().getWash_type() == 0) {
            tv_order_type.setText("现在洗");
        } else {
            tv_order_type.setText("预约洗（" + model.getOrder().getReserve_time());
        }
        tv_order_address.setText(model.getOrder_address().getCity() + model.getOrder_address().getDistrict() + model.getOrder_address().getPoi());
        tv_order_project.setText(model.getOrder_item().getService_name());
        tv_order_number.setText(model.getOrder().getOrder_id());
        tv_order_time.setText(model.getOrder().getCreated_at());
        tv_user_name.setText(model.getOrder_address().getContact_name());
        tv_user_mobile.setText(model.getOrder_address().getContact_phone());
        tv_order_state.setText(model.getOrder().getState());
        // Prefixes the yuan sign to the string form of the service price; the paid amount below is
        // built the same way from payment.
        tv_order_money.setText("￥" + model.getOrder_item().getService_price());
        tv_pay_money.setText("￥" + model.getOrder().getPayment());
        tv_pay_time.setText(model.getOrder().getPay_time());
        //评价
        if (model.isIs_appraise()) {
            ll_comment.setVisibility(View.VISIBLE);
            tv_comment_content.setText(model.getAppraise().getComment());
            tv_comment_time.setText(model.getAppraise().getCreated_at());
            rb_comment.setRating(model.getAppraise().getStar_level());
            // The grid adapter and the click handler both use appraise.getImages(), so a clicked
            // position is also the index of the image URL passed as "url" to ShowPictureActivity.
            GridAdapter adapter = new GridAdapter(context, model.getAppraise().getImages());
            noScrollGridView.setAdapter(adapter);
            // The reviewer avatar comes from the logged-in user stored by UserUtils, not from the
            // appraise data.
            GlideUtils.showHead(context, UserUtils.getUser(context).getAvatar(), iv_comment_head);
            //评价图片
            noScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intentToShowPicture = new Intent(context, ShowPictureActivity.class);
                    intentToShowPicture.putExtra("url", model.getAppraise().getImages().get(position));
                    startActivity(intentToShowPicture);
                }
            });
            //添加标签
            flexboxLayout.removeAllViews();
            // Each tag becomes its own wrap-content TextView. The margins and padding are raw
            // pixel values, since setMargins and setPadding take pixels rather than dp.
            for (int i = 0; i < model.getAppraise().getTags().size(); i++) {
                TextView textView = new TextView(this);
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 10, 25, 10);
                textView.setText(model.getAppraise().getTags().get(i));
                textView.setPadding(25, 10, 25, 10);
                textView.setBackgroundResource(R.drawable.tag_comment_false);
                textView.setLayoutParams(layoutParams);
                flexboxLayout.addView(textView);
            }
        } else {
            ll_comment.setVisibility(View.GONE);
        }
        //取消订单
        if (model.getOrder().getState().equals("未付款") || model.getOrder().getState().equals("待洗车") || model.getOrder().getState().equals("已付款")) {
            tv_cancel.setText("取消订单");
            tv_cancel.setVisibility(View.VISIBLE);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The right button "确定" calls cancelOrder with the order id, and the presenter
                    // reports success through cancelSuccess, which closes the screen. The left
                    // button "我再想想" only dismisses the dialog.
                    final AttentionDialogFragment fragment = AttentionDialogFragment
                            .getInstance("每个用户，每日只能取消一次订单。您确定要取消订单吗？", "我再想想", "确定");
                    fragment.setButtonListener(new AttentionDialogFragment.OnDialogButtonListener() {
                        @Override
                        public void clickRightButton() {
                            mPresenter.cancelOrder(model.getOrder().getOrder_id());
                        }

                        @Override
                        public void clickLeftButton() {
                            fragment.dismiss();
                        }
                    });
                    // The cast works because context is this activity, which has to be a
                    // FragmentActivity for the support fragment manager to be reached.
                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    fragment.show(fragmentTransaction, "alert");
                }
            });
        } else {
            tv_cancel.setVisibility(View.GONE);
        }


        //洗车工
        if (model.isIs_rider()) {
            ll_worker.setVisibility(View.VISIBLE);
            iv_worker_location.setVisibility(View.VISIBLE);
            //设置定位
            iv_worker_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentToWorkerLocation = new Intent(context, WorkerLocationActivity.class);
                    intentToWorkerLocation.putExtra("order_id", model.getOrder().getOrder_id());
                    startActivity(intentToWorkerLocation);
                }
            });
            tv_worker_name.setText(model.getRider().getName());
            GlideUtils.showHead(context, model.getRider().getAvatar(), iv_worker_head);
            tv_worker_appraise.setText(model.getRider().getPraise_rate());
            tv_worker_create.setText(model.getOrder().getTake_time());
            tv_worker_start.setText(model.getOrder().getWork_time());
            tv_worker_finish.setText(model.getOrder().getEnd_time());
            iv_worker_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.call(context, model.getRider().getMobile());
                }
            });
            // A finished order hides the location icon that was just made visible. INVISIBLE keeps
            // its space in the row, so the layout does not shift.
            if (model.getOrder().getState().equals("已完成")) {
                iv_worker_location.setVisibility(View.INVISIBLE);
            }
        }

        //立即评价或者我要支付
        if (model.getOrder().getState().equals("已完成") && !model.isIs_appraise()) {
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentToComment = new Intent(context, CommentActivity.class);
                    intentToComment.putExtra("order_id", model.getOrder().getOrder_id());
                    // Appending "" turns rider_id into a String extra, whatever its numeric type.
                    intentToComment.putExtra("rider_id", model.getOrder().getRider_id() + "");
                    intentToComment.putExtra("rider_name", model.getRider().getName());
                    intentToComment.putExtra("rider_head", model.getRider().getAvatar());
                    intentToComment.putExtra("rider_percent", model.getRider().getPraise_rate());
                    startActivity(intentToComment);
                }
            });
        } else if (model.getOrder().getState().equals("未付款")) {
            button.setVisibility(View.VISIBLE);
            button.setText("我要支付");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the order id is sent. The OrderModel used to open the commit screen
                    // arrives later through continuePay below.
                    mPresenter.continuePay(model.getOrder().getOrder_id());
                }
            });
        } else {
            button.setVisibility(View.GONE);
        }
        //凭证图片
        if (model.getPhotos().size() > 0) {
            nlv_evidence.setAdapter(new MyOrderEvidenceAdapter(context, model.getPhotos()));
        }
    }

    @Override
    public void cancelSuccess() {
        // Closing the screen is the only reaction to a successful cancel. The previous screen is
        // then shown and must refresh itself.
        finish();
    }

    @Override
    public void continuePay(OrderModel order) {
        // OrderModel is passed as the "order" extra, so it must be Serializable or Parcelable for
        // this putExtra call to compile.
        Intent intentToWashOrderCommit = new Intent(context, WashOrderCommitActivity.class);
        intentToWashOrderCommit.putExtra("order", order);
        startActivity(intentToWashOrderCommit);
        // Finishing here means that going back from the commit screen skips this detail page.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume, so after returning from CommentActivity or another screen
        // the state, comment block and buttons reflect the latest order. The checks skip the
        // request before the presenter exists or when no order id was passed.
        if (mPresenter != null && !StringUtil.isEmpty(order_id)) {
            mPresenter.getOrderDetail(order_id);
        }
    }
}
