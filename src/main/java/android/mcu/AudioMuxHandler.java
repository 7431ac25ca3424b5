/*
 * Handles messages on its looper: message 10 sends one audio mux command through MuxThread, and
 * any other code is ignored.
 */
package android.mcu;

import android.os.Handler;
import android.os.Message;
import android.sourceservice.MuxThread;

class AudioMuxHandler extends Handler
{
    @Override
    public void handleMessage(Message msg)
    {

        switch (msg.what)
        {
        case 10:
            MuxThread.SendCmdAudioMux("");
            break;
        default:
            break;
        }
    }
}
