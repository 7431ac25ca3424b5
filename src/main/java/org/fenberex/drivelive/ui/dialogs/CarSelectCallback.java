/*
 * Called with the brand and series chosen when the dialog is confirmed.
 */
package org.fenberex.drivelive.ui.dialogs;

import org.fenberex.drivelive.db.data.car.DkCar;

public interface CarSelectCallback
{
    public void onCarSelected(DkCar car, DkCar.ChildrenCar childrenCar);
}
