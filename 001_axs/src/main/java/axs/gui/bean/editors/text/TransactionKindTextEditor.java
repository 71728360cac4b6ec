package axs.gui.bean.editors.text;

import axs.gui.util.exceptions.FormException;

/**
 * Estensione del TextFieldEditor per il kind inserito, con larghezza e limite di testo ridotti.
 */
public class TransactionKindTextEditor extends TextFieldEditor

{
	public TransactionKindTextEditor(){}

	public boolean checkValidity()throws FormException
	{
		return super.checkValidity();
	}

	protected int getPreferredWidth(){
		return 100;
	}

	protected int getTextLimit(){
		return 4;
	}
}
