package cn.torroria.dialog;

import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/**
 * Dialog button actions; a listener here is a QMUI action listener.
 */
public class TorroRiaDialogAction {

    public interface ActionListener extends QMUIDialogAction.ActionListener {
    }
}
