/*
 * Turns queued McuService packets into framed writes on the MCU socket. McuService.sendCommand
 * posts message 1 carrying a RecycledPacket, and handleMessage frames it into one reused buffer,
 * logs the bytes in hex and writes them to the socket's output stream. Messages are handled one at
 * a time on the handler's looper, so the buffer is rewritten for each packet in turn.
 */
package android.mcu;

import android.net.LocalSocket;
import android.os.Handler;
import android.os.Message;
import android.os.SystemProperties;
import android.sysutil.MiscUtils;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;

class McuSender extends Handler
{

    private byte[] buffer;
    McuService mcu;

    McuSender(McuService mcu)
    {
        this.mcu = mcu;
        // 254 bytes fit the largest frame: 3 header bytes, at most 250 payload bytes and the
        // terminator.
        buffer = new byte[254];
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        default:
            Log.e("McuService", "Unknown msg.what = " + msg.what);
            break;
        case 1:
            LocalSocket socket = mcu.socket;

            if (socket == null)
            {
                Log.w("McuService", "MCU not connected, can't send request to it");
                break;
            }

            RecycledPacket packet = (RecycledPacket) msg.obj;

            int length = 0;

            if (packet.payload != null)
            {
                length = packet.payload.length;
            }

            // Oversized payloads are recycled and dropped without anything being written.
            if (length > 250)
            {
                Log.e("McuService", "Param too long: " + length);
                packet.recycle();
                break;
            }

            // frame: length, type, param, payload, terminator
            buffer[0] = (byte) (length + 4);
            buffer[1] = packet.type;
            buffer[2] = packet.param;
            // The terminator sits right after the payload. With a 2-byte payload the length byte
            // is 6, the terminator lands at index 5 and 6 bytes are written.
            buffer[length + 3] = -103;

            if (length > 0)
            {
                System.arraycopy(packet.payload, 0, buffer, 3, packet.payload.length);
            }

            int hwVersion = (MiscUtils.parseHexNumber(SystemProperties.get("", "0")) >> 8) & 0xFF;

            String internal = String.format("Send Data To MCUD: %02x [%02x] %02x:", new Object[]
            {
            Byte.valueOf(buffer[0]), Byte.valueOf(buffer[1]), Byte.valueOf(buffer[2]) });

            int i = 0;
            String str1 = "";

            // Pads each payload byte to two hex digits, so 0x5 logs as 05.
            while (i < length)
            {
                str1 = Integer.toHexString(packet.payload[i] & 0xFF);

                if (str1.length() == 1)
                {
                    str1 = "0" + str1;
                }

                internal = internal + "" + str1 + " ";
                i++;
            }

            Log.v("McuService", internal + "\n");

            try
            {
                OutputStream outputStream = socket.getOutputStream();
                outputStream.write(buffer, 0, length + 4);
                outputStream.flush();
            }
            catch (IOException ioe)
            {
                // A failed write is only logged. The packet is still recycled below and nothing is
                // retried.
                Log.e("McuService", "MCUSender: IOException = " + ioe);
            }
            packet.recycle();
            break;

        }
    }
}
