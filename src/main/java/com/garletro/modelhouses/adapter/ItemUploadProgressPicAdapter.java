/*
 * Presents locally picked images for a progress upload as thumbnails plus one trailing add-image
 * slot, using the item_add_pic row layout. getItemCount reports the data size plus one. Binding
 * treats the last position as the add slot, drawing a placeholder and hiding the delete icon.
 * Earlier positions load the file at the media path and show the icon. Row taps reach the item
 * listener, and delete taps pass the bound item to the long-click listener.
 */
package com.garletro.modelhouses.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.welrevo.mvpbase.presentation.BaseRecyclerAdapter;
import com.welrevo.mvpbase.presentation.SimpleViewHolder;
import com.garletro.modelhouses.R;

import java.io.File;
import java.util.List;

public class ItemUploadProgressPicAdapter extends BaseRecyclerAdapter<LocalMedia> {

    /**
     * Must be set through setActivity before binding, since each bind passes it to Glide.with.
     */
    Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    @Override
    public int getItemCount() {
        super.getItemCount();
        // With two picked images the count is 3: positions 0 and 1 show the images and 2 shows the
        // add slot; null data still gives one add slot.
        return getDatas() != null ? getDatas().size() + 1 : 1;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, LocalMedia item) {
        if (holder.getAdapterPosition() == getItemCount() - 1) {
            Glide.with(activity).load(R.mipmap.ic_add_image_placeholder).into(holder.getView(R.id.image_selected, ImageView.class));
            holder.getView(R.id.image_delete_upload, ImageView.class).setVisibility(View.GONE);
        } else {
            // Loads from a File built from the media's local path.
            Glide.with(activity).load(new File(item.getPath())).into(holder.getView(R.id.image_selected, ImageView.class));
            holder.getView(R.id.image_delete_upload, ImageView.class).setVisibility(View.VISIBLE);
        }
        if (hasItemListener()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adapterItemListener.onItemClickListener(item, holder.getAdapterPosition(), 0, holder.itemView);
                }
            });
        }
        holder.getView(R.id.image_delete_upload, ImageView.class).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterItemLongListener.onItemLongClickListener(item);
            }
        });
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, LocalMedia data, List<Object> payloads) {
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_pic, parent, false));
    }

}
