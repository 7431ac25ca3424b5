/*
 * Shows a folder's image file names as a grid. The first cell is a camera button, so adapter
 * position p maps to photoNames[p-1] for p ≥ 1. Two view types keep recycled camera and photo
 * views apart, and each view is inflated once with its holder kept as the tag. getView wires the
 * clicks: the camera cell gets a FirstItemClickListener and each thumbnail an ImageClickListener,
 * and both call the public listener. updateData swaps the name list and the folder together.
 */
package com.bramerel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bramerel.LayoutIds;
import com.bramerel.ViewIds;
import com.bramerel.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * ★ 功能：照片列表的展示（每一张照片的缩略图）
 * ⊙ 数据来源：当前目录下的图片文件名列表
 * ⊙ 事件监听：(1)拍照 @{@link PhotoSelectionListener#onCameraClick}，
 *            (2)选择多张照片 @{@link PhotoSelectionListener#onPhotosPicked}，
 *            (3)选择单张照片 @{@link PhotoSelectionListener#onPhotoPicked}
 */
public class PhotoGridAdapter extends BaseAdapter {

    /**
     * Type values must stay within 0 to viewTypeCount-1, because the adapter framework indexes its
     * recycled views by type.
     */
    private final int viewTypeCount = 2;
    private final int headerViewType = 0;
    private final int itemViewType = 1;

    public PhotoSelectionListener listener;
    /**
     * Package-private so the click listeners can build paths from folderPath and these names. The
     * constructor replaces this default list with the caller's list.
     */
    List<String> photoNames = new ArrayList<String>();
    String folderPath;
    private Context context;

    // 存放选中的照片路径
    public static List<String> selectedPhotos = new ArrayList<String>();

    public PhotoGridAdapter(Context context, List<String> photoNames, String folderPath) {
        this.context = context;
        this.photoNames = photoNames;
        this.folderPath = folderPath;
    }

    /**
     * Takes a photo index, not an adapter position. getItem subtracts one before calling it.
     */
    public String getPhoto(int position) {
        return photoNames.get(position);
    }

    public void setListener(PhotoSelectionListener l) {
        listener = l;
    }

    // 更新数据
    public void updateData(List<String> photoNames, String folderPath) {
        this.photoNames = photoNames;
        this.folderPath = folderPath;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (photoNames.size() + 1);//最前面是相机图标
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? null : getPhoto(position - 1);//第0个是相机图标
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? headerViewType : itemViewType;//第0个是相机图标
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);
        HeaderViewHolder headViewHolder = null;
        ImageViewHolder imageViewHolder = null;
        // Holders are created only with new views. The casts on recycled views rely on the
        // framework passing back a convertView of the same view type.
        if (convertView == null) {
            switch (type) {
                case headerViewType:
                    convertView = LayoutInflater.from(context).inflate(LayoutIds.grid_item2, null);
                    headViewHolder = new HeaderViewHolder(PhotoGridAdapter.this);
                    headViewHolder.container = (LinearLayout) convertView.findViewById(ViewIds.id_item_image2);
                    convertView.setTag(headViewHolder);
                    break;
                case itemViewType:
                    convertView = LayoutInflater.from(context).inflate(LayoutIds.grid_item, null);
                    imageViewHolder = new ImageViewHolder(PhotoGridAdapter.this);
                    imageViewHolder.imageView = (ImageView) convertView.findViewById(ViewIds.id_item_image);
                    convertView.setTag(imageViewHolder);
                    break;
            }
        } else {
            switch (type) {
                case headerViewType:
                    headViewHolder = (HeaderViewHolder) convertView.getTag();
                    break;
                case itemViewType:
                    imageViewHolder = (ImageViewHolder) convertView.getTag();
                    break;
            }
        }
        switch (type) {
            case headerViewType:
                // A new listener is attached on each bind. Because it reads adapter.listener at
                // tap time, a later setListener still takes effect.
                headViewHolder.container.setOnClickListener(new FirstItemClickListener(PhotoGridAdapter.this));
                break;
            case itemViewType:
                // 照片点击事件，选择单张照片
                ImageLoader.getInstance(3, ImageLoader.Type.LIFO).loadImage(folderPath + "/" + photoNames.get(position - 1), imageViewHolder.imageView);
                // Clears any color filter a recycled ImageView may still carry.
                imageViewHolder.imageView.setColorFilter(null);
                // Replaced on every bind, so a tap selects the photo this view shows now, not one
                // from an earlier position.
                imageViewHolder.imageView.setOnClickListener(new ImageClickListener(PhotoGridAdapter.this, imageViewHolder, position));
                break;
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }
}
