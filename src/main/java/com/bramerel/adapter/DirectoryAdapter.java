/*
 * Binds a list of PhotoDirectory entries to ListView rows, one row per entry in list order.
 * getView inflates a row only for a fresh view and caches its four child views in a
 * DirectoryViewHolder kept as the view tag. It then fills the cover thumbnail, the name, the "张"
 * count and a check mark for the selected entry. setDirectories swaps the whole backing list and
 * asks the list to redraw.
 */
package com.bramerel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.LayoutIds;
import com.bramerel.ViewIds;
import com.bramerel.entity.PhotoDirectory;
import com.bramerel.util.ImageLoader;

import java.util.List;

/**
 * ★ 功能：照片目录列表的展示
 * ⊙ 数据源：扫描得到的照片目录列表
 */
public class DirectoryAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, so changes to these objects, such as selection flags, show on the next
     * redraw.
     */
    private List<PhotoDirectory> directories;

    public DirectoryAdapter(Context context, List<PhotoDirectory> directories) {
        this.context = context;
        this.directories = directories;
    }

    public PhotoDirectory getDirectory(int position) {
        return directories.get(position);
    }

    public void setDirectories(List<PhotoDirectory> directories) {
        this.directories = directories;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return directories.size();
    }

    @Override
    public Object getItem(int position) {
        return getDirectory(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so an ID names a different directory after
        // setDirectories reorders the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DirectoryViewHolder holder;
        // Only a fresh view is inflated and searched. A recycled view already carries its holder
        // in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutIds.photo_file_list_item, null);
            holder = new DirectoryViewHolder();
            holder.checkView = (ImageView) convertView.findViewById(ViewIds.id_dir_choose);
            holder.thumbView = (ImageView) convertView.findViewById(ViewIds.id_dir_item_image);
            holder.nameView = (TextView) convertView.findViewById(ViewIds.id_dir_item_name);
            holder.countView = (TextView) convertView.findViewById(ViewIds.id_dir_item_count);
            convertView.setTag(holder);
        } else {
            holder = (DirectoryViewHolder) convertView.getTag();
        }

        // Uses the same ImageLoader.getInstance(3, LIFO) call as the photo grid, keyed by the
        // directory's cover path.
        ImageLoader.getInstance(3, ImageLoader.Type.LIFO).loadImage(directories.get(position).getCoverPath(), holder.thumbView);
        holder.nameView.setText(directories.get(position).getName());
        holder.countView.setText(directories.get(position).getCount() + "张");
        // Both branches set visibility because a recycled row may still show the previous
        // directory's mark. INVISIBLE keeps the mark's space so the rows stay aligned.
        if (directories.get(position).isSelected()) {
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            holder.checkView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
