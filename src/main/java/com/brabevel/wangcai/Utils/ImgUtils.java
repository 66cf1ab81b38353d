/*
 * Saves bitmaps as PNG files under a fixed folder on external storage and converts bitmaps to and
 * from Base64 text. Saving waits for the storage permission from YYPerUtils.sd. It then writes the
 * file, asks the media scanner to index it, and reports the outcome through OnSaveListener. When
 * permission is refused, the listener gets false and an empty path.
 */
package com.brabevel.wangcai.Utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import com.brabevel.wangcai.MyApp.MyApp;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImgUtils {

    /**
     * 保存图片到外部存储的“金牌业务助手”目录
     *
     * @param bitmap
     * @param childpath      文件名（不含扩展名）
     * @param onSaveListener
     */
    public static void saveBitmap(Bitmap bitmap, final String childpath, final OnSaveListener onSaveListener) {

        // All the work happens inside the permission callback, so the listener may fire after
        // saveBitmap has already returned.
        YYPerUtils.sd(new OnPerListener() {
            @Override
            public void result(boolean result, String msg) {
                if (result) {
                    FileOutputStream fos = null;
                    File file = null;
                    boolean saved = false;
                    try {
                        File dir = new File(Environment.getExternalStorageDirectory() + "/金牌业务助手");
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        // The name becomes childpath plus .png. An existing file of that name is
                        // overwritten, because the output stream truncates it.
                        file = new File(Environment.getExternalStorageDirectory() + "/金牌业务助手", childpath
                                +
                                ".png");
                        if (!file.exists()) {
                            File parent = new File(file.getParent());
                            parent.mkdirs();
                            file.createNewFile();
                        }
                        fos = new FileOutputStream(file);
                        // saved carries compress's own success flag. PNG is lossless, so the
                        // quality of 100 does not change the bytes written.
                        saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                        // The scan broadcast goes out whenever no exception occurred, even if
                        // compress reported false.
                        MyApp.getContext().sendBroadcast(new Intent(Intent
                                .ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(new File(file.getPath()))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Closing sits in finally, so the stream is released on both the normal
                        // and the exception path; a failure to close is only logged.
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs once writing ends: true and the absolute path if the image was written,
                    // otherwise false and an empty path.
                    if (null != onSaveListener) {
                        onSaveListener.result(saved, saved ? file.getAbsolutePath() : "");
                    }
                } else {
                    if (null != onSaveListener) {
                        onSaveListener.result(false, "");
                    }
                }
            }
        });
    }

    public interface OnSaveListener {
        void result(boolean result, String path);
    }

    /**
     * 将Bitmap内容字节流转换成String
     *
     * @param bitmap
     * @param format 压缩质量
     */
    public static String bitmapToString(Bitmap bitmap, int format) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();//初始化一个流对象
        // The int is passed as the compress quality for PNG output. Base64.DEFAULT wraps the
        // encoded text into 76-character lines separated by newlines.
        bitmap.compress(Bitmap.CompressFormat.PNG, format, outputStream);//按给定质量压缩到 output对象里
        byte[] bytes = outputStream.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }


    /**
     * 将String字节流转换图片
     *
     * @param bitmapString
     */
    public static Bitmap StringToBitmap(String bitmapString) {
        Bitmap bitmap;
        try {
            byte[] bitmapArray;
            // Malformed Base64 throws and is caught, returning null. Valid Base64 that is not an
            // image makes decodeByteArray return null too.
            bitmapArray = Base64.decode(bitmapString, Base64.DEFAULT);
            bitmap =
                    BitmapFactory.decodeByteArray(bitmapArray, 0,
                            bitmapArray.length);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

}
