package com.eldaza.futang.doctor.utils;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.eldaza.futang.doctor.R;

/**
 * Loads pictures with Glide, with the app's placeholders.
 */
public class GlideUtils {

    /** A doctor's avatar. */
    public static void loadDoctorImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_default_avatar).error(R.mipmap.ic_default_avatar))
                .into(imageView);
    }

    /** A patient's avatar. */
    public static void loadUserImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_patient_default_avatar).error(R.mipmap.ic_patient_default_avatar))
                .into(imageView);
    }

    /** A picture cut to a circle. */
    public static void loadRoundImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CircleCrop())
                        .placeholder(R.drawable.image_default).error(R.drawable.image_error_default))
                .into(imageView);
    }

    /**
     * A picture with rounded corners.
     *
     * @param radiusDp    corner radius in dp; 0 for square corners
     * @param placeholder 1 the default picture, 2 the small (80) default picture, else the error picture
     */
    public static void loadRoundCornersImage(Context context, String url, ImageView imageView, int radiusDp, int placeholder) {
        int placeholderRes = placeholder == 1 ? R.drawable.image_default
                : placeholder == 2 ? R.drawable.image_default80 : R.drawable.image_error_default;
        RequestOptions options = new RequestOptions().placeholder(placeholderRes).error(placeholderRes);
        int radiusPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp,
                context.getResources().getDisplayMetrics());
        options = radiusPx > 0 ? options.transform(new CenterCrop(), new RoundedCorners(radiusPx))
                : options.transform(new CenterCrop());
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /** A picture of the app itself. */
    public static void loadLocalImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }
}
