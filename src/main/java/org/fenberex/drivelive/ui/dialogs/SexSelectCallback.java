/*
 * Implemented by callers to receive the confirmed gender.
 */
package org.fenberex.drivelive.ui.dialogs;

import org.fenberex.drivelive.db.data.sexy.DKSexy;

public interface SexSelectCallback
{
    /**
     * 性别选择回调接口
     * @param s 选择的性别
     */
    public void onSexSelected(DKSexy s);
}
