/*
 * Gson TypeToken subclass whose getType gives List<DkUpdateInfo>, letting UpdateInfoTask parse the
 * update JSON array.
 */
package org.fenberex.drivelive.service;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.fenberex.drivelive.data.DkUpdateInfo;

/**
 * 下载版本更新信息 ListType
 */
class UpdateInfoListType extends TypeToken<List<DkUpdateInfo>> {
   final UpdateInfoTask outerTask;

    UpdateInfoListType(UpdateInfoTask updateInfoTask) {
        this.outerTask = updateInfoTask;
    }
}
