package com.brabevel.yyviewsdklibrary.Dialog.core;

import android.app.Dialog;

// Stand-in for the yyviewsdk UI library: wraps the dialog YYSDK.showDefine shows, so the caller
// can close it.
public class XDialog {
    private Dialog mDialog;

    public XDialog(Dialog dialog) {
        mDialog = dialog;
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
