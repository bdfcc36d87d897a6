/*
 * Shows a banner carousel that first holds two built-in items and can be replaced with fetched
 * data. The view inflates its layout, fills the carousel with the defaults, and serves as both
 * adapter and click delegate. fillBannerItem loads each banner's photo with Glide. A click opens
 * BannerInfoActivity for the marker link "loadPicture" and a web view for any other link.
 */
package com.garletro.modelhouses.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.activity.BannerInfoActivity;
import com.garletro.modelhouses.data.Banner;
import com.garletro.modelhouses.web.CommonWebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络请求轮播图
 */
public class BgaBannerLayout extends FrameLayout implements BGABanner.Adapter<ImageView, Banner>, BGABanner.Delegate<ImageView, Banner> {


    /**
     * Carousel widget from the inflated layout, set up in init.
     */
    BGABanner banner_guide_content;
    /**
     * Kept so the click handler can read the app name string.
     */
    private Context context;

    public BgaBannerLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BgaBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();

    }

    public BgaBannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public void init() {
        // Inflates with attachToRoot true, so the layout becomes a child of this FrameLayout
        // before findViewById runs.
        LayoutInflater.from(getContext()).inflate(R.layout.view_bga_banner, this, true);
        banner_guide_content = findViewById(R.id.banner_guide_content);
        // The defaults show until setData supplies a non-empty list.
        initdata(getDefaultBanner());
    }

    public void initdata(List<Banner> bannerList) {
        // Autoplay is on only when there is more than one item; a single banner stays still.
        banner_guide_content.setAutoPlayAble(bannerList.size() > 1);
        banner_guide_content.setAdapter(this);
        banner_guide_content.setDelegate(this);
        // Adapter and delegate are set first, so items are filled and clickable as soon as data
        // arrives; the second argument passes no tip texts.
        banner_guide_content.setData(bannerList, null);
    }

    /**
     * 设置轮播图数据
     *
     * @param bannerList 数据
     */
    public void setData(List<Banner> bannerList) {
        // A null or empty list is ignored and the current banners stay.
        if (bannerList != null && bannerList.size() != 0) {
            initdata(bannerList);
        }
    }


    /**
     * 默认轮播
     */
    public List<Banner> getDefaultBanner() {
        List<Banner> bannerList = new ArrayList<>();
        Banner banner1 = Banner.createBanner("https://www.banner-media.example/templets/media/video/a.mp4", "file:///android_asset/bg_banner.png");
        bannerList.add(banner1);
        // "loadPicture" is the exact value onBannerItemClick checks for, so this item opens
        // BannerInfoActivity.
        Banner banner2 = Banner.createBanner("loadPicture", "file:///android_asset/banner2.png");
        bannerList.add(banner2);
        return bannerList;
    }


    @Override
    public void fillBannerItem(BGABanner bgaBanner, ImageView imageView, Banner banner, int position) {
        RequestOptions options = new RequestOptions();
        options.fitCenter();
        // The photo is loaded with fitCenter scaling; for the defaults these are asset file URIs.
        Glide.with(getContext()).load(banner.getPhoto()).apply(options).into(imageView);
    }

    @Override
    public void onBannerItemClick(BGABanner bgaBanner, ImageView imageView, Banner banner, int position) {
        // The hyperlink is the receiver of equals, so every banner needs a non-null hyperlink.
        if (banner.getHyperlink().equals("loadPicture")) {
            getContext().startActivity(new Intent(getContext(), BannerInfoActivity.class));
        } else {
            // Sends the link as the "data" extra and the app name as the "title" extra.
            getContext().startActivity(new Intent(getContext(), CommonWebViewActivity.class).putExtra("data", banner.getHyperlink()).putExtra("title", context.getString(R.string.app_name)));
        }

    }

}
