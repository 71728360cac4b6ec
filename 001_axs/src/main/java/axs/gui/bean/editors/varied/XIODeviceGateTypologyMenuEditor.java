/*
 * Gate-type menu editor that builds its menu from the XIO device gate tree instead of the default
 * one.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.composite.UnlockedGateSettingsEditor;
import axs.gui.managers.X1DeviceGateResolver;

public class XIODeviceGateTypologyMenuEditor 
    extends X0DeviceGateTypologyMenuEditor
{
    public XIODeviceGateTypologyMenuEditor(UnlockedGateSettingsEditor linkEd)
    {
        super(linkEd, X1DeviceGateResolver.XIO_DEVICE_MENU);
    }
}
