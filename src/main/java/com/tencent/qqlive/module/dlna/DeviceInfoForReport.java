/*
 * Plain bean carrying a device's model name, manufacturer and model number for reporting; with
 * Gson, manufacturer is written and read under the JSON key "Manufacterer". The constructor and
 * each accessor first ask PatchRedirectCenter for a redirector under class id 10749 and their own
 * index. When a redirector is returned, accessors hand the call to it, while the constructor
 * simply lets it run, since it has no body of its own to skip.
 */
package com.tencent.qqlive.module.dlna;

import com.google.gson.annotations.SerializedName;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class DeviceInfoForReport implements Serializable
{
    public String modelName;

    /**
     * Gson uses this exact key, spelling included, for both reading and writing, so renaming the
     * Java field leaves the JSON unchanged, but editing the annotation changes which key is read.
     */
    @SerializedName(value = "Manufacterer")
    public String manufacturer;

    public String modelNumber;


    /**
     * There is no early return, because nothing follows the redirect; field defaults apply either
     * way.
     */
    public DeviceInfoForReport()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10749, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public String getModelName()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10749, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return modelName;
    }

    public String getManufacturer()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10749, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this);
        }
        return manufacturer;
    }

    public String getModelNumber()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10749, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return modelNumber;
    }

    public void setModelName(String modelName)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10749, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, modelName);
            return;
        }
        this.modelName = modelName;
    }

    /**
     * Stores the value as given; Gson will emit it under the annotated key rather than
     * "manufacturer".
     */
    public void setManufacturer(String manufacturer)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10749, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, manufacturer);
            return;
        }
        this.manufacturer = manufacturer;
    }

    public void setModelNumber(String modelNumber)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10749, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, modelNumber);
            return;
        }
        this.modelNumber = modelNumber;
    }
}
