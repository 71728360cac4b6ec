package axs.gui.bean.editors.text;

import axs.wsm.descriptor.Deletable;

public class DeletableNameTextEditor extends NameTextEditor
{
	// attributes -----------------------------------------------------------------------------------------------------

	/* methods ------------------------------------------------------------------------------------------------ */
	public void setReadOnly(boolean bool) {
		Deletable bo = (Deletable)getBean();
		super.setReadOnly(bool || (bo != null && !bo.isObjectDeletable()));
	}
	
	/**
	 * maximum allowed character number for the name.
	 * @return number of allowed characters.
	 */
	protected int getTextLimit(){
		return 64;
	}
}
