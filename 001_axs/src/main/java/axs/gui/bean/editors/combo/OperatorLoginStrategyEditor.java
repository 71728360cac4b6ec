/*
 * Edits a byte flag through a check box and resets the operator's passwords whenever the box is
 * clicked. getValue uses TextUtils.setBit to set bit 0 to true starting from 0, then sets bit 1
 * from the box. setValue reads only bit 1. arm registers this object as the box's action listener
 * and destroy removes it. Each click switches the web service setting of the sibling passwords
 * editor to match the box and clears its three password fields.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.text.OperatorPasswordEditor;
import axs.util.TextUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

public class OperatorLoginStrategyEditor extends CheckBoxEditor implements ActionListener{
	/**
	 * @see axs.gui.bean.editors.button.CheckBoxEditor#arm()
	 */
	public void arm() {
		// Added before super.arm. destroy removes the same listener, so arm and destroy must be
		// called in pairs to avoid duplicate clicks.
		check.addActionListener(this);
		super.arm();
	}
	/**
	 * @see axs.gui.bean.editors.button.CheckBoxEditor#destroy()
	 */
	public void destroy() {
		check.removeActionListener(this);
		super.destroy();
	}
	/**
	 * @see axs.gui.bean.editors.button.CheckBoxEditor#getValue()
	 */
	public Object getValue() {
		// The result is rebuilt from 0 on every call, so bits other than 0 and 1 in the stored
		// byte are not kept.
		int oldValue = (byte) TextUtils.setBit(0, 0, true);
		int value = TextUtils.setBit(oldValue, 1, check.isSelected());
		return Byte.valueOf((byte)value);
	}
	/**
	 * @see axs.gui.bean.editors.button.CheckBoxEditor#setValue(java.lang.Object)
	 */
	public void setValue(Object val) {
		// Only bit 1 is read. val must be a non-null Byte.
		boolean loginStrategy = TextUtils.getBit(((Byte) val).byteValue(), 1);
		check.setSelected(loginStrategy);
	}
	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		boolean doEnable = ((AbstractButton)e.getSource()).getModel().isSelected();
		// The passwords editor is cast to OperatorPasswordEditor and used without a null check, so
		// it must be present. The passwords are cleared after either change.
		OperatorPasswordEditor passwordEditor = (OperatorPasswordEditor) getEditor("passwords");
		if (doEnable) {
			// L'admin ha appena marcato la spunta
			passwordEditor.setWebSeriveEnable(true);
		} else {
			// L'admin ha appena desmarcato la spunta
			passwordEditor.setWebSeriveEnable(false);
		}
		// Reset delle password
		passwordEditor.setValue(new String[] {"","",""});
	}
}
