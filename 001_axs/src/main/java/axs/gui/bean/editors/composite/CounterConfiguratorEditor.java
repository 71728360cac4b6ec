/*
 * Lays out a toggled editor for CounterConfigurator: seven check boxes for on/off flags, followed
 * by twelve spinners with fixed ranges for timing and pulse values. Each child editor is bound to
 * the property named by its last argument and paired with an "FD.Cp01." key.
 */
package axs.gui.bean.editors.composite;

import axs.db.types.CounterConfigurator;
import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.spinner.MinMaxSpinnerEditor;

public class CounterConfiguratorEditor extends DefaultCompositeEditor
{
    public CounterConfiguratorEditor()
    {
        setCompositeType(CounterConfigurator.class);
        setToggled();
    }

    /**
     * Takes the property id first and the key second, then swaps them to suit add's (editor, key,
     * id) order. Mixing these up would bind the wrong property. The min and max values become the
     * spinner's allowed range.
     */
    private void addSpinnerEditor(String id, String def, int min, int max)
    {
        add(new MinMaxSpinnerEditor(min, max), def, id);
    }

    @Override
    protected void addEditors()
    {
        add(new CheckBoxEditor(), "FD.Cp01.sendCountersEnabled", "sendCountersEnabled");
        add(new CheckBoxEditor(), "FD.Cp01.sendCountersEveryTransit", "sendCountersEveryTransit");
        add(new CheckBoxEditor(), "FD.Cp01.pulseOnCarEntry", "pulseOnCarEntry");
        add(new CheckBoxEditor(), "FD.Cp01.pulseOnCarExit", "pulseOnCarExit");
        add(new CheckBoxEditor(), "FD.Cp01.pulseOnBikeEntry", "pulseOnBikeEntry");
        add(new CheckBoxEditor(), "FD.Cp01.pulseOnBikeExit", "pulseOnBikeExit");
        add(new CheckBoxEditor(), "FD.Cp01.pulseOnError", "pulseOnError");
        // Upper bounds are 9999 here, 65535 for the wide fields and 255 for the narrow ones. 65535
        // and 255 are the largest unsigned 16-bit and 8-bit values, and every range starts at 0.
        addSpinnerEditor("outPulseTime", "FD.Cp01.outPulseTime", 0, 9999);
        addSpinnerEditor("gateTotalTransitTime", "FD.Cp01.gateTotalTransitTime", 0, 65535);
        addSpinnerEditor("rearWheelEndTimeout", "FD.Cp01.rearWheelEndTimeout", 0, 65535);
        addSpinnerEditor("frontWheelStartTimeout", "FD.Cp01.frontWheelStartTimeout", 0, 65535);
        addSpinnerEditor("rearWheelStartTimeout", "FD.Cp01.rearWheelStartTimeout", 0, 65535);
        addSpinnerEditor("stripePulseUp", "FD.Cp01.stripePulseUp", 0, 255);
        addSpinnerEditor("stripePulseDown", "FD.Cp01.stripePulseDown", 0, 255);
        addSpinnerEditor("photocellPulseUp", "FD.Cp01.photocellPulseUp", 0, 255);
        addSpinnerEditor("photocellPulseDown", "FD.Cp01.photocellPulseDown", 0, 255);
        addSpinnerEditor("wheelTransitFilter", "FD.Cp01.wheelTransitFilter", 0, 255);
        addSpinnerEditor("maxPhotocellDarkening", "FD.Cp01.maxPhotocellDarkening", 0, 65535);
        addSpinnerEditor("pulseSignalDelay", "FD.Cp01.pulseSignalDelay", 0, 65535);
    }

}
