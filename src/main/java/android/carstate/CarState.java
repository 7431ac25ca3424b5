package android.carstate;

import android.os.IInterface;

public interface CarState extends IInterface {
    int getHeadlight();

    int getParking();

    int getPowerState();

    int getReversing();

    boolean isIgnitionOn();

    void setHeadlight(int value);

    void setParking(int value);

    void setReversing(int value);

    int startBootLogo(String file);
}
