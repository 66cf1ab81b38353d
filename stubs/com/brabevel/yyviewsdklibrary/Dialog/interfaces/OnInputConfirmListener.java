package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

// Stand-in for the yyviewsdk UI library: gets the typed text when YYSDK.showEdit is confirmed.
public interface OnInputConfirmListener {
    void onConfirm(String text);
}
