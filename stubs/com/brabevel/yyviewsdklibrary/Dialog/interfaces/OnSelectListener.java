package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

// Stand-in for the yyviewsdk UI library: gets the picked row of YYSDK.showBottomListMenu.
public interface OnSelectListener {
    void onSelect(int position, String text);
}
