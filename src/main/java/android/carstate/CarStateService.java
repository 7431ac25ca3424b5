package android.carstate;

import android.app.StatusBarManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.mcu.McuService;
import android.media.AudioManager;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemProperties;
import android.provider.Settings;
import android.util.Log;

import java.io.File;

public class CarStateService extends CarStateStub {
    private static CarStateService instance;
    private Context context;
    private PowerManager powerManager;
    private int parkingState = 0;
    private int headlightState = 0;
    private int reversingState = 0;
    private int reversingRequest = 0;
    private int ignitionState = 0;
    private boolean bootCompleted = false;
    private boolean backlightOff = false;
    private boolean touchActive = true;
    private boolean hadVolume = false;
    private int savedVolume = 0;
    private boolean reverseActive = false;
    private Handler handler = null;
    private Runnable pendingBacklightTask = new Runnable() {
        @Override
        public void run() {
            boolean reversing = true;
            CarStateService carStateService = CarStateService.this;
            if (carStateService.reversingState <= 0) {
                reversing = false;
            }
            carStateService.toggleBacklight(false, reversing);
        }
    };
    private Runnable pendingRestoreTask = new Runnable() {
        @Override
        public void run() {
            boolean reversing = false;
            CarStateService.this.reverseActive = false;
            CarStateService.this.touchActive = true;
            CarStateService carStateService = CarStateService.this;
            if (carStateService.reversingState > 0) {
                reversing = true;
            }
            carStateService.toggleBacklight(true, reversing);
            CarStateService.this.handler.removeCallbacks(CarStateService.this.pendingBacklightTask);
            if (CarStateService.this.hadVolume) {
                CarStateService.this.setMute(false);
            }
        }
    };
    private Runnable reverseStartTask = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent("android.mcu.device.action.REVERSING");
            intent.putExtra("Reversing", CarStateService.this.reversingRequest);
            CarStateService.this.context.sendBroadcast(intent);
        }
    };

    public CarStateService(Context context) {
        this.context = context;
        this.powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.handler = new Handler();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                CarStateService.this.bootCompleted = true;
            }
        }, new IntentFilter(Intent.ACTION_BOOT_COMPLETED));
        instance = this;
    }

    /** A vendor member of the unit's PowerManager, which the stock framework lacks. */
    private void setBacklightBrightness(boolean on, int brightness) {
        try {
            PowerManager.class.getMethod("setBacklightBrightness", boolean.class, int.class)
                    .invoke(this.powerManager, on, brightness);
        } catch (ReflectiveOperationException e) {
            Log.w("CarStateService", "setBacklightBrightness: " + e);
        }
    }

    public static CarStateService getInstance() {
        return instance;
    }

    private void setMute(boolean mute) {
        AudioManager manager = (AudioManager) this.context.getSystemService("audio");
        if (mute) {
            int curr = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (curr != 0) {
                this.savedVolume = curr;
            }
            manager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_SHOW_UI);
        } else {
            manager.setStreamVolume(AudioManager.STREAM_MUSIC, this.savedVolume, AudioManager.FLAG_SHOW_UI);
        }
        Log.d("CarStateService", "setMute volume is " + this.savedVolume + ",mute is " + mute);
    }

    @Override
    public int startBootLogo(String file) {
        if (file == null || !isSingleArgument(file)) {
            return -1;
        }
        File f = new File(file);
        if (!f.exists()) {
            return -2;
        }
        String staute = SystemProperties.get("init.svc.logobmp", "stopped");
        if (!"stopped".equals(staute)) {
            return -3;
        }
        SystemProperties.set("ctl.start", "logobmp:" + file);
        return 0;
    }

    private static boolean isSingleArgument(String value) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (Character.isWhitespace(c) || Character.isISOControl(c)) {
                return false;
            }
        }
        return !value.isEmpty();
    }

    @Override
    public void setHeadlight(int value) {
        if (!this.bootCompleted || this.headlightState == value) {
            return;
        }
        this.headlightState = value;
        Log.i("CarStateService", "HeadLight State Changed to " + value);
        Intent intent = new Intent("android.mcu.device.action.HEADLIGHT");
        intent.putExtra("HeadLight", this.headlightState == 1);
        this.context.sendBroadcast(intent);
    }

    public void toggleBacklight(boolean isActive, boolean isPowered) {
        Log.d("CarStateService", "toggleBacklight state = " + isActive + ",touch = " + isPowered);
        if (isActive) {
            int brightness = Settings.System.getInt(this.context.getContentResolver(), "screen_brightness", 100);
            setBacklightBrightness(false, brightness);
        } else {
            setBacklightBrightness(isPowered, 0);
        }
    }

    @Override
    public int getPowerState() {
        McuService mcu = McuService.getInstance();
        int i = mcu.getCount();
        return i;
    }

    @Override
    public void setParking(int value) {
        if (!this.bootCompleted || this.parkingState == value) {
            return;
        }
        this.parkingState = value;
        Intent intent = new Intent("android.mcu.device.action.PARKING");
        intent.putExtra("Parking", this.parkingState == 1);
        this.context.sendBroadcast(intent);
    }

    public void setTouchEnabled(boolean enable, boolean backlightreversing) {
        this.touchActive = enable;
        toggleBacklight(enable, backlightreversing);
    }

    @Override
    public int getHeadlight() {
        return this.headlightState;
    }

    @Override
    public void setReversing(int value) {
        if (!this.bootCompleted) {
            Log.d("CarStateService", "reversing is not boot completed,so return.");
            return;
        }
        // The incoming signal is inverted: 0 means reversing
        int status = value ^ 1;
        this.reversingRequest = status;
        if (status != 0 && status != 1) {
            Log.d("CarStateService", "reversing status is not equal 0 and 1,so return.");
        } else if (this.reversingState == status) {
            Log.d("CarStateService", "reversing status is not change,so return.");
        } else {
            Log.d("CarStateService", "reversing tmp eversing status is " + this.reversingState + ",status is " + status);
            if (status > 0) {
                AudioManager manager = (AudioManager) this.context.getSystemService("audio");
                int curr = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
                Log.d("CarStateService", "reversion before volume is " + curr);
                this.hadVolume = curr != 0;
                setMute(true);
                if (!isBacklightOff()) {
                    toggleBacklight(true, true);
                }
                this.handler.removeCallbacks(this.pendingBacklightTask);
                this.handler.removeCallbacks(this.pendingRestoreTask);
                this.reverseActive = true;
                StatusBarManager statusBar = (StatusBarManager) this.context.getSystemService("statusbar");
                if (statusBar != null) {
                    statusBar.collapsePanels();
                }
                this.handler.post(this.reverseStartTask);
                Intent revIntent = new Intent("android.mcu.device.action.REVSTATUS");
                revIntent.putExtra("REVSTATUS", true);
                this.context.sendBroadcast(revIntent);
            } else if (this.reversingState > 0) {
                if (this.hadVolume) {
                    setMute(false);
                }
                if (!isBacklightOff()) {
                    toggleBacklight(false, true);
                }
                this.handler.postDelayed(this.pendingBacklightTask, 200L);
                this.handler.postDelayed(this.pendingRestoreTask, 2000L);
                Intent revIntent2 = new Intent("android.mcu.device.action.REVSTATUS");
                revIntent2.putExtra("REVSTATUS", false);
                this.context.sendBroadcast(revIntent2);
            }
            this.reversingState = status;
            if (!isTouchActive()) {
                setTouchEnabled(true, false);
            }
        }
    }

    @Override
    public int getParking() {
        return this.parkingState;
    }

    @Override
    public boolean isIgnitionOn() {
        return this.ignitionState == 1;
    }

    public boolean isBacklightOff() {
        return this.backlightOff;
    }

    public boolean isTouchActive() {
        return this.touchActive;
    }

    @Override
    public int getReversing() {
        return this.reversingState;
    }
}
