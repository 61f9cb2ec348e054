/*
 * ImageView that loads images through Glide from URI strings, Uris, files or asset paths. It can
 * also force its height to a fixed multiple of its measured width. The XML constructors read the
 * ratio from the first attribute of the TiqiaView styleable, and setRatio can change it later.
 */
package com.ixtetro.lessthanlover.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixtetro.lessthanlover.R;

import java.io.File;

public class GlideImgView extends ImageView {

    private Context context;
    /**
     * 0 keeps the normal measured height.
     */
    private float ratio = 0;

    public GlideImgView(Context context) {
        super(context);
        this.context = context;
    }

    public GlideImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TiqiaView);
        ratio = a.getFloat(0, 0);
        a.recycle();
    }

    public GlideImgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TiqiaView);
        ratio = a.getFloat(0, 0);
        a.recycle();
    }

    /**
     * Takes effect at the next measure pass.
     */
    public void setRatio(float r) {
        this.ratio = r;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (ratio != 0) {
            // Height follows width: a view 400 px wide with ratio 0.75 is measured 300 px tall.
            int h = (int) (getMeasuredWidth() * ratio);  // 计算图片显示的高度
            setMeasuredDimension(getMeasuredWidth(), h);
        }
    }

    public void setImageURI(String uri) {
        Glide.with(context).load(Uri.parse(uri)).into(this);
    }

    @Override
    public void setImageURI(Uri uri) {
        Glide.with(context).load(uri).into(this);
    }

    public void setImageFile(File file) {
        Glide.with(context).load(file).into(this);
    }

    public void setImageAssetPath(String uri) {
        Glide.with(context).load(Uri.parse("file:///android_asset/" + uri)).into(this);
    }
}
