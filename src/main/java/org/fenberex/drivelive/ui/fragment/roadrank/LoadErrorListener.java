package org.fenberex.drivelive.ui.fragment.roadrank;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 常去目的地请求失败: 提示错误并关闭进度框
 */
class LoadErrorListener implements Response.ErrorListener {
    final DkRoadLineFragment fragment;

    LoadErrorListener(DkRoadLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.showToastShort(String.valueOf(error));
        fragment.dismissProgressDialog();
    }
}
