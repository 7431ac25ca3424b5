/*
 * Receives the loaded car list, which CarSelectDialog delivers on the main thread, and passes it
 * to fillWheels to populate the wheels.
 */
package org.fenberex.drivelive.ui.dialogs;

import java.util.List;

import org.fenberex.drivelive.db.data.car.DkCar;

import rx.functions.Action1;

class CarListSubscriber implements Action1<List<DkCar>>
{

    final CarSelectDialog dialog;

    CarListSubscriber(CarSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(List<DkCar> carList)
    {
            dialog.fillWheels(carList);
        for(int i=0;i<carList.size();i++){
        }
    }
}
