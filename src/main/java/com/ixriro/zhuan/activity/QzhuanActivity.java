/*
 * Shows a menu of four recharge options under a title bar with a back arrow. initView registers
 * the activity as the click listener for all four rows, and onClick chooses the label and flag by
 * view id before opening ExchangeActivity.
 */
package com.ixriro.zhuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixriro.zhuan.BaseActivity;
import com.ixriro.zhuan.utils.TitleBuilder;
import com.dallefen.antgame.R;

public class QzhuanActivity extends BaseActivity implements View.OnClickListener{
    private LinearLayout y_zhuan,h_zhuan,g_zhuan,f_zhuan;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qzhuan);
        initView();
    }

    private void initView() {
        new TitleBuilder(this).setTitleText("Q钻兑换").setLeftImage(
                R.drawable.leftarrow).setLeftOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish2Activity();
                    }
                }).build();
        // All four rows must exist in activity_qzhuan, because setOnClickListener is called on
        // each of them without a null check.
        y_zhuan = (LinearLayout)findViewById(R.id.y_zhuan);
        h_zhuan = (LinearLayout)findViewById(R.id.h_zhuan);
        g_zhuan = (LinearLayout)findViewById(R.id.g_zhuan);
        f_zhuan = (LinearLayout)findViewById(R.id.f_zhuan);
        y_zhuan.setOnClickListener(this);
        h_zhuan.setOnClickListener(this);
        g_zhuan.setOnClickListener(this);
        f_zhuan.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The four rows send flags 5, 6, 7 and 8 with yellow, red, green and pink labels. An id
        // outside these four starts nothing, since startActivity is called only inside each case.
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.y_zhuan:
                intent.setClass(this,ExchangeActivity.class);
                intent.putExtra("type","黄钻充值");
                intent.putExtra("flag",5);
                startActivity(intent);
                overridePendingTransition(R.anim.right_center, R.anim.center_left);
                break;
            case R.id.h_zhuan:
                intent.setClass(this,ExchangeActivity.class);
                intent.putExtra("type","红钻充值");
                intent.putExtra("flag",6);
                startActivity(intent);
                overridePendingTransition(R.anim.right_center, R.anim.center_left);
                break;
            case R.id.g_zhuan:
                intent.setClass(this,ExchangeActivity.class);
                intent.putExtra("type","绿钻充值");
                intent.putExtra("flag",7);
                startActivity(intent);
                overridePendingTransition(R.anim.right_center, R.anim.center_left);
                break;
            case R.id.f_zhuan:
                intent.setClass(this,ExchangeActivity.class);
                intent.putExtra("type","粉钻充值");
                intent.putExtra("flag",8);
                startActivity(intent);
                overridePendingTransition(R.anim.right_center, R.anim.center_left);
                break;
        }
    }
}
