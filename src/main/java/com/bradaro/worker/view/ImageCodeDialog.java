/*
 * Modal dialog that shows an image verification code fetched through a caller-supplied
 * ImageCodeProvider and checks what the user types. The provider answers through the one
 * ImageCodeCallback built in the constructor. A loaded code is decoded, shown and enables submit.
 * A check result either passes the input and uuid to verifyCode and closes the dialog, or fetches
 * a fresh image. setCodeProvider must be called before the dialog is shown, because onCreate
 * requests the first image right away.
 */
package com.bradaro.worker.view;

import app.util.ImageCodec;
import app.util.AppUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bradaro.worker.R;
import com.bradaro.worker.bean.ImageCodeBean;

/**
 * 图片验证码弹窗
 */
public class ImageCodeDialog extends Dialog {
    /**
     * Must be an Activity; the constructor casts it to read the display width.
     */
    public Context ownerContext;
    public ImageView closeView;
    public TextView refreshButton;
    public ImageView codeImageView;
    public TextView submitButton;
    public EditText codeInput;

    public ImageCodeCallback codeCallback;

    public ImageCodeProvider codeProvider;

    /**
     * Set by the last successful load; the uuid accompanies every checkCode and verifyCode call.
     */
    public String imageBase64;
    public String uuid;

    public ImageCodeDialog(@NonNull Context context) {
        super(context, R.style.ImageCodeDialog);
        ownerContext = context;
        setContentView(R.layout.dialog_image_code);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Display mDisplay = ((Activity)ownerContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Nine tenths of the display width, e.g. 1080 px gives 972 px; this replaces the
        // MATCH_PARENT width set above.
        lp.width = mDisplay.getWidth() * 9 / 10;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(false);
        initCallback();
    }

    public final void initCallback(){
        // Both methods touch views that are bound in onCreate, so providers must not call back
        // before the dialog is created.
        codeCallback = new ImageCodeCallback() {
            @Override
            public void onImageCodeLoaded(boolean success, ImageCodeBean bean) {
                if(!success){
                    // A failed load blanks the image but keeps the previous uuid and any submit
                    // listener from an earlier success.
                    codeImageView.setImageResource(R.color.colorWhite);
                    return;
                }
                imageBase64 = bean.getImg();
                uuid = bean.getUuid();
                codeImageView.setImageBitmap(ImageCodec.decodeBase64Image(imageBase64));
                // Submit gets a listener only after a successful load, and each new load replaces
                // it.
                bindSubmitClick();
            }

            @Override
            public void onImageCodeVerified(boolean success) {
                if(success){
                    if(codeProvider != null){
                        codeProvider.verifyCode(codeInput.getText().toString(), uuid);
                    }
                    // A failure in dismiss is only printed, so the success path still returns
                    // normally.
                    try{
                        dismiss();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    return;
                }
                // A wrong answer fetches a new image instead of allowing another try on the same
                // one.
                requestCode();
            }
        };
    }

    public final void bindSubmitClick(){
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input sends nothing to the provider.
                if (TextUtils.isEmpty(codeInput.getText())) {
                    return;
                }
                codeProvider.checkCode(codeInput.getText().toString(), uuid,codeCallback);
            }
        });
    }

    public final void bindViews(){
        closeView = findViewById(R.id.img_code_close);
        refreshButton = findViewById(R.id.img_code_refresh);
        codeImageView = findViewById(R.id.img_code_img);
        submitButton = findViewById(R.id.img_code_submit);
        codeInput = findViewById(R.id.img_code_input);
    }

    public final void requestCode(){
        codeProvider.requestImageCode(codeCallback);
    }

    public void setCodeProvider(ImageCodeProvider provider){
        this.codeProvider = provider;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();
        requestCode();
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCode();
            }
        });
        codeInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.showKeyboard(codeInput);
            }
        }, 500);
    }

    /**
     * The provider calls onImageCodeLoaded with the result of requestImageCode and
     * onImageCodeVerified with the result of checkCode.
     */
    public interface ImageCodeCallback{
        void onImageCodeLoaded(boolean success, ImageCodeBean bean);

        void onImageCodeVerified(boolean success);
    }

    public interface ImageCodeProvider{
        void requestImageCode(ImageCodeCallback callback);

        /**
         * Receives no callback and is called only after checkCode reported success.
         */
        void verifyCode(String code,String uuid);

        void checkCode(String inputCode,String uuid,ImageCodeCallback callback);
    }
}
