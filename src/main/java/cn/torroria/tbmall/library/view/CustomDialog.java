/*
 * Builds a plain dialog in code: a fixed 提示 text above one button, whose label and click action
 * come from setYesOnclickListener.
 */
package cn.torroria.tbmall.library.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A plain notice dialog with one confirm button. */
public class CustomDialog extends Dialog {

    public interface onYesOnclickListener {
        void onYesClick();
    }

    /**
     * Shows no label until setYesOnclickListener sets it.
     */
    private final Button mYes;

    public CustomDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(context);
        message.setText("提示");
        root.addView(message);
        mYes = new Button(context);
        root.addView(mYes);
        setContentView(root);
    }

    public void setDim() {
        // Dims what is behind the dialog by half; does nothing when the dialog has no window.
        if (getWindow() != null) getWindow().setDimAmount(0.5f);
    }

    public void setYesOnclickListener(String text, final onYesOnclickListener listener) {
        mYes.setText(text);
        mYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener leaves the button doing nothing; the click does not dismiss the
                // dialog, so the listener must close it if that is needed.
                if (listener != null) listener.onYesClick();
            }
        });
    }
}
