package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

import android.view.View;

import com.brabevel.yyviewsdklibrary.Dialog.core.XDialog;

// Stand-in for the yyviewsdk UI library: gets the shown dialog and its inflated layout from
// YYSDK.showDefine.
public interface OnViewBack {
    void result(XDialog xDialog, View view);
}
