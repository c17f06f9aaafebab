package cn.torroria.tbmall.library.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

/** Shop search (plain form: the search box). */
public class TbSearchActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("搜索店铺");
        EditText keyword = new EditText(this);
        keyword.setHint("搜索店铺");
        setContentView(keyword);
    }
}
