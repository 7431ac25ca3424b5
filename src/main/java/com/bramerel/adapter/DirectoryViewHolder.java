/*
 * Caches one directory row's four child views for DirectoryAdapter's recycling.
 */
package com.bramerel.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DirectoryViewHolder {
    ImageView thumbView;
    TextView nameView;
    TextView countView;
    ImageView checkView;
}
