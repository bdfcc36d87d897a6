/*
 * Full-screen picture pager. onCreate reads the URL list from the intent and fills imageUrls
 * before attaching the inner adapter, because getCount and showIndex both read that field. The
 * adapter builds one ImageView per page and loads it with Glide. A page-change listener keeps the
 * position label in step with the page on screen.
 */
package com.garletro.modelhouses.activity.myWorkOrder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.BlankPresenter;
import com.garletro.modelhouses.R;

import java.util.ArrayList;

/**
 * 图片浏览
 * Pages through the "imageUrls" pictures with their position shown as "1/3"; a tap on a picture
 * closes the screen. An empty list shows no page.
 */
public class ImageScrollActivity extends BaseActivity {
    private ViewPager viewPager;
    private TextView txtImageIndex;
    private ArrayList<String> imageUrls;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = (ViewPager) findViewById(R.id.viewpager_image_scroll);
        txtImageIndex = (TextView) findViewById(R.id.txt_image_index);

        // When the extra is missing, an empty list is used instead, so the adapter reports zero
        // pages and the code never reads a null list.
        imageUrls = getIntent().getStringArrayListExtra("imageUrls");
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The listener only reacts to later page changes, so the label for the first page is set
        // here. With three pictures it reads "1/3".
        showIndex(0);
    }

    private void showIndex(int position) {
        // Positions are zero-based, so position 2 of 3 shows "3/3". With no pictures the label is
        // blank instead of "1/0".
        txtImageIndex.setText(imageUrls.isEmpty() ? "" : (position + 1) + "/" + imageUrls.size());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_image_scroll;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return BlankPresenter.INSTANCE;
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its own ImageView, because instantiateItem returns the
            // view it added.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImageScrollActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Glide loads the picture asynchronously, so a page may appear empty until its image
            // arrives.
            Glide.with(ImageScrollActivity.this).load(imageUrls.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem added for this position when the pager drops
            // that page.
            container.removeView((View) object);
        }
    }
}
