package com.bramerel.ui;

import android.view.View;
import android.widget.AdapterView;

import com.bramerel.entity.PhotoDirectory;

import java.io.File;
import java.util.Arrays;

/**
 * 选中一个目录：标记选中，照片列表换成该目录的图片，关闭弹出框
 */
class DirectoryItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoSelectFragment fragment;

    DirectoryItemClickListener(PhotoSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (PhotoDirectory d : fragment.directories) {
            d.setSelected(false);
        }
        PhotoDirectory chosen = fragment.directories.get(position);
        chosen.setSelected(true);
        fragment.currentDirIndex = position;
        fragment.scanDir = new File(chosen.getFilePath());
        String[] names = fragment.scanDir.list();
        fragment.photoNames = Arrays.asList(names == null ? new String[0] : names);
        fragment.photoAdapter.updateData(fragment.photoNames, fragment.scanDir.getAbsolutePath());
        fragment.dirAdapter.notifyDataSetChanged();
        fragment.dirNameText.setText(chosen.getName());
        fragment.dirPopup.dismiss();
    }
}
