/*
 * Text editor for a numeric property whose visibility depends on the descriptor selected in a
 * combo editor and on the current value of a signature editor. Arming subscribes a listener to the
 * combo's "value" changes and evaluates visibility once for the current selection. Destroy removes
 * that same listener. Each evaluation pushes the result to the parent editor, keyed by this
 * property's name.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.ComboEditor;
import axs.gui.bean.editors.varied.SpecificSignatureEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.descriptor.Descriptor;
import axs.xatlas.types.PassParameters;

import java.beans.PropertyChangeListener;
import java.rmi.RemoteException;

public class NumberTextEditorSignature extends GenericNumberTextEditor {

	private final ComboEditor editor;
	private final PropertyEditor parent;
	private final SpecificSignatureEditor signatureEditor;

	public NumberTextEditorSignature(
		PropertyEditor editor, PropertyEditor parent, SpecificSignatureEditor signatureEditor
	) {
		// The passed editor is cast to ComboEditor, so any other PropertyEditor type throws
		// ClassCastException; a null editor is accepted and turns off all listening.
		this.editor = (ComboEditor)editor;
		this.parent = parent;
		this.signatureEditor = signatureEditor;
	}

	@Override
	public void destroy() {
		if (editor  != null)
			editor.removePropertyChangeListener( layoutIdListener, "value" );
		super.destroy();
	}

	/**
	 * One listener object built around this instance, so the add in arm and the remove in destroy
	 * refer to the same listener.
	 */
	private final PropertyChangeListener layoutIdListener = new NumberTextEditorSignatureClosure(this);

	private void setPropertyVisible(Descriptor descriptor) {
		boolean visible = true;
		try {
			// Hidden when the signature value has no point keys, no size keys and an image id of
			// 0. Otherwise it is hidden only if the service finds a descriptor for code 81 and the
			// given descriptor's id, so it is visible only when the lookup returns null.
			PassParameters pp = (PassParameters)signatureEditor.getValue();
			if ((pp.getPointKeys().size() == 0) && 
				(pp.getSizeKeys().size() == 0) &&
				(pp.getImageId() == 0)
			)
				visible = false;
			else {
				Descriptor blobDescriptor = ServiceManager
					.instance()
					.getDescriptor((short)81, descriptor.getId());
				if (blobDescriptor != null)
					visible = false;
			}
			if (parent != null)
				parent.setVisible(getProperty().getName(), visible);
			else
				GuiLogger.error(NumberTextEditorSignature.class, "set.visible: unable to find primary editor");
		}
		catch (RemoteException e) {
			GuiLogger.printEx(e);
		}
	}

	@Override
	public void arm() {
		// The isArmed guard keeps repeated arm calls from registering the listener a second time.
		if (!isArmed() && editor  != null) {
			editor.addPropertyChangeListener( layoutIdListener, "value" );
			setPropertyVisible((Descriptor)editor.getCombo().getSelectedItem());
		}
		super.arm();
	}

	/**
	 * Lets the layout listener update the property visibility.
	 */
	static void access$000(NumberTextEditorSignature signature, Descriptor descriptor) {
		signature.setPropertyVisible(descriptor);
	}
}
