/*
 * Takes the brand and model chosen in the car dialog, keeps each as separate text on the fragment
 * and shows them joined in the car field.
 */
package org.fenberex.drivelive.ui.fragment.settings;

import org.fenberex.drivelive.db.data.car.DkCar;
import org.fenberex.drivelive.db.data.car.DkCar.ChildrenCar;
import org.fenberex.drivelive.ui.dialogs.CarSelectCallback;

class CarSelectListener implements CarSelectCallback {
    final DkSettingsUserInfoFragment fragment;

    CarSelectListener(DkSettingsUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCarSelected(DkCar car, ChildrenCar childrenCar) {
        // Brand and model are joined with no separator; a null part is skipped, and its stored
        // field becomes an empty string.
        StringBuilder sb = new StringBuilder();
        if (car != null) {
            sb.append(car.getText());
        }
        if (childrenCar != null) {
            sb.append(childrenCar.getText());
        }
        //赋值
        fragment.carBrand = car != null ? car.getText() : "";
        fragment.carModule = childrenCar != null ? childrenCar.getText() : "";
        fragment.carOfMine.setText(sb);
    }
}
