/*
 * Series wheel listener. It finds the brand from the brand wheel's current selection and stores
 * that brand's child at the picked index in dialog.childCar. If the brand index or child index is
 * out of range, or the brand has no children, childCar keeps its previous value.
 */
package org.fenberex.drivelive.ui.dialogs;

import java.util.List;

import org.fenberex.drivelive.db.data.car.DkCar;

class CarSeriesSelectListener extends CarPickerAdapter
{
    final CarSelectDialog dialog;
    final List cars;

    CarSeriesSelectListener(CarSelectDialog dialog, List cars)
    {
        this.dialog = dialog;
        this.cars = cars;
    }

    @Override
    public void onSelected(int index, String value)
    {
        // The brand is looked up from the wheel's live selection rather than dialog.car.
        int brandIndex = dialog.brandWheel.getSelected();
        if (brandIndex >= 0 && brandIndex < cars.size())
        {
            DkCar brandItem = (DkCar) cars.get(brandIndex);
            List<DkCar.ChildrenCar> childrenCars = brandItem.getChildren();
            if (childrenCars != null && index >= 0 && index < childrenCars.size())
            {
                dialog.childCar = childrenCars.get(index);
            }
        }
    }
}
