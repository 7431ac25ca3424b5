package com.bramerel.ui;

import android.os.Environment;

import com.bramerel.entity.PhotoDirectory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 后台扫描外部存储中的图片目录：每个含图片的目录一项（封面为第一张图片），
 * 图片最多的目录作为首先显示的目录
 */
class ScanTask implements Runnable {
    final PhotoSelectFragment fragment;

    ScanTask(PhotoSelectFragment fragment) {
        this.fragment = fragment;
    }

    static boolean isImage(String name) {
        String n = name.toLowerCase(Locale.US);
        return n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png");
    }

    private static void scan(File dir, List<PhotoDirectory> out, int depth) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        PhotoDirectory directory = null;
        for (File f : files) {
            if (f.isDirectory()) {
                if (depth < 6 && !f.getName().startsWith(".")) {
                    scan(f, out, depth + 1);
                }
            } else if (isImage(f.getName()) && f.length() > 0) {
                if (directory == null) {
                    directory = new PhotoDirectory();
                    directory.setFilePath(dir.getAbsolutePath());
                    directory.setCoverPath(f.getAbsolutePath());
                    out.add(directory);
                }
                directory.setCount(directory.getCount() + 1);
            }
        }
    }

    @Override
    public void run() {
        List<PhotoDirectory> found = new ArrayList<PhotoDirectory>();
        scan(Environment.getExternalStorageDirectory(), found, 0);
        PhotoDirectory largest = null;
        for (PhotoDirectory d : found) {
            if (largest == null || d.getCount() > largest.getCount()) {
                largest = d;
            }
        }
        if (largest != null) {
            largest.setSelected(true);
            fragment.currentDirIndex = found.indexOf(largest);
        }
        fragment.directories.clear();
        fragment.directories.addAll(found);
        fragment.scanDir = largest == null ? null : new File(largest.getFilePath());
        fragment.scanState = 1;
        fragment.handler.sendEmptyMessage(LoadHandler.SCAN_DONE);
    }
}
