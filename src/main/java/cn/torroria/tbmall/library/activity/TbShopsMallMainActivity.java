package cn.torroria.tbmall.library.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/** A shop's mall page (plain form: the shop it was opened for, extra "shop_id"). */
public class TbShopsMallMainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("店铺");
        TextView text = new TextView(this);
        text.setText("店铺编号：" + getIntent().getStringExtra("shop_id"));
        setContentView(text);
    }
}
