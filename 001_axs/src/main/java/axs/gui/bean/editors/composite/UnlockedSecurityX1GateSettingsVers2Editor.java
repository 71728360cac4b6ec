package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.spinner.MinMaxSpinnerEditor;
import axs.gui.bean.editors.varied.SecurityX1DeviceGateLinksEditor;
import axs.object.beans.UnlockedGateSettingsVers2;

import javax.swing.event.ChangeEvent;

/** L'editor delle impostazioni {@code UnlockedGateSettingsVers2} per il dispositivo SecurityX1.
 */
public class UnlockedSecurityX1GateSettingsVers2Editor extends DefaultCompositeEditor
{
	/** Indice dell'editor dei collegamenti della gate nel vettore degli editor.
	 */
	public final static int INDEX_GATE_LINK = 1;

	/** Numero massimo di lettori di prossimità ammessi.*/
	public static final int MAX_NUM_NEOMAX_X0 = 8;

	/** Vettore degli editor associati a questo {@code composite} */
	@SuppressWarnings("rawtypes")
	private PropertyEditor[] objs;

	/** tipo di gate associato a questo lettore */
	private byte gateType;

	public UnlockedSecurityX1GateSettingsVers2Editor()
	{
		setCompositeType( UnlockedGateSettingsVers2.class );
	}

	/** Crea gli editor e aggiunge al {@code composite} solo quelli visibili.
	 */
	@Override
	protected void addEditors()
	{
		SecurityX1DeviceGateLinksEditor oIOPorts = new SecurityX1DeviceGateLinksEditor();
		NumNeomaxSpinnerEditor npdnEditor = new NumNeomaxSpinnerEditor( oIOPorts );
		MinMaxSpinnerEditor oRALEditor = new MinMaxSpinnerEditor( 2, 255 );
		CheckBoxEditor oGSEnbEditor = new CheckBoxEditor();
		MinMaxSpinnerEditor oTOOpenEditor = new MinMaxSpinnerEditor( 0, 1000000 );
		MinMaxSpinnerEditor oTOCloseEditor = new MinMaxSpinnerEditor( 0, 1000000 );
		MinMaxSpinnerEditor oTOOpenExtEditor = new MinMaxSpinnerEditor( 0, 1000000 );
		MinMaxSpinnerEditor oTOCloseExtEditor = new MinMaxSpinnerEditor( 0, 1000000 );
		CheckBoxEditor oGS1Editor = new CheckBoxEditor();
		CheckBoxEditor oGS2Editor = new CheckBoxEditor();

		objs = new PropertyEditor[]
			{
				npdnEditor,
				oIOPorts,
				oGSEnbEditor,
				oTOOpenEditor,
				oTOCloseEditor,
				oTOOpenExtEditor,
				oTOCloseExtEditor,
				oGS1Editor,
				oGS2Editor
			};

		add( npdnEditor, "X1Gate.numNeomax", "numNeomax" );
		add( oIOPorts, "X1Gate.ioIdsArray", "ioIdsArray" );
		add( oRALEditor, "X1Gate.relay.activation.time", "relayActivation" );
		add( oGSEnbEditor, "X1Gate.enabled", "gateEnabled" );
		add( oGS1Editor, "SecurityX1Gate.state1", "gateState1" );
	}

	/** Restituisce gli editor associati a questo {@code composite}.
	 * @return il vettore degli editor
	 */
	@SuppressWarnings( "rawtypes" )
	public PropertyEditor[] getArray()
	{
		return objs;
	}

	/** Imposta il tipo di gate.
	 * @param gateType
	 */
	public void setGateType( byte gateType )
	{
		this.gateType = gateType;
		( (SecurityX1DeviceGateLinksEditor)objs[INDEX_GATE_LINK] ).setTable( this.gateType );
	}

	/** Crea il nuovo {@link UnlockedGateSettingsVers2} tramite la classe madre,
	 * fornendogli il tipo di gate.
	 */
	@Override
	protected Object newValue()
	{
		Object val = super.newValue();
		( (UnlockedGateSettingsVers2)val ).setGateType( gateType );
		return val;
	}

	/** L'editor del numero di lettori di prossimità collegati.
	 * <p>
	 * Il numero max dei lettori ammessi è {@link #MAX_NUM_NEOMAX_X0}, il minimo è 0.
	 * <p>
	 * Il metodo {@link #stateChanged(ChangeEvent)} è invocato ogni volta che varia il
	 * numero dei lettori.
	 */
	private class NumNeomaxSpinnerEditor extends MinMaxSpinnerEditor
	{
		/** L'editor dei collegamenti della gate da aggiornare quando varia il numero dei lettori.
		 */
		final SecurityX1DeviceGateLinksEditor ioEditor;

		/** Definisce il range min-max valido del {@code numNeomax}.
		 *
		 * @param ioEditor
		 */
		public NumNeomaxSpinnerEditor( SecurityX1DeviceGateLinksEditor ioEditor )
		{
			super( 0, MAX_NUM_NEOMAX_X0 );
			this.ioEditor = ioEditor;
		}

		/** Avvisa {@code ioEditor} che il numero di lettori di prossimità è cambiato.
		 * <p>
		 * Questo metodo invoca {@code ioEditor.loadIoPorts(int)}
		 */
		@Override
		public void stateChanged( ChangeEvent e )
		{
			super.stateChanged( e );
			int numNeomax = (Integer)getValue();
			ioEditor.loadIoPorts( numNeomax );
		}
	}
}
