package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

// Stand-in for the yyviewsdk UI library: the confirm button listener of YYSDK.showSure.
public interface OnConfirmListener {
    void onConfirm();
}
