/*
 * Loads an image from a URL with Glide as a bitmap reduced to 165 by 165 pixels, cuts it to a
 * centered square and puts it into an ImageView. scaleBitmap does the cut for any width-to-height
 * ratio by taking the largest centered region of that ratio. The bitmap reaches the view only if
 * the view's tag still equals the URL when loading ends. A view that was given another URL in the
 * meantime therefore keeps its newer image.
 */
package com.jx.jzvoicer.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jx.jzvoicer.R;

/**
 * 网络图片缩略处理
 */
public class UtilThumb {

    /**
     * @param url       下载链接
     * @param imageView 加入的图片控件
     */
    public static void addImageView(Context context, String url, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions().override(165, 165))
                .placeholder(R.drawable.load_img_loading)
                .error(R.drawable.load_img_default)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // override(165, 165) need not give a square, so any non-square result is
                        // cut to its centered square with the ratio 1:1.
                        if (resource.getWidth() != resource.getHeight()) {
                            resource = scaleBitmap(resource, 1f, 1f);
                        }
                        // The caller must set the view's tag beforehand, because getTag().equals
                        // is called on it. If scaleBitmap returns null, the view is left
                        // unchanged.
                        if (resource != null && imageView.getTag().equals(url)) {
                            imageView.setImageBitmap(resource);
                        }

                    }
                });

    }


    /**
     * @param origin:要处理的bitmap
     * @param ratioWidth ：自定义的图片宽
     * @param ratioHeight ：自定义的图片高
     */
    public static Bitmap scaleBitmap(Bitmap origin, float ratioWidth, float ratioHeight) {
        // Crops the largest centered region of origin that has the ratio ratioWidth :
        // ratioHeight. Only the ratio matters, not the absolute values. Returns null if
        // createBitmap throws.
        float width = origin.getWidth();
        float height = origin.getHeight();
        float newHeight;
        float newWidth;
        float x;
        float y;
        //这里以图片的宽（width）和高（height）为基准进行裁剪
        if (ratioWidth > ratioHeight) {//保证最后截取到多少比例图片
            // Example for 16:9 on a 1000 × 1000 image: ratio ≈ 1.778 and 1000 > 1000 / 1.778 =
            // 562.5. The crop is then 1000 × 562.5 at y = 218.75, which the casts below turn into
            // 1000 × 562 at (0, 218).
            float ratio = ratioWidth / ratioHeight;
            if (height > width / ratio) {//我的图片经过计算新高小于原始高，所以就调换下
                //先按width定下新宽度
                newWidth = width;
                newHeight = newWidth / ratio;
                x = 0;
                y = (height - newHeight) / 2;
            } else {
                newHeight = height;
                newWidth = newHeight * ratio;
                y = 0;
                x = (width - newWidth) / 2;
            }
        } else if (ratioWidth < ratioHeight) {
            // Example for 3:4 on an 800 × 600 image: ratio ≈ 1.333 and 800 > 600 / 1.333 = 450.
            // The crop is then 450 × 600 at x = (800 - 450) / 2 = 175.
            float ratio = ratioHeight / ratioWidth;
            if (width > height / ratio) {//我的图片经过计算新宽小于原始宽，所以就调换下
                newHeight = height;
                newWidth = newHeight / ratio;
                y = 0;
                x = (width - newWidth) / 2;
            } else {
                //先按width定下新宽度
                newWidth = width;
                newHeight = newWidth * ratio;
                x = 0;
                y = (height - newHeight) / 2;
            }
        } else {
            // Equal ratios take the shorter side as the edge of the square, so 300 × 200 gives 200
            // × 200 at x = 50.
            if (width > height) {
                newWidth = height;
                newHeight = newWidth;
                y = 0;
                x = (width - newWidth) / 2;
            } else {
                newHeight = width;
                newWidth = newHeight;
                x = 0;
                y = (height - newHeight) / 2;
            }
        }
        try {
            // The int casts truncate the float sizes and offsets, so the crop can lose up to one
            // pixel in each dimension.
            return Bitmap.createBitmap(origin, (int) x, (int) y, (int) newWidth, (int) newHeight, null, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
