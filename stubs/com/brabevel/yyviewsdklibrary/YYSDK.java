package com.brabevel.yyviewsdklibrary;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.brabevel.yyviewsdklibrary.Dialog.core.XDialog;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnViewBack;

/**
 * Stand-in for the yyviewsdk UI library: toasts and the four dialogs the app uses, built in code
 * with the support AlertDialog. The two booleans of showSure and showDefine are taken as
 * "cancel on touch outside" and "cancel on back"; every caller passes true for both.
 */
public class YYSDK {
    private static final YYSDK ourInstance = new YYSDK();
    private static Context mContext;

    public enum YToastEnum {
        err, warn, success
    }

    public static YYSDK getInstance() {
        return ourInstance;
    }

    /**
     * Keeps the application context for the toasts; MyApp.onCreate calls it.
     */
    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public static void toast(YToastEnum type, String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 确认框：取消按钮回调onCancel，确定按钮回调onConfirm。空的标题、信息或按钮文字不显示。
     */
    public void showSure(Context context, String title, String msg, String cancelText, String okText,
                         boolean cancelOutside, boolean cancelBack,
                         final OnConfirmListener onConfirmListener, final OnCancelListener onCancelListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onCancelListener != null) {
                            onCancelListener.onCancel();
                        }
                    }
                })
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onConfirmListener.onConfirm();
                    }
                })
                .create();
        dialog.setCancelable(cancelBack);
        dialog.setCanceledOnTouchOutside(cancelOutside);
        dialog.show();
    }

    /**
     * 输入框：确定按钮把输入的文字交给onConfirm。
     */
    public void showEdit(Context context, String title, String hint, String text,
                         final OnInputConfirmListener onInputConfirmListener) {
        final EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setText(text);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onInputConfirmListener.onConfirm(editText.getText().toString());
                    }
                })
                .show();
    }

    /**
     * 列表选择：点中的位置和文字交给onSelect。
     */
    public void showBottomListMenu(Context context, String title, final String[] items,
                                   final OnSelectListener onSelectListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onSelectListener.onSelect(which, items[which]);
                    }
                })
                .show();
    }

    /**
     * 自定义弹框：显示layoutRes布局，把弹框和布局交给onViewBack。
     */
    public void showDefine(Context context, boolean cancelOutside, boolean cancelBack, int layoutRes,
                           OnViewBack onViewBack) {
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(view)
                .create();
        dialog.setCancelable(cancelBack);
        dialog.setCanceledOnTouchOutside(cancelOutside);
        dialog.show();
        onViewBack.result(new XDialog(dialog), view);
    }
}
