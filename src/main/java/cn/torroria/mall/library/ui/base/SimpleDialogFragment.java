package cn.torroria.mall.library.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.torroria.mall.library.api.MallService;
import cn.torroria.mall.library.bean.ChatData;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.mall.library.util.ImageUtil;

import io.reactivex.Observable;

import java.util.List;

/**
 * The mall's list screen: its title, a header (when header() gives one), the rows load() answers (each its
 * picture, when it has one, and its text; a tap hands the row to onPick) or, once answered with none, its empty
 * line, and 联系卖家 once seller() names the shop to chat with. Title and empty line are the arguments with() sets.
 * Shown as a dialog, or as an activity's page.
 */
public abstract class SimpleDialogFragment<T> extends BaseFragment {

    private TextView mTitle;
    private TextView mEmpty;
    private ArrayAdapter<T> mAdapter;
    private Button mChat;

    protected abstract Observable<List<T>> load(MallService service);

    protected abstract String text(T row);

    protected String picture(T row) {
        return null;
    }

    protected void onPick(T row) {
    }

    protected View header() {
        return null;
    }

    protected ChatData seller() {
        return null;
    }

    protected String title() {
        return getArguments().getString("title");
    }

    /** f with its title, empty line and further arguments (name, value, ...). */
    protected static <F extends SimpleDialogFragment<?>> F with(F f, String title, String empty, String... more) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("empty", empty);
        for (int i = 0; i < more.length; i += 2) args.putString(more[i], more[i + 1]);
        f.setArguments(args);
        return f;
    }

    /** Shows this list as the activity's page. */
    public void showAsPage(FragmentActivity activity) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, this).commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    protected int getLayoutId() {
        return 0;   // the view is built in onCreateView
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context c = inflater.getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitle = new TextView(c);
        mTitle.setTextSize(18);
        mTitle.setPadding(32, 24, 32, 24);
        mTitle.setText(title());
        root.addView(mTitle);
        View header = header();
        if (header != null) root.addView(header);
        mEmpty = new TextView(c);
        mEmpty.setPadding(32, 24, 32, 24);
        mEmpty.setText("加载中…");
        root.addView(mEmpty);
        mAdapter = new ArrayAdapter<T>(c, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final T row = getItem(position);
                LinearLayout v = new LinearLayout(c);
                v.setPadding(32, 16, 32, 16);
                if (picture(row) != null) {
                    ImageView image = new ImageView(c);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    v.addView(image, new LinearLayout.LayoutParams(120, 120));
                    ImageUtil.load(image, picture(row));
                }
                TextView text = new TextView(c);
                text.setPadding(24, 0, 0, 0);
                text.setText(text(row));
                v.addView(text);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onPick(row);
                    }
                });
                return v;
            }
        };
        ListView list = new ListView(c);
        list.setAdapter(mAdapter);
        list.setEmptyView(mEmpty);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mChat = new Button(c);
        mChat.setText("联系卖家");
        mChat.setVisibility(View.GONE);
        mChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AuthUtil.getAuthProvider().chatMessage(seller());
            }
        });
        root.addView(mChat);
        return root;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        reload();
    }

    /** Loads the rows again (and the title, which may come with them). */
    protected void reload() {
        bind(load(getMallService())).subscribe(rows -> {
            mTitle.setText(title());
            mAdapter.clear();
            mAdapter.addAll(rows);
            mEmpty.setText(getArguments().getString("empty"));
            mChat.setVisibility(seller() == null ? View.GONE : View.VISIBLE);
        }, throwable -> mEmpty.setText("加载失败"));
    }
}
