/*
 * Builds the editors for the UnlockedGateSettingsVers2 fields and keeps most of them in an array
 * that getArray exposes. The Neomax count spinner is tied to the gate links editor, so each change
 * to the count reloads the I/O ports for that many Neomax units. setGateType pushes a gate type
 * into the links editor table and keeps it so that newValue can stamp it onto new beans. It relies
 * on addEditors having filled the array first.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.spinner.MinMaxSpinnerEditor;
import axs.gui.bean.editors.varied.X1DeviceGateLinksEditor;
import axs.object.beans.UnlockedGateSettingsVers2;

import javax.swing.event.ChangeEvent;

public class UnlockedGateSettingsVers2Editor extends DefaultCompositeEditor
{
    /**
     * Position of the gate links editor inside the array returned by getArray.
     */
    public final static int INDEX_GATE_LINK = 1;
    
    @SuppressWarnings("rawtypes")
	private PropertyEditor[] objs;
    private byte gateType;

    public UnlockedGateSettingsVers2Editor()
    {
        setCompositeType(UnlockedGateSettingsVers2.class);
    }

    @Override
	protected void addEditors()
    {
        X1DeviceGateLinksEditor oIOPorts = new X1DeviceGateLinksEditor();
        NumNeomaxSpinnerEditor npdnEditor = new NumNeomaxSpinnerEditor(oIOPorts);
        MinMaxSpinnerEditor oRALEditor = new MinMaxSpinnerEditor(2,255);
        CheckBoxEditor oGSEnbEditor = new CheckBoxEditor();
        MinMaxSpinnerEditor oTOOpenEditor = new MinMaxSpinnerEditor(0,1000000);
        MinMaxSpinnerEditor oTOCloseEditor = new MinMaxSpinnerEditor(0,1000000);
        MinMaxSpinnerEditor oTOOpenExtEditor = new MinMaxSpinnerEditor(0,1000000);
        MinMaxSpinnerEditor oTOCloseExtEditor = new MinMaxSpinnerEditor(0,1000000);
        CheckBoxEditor oGS1Editor = new CheckBoxEditor();
        CheckBoxEditor oGS2Editor = new CheckBoxEditor();
        
        // The relay activation spinner is added as an editor but left out of this array. From
        // index 2 on, array positions therefore trail the add order by one.
        objs = new PropertyEditor[]
        {  npdnEditor, oIOPorts, oGSEnbEditor,			//Tre parametri da 1 a 3
                oTOOpenEditor,							//parametro 4: time out open
                oTOCloseEditor, 						//parametro 5: time out close
                oTOOpenExtEditor,
                oTOCloseExtEditor,
                oGS1Editor, oGS2Editor
        };

        add(npdnEditor, "X1Gate.numNeomax", "numNeomax");
        
        add(oIOPorts, "X1Gate.ioIdsArray", "ioIdsArray");
        add(oRALEditor, "X1Gate.relay.activation.time", "relayActivation");
        add(oGSEnbEditor, "X1Gate.enabled", "gateEnabled");
        
        add(oTOOpenEditor, "X1Gate.openTimeout", "timeOutOpen");
        add(oTOCloseEditor, "X1Gate.closeTimeout", "timeOutClose");
        
        add(oTOOpenExtEditor, "X1Gate.openTimeExt", "timeOutOpenExtended");
        add(oTOCloseExtEditor, "X1Gate.closeTimeExt", "timeOutCloseExtended");
        
        add(oGS1Editor, "X1Gate.state1", "gateState1");
        add(oGS2Editor, "X1Gate.state2", "gateState2");
    }

    @SuppressWarnings("rawtypes")
	public PropertyEditor[] getArray()
    {
        return objs;
    }
    public void setGateType(byte gateType)
    {
        this.gateType = gateType;
        ((X1DeviceGateLinksEditor)objs[1]).setTable(this.gateType);
    }
    @Override
    protected Object newValue()
    {
        // gateType is 0 unless setGateType was called before this bean was created.
        Object val = super.newValue();
        ((UnlockedGateSettingsVers2)val).setGateType(gateType);
        return val;
    }
    
    private class NumNeomaxSpinnerEditor extends MinMaxSpinnerEditor
    {
        final X1DeviceGateLinksEditor ioEditor;

        public NumNeomaxSpinnerEditor(X1DeviceGateLinksEditor ioEditor)
        {
            // The count is limited to 0..2. For example, moving the spinner to 2 calls
            // loadIoPorts(2) after the superclass has handled the change.
            super(0, 2);
            this.ioEditor = ioEditor;
        }
        
        @Override
        public void stateChanged(ChangeEvent e)
        {
            super.stateChanged(e);
            int numNeomaxX1 = (Integer)getValue();
            ioEditor.loadIoPorts(numNeomaxX1);
        }
    }
}
