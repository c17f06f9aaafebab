/*
 * Shows a web page in an alert dialog. newInstance puts the url and title in the arguments, and
 * onCreateDialog builds a WebView, loads the url and sets it as the dialog's view under the title,
 * with a single close button.
 */
package cn.torroria.mall.library.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;

/** A web page in a dialog, under its title. */
public class WebViewDialogFragment extends DialogFragment {

    public static WebViewDialogFragment newInstance(String url, String title) {
        WebViewDialogFragment f = new WebViewDialogFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        // Kept in the arguments, so the url and title are still there when the fragment is
        // recreated.
        f.setArguments(args);
        return f;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.loadUrl(getArguments().getString("url"));
        // A null listener on the positive button means a click only dismisses the dialog.
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString("title"))
                .setView(webView)
                .setPositiveButton("关闭", null)
                .create();
    }
}
