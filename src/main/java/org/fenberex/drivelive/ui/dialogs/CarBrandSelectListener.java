/*
 * Brand wheel listener. Picking a brand stores it in dialog.car and refills the series wheel with
 * its children's texts, or with the brand's own text if it has no children. It then selects the
 * first series, or clears dialog.childCar when the wheel is left empty.
 */
package org.fenberex.drivelive.ui.dialogs;

import java.util.ArrayList;
import java.util.List;

import org.fenberex.drivelive.db.data.car.DkCar;

class CarBrandSelectListener extends CarPickerAdapter
{

    final CarSelectDialog dialog;
    final List cars;

    CarBrandSelectListener(CarSelectDialog dialog, List cars)
    {
        this.dialog = dialog;

        this.cars = cars;
    }

    @Override
    public void onSelected(int index, String value)
    {
        // The index is used directly on the cars list passed in when the wheels were filled.
        dialog.car = (DkCar) cars.get(index);
        // 刷新seriesWheel的数据
        if (null == dialog.car)
        {
            // A null entry gives an empty series wheel, which leads to the childCar reset below.
            dialog.seriesWheel.setLabels(CarSelectDialog.emptyList());
        } else if (null != dialog.car.getChildren() && !dialog.car.getChildren().isEmpty())
        {
            dialog.seriesWheel.setLabels((ArrayList<String>)CarSelectDialog.extractChildTexts(dialog.car.getChildren()));
        }
        else
        {
            dialog.seriesWheel.setLabels(CarSelectDialog.wrapInList(dialog.car.getText()));
        }

        if (0 == dialog.seriesWheel.getListSize())
        {
            dialog.childCar = null;
        }
        else
        {
            dialog.seriesWheel.setDefault(0);
            // The series listener is called directly so that dialog.childCar follows the new brand
            // at once.
            dialog.seriesWheel.getListener().onSelected(0, dialog.seriesWheel.getSelectedText());
        }
    }
}
