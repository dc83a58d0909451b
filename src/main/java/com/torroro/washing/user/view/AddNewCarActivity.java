/*
 * Lets the user register a car from three inputs: a number typed into a text field, a size chosen
 * in a radio group and a color picked from a spinner. Listeners keep car_size, car_color and the
 * agreement flag current. The commit button hands the three values to the presenter only after the
 * agreement icon has been toggled on. The presenter reports back through addSuccess, which closes
 * the screen.
 */
package com.torroro.washing.user.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;

import com.torroro.washing.R;
import com.torroro.washing.base.BaseActivity;
import com.torroro.washing.common.Contract;
import com.torroro.washing.user.contract.AddNewCarContract;
import com.torroro.washing.user.presenter.AddNewCarPresenter;
import com.torroro.washing.utils.LogUtils;
import com.torroro.washing.utils.ToastUtils;
import com.torroro.washing.web.WebActivity;

public class AddNewCarActivity extends BaseActivity implements AddNewCarContract.View {
    /**
     * Set in getLayoutId, so initPresenter and the listeners that read it depend on getLayoutId
     * having run first.
     */
    private Context context;
    private AddNewCarPresenter mPresenter;
    private String car_number;
    private String car_size;
    private String car_color;

    @Bind(R.id.spn_add_car)
    Spinner spinner;
    @Bind(R.id.edt_add_car_name)
    EditText edt_name;
    @Bind(R.id.rg_add_car)
    RadioGroup rg_type;
    @Bind(R.id.btn_add_car_commit)
    Button btn_commit;
    @Bind(R.id.iv_add_car_type_agree)
    ImageView iv_agree;
    @Bind(R.id.tv_add_car_type_agree)
    TextView tv_agree;

    /**
     * These are both the spinner labels and the values stored in car_color. The spinner position
     * indexes directly into this array.
     */
    private String[] color = {"白色","黑色","银色","金色","红色","蓝色","绿色","黄色","其他"};
    /**
     * Starts false, so the commit button shows the error toast until the agreement icon has been
     * tapped once.
     */
    private boolean isAgree = false;
    @Override
    protected int getLayoutId() {
        context = this;
        return R.layout.activity_add_new_car;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddNewCarPresenter(context,this);
    }

    @Override
    protected void initView() {
        initSpinner();
        showBack();
        setTile("添加新车辆");
        // These defaults are sent if the user never changes the radio group or the spinner. The
        // color equals color[0], the spinner's first entry.
        car_size = Contract.CAR_LITTLE;
        car_color = "白色";
    }


    @Override
    protected void initListener() {
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAgree) {
                    // The text is read at click time and passed on as-is, together with the
                    // current size and color.
                    car_number = edt_name.getText().toString();
                    mPresenter.addCar(car_number,car_size,car_color);
                }else{
                    ToastUtils.showErrorToast(context,"请先阅读并同意《服务车型的说明》");
                }
            }
        });
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any id not listed here, including -1 when no button is checked, falls through
                // and leaves car_size at its previous value.
                switch (checkedId) {
                    case R.id.rb_add_car_big:
                        car_size = Contract.CAR_BIG;
                        break;
                    case R.id.rb_add_car_little:
                        car_size = Contract.CAR_LITTLE;
                        break;
                    case R.id.rb_add_car_middle:
                        car_size = Contract.CAR_MIDDLE;
                        break;
                    default:
                        break;
                }
            }
        });

        iv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag and the icon are changed together, so the picture always matches
                // isAgree. Tapping twice returns to unchecked.
                if (isAgree) {
                    isAgree = false;
                    iv_agree.setImageResource(R.mipmap.icon_check_false);
                }else{
                    isAgree = true;
                    iv_agree.setImageResource(R.mipmap.icon_check_true);
                }
            }
        });

        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the explanation page in WebActivity, passing its title and address as
                // extras.
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("title","服务车型的说明");
                intent.putExtra("url","https://www.service.example/articles/6");
                startActivity(intent);
            }
        });
    }

    @Override
    public void initSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item,color);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The adapter is built on color, so position is always a valid index. For example,
                // selecting position 2 stores color[2].
                LogUtils.e(color[position]);
                car_color = color[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void addSuccess() {
        finish();
    }
}
