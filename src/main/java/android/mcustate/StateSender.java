/*
 * Keeps a block of seven state bytes for McuService and sends them together. Each setter changes
 * one byte. sendState then sends every byte in order as one command with type 0x70 and param 1, so
 * bytes that were not changed keep their last value.
 */
package android.mcustate;

import android.mcu.McuService;

public class StateSender
{
    McuService mcu;
    private byte stateByte0, stateByte1, stateByte2, stateByte3, stateByte4, stateByte5,stateByte6;

    public StateSender(McuService mcu)
    {
        this.mcu = mcu;
    }

    public void setByte0(byte stateByte)
    {
        stateByte0 = stateByte;
    }

    public void setByte1(byte stateByte)
    {
        stateByte1 = stateByte;
    }

    public void setByte2(byte stateByte)
    {
        stateByte2 = stateByte;
    }

    public void setByte3(byte stateByte)
    {
        stateByte3 = stateByte;
    }

    public void setByte4(byte stateByte)
    {
        stateByte4 = stateByte;
    }

    public void setByte5(byte stateByte)
    {
        stateByte5 = stateByte;
    }

    public void sendState()
    {
        // The payload order follows the field order, byte 0 through byte 6.
        mcu.sendCommand((byte)0x70,
                (byte) 1,
                new byte[]
                {
                        stateByte0, stateByte1, stateByte2, stateByte3, stateByte4, stateByte5,stateByte6
                });
    }
}
