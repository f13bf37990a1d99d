/*
 * Shows the device battery as a percentage label and a level icon, inflating its two child views
 * at construction and updating them from a BatteryMonitor observer. The observer is created in the
 * three-argument constructor, registered in onAttachedToWindow and removed in
 * onDetachedFromWindow, so the widget is registered for updates only between attach and detach.
 * Each update sets the text and picks a charging or discharging icon set in steps of ten percent.
 * Each method first asks PatchRedirectCenter for a redirector under its own id and hands the call
 * to it when one is returned; apart from the one- and two-argument constructors and the observer's
 * initializer, the body is then skipped.
 */
package com.tencent.videolite.android.component.player.common.ui.unitview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.common.BatteryMonitor;

@SuppressLint("NonConstantResourceId")
public class BatteryWidget extends LinearLayout {

    /**
     * Both are looked up in the inflated layout by initView; updateBattery writes them directly,
     * so they must be set before the first status change arrives.
     */
    public TextView          mTv;
    public ImageView         mImg;
    /**
     * Built once per widget in the three-argument constructor; the same instance is passed to both
     * addObserver and removeObserver.
     */
    public BatteryMonitor.BatteryStatusObserver batteryStatusChangedListener;

    public BatteryWidget(Context context) {
        // Chains to the two-argument constructor, which chains to the three-argument one, so the
        // observer and views already exist by the time the redirector is consulted here.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7434, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context);
        }
    }

    public BatteryWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7434, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context, attrs);
        }
    }

    public BatteryWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7434, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            // A redirected construction skips creating the observer and inflating the layout,
            // leaving mTv, mImg and the observer unset.
            return;
        }
        batteryStatusChangedListener = new BatteryMonitor.BatteryStatusObserver() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(7433, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, BatteryWidget.this);
                }
            }

            @Override
            public void onBatteryStatusChanged(int status, int percentage) {
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(7433, (short) 2);
                if (listenerRedirector != null) {
                    listenerRedirector.redirect((short) 2, new Object[]{this, Integer.valueOf(status), Integer.valueOf(percentage)});
                    return;
                }
                // Forwards status and percentage unchanged; updateBattery decides the text and the
                // icon.
                updateBattery(status, percentage);
            }
        };
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7434, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, context);
            return;
        }
        // Inflates with this LinearLayout as the root, so the layout's children become direct
        // children of the widget and the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.player_module_widget_battery, this);
        mTv = findViewById(R.id.mTv);
        mImg = findViewById(R.id.mImg);
    }

    @SuppressLint("SetTextI18n")
    private void updateBattery(int status, int percentage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7434, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, Integer.valueOf(status), Integer.valueOf(percentage)});
            return;
        }
        // Updates are dropped while the widget is not visible, so a widget shown again keeps its
        // old text and icon until the next status change.
        if (getVisibility() != VISIBLE) {
            return;
        }
        // For example 57 shows "57%"; the value is not clamped, so whatever number arrives is
        // printed.
        mTv.setText(percentage + "%");

        // A full battery counts as charging and gets the recharge icon set; any other status uses
        // the plain set.
        if (status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL) {
            // Thresholds are tested from the top down and the first match wins: 97 or more shows
            // the full icon, so 96 while charging gives recharge_battery_90.
            if (percentage >= 97) {
                mImg.setImageResource(R.drawable.recharge_battery_100);
            } else if (percentage >= 90) {
                mImg.setImageResource(R.drawable.recharge_battery_90);
            } else if (percentage >= 80) {
                mImg.setImageResource(R.drawable.recharge_battery_80);
            } else if (percentage >= 70) {
                mImg.setImageResource(R.drawable.recharge_battery_70);
            } else if (percentage >= 60) {
                mImg.setImageResource(R.drawable.recharge_battery_60);
            } else if (percentage >= 50) {
                mImg.setImageResource(R.drawable.recharge_battery_50);
            } else if (percentage >= 40) {
                mImg.setImageResource(R.drawable.recharge_battery_40);
            } else if (percentage >= 30) {
                mImg.setImageResource(R.drawable.recharge_battery_30);
            } else if (percentage >= 20) {
                mImg.setImageResource(R.drawable.recharge_battery_20);
            } else {
                mImg.setImageResource(R.drawable.recharge_battery_10);
            }
        } else {
            // Same thresholds as the charging branch; for example 45 here shows battery_40.
            if (percentage >= 97) {
                mImg.setImageResource(R.drawable.battery_100);
            } else if (percentage >= 90) {
                mImg.setImageResource(R.drawable.battery_90);
            } else if (percentage >= 80) {
                mImg.setImageResource(R.drawable.battery_80);
            } else if (percentage >= 70) {
                mImg.setImageResource(R.drawable.battery_70);
            } else if (percentage >= 60) {
                mImg.setImageResource(R.drawable.battery_60);
            } else if (percentage >= 50) {
                mImg.setImageResource(R.drawable.battery_50);
            } else if (percentage >= 40) {
                mImg.setImageResource(R.drawable.battery_40);
            } else if (percentage >= 30) {
                mImg.setImageResource(R.drawable.battery_30);
            } else if (percentage >= 20) {
                mImg.setImageResource(R.drawable.battery_20);
            } else {
                mImg.setImageResource(R.drawable.battery_10);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7434, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        super.onAttachedToWindow();
        // Registers only after the base attach has run; each attach adds the observer and the
        // matching detach removes it.
        BatteryMonitor.getInstance().addObserver(batteryStatusChangedListener);
    }

    @Override
    public void onDetachedFromWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7434, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // Unregisters before the base detach, the reverse of the order used in onAttachedToWindow.
        BatteryMonitor.getInstance().removeObserver(batteryStatusChangedListener);
        super.onDetachedFromWindow();
    }
}
