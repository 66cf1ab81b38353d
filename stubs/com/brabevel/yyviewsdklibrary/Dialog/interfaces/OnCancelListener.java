package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

// Stand-in for the yyviewsdk UI library: the cancel button listener of YYSDK.showSure.
public interface OnCancelListener {
    void onCancel();
}
