/*
 * A generic gate settings editor configured with the TRAX gate I/O count.
 */
package axs.gui.bean.editors.composite;

public class TraxGateSettingsEditor extends GenericGateSettingsEditor
{
    public TraxGateSettingsEditor()
    {
        super(IoCount.TRAX_GATE);
    }
}
